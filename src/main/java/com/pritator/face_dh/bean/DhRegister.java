/*
 * Read-only answer tree with code and session id on top and the box id and name two levels down in
 * InfoDTO.BoxInfoDTO; there are no setters.
 */
package com.pritator.face_dh.bean;

/**
 * Visitor-centre session answer: code ("200" for success), the session id and the box it opened.
 */
public class DhRegister {
    private String code;
    private String sessionId;
    private InfoDTO info;

    public String getCode() {
        return code;
    }

    public String getSessionId() {
        return sessionId;
    }

    public InfoDTO getInfo() {
        return info;
    }

    public static class InfoDTO {
        /**
         * Null until set, so reading the box id means checking info and boxInfo for null first.
         */
        private BoxInfoDTO boxInfo;

        public BoxInfoDTO getBoxInfo() {
            return boxInfo;
        }

        public static class BoxInfoDTO {
            private String boxId;
            private String boxName;

            public String getBoxId() {
                return boxId;
            }

            public String getBoxName() {
                return boxName;
            }
        }
    }
}
