/*
 * Read-only holder of an OAuth answer; a caller checks code before reading data, which is null
 * when unset, as are any of its strings.
 */
package com.pritator.face_dh.bean;

/**
 * Platform OAuth answer: code ("0" for success), errMsg, and in data the public key or the tokens.
 */
public class PubKeyBean {
    private String code;
    private String errMsg;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String publicKey;
        private String accessToken;
        private String tokenType;
        private String refreshToken;
        private String rememberToken;
        /**
         * expiresIn is a primitive long, so an answer without it reads 0, which cannot be told
         * apart from a lifetime of zero.
         */
        private long expiresIn;

        public String getPublicKey() {
            return publicKey;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getTokenType() {
            return tokenType;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getRememberToken() {
            return rememberToken;
        }

        public long getExpiresIn() {
            return expiresIn;
        }
    }
}
