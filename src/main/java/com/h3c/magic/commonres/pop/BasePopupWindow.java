/*
 * PopupWindow base that subclasses configure by calling setupPopup or setupWrapped once: it
 * inflates a layout from the stored activity, sets size and focus, and lets outside touches close
 * the window. findView then looks up children of that layout.
 */
package com.h3c.magic.commonres.pop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

public class BasePopupWindow extends PopupWindow {
    private View rootView;
    public Activity activity;

    public BasePopupWindow(Activity activity){
        super(activity);
        this.activity = activity;
    }

    /**
     * 依次指定布局、宽度、高度、是否获取焦点
     * @param layoutId 根布局的ID
     * @param width PopupWindow的宽度
     * @param height PopupWindow的高度
     * @param focusable 是否自动获取焦点
     */
    public void setupPopup(int layoutId, int width, int height, boolean focusable){
        //加载根布局
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent, so the root's own layout size is dropped and only setWidth and
        // setHeight decide the window size.
        rootView = inflater.inflate(layoutId, null);
        //给PopWindow裹入布局
        setContentView(rootView);
        //设置PopWindow的宽和高
        setWidth(width);
        setHeight(height);
        //设置焦点
        setFocusable(focusable);
        ButterKnife.bind(rootView);
        //继续其他设置
        setTouchable(true);//可点击的
        setOutsideTouchable(true);//可通过点击popup外部消失
        // A drawable with no bitmap gives a non-null background that draws nothing.
        setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap)null));//空背景
    }

    /**
     * 指定了宽度和高度都是包裹内容,且自动获取焦点
     * @param layoutId 根布局的ID
     */
    public void setupWrapped(int layoutId) {
        setupPopup(layoutId, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * Throws NullPointerException before setupPopup, since rootView is only set there.
     */
    public View findView(int id){
        return rootView.findViewById(id);
    }
}
