// Stand-in for android-numberpicker (net.simonvt.numberpicker), which no registry serves as a
// jar: the platform's own NumberPicker does the work (range, value, wheel).
package net.simonvt.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows value (kept within the range); the listener, if any, hears of the change. */
    public void setValue(int value, OnValueChangeListener listener) {
        int old = getValue();
        setValue(value);
        if (listener != null && old != getValue()) {
            listener.onValueChange(this, old, getValue());
        }
    }
}
