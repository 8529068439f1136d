/*
 * Request entity for a gateway upgrade check, holding one int field, with UpgradeTypeEnum.CHECK
 * supplying the code 1 for that field.
 */
package com.h3c.app.sdk.entity;

public class RouterUpgradeCheckReqEntity extends CloneObject {
    /**
     * 升级检测
     */
    int routerUpgrade;

    public int getRouterUpgrade() {
        return routerUpgrade;
    }

    public void setRouterUpgrade(int routerUpgrade) {
        this.routerUpgrade = routerUpgrade;
    }

    /**
     * Unlike the hand-built copies in the sibling entities, this method relies on the parent clone
     * and casts the result to this type. A ClassCastException would appear here if that result
     * were of another class.
     */
    @Override
    public RouterUpgradeCheckReqEntity clone() {
        RouterUpgradeCheckReqEntity entity = (RouterUpgradeCheckReqEntity)super.clone();
        return entity;
    }

    public enum UpgradeTypeEnum{
        CHECK("升级检测",1);
        private String name;

        private int index;

        private UpgradeTypeEnum(String name,int index) {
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
}
