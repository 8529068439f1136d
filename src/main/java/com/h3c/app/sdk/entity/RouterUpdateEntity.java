/*
 * Carries a gateway firmware-upgrade state as two plain ints. updateStatus holds a progress code
 * described by UpdateStatusEnum, and upgradeStart holds a defer-or-start choice coded by
 * UpgradeStartEnum. Callers either compare these ints with getIndex() of the enum constants or,
 * for the status, convert them through switchInteger.
 */
package com.h3c.app.sdk.entity;

public class RouterUpdateEntity extends CloneObject {
    /**
     * Starts at 0, which equals UpdateStatusEnum.NORMAL, so an entity that was never set reads as
     * not upgrading.
     */
    int updateStatus;
    /**
     * Starts at 0, which matches no UpgradeStartEnum constant: 1 defers the upgrade and 2 starts
     * it.
     */
    int upgradeStart;

    public int getUpdateStatus() {
        return updateStatus;
    }

    public int getUpgradeStart() {
        return upgradeStart;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    public void setUpgradeStart(int upgradeStart) {
        this.upgradeStart = upgradeStart;
    }

    public enum UpgradeStartEnum {
        DENY_UPGRADE("暂不升级", 1),
        UPGRADE("启动升级", 2);

        private String name;

        private int index;

        private UpgradeStartEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }
    }

    public enum UpdateStatusEnum {
        NORMAL("非升级状态", 0),
        DOWNLOADING("正在下载", 1),
        REFLASH("烧写flash", 2),
        UPDATE_SUCCESS("升级成功", 3),
        DOWNLOAD_FAILED("下载失败", 4),
        CHECKVERSION_FAILED("版本校验错误", 5),
        REFLASH_FAILED("烧写flash失败", 6),
        REBOOT("准备重启", 7);

        private String name;
        private int index;

        private UpdateStatusEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        /**
         * Scans values() linearly and returns the first constant whose code matches. A null input
         * returns null, and so does an unknown code: for example, 3 gives UPDATE_SUCCESS while 8
         * gives null, so callers must check the result for null. The early null check also keeps
         * the unboxing in the comparison from throwing.
         */
        public static UpdateStatusEnum switchInteger(Integer index){
            if (index == null) {
                return null;
            }
            for (UpdateStatusEnum is: values()){
                if (is.getIndex() == index){
                    return is;
                }
            }
            return null;
        }
    }

    /**
     * Copies both ints into a fresh instance rather than going through the parent clone.
     */
    @Override
    public RouterUpdateEntity clone() {
        RouterUpdateEntity entity = new RouterUpdateEntity();
        entity.updateStatus = this.updateStatus;
        entity.upgradeStart = this.upgradeStart;
        return entity;
    }
}
