/*
 * Progress dialog for an app download, driven by ProgressUpdate events on the simple EventBus.
 * Those events are delivered on the main thread. The dialog registers for events when shown and
 * unregisters in both dismiss paths. A progress event moves the bar, and a finished event closes
 * the dialog while it is added.
 */
package com.h3c.magic.commonres.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import com.h3c.magic.commonres.R;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AppUpdateDialog extends BaseDialog {

    /**
     * Event carrying either a percentage or an end marker. The progress constructor leaves
     * finished false, and the finished constructor leaves progress at 0.
     */
    public static class ProgressUpdate {
        public ProgressUpdate(int progress) {
            this.progress = progress;
        }

        public ProgressUpdate(boolean finished) {
            this.finished = finished;
        }

        public  boolean finished = false;

        public int progress;
    }

    ProgressBar progressBar;

    @Override
    public void initViews(View view) {
        progressBar = view.findViewById(R.id.dialog_progress);
    }

    @Override
    public void dismiss() {
        // Unregistering first stops further events from reaching a dialog that is closing.
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    public void setProgress(int progress) {
        // Does nothing until the dialog exists and initViews has found the bar.
        if (getDialog() != null) {
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        EventBus.getDefault().unregister(this);
        super.dismissAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_dialog_app_update;
    }

    @Override
    public void showDialog() {
        // Showing an already added dialog returns early, before registering again.
        if (isAdded()) {
            return;
        }

        if (activityRef != null) {
            EventBus.getDefault().register(this);
            show(activityRef.get().getSupportFragmentManager(), null);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateProgress(ProgressUpdate update) {
        // ProgressUpdate(55) sets the bar to 55. ProgressUpdate(true) dismisses an added dialog;
        // when the dialog is not added it falls through to setProgress(0), which has no effect
        // until the bar exists.
        if (update.finished && isAdded()) {
            dismissAllowingStateLoss();
        } else {
            setProgress(update.progress);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (isAdded()) {
            return;
        }
        // Registration comes before super.show so events sent while the dialog is appearing are
        // received.
        EventBus.getDefault().register(this);
        super.show(manager, tag);
    }
}
