/*
 * Read-only nesting for visitor rows: the outer class and InfoDTO hold no fields here, and each
 * VisitorListDTO row exposes its five values through getters only.
 */
package com.pritator.face_dh.bean;

/**
 * Visitor-centre visitor, as the visitor list shows it.
 */
public class DhFindVisitor {

    public static class InfoDTO {

        public static class VisitorListDTO {
            private String vName;
            private String isvName;
            private String isvDeptname;
            private String vTime;
            /**
             * An int that is 0 until set; its values are not interpreted here.
             */
            private int status;

            public String getVName() {
                return vName;
            }

            public String getIsvName() {
                return isvName;
            }

            public String getIsvDeptname() {
                return isvDeptname;
            }

            public String getVTime() {
                return vTime;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
