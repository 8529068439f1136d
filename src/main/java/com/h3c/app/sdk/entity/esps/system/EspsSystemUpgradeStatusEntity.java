/*
 * Holds an upgrade status string, which UpgradeStatusEnum maps to an entry with an index: none 0,
 * verchecking 1, verdownloading and verinstalling 2, successful 3, fail 5.
 */
package com.h3c.app.sdk.entity.esps.system;

public class EspsSystemUpgradeStatusEntity {

    /**
     * none:初始
     * verchecking:正在检测更新
     * verdownloading:正在下载版本
     * verinstalling:正在安装版本
     * successful:更新成功
     * fail:更新失败
     */

    public String status;

    public enum UpgradeStatusEnum {

        /**
         * 初始
         */
        NONE("none",0),

        /**
         * 成功
         */
        SUCCESS("successful",3),

        /**
         * 版本检测
         */
        VERCHECKING("verchecking",1),
        /**
         * 版本下载
         */
        VERDOWNLOADING("verdownloading",2),
        /**
         * 版本更新
         */
        VERINSTALLING("verinstalling",2),

        /**
         * 失败
         */
        FAIL("fail",5);



        private String name;
        private int index;

        private UpgradeStatusEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        /**
         * Matches case-insensitively, so VerChecking gives VERCHECKING with index 1. Null or any
         * unknown string returns NONE, because equalsIgnoreCase returns false for null.
         */
        public static UpgradeStatusEnum valueofState(String state) {
            for (UpgradeStatusEnum s : UpgradeStatusEnum.values()) {
                if (s.name.equalsIgnoreCase(state)) {
                    return s;
                }
            }
            return UpgradeStatusEnum.NONE;
        }

        /**
         * VERDOWNLOADING and VERINSTALLING both return 2, so the index alone cannot tell those two
         * states apart.
         */
        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

    }
}
