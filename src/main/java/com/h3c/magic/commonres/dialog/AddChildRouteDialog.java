/*
 * Bottom-anchored, full-width dialog offering two ways to add a route. Tapping either option
 * reports TYPE_CODE or TYPE_AUTO to the registered callback and then closes; the close view
 * dismisses without reporting. Back-key cancelling is switched off, so these three views are the
 * only way out.
 */
package com.h3c.magic.commonres.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.h3c.magic.commonres.R;

public class AddChildRouteDialog extends BaseDialog {

    private View codeView;
    private View autoView;
    private View closeView;
    private AddRouteCallBack callBack;
    /**
     * Values passed to onRouteSelected. They are public static and not final, so other code can
     * reassign them.
     */
    public static int TYPE_CODE = 1;
    public static int TYPE_AUTO = 2;

    @Override
    public int getLayoutId() {
        return R.layout.public_dialog_add_route;
    }

    @Override
    public void initViews(View view) {
        // Runs after BaseDialog.initDefaults in onCreateView, so these bottom, full-width,
        // wrap-height values replace the centred wrap-content defaults.
        setWindowParams(Gravity.BOTTOM, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        closeView = view.findViewById(R.id.ll_add_route_close);
        codeView = view.findViewById(R.id.ll_add_route_code);
        autoView = view.findViewById(R.id.ll_add_route_auto);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        codeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional; the dialog dismisses whether or not one is set.
                if (callBack != null) {
                    callBack.onRouteSelected(TYPE_CODE);
                }
                dismiss();
            }
        });
        autoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onRouteSelected(TYPE_AUTO);
                }
                dismiss();
            }
        });
    }

    /**
     * Must be set before the user taps an option, because the listeners read the field at click
     * time.
     */
    public void setCallBack(AddRouteCallBack callBack) {
        this.callBack = callBack;
    }

    public interface AddRouteCallBack {
        void onRouteSelected(int type);
    }
}
