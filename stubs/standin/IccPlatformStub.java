// STAND-IN for the ICC access-control platform, which cannot be had here (see the class comment).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

/**
 * STAND-IN for the ICC access-control platform (not to be had here): a small JDK HTTP server on
 * loopback with the endpoints the app calls and real state.
 * <ul>
 * <li>an RSA key pair made at start (public-key endpoint); an OAuth token only for a known user
 * whose RSA-encrypted password decrypts right, with the right client id/secret; every other call
 * needs a live token (401 otherwise);</li>
 * <li>person pages read from the data folder's persons/ (code.json with the person's fields,
 * code.jpg the face photo), the photos served as the object store;</li>
 * <li>access records uploaded and kept; visitor-centre session (known device codes), person
 * search and heartbeat.</li>
 * </ul>
 * The data folder holds platform.properties: client.ID=SECRET, user.NAME=PASSWORD,
 * device.CODE=BOX NAME, tokenSeconds=N (token lifetime, default 7200).
 * Start: java -cp CLASSPATH standin.IccPlatformStub PORT DATA_FOLDER (see README).
 */
public class IccPlatformStub {

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final KeyPair keys;
    private final Properties config = new Properties();
    private final File dataDir;
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** session id -> {device code, last sequence} */
    private final Map<String, String[]> sessions = new ConcurrentHashMap<>();
    /** The access records uploaded so far. */
    public final List<JsonObject> records = new CopyOnWriteArrayList<>();

