package com.h3c.magic.commonres.dialog;

import androidx.annotation.Nullable;

/**
 * Device choice list; its callers use only the row data.
 */
public class DeviceChoiceDialog {

    /**
     * One row of data: value holds a payload of type T, and tip may be null.
     */
    public static class Bean<T> {
        public String label;
        public String subtitle;
        @Nullable
        public String tip;
        public boolean selected;
        public int index;
        public T value;

    }
}
