package com.pritator.face_dh.bean;

/**
 * Update-check answer: where to download the new version, its notes, size, and whether it is forced.
 */
public class UpdateInfoBean {
    private String url;
    private String versionInfo;
    /**
     * A string; parse it before doing any arithmetic.
     */
    private String fileSize;
    /**
     * Reads false when the answer leaves it out.
     */
    private boolean forceUpdate;

    public String getUrl() {
        return url;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public String getFileSize() {
        return fileSize;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
