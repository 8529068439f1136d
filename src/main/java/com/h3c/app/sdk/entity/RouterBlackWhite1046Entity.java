/*
 * Holds the black/white list mode as the string power. PowerTypeEnum supplies its two values
 * through getValue: "white" or "black".
 */
package com.h3c.app.sdk.entity;

/**
 * 黑白名单模式(1046)实体
 */
public class RouterBlackWhite1046Entity extends CloneObject {

    private String power;

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    /**
     * getName gives the display label and getValue gives the string stored in power. There is no
     * lookup from a stored value back to a constant.
     */
    public enum PowerTypeEnum {
        WHITEMODE("白名单", "white"),
        BLACKMODE("黑名单", "black");

        private String name;
        private String value;

        PowerTypeEnum(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
