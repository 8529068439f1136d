/*
 * Base class for list dialogs: an optional title, a ListView fed by an adapter the caller
 * supplies, and a close area that dismisses the dialog. The title and adapter must be set before
 * the views are built, because initViews reads them only once. show(FragmentActivity, String)
 * looks up the activity's support FragmentManager for callers.
 */
package com.h3c.magic.commonres.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

@SuppressLint("ValidFragment")
public abstract class ListviewDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return com.h3c.magic.commonres.R.layout.public_dialog_listview;
    }

    TextView titleView;
    ListView listView;
    RelativeLayout closeLayout;
    private String title;
    private int titleColor = -1;
    public BaseAdapter adapter;
    private int closeVisibility = View.VISIBLE;

    /**
     * The adapter is only stored here. An adapter set after initViews has run is never passed to
     * the ListView.
     */
    public ListviewDialog setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public ListviewDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void initViews(View contentView) {
        titleView = contentView.findViewById(com.h3c.magic.commonres.R.id.public_tv_listview_title);
        listView = contentView.findViewById(com.h3c.magic.commonres.R.id.public_lv_listview);
        closeLayout = contentView.findViewById(com.h3c.magic.commonres.R.id.public_rl_listvie_close);

        if(!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        closeLayout.setVisibility(closeVisibility);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close area dismisses the dialog without calling any callback.
                dismissDialog();
            }
        });
        if(titleColor != -1) {
            titleView.setTextColor(titleColor);
        }
        // Without an adapter the ListView stays empty.
        if(adapter != null) {
            listView.setAdapter(adapter);
        }
    }

    public void show(FragmentActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }
}
