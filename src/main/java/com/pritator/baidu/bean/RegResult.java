/*
 * Read-only reply: status and message have getters but no setters.
 */
package com.pritator.baidu.bean;

/**
 * 授权校验/登记的应答：status 为 0 表示通过
 */
public class RegResult {
    /**
     * Starts at -1, which differs from the pass value 0.
     */
    private int status = -1;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
