package com.h3c.magic.commonres.view.cityPicker;

/**
 * Told the index of the item that stopped in the middle of a LoopView.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
