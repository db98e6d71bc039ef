// STAND-IN for the maker's registration server (see the class comment): it refuses every registration.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.Executors;

/**
 * STAND-IN for the maker's registration server (device registration, licence, log upload, update
 * check), on loopback. Every registration and licence request is refused, always (HTTP 427). The
 * bug-log upload is kept: the uploaded file is saved in the log folder. The update check answers
 * from the update file it is given (properties: versionCode, versionInfo, forceUpdate, file = the
 * package to download, beside the update file); with none, or no newer version, it answers 434.
 * Start: java -cp CLASSPATH standin.RegistrationServerStub PORT LOG_FOLDER [UPDATE_FILE]
 */
public class RegistrationServerStub {

    private final HttpServer server;
    private final File logDir;
    private final File updateFile;

    public RegistrationServerStub(int port, File logDir, File updateFile) throws IOException {
        this.logDir = logDir;
        this.updateFile = updateFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static void main(String[] args) throws Exception {
        RegistrationServerStub stub = new RegistrationServerStub(Integer.parseInt(args[0]), new File(args[1]),
                args.length > 2 ? new File(args[2]) : null);
        System.out.println("registration server stand-in on http://127.0.0.1:" + stub.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/api/public/reg")) {
                message(ex, 427, "registration refused");
            } else if (path.equals("/api/public/log")) {
                saveLog(ex);
            } else if (path.equals("/api/public/update/check")) {
                checkUpdate(ex);
            } else if (path.equals("/api/public/update/file") && update() != null) {
                IccPlatformStub.send(ex, 200, Files.readAllBytes(apk(update()).toPath()));
            } else {
                message(ex, 404, "no such endpoint: " + path);
            }
        } catch (Exception e) {
            message(ex, 400, String.valueOf(e));
        }
    }

    /** Keeps the multipart part named "file" under its own file name. */
    private void saveLog(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("filename=\"");
            if (split > 0 && name > 0 && name < split && part.substring(0, split).contains("name=\"file\"")) {
                String fileName = new File(part.substring(name + 10, part.indexOf('"', name + 10))).getName();
                byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Files.write(new File(logDir, fileName).toPath(), content);
                IccPlatformStub.send(ex, 200, ("saved " + fileName).getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        message(ex, 400, "no log file in the upload");
    }

    private void checkUpdate(HttpExchange ex) throws IOException {
        JsonObject in = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        Properties update = update();
        if (update == null || Integer.parseInt(update.getProperty("versionCode")) <= in.get("versionCode").getAsInt()) {
            message(ex, 434, "already the newest version");
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("url", "http://127.0.0.1:" + port() + "/api/public/update/file");
        out.addProperty("versionInfo", update.getProperty("versionInfo", ""));
        out.addProperty("fileSize", apk(update).length() / 1024 + " KB");
        out.addProperty("forceUpdate", Boolean.parseBoolean(update.getProperty("forceUpdate")));
        IccPlatformStub.send(ex, 200, out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Properties update() throws IOException {
        if (updateFile == null || !updateFile.isFile()) {
            return null;
        }
        Properties update = new Properties();
        try (Reader reader = new FileReader(updateFile, StandardCharsets.UTF_8)) {
            update.load(reader);
        }
        return update;
    }

    /** The package named in the update file, relative to that file's folder. */
    private File apk(Properties update) {
        return new File(updateFile.getAbsoluteFile().getParentFile(), update.getProperty("file"));
    }

    private static void message(HttpExchange ex, int status, String msg) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", status);
        out.addProperty("msg", msg);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        IccPlatformStub.send(ex, status, out.toString().getBytes(StandardCharsets.UTF_8));
    }
}
