/*
 * Holds a named switch with an enabled flag and a status text. The nested enum's two constants
 * each pair a label with an open flag: CLOSE is not open and OPEN is.
 */
package com.h3c.magic.router.mvp.model.entity;

public class GboostSwitchBean {
    public String switchName;
    public boolean enabled;
    public String statusText;

    public enum UUSwitchStatusTypeEnum {
        CLOSE("disable", false),
        OPEN("enable", true);

        private String label;
        private boolean open;

        UUSwitchStatusTypeEnum(String label, boolean open) {
            this.label = label;
            this.open = open;
        }

        /**
         * Returns the label, not the constant name, so OPEN.getName() gives "enable".
         */
        public String getName() {
            return label;
        }

        public boolean isOpen() {
            return open;
        }
    }
}
