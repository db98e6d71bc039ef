/*
 * Holds a failed request's status code, reply body and message; the message is also passed to
 * Exception, and errorCode and errorMsg return the fields.
 */
package app.net;

/**
 * 请求失败：HTTP 状态码（连接失败时为 -1）、服务器返回的原文和其中的提示信息
 */
public class ServerException extends Exception {

    public final int code;
    public final String body;
    public final String msg;

    public ServerException(int code, String msg, String body) {
        super(msg);
        this.code = code;
        this.msg = msg;
        this.body = body;
    }

    public int errorCode() {
        return code;
    }

    public String errorMsg() {
        return msg;
    }
}
