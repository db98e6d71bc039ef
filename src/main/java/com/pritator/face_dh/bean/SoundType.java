package com.pritator.face_dh.bean;

/** The sounds SoundPlayer plays: recognised, refused, and the short beep. */
public enum SoundType {
    SUCCESS(1),
    FAILED(2),
    DJ(3);

    /**
     * Each constant has a fixed code from 1 to 3 that does not depend on declaration order.
     */
    private final int code;

    SoundType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
