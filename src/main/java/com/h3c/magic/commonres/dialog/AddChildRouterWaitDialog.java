/*
 * Waiting dialog that shows a looping GIF and a "剩余N秒" countdown while a router is being added.
 * startCountdown sets the seconds and posts a tick on a Handler every 1000 ms. Each tick
 * decrements the count and refreshes the text, and at zero it reports onTimeout and dismisses. The
 * close button reports onConfirm instead. Both dismiss and onDetach drop any pending tick so it
 * cannot fire after the dialog is gone.
 */
package com.h3c.magic.commonres.dialog;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.h3c.magic.commonres.R;

public class AddChildRouterWaitDialog extends BaseDialog {

    private ImageView gifImage, closeImage;
    private TextView timeText;
    private DismissCallBack dismissCallBack;
    /**
     * Created when the dialog object is constructed, so ticks run on the thread that built it.
     */
    private Handler handler = new Handler();
    /**
     * Defaults to 120 and is shown by initViews; startCountdown replaces it.
     */
    private int countdown = 120; // 倒计时秒数

    public interface DismissCallBack {
        void onTimeout();

        void onConfirm();
    }

    /**
     * Ignores empty text, and also calls made before initViews has found the text view.
     */
    public void setTimeText(String text) {
        if (!TextUtils.isEmpty(text) && null != timeText) {
            timeText.setText(text);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_router_wait;
    }

    @Override
    public void onDetach() {
        // Drops any pending tick before detaching; Glide's memory cache is then cleared as well.
        if (handler != null && countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }
        // 释放 Glide 的内存缓存
        Glide.get(this.getContext()).clearMemory();
        super.onDetach();
    }

    @Override
    public void initViews(View view) {
        closeImage = view.findViewById(R.id.img_close);
        gifImage = view.findViewById(R.id.add_router_wait_iv);
        timeText = view.findViewById(R.id.add_router_wait_time);
        setCancelable(false);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dismissCallBack != null) {
                    dismissCallBack.onConfirm();
                }
                dismiss();
            }
        });
        Glide.with(view.getContext())
                .asGif()
                .load(R.drawable.public_load_gif)
                .into(gifImage);
        // Shows whatever countdown holds when the view is built, so a startCountdown call made
        // before showing sets the first number shown.
        setTimeText("剩余" + countdown + "秒");
    }

    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace for startCountdown(3): after 1 s the text shows 2, after 2 s it shows 1, and
            // after 3 s the count reaches 0, so onTimeout runs and the dialog closes.
            countdown--;
            if (countdown > 0) {
                // 更新 TimeText
                setTimeText("剩余" + countdown + "秒");
                // Removing before re-posting keeps at most one pending tick.
                handler.removeCallbacks(countdownRunnable);
                // 继续倒计时
                handler.postDelayed(countdownRunnable, 1000);
            } else {
                // 倒计时结束
                if (dismissCallBack != null) {
                    dismissCallBack.onTimeout();
                }
                handler.removeCallbacks(countdownRunnable);
                dismiss();
            }
        }
    };

    @Override
    public void dismiss() {
        // Allowing state loss lets a timeout dismiss even after the host has saved its state. The
        // pending tick is cleared afterwards.
        super.dismissAllowingStateLoss();
        if (handler != null && countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }

    public void startCountdown(int timeSeconds) {
        countdown = timeSeconds;
        // A restart cancels any running countdown, and the first new tick comes one second later.
        handler.removeCallbacks(countdownRunnable);
        handler.postDelayed(countdownRunnable, 1000);
    }

    public void setDismissCallBack(DismissCallBack callBack) {
        this.dismissCallBack = callBack;
    }
}
