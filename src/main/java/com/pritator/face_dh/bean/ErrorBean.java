package com.pritator.face_dh.bean;

/**
 * Error body of the registration server.
 */
public class ErrorBean {
    /**
     * The server's message text; null when the body had no msg.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }
}
