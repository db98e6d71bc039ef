package com.pritator.face_dh.bean;

/**
 * Visitor-centre area, as the area list shows it.
 */
public class DhAreaInfo {

    public static class InfoDTO {

        public static class AreaInfoDTO {
            /**
             * The only field of an area this bean holds.
             */
            private String areaName;

            public String getAreaName() {
                return areaName;
            }
        }
    }
}
