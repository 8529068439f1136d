/*
 * Edits one text value in a dialog with a title, a hint, preset text, a clear button and OK/Cancel
 * buttons. Callers chain the setters and then show the dialog. initViews copies the stored values
 * into the views, wires the watchers and buttons, and can raise the soft keyboard. A confirmed
 * flag records how the dialog was left: OK sets it, while Cancel, the onCancel path and every new
 * show clear it. onDismiss passes that flag to the listener's onClosed together with the current
 * text. The buttons only notify the listener, and closing is left to the listener, as
 * SimpleDialogListener shows.
 */
package com.h3c.magic.commonres.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.view.EditTextWatcher;

@SuppressLint("ValidFragment")
public class EditorDialog extends BaseDialog {
    /**
     * onConfirm and onCancel fire on button taps while the dialog is still open. onClosed fires
     * from onDismiss with the final text and whether OK was the last action.
     */
    public interface DialogListener {
        void onConfirm(Editable text, EditorDialog dialog);
        void onCancel(Editable text, EditorDialog dialog);
        void onClosed(Editable text, boolean confirm, EditorDialog dialog);
    }
    /**
     * This default listener dismisses the dialog on either button and does nothing in onClosed, so
     * a subclass overrides only what it needs. A dismissal made here leads on to onDismiss and
     * therefore to onClosed.
     */
    public static abstract class SimpleDialogListener implements DialogListener {
        @Override
        public void onConfirm(Editable text, EditorDialog dialog){
            dialog.dismissDialog();
        }
        @Override
        public void onCancel(Editable text, EditorDialog dialog){
            dialog.dismissDialog();
        }
        @Override
        public void onClosed(Editable text, boolean confirm, EditorDialog dialog){

        }
    }
    public static EditorDialog create(){
        return new EditorDialog();
    }
    @Override
    public int getLayoutId(){
        return R.layout.public_edit_dialog;
    }
    TextView titleView;
    public EditText editText;
    TextView okButton;
    TextView cancelButton;
    ImageView clearButton;
    public String title;
    public String text;
    public String okText;
    public String cancelText;
    public String hint;
    private int titleColor = -1;
    private DialogListener listener;
    /**
     * This is true only when OK was the last action before the dialog closed, and it is reset on
     * every show.
     */
    private boolean confirmed;
    @Override
    public void initViews(View view){
        titleView = view.findViewById(R.id.dialog_title);
        editText = view.findViewById(R.id.dialog_edit);
        okButton = view.findViewById(R.id.dialog_ok);
        cancelButton = view.findViewById(R.id.dialog_cancel);
        clearButton = view.findViewById(R.id.dialog_clear);
        if(!TextUtils.isEmpty(title)){
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        else{
            titleView.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(hint)){
            editText.setHint(hint);
        }
        if(!TextUtils.isEmpty(text)){
            editText.setText(text);
            // The cursor moves to the end of the preset text; for example, after "abc" it sits at
            // index 3.
            editText.setSelection(editText.getText().length());
        }
        if(!TextUtils.isEmpty(okText)){
            okButton.setText(okText);
        }
        if(!TextUtils.isEmpty(cancelText)){
            cancelButton.setText(cancelText);
        }
        if(titleColor != -1) {
            titleView.setTextColor(titleColor);
        }

        // The caller's EditTextWatcher is given the EditText before it is registered, and it runs
        // alongside the watcher added below.
        if(textWatcher != null){
            textWatcher.setEditText(editText);
            editText.addTextChangedListener(textWatcher);
        }

        // This sets the clear button's starting state to match the preset text, and the watcher
        // below keeps it in step after every edit.
        clearButton.setVisibility((TextUtils.isEmpty(editText.getText().toString()))?View.GONE:View.VISIBLE);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {}
            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility((TextUtils.isEmpty(s.toString()))?View.GONE:View.VISIBLE);
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Clearing the text fires afterTextChanged with an empty string, which hides this
                // same button.
                editText.setText("");
            }
        });
        okButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // The flag is set before the callback, so if the listener dismisses inside
                // onConfirm, onClosed already receives true.
                confirmed = true;
                if(null != listener){
                    listener.onConfirm(editText.getText(), EditorDialog.this);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // The flag is cleared before onCancel, so a dismissal inside the callback reports
                // false to onClosed.
                confirmed = false;
                if(null != listener){
                    listener.onCancel(editText.getText(), EditorDialog.this);
                }
            }
        });
        if(showKeyboard){
            // The request is posted with a 200 ms delay instead of being made directly, so it runs
            // after initViews has returned.
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, 0);
                }
            }, 200);
        }
    }
    public EditorDialog setTitle(String title){
        this.title = title;
        return this;
    }

    private boolean showKeyboard;

    public EditorDialog setShowKeyboard(boolean show){
        this.showKeyboard = show;
        return this;
    }
    public EditorDialog setText(String text){
        this.text = text;
        return this;
    }
    public EditorDialog setHint(String hint){
        this.hint = hint;
        return this;
    }
    public EditorDialog setOkText(String okText){
        this.okText = okText;
        return this;
    }
    public EditorDialog setCancelText(String cancelText){
        this.cancelText = cancelText;
        return this;
    }
    public EditorDialog setDialogListener(DialogListener listener){
        this.listener = listener;
        return this;
    }

    EditTextWatcher textWatcher;

    public EditorDialog setTextWatcher(EditTextWatcher textWatcher){
        this.textWatcher = textWatcher;
        return this;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back or outside dismissal closes without confirming.
        confirmed = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if(listener != null) {
            listener.onClosed(editText.getText(), confirmed, this);
        }
    }
    @Override
    public void showDialog(){
        if(isAdded()) return;
        // The flag is reset on each new show so that a confirm from an earlier showing is not
        // reported again. The isAdded guard skips both the reset and the show while the dialog is
        // already attached.
        confirmed = false;
        super.showDialog();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if(isAdded()) return;
        confirmed = false;
        super.show(manager,tag);
    }
}
