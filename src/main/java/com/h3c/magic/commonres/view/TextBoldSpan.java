package com.h3c.magic.commonres.view;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Bold text, drawn with a fake-bold stroke so that any font gets it.
 */
public class TextBoldSpan extends CharacterStyle {

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setFakeBoldText(true);
    }
}
