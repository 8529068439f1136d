/*
 * A TextWatcher that limits an EditText's input to maxLength, counted in UTF-8 bytes by default or
 * in characters. beforeTextChanged keeps the text as it was, and afterTextChanged measures that
 * trimmed text; when it is over the limit, the character before the cursor is removed and the text
 * is set again, and a later change moves the cursor back after a 50 ms delay. The EditText must be
 * given, by constructor or setEditText, before any text changes.
 */
package com.h3c.magic.commonres.view;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import timber.log.Timber;

/**
 * <pre>
 *
 * 注意事项：
 *
 * 以下代码挪入EditText
 *
 * watcher.setEditText(reqStatisticsEdit);
 * reqStatisticsEdit.addTextChangedListener(watcher);
 *
 * </pre>
 */
public class EditTextWatcher implements TextWatcher {
    private EditText editText;
    private int selectionStart;
    private int selectionEnd;

    private int maxLength = 32;//可输入的最大长度
    private CharSequence previousText;//之前的字符序列
    private int restoreCursorPosition = -1;//恢复原来的光标位置

    private boolean countBytes = true;//true:根据字节来计算长度

    public EditTextWatcher() {

    }

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s;
        Timber.tag("EditTextWatcher").d("beforeTextChanged = " +previousText);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Timber.tag("EditTextWatcher").d("onTextChanged = " +s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = editText.getSelectionStart();
        selectionEnd = editText.getSelectionEnd();
        Timber.tag("EditTextWatcher").d("afterTextChanged = " + s +"-" +selectionStart +"--"+restoreCursorPosition);
        try {
            // Measures previousText, the sequence seen in beforeTextChanged, after trimming; with
            // byte counting a CJK character usually takes 3 UTF-8 bytes, so 32 bytes allow about
            // 10 of them.
            int length = countBytes ? previousText.toString().trim().getBytes("UTF-8").length : previousText.toString().trim().length();
            if (length > maxLength) {
                //当之前的字符序列长度超出则删除新输入并记录光标位置
                restoreCursorPosition = selectionStart - 1;
                // Removes from one before the cursor to the selection end, and the cursor position
                // before the removed character is kept for restoring.
                s.delete(selectionStart - 1, selectionEnd);
                editText.setText(s);
            } else if (restoreCursorPosition != -1) {//是否需要把光标位置恢复到原来的位置
                // restoreCursorPosition is reset before posting, so the cursor is moved back only
                // once per removal.
                int position = restoreCursorPosition;
                //复位
                restoreCursorPosition = -1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editText.setSelection(position);
                    }
                },50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置最大输入长度
     */
    public EditTextWatcher setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    /**
     * 设置编辑的输入框
     */
    public EditTextWatcher setEditText(EditText editText) {
        this.editText = editText;
        return this;
    }

    /**
     * 设置是否按字节计算长度
     * @param countBytes
     */
    public void setCountBytes(boolean countBytes) {
        this.countBytes = countBytes;
    }
}
