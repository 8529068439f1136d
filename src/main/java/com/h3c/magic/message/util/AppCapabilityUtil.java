/*
 * Builds an int bitmask with bit (index - 1) set for each CapabilityAppEnum constant, so one
 * number tells which app capabilities are present.
 */
package com.h3c.magic.message.util;

/**
 * App能力掩码计算工具
 * <p>
 * 用户判断当前App是否支持该能力：int & (1 << (index - 1)) == (1 << (index - 1))
 * 用户判断当前App是否不支持该能力：int & (1 << (index - 1)) != (1 << (index - 1))
 */
public class AppCapabilityUtil {
    public static Integer calculateCapabilityMask() {
        int mask = 0;
        for (CapabilityAppEnum capabilityAppEnum : CapabilityAppEnum.values()) {
            // DEVICE_SHARE has index 1, so this sets bit 0 and the result is 1; a second constant
            // with index 3 would add 4, giving 5.
            mask |= (1 << (capabilityAppEnum.index - 1));
        }
        return mask;
    }

    public enum CapabilityAppEnum {
        /**
         * 设备共享
         */
        DEVICE_SHARE(1);

        public int index;

        CapabilityAppEnum(int index) {
            this.index = index;
        }
    }
}
