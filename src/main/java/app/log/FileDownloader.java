/*
 * Downloads a URL to a local file on OkHttp's background threads and can then open the system
 * installer for it. savePath is shared state: setSavePath must run before download because the
 * response handler opens the file named there, and installIfExists reads it afterwards. Length,
 * progress, success and failure all come back through DownloadListener.
 */
package app.log;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    private final OkHttpClient client;
    private String url = "";
    private String savePath = "";

    private static volatile FileDownloader instance;
    /**
     * Holds the most recent call; each new download replaces it.
     */
    private Call call;

    public FileDownloader() {
        SslConfig sslConfig = new SslConfig();
        // Connecting waits up to 30 s and each read or write up to 20 s. OkHttp retries failed
        // connections, and Stetho inspects network traffic.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        // The socket factory and trust manager come from one SslConfig, so they form a matched
        // pair.
        builder.sslSocketFactory(sslConfig.getSocketFactory(), sslConfig.getTrustManager());
        builder.hostnameVerifier((hostName, sslSession) -> verifyHostname(hostName, sslSession));
        this.client = builder.build();
    }

    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once. The listener is called later from OkHttp's dispatcher thread, so any view
     * work in it must be posted to the main thread.
     */
    public void download(String url, DownloadListener listener) {
        this.url = url;

        final Request request = new Request.Builder()
                .url(url)
                .build();
        call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure2(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                byte[] buffer = new byte[2048];
                // Resolved when the response arrives, so a setSavePath call made after download
                // but before the reply changes the target file.
                File file = new File(savePath);
                try {
                    inputStream = response.body().byteStream();
                    // A non-2xx status becomes an IOException reported through onFailure2, before
                    // the output file is opened.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // contentLength is -1 when the server sends no length. Progress then stays at
                    // 0 and onProgress is never called.
                    long total = response.body().contentLength();
                    listener.onContentLength(total);
                    outputStream = new FileOutputStream(file);
                    long fileSize = 0;
                    int progress = 0;
                    int len;
                    Logger.logError("total:" + total);
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                        fileSize += len;
                        // Percent done, truncated. With a total of 200,000 bytes, 2,048 bytes give
                        // 1.024, reported as 1, and 4,096 bytes give 2. Reporting only changes
                        // limits onProgress to at most 100 calls.
                        int currentProgress = total > 0 ? (int) (fileSize * 1.0f / (total) * 100) : progress;
                        if (currentProgress != progress) {
                            progress = currentProgress;
                            listener.onProgress(progress);
                        }
                    }
                    outputStream.flush();
                    // onSuccess receives the File built from savePath. savePath is then rewritten
                    // in absolute form for installIfExists.
                    listener.onSuccess(file);
                    savePath = file.getAbsolutePath();
                } catch (Exception e) {
                    listener.onFailure2(e);
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Delegates to the platform's default HTTPS hostname verifier, so the certificate must match
     * the host name.
     */
    private static boolean verifyHostname(String hostName, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, sslSession);
    }

    /**
     * The FileProvider authority is the package name plus ".provider" and must match a provider
     * declared for the app, or getUriForFile throws. NEW_TASK allows a non-activity context, and
     * the read grant lets the installer open the content URI.
     */
    public FileDownloader installApk(Context context, File file) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        context.startActivity(intent);
        return this;
    }

    /**
     * Builds the same intent as installApk for the file at savePath. Returns false, without
     * starting anything, when that file does not exist.
     */
    public boolean installIfExists(Context context) {
        File file = new File(savePath);
        if (!file.exists()) {
            return false;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        context.startActivity(intent);
        return true;
    }

    public FileDownloader setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public interface DownloadListener {
        void onFailure2(Exception e);

        void onSuccess(File file);

        void onProgress(int progress);

        void onContentLength(long length);
    }
}
