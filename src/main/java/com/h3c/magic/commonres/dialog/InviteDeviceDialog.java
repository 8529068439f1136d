/*
 * Asks the user to confirm a device invitation, showing a description, the device name and its
 * icon above OK and Cancel buttons. The setters store text and the icon URL, and initViews lays
 * out the window, fills the views and wires the buttons. OK sets a confirmed flag, while Cancel
 * and each new show clear it. The flag is passed to onClosed when the dialog is dismissed. The
 * buttons themselves only notify the listener, and closing is up to the listener.
 */
package com.h3c.magic.commonres.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.utils.AppUtil;

@SuppressLint("ValidFragment")
public class InviteDeviceDialog  extends BaseDialog {
    private String iconUrl;
    public interface DialogListener {
        void onConfirm(InviteDeviceDialog source);
        void onClosed(boolean confirmed, InviteDeviceDialog source);
        void onCancel(InviteDeviceDialog source);
    }

    /**
     * This class dismisses the dialog on either button but leaves onClosed unimplemented, so every
     * concrete subclass must supply onClosed.
     */
    public static abstract class SimpleDialogListener implements DialogListener {

        @Override
        public void onConfirm(InviteDeviceDialog source) {
            source.dismissDialog();
        }

        @Override
        public void onCancel(InviteDeviceDialog source) {
            source.dismissDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_invite_device_dialog;
    }

    TextView descriptionView;
    TextView itemNameView;
    ImageView itemImageView;
    TextView okButton;
    TextView cancelButton;

    /**
     * Both strings are shown as hints on their TextViews, not as text.
     */
    public String itemNameHint;
    public String descriptionHint;

    public String okText;
    public String cancelText;

    private DialogListener listener;
    private boolean confirmed;

    public InviteDeviceDialog setDescriptionHint(String text) {
        this.descriptionHint = text;
        return this;
    }
    public InviteDeviceDialog setCancelText(String cancelText){
        this.cancelText = cancelText;
        return this;
    }
    public InviteDeviceDialog setOkText(String okText){
        this.okText = okText;
        return this;
    }
    public InviteDeviceDialog setItemName(String text) {
        this.itemNameHint = text;
        return this;
    }
    public InviteDeviceDialog setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }
    public InviteDeviceDialog setExtra(String extra){
        return this;
    }
    public InviteDeviceDialog setDialogListener(DialogListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    public void initViews(View contentView) {
        // The window is set to full width and content height and anchored to the bottom, and this
        // setup repeats each time the views are built.
        setWindowParams(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setDialogCancelable(false);
        descriptionView = contentView.findViewById(R.id.dialog_description);
        itemNameView = contentView.findViewById(R.id.item_name);
        itemImageView = contentView.findViewById(R.id.item_img);
        okButton = contentView.findViewById(R.id.dialog_ok);
        cancelButton = contentView.findViewById(R.id.dialog_cancel);

        if(!TextUtils.isEmpty(descriptionHint)) {
            descriptionView.setHint(descriptionHint);
        }
        if(!TextUtils.isEmpty(okText)){
            okButton.setText(okText);
        }
        if(!TextUtils.isEmpty(cancelText)){
            cancelButton.setText(cancelText);
        }
        // The default device drawable is passed with iconUrl, which is still null if setIconUrl
        // was never called.
        AppUtil.loadImageWithFallback(itemImageView, R.drawable.public_icon_device_default, iconUrl, null);
        if(!TextUtils.isEmpty(itemNameHint)) {
            itemNameView.setHint(itemNameHint);
        }
        okButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // The flag is set before the callback, so a dismissal inside onConfirm reaches
                // onClosed with true.
                confirmed = true;
                if(null != listener){
                    listener.onConfirm(InviteDeviceDialog.this);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                confirmed = false;
                if(null != listener){
                    listener.onCancel(InviteDeviceDialog.this);
                }
            }
        });
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The outcome of the last button tap is reported here. A dismissal with no tap since the
        // last show reports false.
        if(listener != null) {
            listener.onClosed(confirmed, this);
        }
    }
    @Override
    public void showDialog(){
        if(isAdded()) return;
        // The flag is reset so that an earlier confirm does not carry over into this showing.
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
