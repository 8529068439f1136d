/*
 * Shows an input dialog with an optional main title, a second title line with optional text before
 * and after it, an edit field with a clear icon, and OK and Cancel buttons. The fluent setters
 * only store strings, and initViews applies them once the views exist, hiding each title part left
 * empty. OK and Cancel report the current text and record whether the user confirmed, and
 * onDismiss passes that flag to onDismissed on every dismissal. Both showDialog overloads reset
 * the flag and do nothing while the dialog is already added.
 */
package com.h3c.magic.commonres.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.h3c.magic.commonres.R;

import java.lang.ref.WeakReference;

@SuppressLint("ValidFragment")
public class TwoTitleEditorDialog extends BaseDialog {

  private String cancelText;
  private String okText;
  private String hint;
  private String text;
  TextView titleView;
  TextView title2View;
  TextView title2BeginView;
  TextView title2EndView;
  EditText editText;
  TextView okView;
  TextView cancelView;
  ImageView clearView;
  /**
   * -1 means keep the title colour from the layout; any other value is applied to the main title
   * in initViews.
   */
  private int textColor = -1;
  private String title;
  private String title2;
  private String title2Begin;
  private String title2End;
  private DialogListener listener;
  public TwoTitleEditorDialog(WeakReference<FragmentActivity> activity) {
    super(activity);
  }

  /**
   * No-argument constructor, as fragments need for recreation by the framework. The other
   * constructor hands the activity reference to BaseDialog.
   */
  public TwoTitleEditorDialog() {
    super();
  }

  public TwoTitleEditorDialog setTitle(String title) {
    this.title = title;
    return this;
  }
  public TwoTitleEditorDialog setTitle2(String title2) {
    this.title2 = title2;
    return this;
  }
  public TwoTitleEditorDialog setTitle2Begin(String title2Begin){
    this.title2Begin = title2Begin;
    return this;
  }

  public TwoTitleEditorDialog setTitle2End(String title2End){
    this.title2End=title2End;
    return this;
  }
  public TwoTitleEditorDialog setTitleColor(int color) {
    return this;
  }

  public TwoTitleEditorDialog setListener(DialogListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * Set true by OK, set false by Cancel, and reset to false on each show. A dismissal by any other
   * route after showing therefore reports false.
   */
  private boolean confirmed;

  public interface DialogListener {
    void onOk(Editable text, TwoTitleEditorDialog dialog);

    void onDismissed(Editable text, boolean confirmed, TwoTitleEditorDialog dialog);

    void onCancel(Editable text, TwoTitleEditorDialog dialog);
  }

  @Override
  public int getLayoutId() {
    return R.layout.public_two_title_edit_dialog;
  }

  @Override
  public void initViews(View view) {
    titleView = (TextView) view.findViewById(R.id.dialog_title);
    title2View = (TextView) view.findViewById(R.id.dialog_title2);
    title2BeginView = (TextView) view.findViewById(R.id.dialog_title2_begin);
    title2EndView = (TextView)view.findViewById(R.id.dialog_title2_end);
    editText = (EditText) view.findViewById(R.id.dialog_edit);
    okView = (TextView) view.findViewById(R.id.dialog_ok);
    cancelView = (TextView) view.findViewById(R.id.dialog_cancel);
    clearView = (ImageView) view.findViewById(R.id.dialog_clear);
    if (!TextUtils.isEmpty(title)) {
      titleView.setVisibility(View.VISIBLE);
      titleView.setText(title);
    } else {
      titleView.setVisibility(View.GONE);
    }
    // Unlike the main title, the second-line views are never made visible here, only hidden when
    // empty. They show only if the layout leaves them visible.
    if(!TextUtils.isEmpty(title2)){
      title2View.setText(title2);
    }else{
      title2View.setVisibility(View.GONE);
    }
    if(!TextUtils.isEmpty(title2Begin)){
      title2BeginView.setText(title2Begin);
    }else{
      title2BeginView.setVisibility(View.GONE);
    }
    if(!TextUtils.isEmpty(title2End)){
      title2EndView.setText(title2End);
    }else{
      title2EndView.setVisibility(View.GONE);
    }
    if (!TextUtils.isEmpty(hint)) {
      editText.setHint(hint);
    }

    if (!TextUtils.isEmpty(text)) {
      editText.setText(text);
      // Moves the cursor to the end of the preset text so typing appends to it.
      editText.setSelection(editText.getText().length());
    }

    if (!TextUtils.isEmpty(okText)) {
      okView.setText(okText);
    }

    if (!TextUtils.isEmpty(cancelText)) {
      cancelView.setText(cancelText);
    }

    if (textColor != -1) {
      titleView.setTextColor(textColor);
    }

    clearView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing goes through setText, so the watcher below also hides the clear icon.
        editText.setText("");

      }
    });
    // The initial icon state must be set here because the watcher only reacts to later changes.
    clearView.setVisibility(TextUtils.isEmpty(editText.getText().toString()) ? View.GONE : View.VISIBLE);

    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        clearView.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
      }
    });

    // Neither button dismisses the dialog itself. The listener decides, and SimpleDialogListener
    // dismisses on both.
    okView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        confirmed = true;
        if (listener != null) {
          listener.onOk(editText.getText(), TwoTitleEditorDialog.this);
        }
      }
    });
    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        confirmed = false;
        if (listener != null) {
          listener.onCancel(editText.getText(), TwoTitleEditorDialog.this);
        }
      }
    });

  }

  /**
   * Runs after the base dismissal and reports the text left in the field, even after Cancel,
   * together with the confirmed flag.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (listener!=null) {
      listener.onDismissed(editText.getText(), confirmed, this);
    }
  }

  @Override
  public void showDialog() {
    // Returning early on an already added fragment avoids adding it a second time and keeps
    // confirmed from being reset while the dialog is open.
    if (isAdded()) {
      return;
    }
    confirmed = false;
    super.showDialog();

  }

  @Override
  public void showDialog(FragmentManager manager, String tag) {
    if (isAdded()) {
      return;
    }
    confirmed = false;
    super.showDialog(manager, tag);

  }

  /**
   * Convenience base that closes the dialog on OK and Cancel and ignores dismissal; override only
   * the callbacks needed.
   */
  public static abstract class SimpleDialogListener implements DialogListener {
    @Override
    public void onOk(Editable text, TwoTitleEditorDialog dialog) {
      dialog.dismissDialog();
    }

    @Override
    public void onCancel(Editable text, TwoTitleEditorDialog dialog) {
      dialog.dismissDialog();
    }

    @Override
    public void onDismissed(Editable text, boolean confirmed, TwoTitleEditorDialog dialog) {
    }
  }
}
