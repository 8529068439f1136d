/*
 * Shows a dialog where the user types a room name or picks one of the room name tags laid out in a
 * flow layout, then saves it to a listener. Callers may call setAliasName and setData before the
 * views exist: the alias is stored and copied into the edit box in initViews, and setData fills
 * the list that initViews wraps in the tag adapter. Save checks the typed text with
 * Validate.checkRoomName and, if it passes, hands a new Bean holding that text to the listener.
 * Dismissing the dialog also notifies the listener.
 */
package com.h3c.magic.smartdev.mvp.ui.addnet.dialog;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3c.magic.commonres.dialog.BaseDialog;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.smartdev.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SmartDevSetRoomDialog extends BaseDialog {
    /**
     * These views are assigned in initViews and are null before it runs.
     */
    EditText aliasEdit;

    RelativeLayout closeView;

    TagFlowLayout roomTagLayout;

    Button saveButton;

    ImageView clearView;

    /**
     * Prefill for the edit box, read once in initViews; changing it afterwards does not update the
     * shown text.
     */
    private String aliasName;
    /**
     * Set by setData and passed to the Bean constructor when saving.
     */
    private int deviceId;

    private TagAdapter<Bean> tagAdapter;
    /**
     * Backing list for the tag adapter; setData refills it in place rather than replacing it, so
     * it stays the list object handed to the adapter.
     */
    private List<Bean> beanList = new ArrayList<>();

    public void setAliasName(String aliasName) {
        // An empty or null name is ignored, so any earlier value is kept.
        if (!TextUtils.isEmpty(aliasName)) {
            this.aliasName = aliasName;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.smartdev_set_room;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is told after the base class handles the dismissal; with no listener set
        // nothing more happens.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Callback for the host: onSelect receives a name that passed the room name check, and
     * onDismiss reports the dialog closing.
     */
    public interface OnSelectListener<DoorlockInfoKey> {
        void onSelect(SmartDevSetRoomDialog dialog, Bean bean);
        void onDismiss();
    }

    /**
     * A room name tag; selected marks a tag whose name is written into the edit box when the tag
     * is drawn.
     */
    public static class Bean {
        public String name;
        public boolean selected;

        public Bean(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (Bean.class != obj.getClass()) {
                return false;
            }
            Bean that = (Bean) obj;
            return name.equals(that.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name);
        }

        /**
         * Used by the save handler; only the name is stored and selected keeps its default of
         * false.
         */
        public Bean(int id, String name) {
            this.name = name;
        }
    }

    private OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void initViews(View view) {
        aliasEdit = view.findViewById(R.id.et_setalias_name);
        closeView = view.findViewById(R.id.v_setalias_close);
        roomTagLayout = view.findViewById(R.id.tfl_setroom_names);
        saveButton = view.findViewById(R.id.btn_setalias_save);
        clearView = view.findViewById(com.h3c.magic.commonres.R.id.dialog_clear);

        // Places the cursor after the prefilled name so typing continues at the end.
        if (!TextUtils.isEmpty(aliasName)) {
            aliasEdit.setText(aliasName);
            aliasEdit.setSelection(aliasName.length());
        }

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from the check stops here, so the listener only sees names that
                // pass it; the text is read again when building the Bean.
                if (Validate.checkRoomName(getActivity(), aliasEdit.getText().toString())) {
                    return;
                }
                if (listener != null) {
                    listener.onSelect(SmartDevSetRoomDialog.this, new Bean(deviceId, aliasEdit.getText().toString()));
                }
            }
        });
        // The adapter is built over beanList, so the entries setData puts there are what the tags
        // show.
        tagAdapter = new TagAdapter<Bean>(beanList) {
            @Override
            public View getView(FlowLayout parent, int position, Bean item) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.smartdev_names_item, roomTagLayout, false);
                tv.setText(item.name);
                // Drawing a selected tag also writes its name into the edit box; with several
                // selected tags, the last one drawn wins.
                if (item.selected) {
                    tv.setSelected(true);
                    aliasEdit.setText(item.name);
                    aliasEdit.setSelection(item.name.length());
                } else {
                    tv.setSelected(false);
                }
                return tv;
            }

            // Called when a tag becomes selected; it copies a non-empty name into the edit box and
            // moves the cursor to its end.
            public void onSelected(int position, View view) {
                Bean item = beanList.get(position);
                if (item != null) {
                    if (!TextUtils.isEmpty(item.name)) {
                        aliasEdit.setText(item.name);
                        aliasEdit.setSelection(item.name.length());
                    }
                }
            }
        };
        roomTagLayout.setAdapter(tagAdapter);
        // Returning true reports every tag click as handled; the listener itself does nothing
        // else.
        roomTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;//消费事件
            }
        });

        // Sets the clear button's first state from the prefilled text; the watcher below keeps it
        // in step afterwards, so clearing the text also hides the button.
        clearView.setVisibility(TextUtils.isEmpty(aliasEdit.getText().toString()) ? View.GONE : View.VISIBLE);
        aliasEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                clearView.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aliasEdit.setText("");
            }
        });
    }

    /**
     * Replaces the tag data and stores the id; when initViews has not run yet the adapter is null,
     * and the new list is shown once the adapter is built over it.
     */
    public void setData(List<Bean> list, int id) {
        this.deviceId = id;
        beanList.clear();
        beanList.addAll(list);
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
        }
    }
}