    public IccPlatformStub(int port, File dataDir) throws Exception {
        this.dataDir = dataDir;
        try (Reader reader = new FileReader(new File(dataDir, "platform.properties"), StandardCharsets.UTF_8)) {
            config.load(reader);
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static void main(String[] args) throws Exception {
        IccPlatformStub stub = new IccPlatformStub(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("ICC platform stand-in on http://127.0.0.1:" + stub.port());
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
            if (path.equals("/evo-apigw/evo-oauth/1.0.0/oauth/public-key")) {
                JsonObject data = new JsonObject();
                data.addProperty("publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
                reply(ex, 200, answer("0", "", data));
            } else if (path.equals("/evo-apigw/evo-oauth/1.0.0/oauth/extend/token")) {
                token(ex, body(ex));
            } else if (!authorized(ex)) {
                reply(ex, 401, answer("401", "token missing or expired", null));
            } else if (path.equals("/evo-apigw/evo-brm/1.2.0/person/subsystem/list-page")) {
                personPage(ex, body(ex));
            } else if (path.startsWith("/evo-apigw/evo-oss/")) {
                photo(ex, path.substring("/evo-apigw/evo-oss/".length()));
            } else if (path.equals("/evo-apigw/evo-accesscontrol/1.0.0/integrate/records")) {
                record(ex, body(ex));
            } else if (path.equals("/CardSolution/visitorcenter/session")) {
                session(ex, body(ex));
            } else if (path.equals("/CardSolution/visitorcenter/person")) {
                findPerson(ex, body(ex));
            } else if (path.equals("/CardSolution/visitorcenter/heartbeat")) {
                JsonObject in = body(ex);
                reply(ex, 200, answer(nextInSession(in) ? "200" : "606", "", null));
            } else {
                reply(ex, 404, answer("404", "no such endpoint: " + path, null));
            }
        } catch (Exception e) {
            reply(ex, 400, answer("400", String.valueOf(e), null));
        }
    }

    private void token(HttpExchange ex, JsonObject in) throws Exception {
        String secret = config.getProperty("client." + text(in, "client_id"));
        String password = config.getProperty("user." + text(in, "username"));
        String given = "";
        if (text(in, "public_key").equals(Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()))) {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            given = new String(cipher.doFinal(Base64.getDecoder().decode(text(in, "password"))), StandardCharsets.UTF_8);
        }
        if (!"password".equals(text(in, "grant_type")) || secret == null || !secret.equals(text(in, "client_secret"))) {
            reply(ex, 200, answer("1001", "unknown client", null));
        } else if (password == null || !password.equals(given)) {
            reply(ex, 200, answer("1002", "wrong user name or password", null));
        } else {
            long seconds = Long.parseLong(config.getProperty("tokenSeconds", "7200"));
            String token = UUID.randomUUID().toString();
            tokens.put(token, System.currentTimeMillis() + seconds * 1000);
            JsonObject data = new JsonObject();
            data.addProperty("accessToken", token);
            data.addProperty("tokenType", "bearer");
            data.addProperty("refreshToken", UUID.randomUUID().toString());
            data.addProperty("rememberToken", UUID.randomUUID().toString());
            data.addProperty("expiresIn", seconds);
            reply(ex, 200, answer("0", "", data));
        }
    }

    /** A live token in the Authorization header ("type token") or, for the object store, the query. */
    private boolean authorized(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String query = ex.getRequestURI().getQuery();
        String token = header != null ? header.substring(header.indexOf(' ') + 1)
                : query != null && query.startsWith("token=") ? query.substring(6) : "";
        Long expiry = tokens.get(token);
        return expiry != null && expiry > System.currentTimeMillis();
    }

    private List<JsonObject> persons() throws IOException {
        File[] files = new File(dataDir, "persons").listFiles((dir, name) -> name.endsWith(".json"));
        List<JsonObject> list = new ArrayList<>();
        if (files == null) {
            return list;
        }
        Arrays.sort(files);
        for (File file : files) {
            String code = file.getName().substring(0, file.getName().length() - 5);
            JsonObject person = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
            person.addProperty("id", code);
            person.addProperty("code", code);
            JsonArray signs = new JsonArray();
            if (new File(file.getParentFile(), code + ".jpg").isFile()) {
                JsonObject face = new JsonObject();
                face.addProperty("type", 3);
                face.addProperty("path", "persons/" + code + ".jpg");
                signs.add(face);
            }
            person.add("personBiosignatures", signs);
            list.add(person);
        }
        return list;
    }

    private void personPage(HttpExchange ex, JsonObject in) throws IOException {
        int pageNum = Integer.parseInt(text(in, "pageNum"));
        int pageSize = Integer.parseInt(text(in, "pageSize"));
        List<JsonObject> all = persons();
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i >= 0 && i < Math.min(all.size(), pageNum * pageSize); i++) {
            page.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNum", pageNum);
        data.addProperty("pageSize", pageSize);
        data.addProperty("totalRows", all.size());
        data.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
        data.add("pageData", page);
        reply(ex, 200, answer("0", "", data));
    }

    private void photo(HttpExchange ex, String path) throws IOException {
        File file = new File(dataDir, path).getCanonicalFile();
        if (!file.getPath().startsWith(dataDir.getCanonicalPath() + File.separator) || !file.isFile()) {
            reply(ex, 404, answer("404", "no such object: " + path, null));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        send(ex, 200, Files.readAllBytes(file.toPath()));
    }

    private void record(HttpExchange ex, JsonObject in) throws IOException {
        Base64.getDecoder().decode(text(in, "faceDetectImageBase64"));
        if (config.getProperty("device." + text(in, "object")) == null) {
            reply(ex, 200, answer("1004", "unknown device: " + text(in, "object"), null));
            return;
        }
        records.add(in);
        reply(ex, 200, answer("0", "", null));
    }

    private void session(HttpExchange ex, JsonObject in) throws IOException {
        String device = text(in, "poolCode");
        String boxName = config.getProperty("device." + device);
        if (boxName == null) {
            reply(ex, 200, answer("1004", "unknown device: " + device, null));
            return;
        }
        String sessionId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
        sessions.put(sessionId, new String[]{device, text(in, "sequence")});
        JsonObject box = new JsonObject();
        box.addProperty("boxId", device);
        box.addProperty("boxName", boxName);
        JsonObject info = new JsonObject();
        info.add("boxInfo", box);
        JsonObject out = answer("200", "", null);
        out.addProperty("sessionId", sessionId);
        out.add("info", info);
        reply(ex, 200, out);
    }

    /** True for an open session of this device whose sequence went up; the sequence is kept. */
    private boolean nextInSession(JsonObject in) {
        String[] session = sessions.get(text(in, "sessionId"));
        if (session == null || !session[0].equals(text(in, "poolCode"))
                || Long.parseLong(text(in, "sequence")) <= Long.parseLong(session[1])) {
            return false;
        }
        session[1] = text(in, "sequence");
        return true;
    }

    private void findPerson(HttpExchange ex, JsonObject in) throws IOException {
        if (!nextInSession(in)) {
            reply(ex, 200, answer("606", "session invalid", null));
            return;
        }
        String key = text(in.getAsJsonObject("info"), "person");
        JsonArray found = new JsonArray();
        for (JsonObject person : persons()) {
            if (text(person, "name").contains(key) || text(person, "code").equals(key)) {
                found.add(person);
            }
        }
        JsonObject info = new JsonObject();
        info.add("personList", found);
        JsonObject out = answer("200", "", null);
        out.add("info", info);
        reply(ex, 200, out);
    }

    private JsonObject answer(String code, String errMsg, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("success", "0".equals(code) || "200".equals(code));
        out.addProperty("code", code);
        out.addProperty("errMsg", errMsg);
        if (data != null) {
            out.add("data", data);
        }
        return out;
    }

    private static String text(JsonObject in, String name) {
        JsonElement value = in == null ? null : in.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        return JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void reply(HttpExchange ex, int status, JsonObject json) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
