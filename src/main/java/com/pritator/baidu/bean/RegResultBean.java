/*
 * Read-only holder; activeStatus is an int, so it stays 0, the unregistered value, until set.
 */
package com.pritator.baidu.bean;

/**
 * 授权查询结果：activeStatus 为 0 表示尚未登记，否则 regCode 为加密的注册码
 */
public class RegResultBean {
    private int activeStatus;
    private String regCode;

    public int getActiveStatus() {
        return activeStatus;
    }

    public String getRegCode() {
        return regCode;
    }
}
