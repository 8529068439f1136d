/*
 * Request body carrying one int switch status. UUSwitchStatusTypeEnum gives the codes for its two
 * states.
 */
package com.h3c.app.sdk.entity;

public class RouterSetUUSwitchStatusReqEntity extends CloneObject {
    /**
     * Package-private, so anything in this package can set it directly.
     */
    int uuStatus;

    public int getUuStatus() {
        return this.uuStatus;
    }

    public void setUuStatus(int uuStatus) {
        this.uuStatus = uuStatus;
    }

    public RouterSetUUSwitchStatusReqEntity clone() {
        return (RouterSetUUSwitchStatusReqEntity) super.clone();
    }

    public enum UUSwitchStatusTypeEnum {
        /**
         * getIndex gives 1 for close and 2 for open, the int codes for uuStatus.
         */
        UU_CLOSE("关闭", 1),
        UU_OPEN("开启", 2);
        
        private int index;
        private String name;

        private UUSwitchStatusTypeEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return this.index;
        }

        public String getName() {
            return this.name;
        }
    }
}
