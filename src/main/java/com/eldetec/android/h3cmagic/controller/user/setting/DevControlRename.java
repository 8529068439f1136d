/*
 * Lets the user edit a device name and returns it to the calling screen. onCreate fills the field
 * from the "name" extra. The clear icon empties the field. Save returns the trimmed text under
 * "name" with RESULT_OK and finishes, but only when Validate.isDevName returns false for the
 * untrimmed text. onDestroy sets RESULT_CANCELED and calls finish.
 */
package com.eldetec.android.h3cmagic.controller.user.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.view.FindViewById;
import com.eldetec.android.h3cmagic.controller.BaseActivity;
import com.eldetec.android.h3cmagic.utils.Validate;

/**
 * 功能：设备重命名页面
 */
public class DevControlRename extends BaseActivity {
    @FindViewById(id = R.id.img_routername_clearedit)
    private ImageView clearImg;
    @FindViewById(id = R.id.et_rename_routername)
    private EditText editText;
    @FindViewById(id = R.id.tv_save_routername)
    private TextView saveTV;
    @FindViewById(id = R.id.tv_title_routername)
    private TextView titleTv;

    /**
     * Taken from the launching intent and used only to prefill the field.
     */
    private String name;
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_routername_clearedit:
                    editText.setText("");
                    break;
                case R.id.tv_save_routername:
                    // When Validate.isDevName returns true, the tap does nothing and the screen
                    // stays open.
                    if (!Validate.isDevName(editText.getText().toString())) {
                        // This intent only carries the result data for setResult; the trimmed name
                        // goes in the "name" extra.
                        Intent intent = new Intent(mActivity, DevicControlActivity.class);
                        String name1 = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(name1)) {
                            name1 = "";
                        }
                        intent.putExtra("name", name1);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routername);
        // If the extra is missing, name is null, and setText(null) leaves the field empty.
        this.name = getIntent().getStringExtra("name");
        titleTv.setText("修改名称");
        editText.setText(name);
        saveTV.setOnClickListener(listener);
        clearImg.setOnClickListener(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.setResult(RESULT_CANCELED);
        this.finish();
    }
}
