/*
 * Holds a work mode string, which WorkModeEnum maps to an entry: router 1, bridge 2, ac 3.
 */
package com.h3c.app.sdk.entity.esps.system;

/**
 * 设置工作模式
 * {"workMode":"router"}
 */
public class EspsSystemWorkModeEntity {

    public String workMode;

    public enum WorkModeEnum {

        /**
         * 路由模式
         */
        WORK_MODE_ROUTER("router",1),
        /**
         * 网桥模式
         */
        WORK_MODE_BRIDGE("bridge",2),

        /**
         * AC模式
         */
        WORK_MODE_AC("ac",3);


        private String name;
        private int index;

        private WorkModeEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        /**
         * Case-insensitive lookup, so AC gives WORK_MODE_AC. Null or unknown text returns
         * WORK_MODE_ROUTER rather than null, so callers cannot tell an unrecognised mode from
         * router.
         */
        public static WorkModeEnum valueofState(String state) {
            for (WorkModeEnum s : WorkModeEnum.values()) {
                if (s.name.equalsIgnoreCase(state)) {
                    return s;
                }
            }
            return WorkModeEnum.WORK_MODE_ROUTER;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

    }
}
