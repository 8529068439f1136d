/*
 * Popup for switching the server environment: it shows the current address, lets the user pick one
 * of seven fixed string sets with radio buttons, and on confirm stores two entries of the chosen
 * set through DataHelper.setStringSF, then closes. The radio listener only records which array is
 * selected, so nothing is saved until the confirm view is clicked, and the cancel view closes
 * without saving.
 */
package com.h3c.magic.commonres.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.h3c.magic.commonres.R;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;

public class ModServerAddressPopup extends BasePopupWindow{

    /**
     * Null until a radio button is checked; it then points at one of the environment arrays, which
     * are shared, not copied.
     */
    private String[] selectedAddresses;

    //rd7环境
    private String[] addressesRd7 = {"bucket-test", "rd7.example", "https://bucket-test.oss-cn-hangzhou.aliyuncs.com/",
            "http://rd7.example/smarthomeback/web/album/", "ws://rd7.example/smarthomeback/websocket", "oss-cn-hangzhou.aliyuncs.com/", "https://rd7.example/"};

    //rd10环境
    private  String[] addressesRd10 = {"bucket-common", "rd10.example", "https://bucket-common.oss-cn-hangzhou.aliyuncs.com/",
            "http://rd10.example/smarthomeback/web/album/", "ws://rd10.example/smarthomeback/websocket", "oss-cn-hangzhou.aliyuncs.com/", "https://rd10.example/"};

    //rd18环境
    private String[] addressesRd18 = {"bucket-test-common", "rd18.example", "https://bucket-test-common.oss-cn-hangzhou.aliyuncs.com/",
            "http://rd18.example/smarthomeback/web/album/", "ws://rd18.example/smarthomeback/websocket", "oss-cn-hangzhou.aliyuncs.com/", "https://rd18.example/"};

    //rd19环境
    private String[] addressesRd19 = {"bucket-m2-app", "rd19.example", "https://bucket-m2-app.oss-cn-hangzhou.aliyuncs.com/",
            "http://rd19.example/smarthomeback/web/album/", "ws://rd19.example/smarthomeback/websocket", "oss-cn-hangzhou.aliyuncs.com/", "https://rd19.example/"};

    //slb环境
    private String[] addressesSlb = {"bucket-common", "slb.example", "https://bucket-common.oss-cn-hangzhou.aliyuncs.com",
            "http://slb.example/smarthomeback/web/album/", "ws://slb.example/smarthomeback/websocket", "oss-cn-hangzhou.aliyuncs.com/", "https://slb.example/"};

    //intrd10环境
    private String[] addressesIntrd10 = {"bucket-common", "intrd10.example", "https://bucket-common.oss-cn-hangzhou.aliyuncs.com",
            "http://intrd10.example/smarthomeback/web/album/", "ws://intrd10.example/smarthomeback/websocket", "oss-cn-hangzhou.aliyuncs.com/", "https://intrd10.example/"};

    //Magic环境
    private String[] addressesMagic = {"bucket-prod-common", "prod.example", "https://bucket-prod-common.oss-cn-hangzhou.aliyuncs.com/",
            "https://prod.example/smarthomeback/web/album/", "ws://prod.example/smarthomeback/websocket", "oss-cn-hangzhou.aliyuncs.com/", "https://prod.example/"};

    /**
     * setupPopup must run first because findView reads the root view it inflates; the window spans
     * the full width, wraps its height and takes focus.
     */
    public ModServerAddressPopup(Activity activity, String oldAddress){
        super(activity);
        setupPopup(R.layout.pop_modseraddr, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The four views must exist in pop_modseraddr; a missing id gives null and the next call
        // on it throws.
        RadioGroup rgSet = (RadioGroup)findView(R.id.rg_modseraddr_set);
        TextView tvOldAddr = (TextView) findView(R.id.tv_modseraddr_old);
        TextView tvHand = (TextView)findView(R.id.tv_modseraddr_hand);
        TextView tvCancel = (TextView)findView(R.id.tv_modseraddr_cancel);
        // The passed address is shown unchanged.
        tvOldAddr.setText(oldAddress);
        //选择服务器环境
        rgSet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id matching none of the seven buttons leaves the previous selection
                // unchanged.
                if (checkedId == R.id.rb_modseraddr_rd7) {
                    selectedAddresses = ModServerAddressPopup.this.addressesRd7;
                } else if (checkedId == R.id.rb_modseraddr_intrd10) {
                    selectedAddresses = ModServerAddressPopup.this.addressesIntrd10;
                } else if (checkedId == R.id.rb_modseraddr_rd10) {
                    selectedAddresses = ModServerAddressPopup.this.addressesRd10;
                } else if (checkedId == R.id.rb_modseraddr_rd18) {
                    selectedAddresses = ModServerAddressPopup.this.addressesRd18;
                } else if (checkedId == R.id.rb_modseraddr_rd19) {
                    selectedAddresses = ModServerAddressPopup.this.addressesRd19;
                } else if (checkedId == R.id.rb_modseraddr_magic) {
                    selectedAddresses = ModServerAddressPopup.this.addressesMagic;
                } else if (checkedId == R.id.rb_modseraddr_slb) {
                    selectedAddresses = ModServerAddressPopup.this.addressesSlb;
                }
            }
        });
        tvHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without a pick shows the select_platform string through ArmsUtils and
                // keeps the popup open.
                if (selectedAddresses == null) {
                    ArmsUtils.makeText(activity, activity.getResources().getString(R.string.select_platform));
                } else {
                    // Saves before dismissing, so both values are written before the popup closes.
                    saveAddress(activity, selectedAddresses);
                    dismiss();
                }

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without touching the stored values or the selection field.
                dismiss();
            }
        });
    }

    /**
     * 保存指定的服务器地址
     * @param addresses 所选环境的地址列表
     */
    private void saveAddress(Context context, String[] addresses) {
        // Every array keeps the same seven-entry order and only positions 1 and 4 are read: index
        // 1 goes under pf_cloud_address and index 4 under pf_ws_address. Reordering an array's
        // entries would change what gets stored, and the other five entries are not saved here.
        DataHelper.setStringSF(context, "pf_cloud_address", addresses[1]);
        DataHelper.setStringSF(context, "pf_ws_address", addresses[4]);
    }
}
