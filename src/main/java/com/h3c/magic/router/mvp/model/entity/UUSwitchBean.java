/*
 * Holds a switch status plus its display text, with an enum that maps the status ints: 1 means
 * closed and 2 means open.
 */
package com.h3c.magic.router.mvp.model.entity;

public class UUSwitchBean {

    public enum UUSwitchStatusTypeEnum {

        /**
         * A default switchStatus of 0 matches neither constant.
         */
        UU_CLOSE("关闭",1), UU_OPEN("开启", 2);

        private String displayName;
        private int index;

        UUSwitchStatusTypeEnum(String displayName, int index) {
            this.displayName = displayName;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return displayName;
        }

    }

    /**
     * UU开关状态
     */
    public int switchStatus;

    public String statusText;


}
