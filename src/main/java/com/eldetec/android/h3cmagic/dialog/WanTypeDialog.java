/*
 * Shows a single image chosen by the caller. Tapping it reports the stored index to the listener
 * and closes the dialog. The setters return this so calls can be chained. Because the click
 * handler reads the fields when it fires, the setters also work after construction.
 */
package com.eldetec.android.h3cmagic.dialog;

import android.view.View;
import android.widget.ImageView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.GeekActivity;
import com.eldetec.android.geek.GeekDialog;

public class WanTypeDialog extends GeekDialog {
    /**
     * Stays 0 if setIndex is never called, and that 0 is then what promptIndex receives.
     */
    private int index;
    private WanTypeDialogLister mWanTypeDialogLister;

    public WanTypeDialog(GeekActivity activity, int imgId) {
        super(activity);
        setContentView(R.layout.dialog_wantype, -2, -2, true);
        ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageResource(imgId);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWanTypeDialogLister != null) {
                    mWanTypeDialogLister.promptIndex(index);
                }
                dismiss();
            }
        });
    }

    public WanTypeDialog setWanTypeDialogLister(WanTypeDialogLister wanTypeDialogLister) {
        this.mWanTypeDialogLister = wanTypeDialogLister;
        return this;
    }

    public WanTypeDialog setIndex(int index) {
        this.index = index;
        return this;
    }

    public interface WanTypeDialogLister {
        public void promptIndex(int index);
    }
}
