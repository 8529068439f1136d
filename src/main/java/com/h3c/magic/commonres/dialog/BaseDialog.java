package com.h3c.magic.commonres.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.h3c.magic.commonres.R;

import java.lang.ref.WeakReference;

public abstract class BaseDialog extends DialogFragment {

    /**
     * 窗口内容的布局文件 ID。子类必须实现此方法返回对应的 XML 布局资源 ID。
     *
     * @return 布局文件 ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图控件（初始化 findViewById、事件监听等）。
     *
     * @param view 已加载好的根视图
     */
    public abstract void initViews(View view);

    protected WeakReference<FragmentActivity> activityRef;

    protected View contentView;

    /**
     * Dialog 所在窗口的重力属性（如 Gravity.CENTER）。
     */
    protected int gravity;

    // ------------ 窗口尺寸参数 ------------
    /**
     * 窗口宽度（像素），如果为 -2 表示 WRAP_CONTENT，-1 表示 MATCH_PARENT，也可设置为具体像素值。
     */
    protected int width;
    /**
     * 窗口高度（像素），规则同上。
     */
    protected int height;
    /**
     * 窗口动画资源 ID，若为 0 表示无动画。
     */
    protected int windowAnimations;
    /**
     * 是否触摸外部可关闭 Dialog，null 表示不修改默认行为。
     */
    protected Boolean canceledOnTouchOutside = null;

    protected void setWindowParams(int gravity, int width, int height) {
        this.gravity = gravity;
        this.width = width;
        this.height = height;
    }

    public BaseDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /**
     * 获取 Dialog 的主题资源 ID。子类可重写以使用不同主题。
     * 默认使用 R.style.custom_dialog。
     */
    public int getThemeResId() {
        return R.style.custom_dialog; // 使用自定义 style
    }

    /**
     * Fragment 创建时调用，设置 DialogFragment 样式。
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, getThemeResId());
    }

    /**
     * 创建并返回 DialogFragment 的视图。
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        initDefaults();
        ButterKnife.bind(this, contentView);
        initViews(contentView);
        return contentView;
    }

    /**
     * 当 Fragment 开始时调用，应用窗口参数并设置触摸外部是否可关闭。
     */
    @Override
    public void onStart() {
        super.onStart();
        applyWindowParams();
        if (getDialog() != null && canceledOnTouchOutside != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    /**
     * 应用 Dialog 的窗口参数（宽、高、重力、动画）。
     */
    public void applyWindowParams() {
        Window window = getDialog().getWindow();
        if (null != window) {
            window.setLayout(width, height);
            window.setGravity(gravity);
            if (windowAnimations != 0) {
                window.setWindowAnimations(windowAnimations);
            }
        }
    }

    /**
     * 默认初始化 Dialog 的宽、高、重力参数。
     * 子类可重写此方法以自定义默认值。
     */
    protected void initDefaults() {
        // 默认居中
        gravity = Gravity.CENTER;
        // 默认包裹内容
        width = ViewGroup.LayoutParams.WRAP_CONTENT;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 显示 Dialog 的标准入口。
     * 此方法为不使用标签直接 add 到 activity 的 FragmentManager。
     */
    public void showDialog() {
        if (isAdded()) {
            return;
        }
        if (null != activityRef) {
            show(activityRef.get().getSupportFragmentManager(), null);
        }
    }

    public BaseDialog() {}

    public BaseDialog(WeakReference<FragmentActivity> activityRef) {
        this.activityRef = activityRef;
    }

    /**
     * 重写父类 show 方法，添加防重复和 API 版本检查逻辑。
     * 避免在 Activity/Fragment 状态异常时直接 add，导致崩溃。
     *
     * @param manager FragmentManager
     * @param tag     Fragment 标签
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (isAdded()) {
            return;
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (manager.isDestroyed()) {
                return;
            }
        }

        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this);
            transaction.commitAllowingStateLoss();
            super.show(manager, tag);
        } catch (Exception e) {

        }
    }

    /**
     * Shows the dialog in the given fragment manager (see show).
     */
    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void dismissDialog() {
        dismiss();
    }

    /**
     * Dismisses even after the activity saved its state.
     */
    public void closeDialog() {
        dismissAllowingStateLoss();
    }

    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }
}
