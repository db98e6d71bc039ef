/*
 * Holds a parsed platform answer: success, code and errMsg on every answer, and for a person query
 * a page in data with its counts, its rows and each person's stored features. The nested types
 * hold no logic, and each getter returns its field as set, so unset object fields come back null
 * and unset primitives come back false or 0.
 */
package com.pritator.face_dh.bean;

import java.util.List;

/**
 * A page of platform persons (also the platform's plain answer: success, code "0", errMsg).
 */
public class IccPersonBean {
    private boolean success;
    private String code;
    private String errMsg;
    /**
     * data has no setter in this class, and getData returns null when no page was set, so check it
     * before reading counts or rows.
     */
    private DataDTO data;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int totalPage;
        private int totalRows;
        /**
         * pageData may be null as well as empty, so a loop over it needs a null check first.
         */
        private List<PageDataDTO> pageData;

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public List<PageDataDTO> getPageData() {
            return pageData;
        }

        public static class PageDataDTO {
            private String id;
            private String code;
            private String name;
            private String paperNumber;
            private String departmentId;
            /**
             * sex is an Integer, so a missing value stays null and unboxing it into an int throws
             * NullPointerException, while status below is a primitive and reads 0 when unset.
             */
            private Integer sex;
            private String birthday;
            private String phone;
            private int status;
            private List<PersonBiosignaturesDTO> personBiosignatures;

            public String getId() {
                return id;
            }

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getPaperNumber() {
                return paperNumber;
            }

            public String getDepartmentId() {
                return departmentId;
            }

            public Integer getSex() {
                return sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getPhone() {
                return phone;
            }

            public int getStatus() {
                return status;
            }

            public List<PersonBiosignaturesDTO> getPersonBiosignatures() {
                return personBiosignatures;
            }

            /**
             * A stored feature of the person; type 3 is the face photo at path in the object store.
             */
            public static class PersonBiosignaturesDTO {
                /**
                 * type is an Integer too: compare it with equals or check for null before
                 * unboxing, since a null type never equals any number.
                 */
                private Integer type;
                private String path;

                public Integer getType() {
                    return type;
                }

                public String getPath() {
                    return path;
                }
            }
        }
    }
}
