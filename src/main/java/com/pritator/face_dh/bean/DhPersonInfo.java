/*
 * Read-only answer tree: code and info on the outer object, a person list inside InfoDTO and a
 * name on each PersonDTO, with no setters.
 */
package com.pritator.face_dh.bean;

import java.util.List;

/**
 * Visitor-centre person search answer: code ("200" for success) and the persons found.
 */
public class DhPersonInfo {
    private String code;
    private InfoDTO info;

    public String getCode() {
        return code;
    }

    public InfoDTO getInfo() {
        return info;
    }

    public static class InfoDTO {
        /**
         * Null until set, so callers must check it, and info itself, before iterating.
         */
        private List<PersonDTO> personList;

        public List<PersonDTO> getPersonList() {
            return personList;
        }

        public static class PersonDTO {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
