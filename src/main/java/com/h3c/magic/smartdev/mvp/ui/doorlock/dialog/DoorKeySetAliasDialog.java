/*
 * Dialog for entering a door key alias, with an edit text, a clear button, a save button and a row
 * of tag chips listing known aliases. setData stores the key level and fills the shared aliases
 * list, enabled aliases first and then disabled ones. Tapping an enabled chip copies its name into
 * the edit text, while disabled chips are greyed and have their check undone. Save checks the text
 * with validateAlias and, if it passes, hands a new Bean with that text and the stored key level
 * to OnSelectListener.onSelected. Dismissal is reported through onDismiss, and an EditTextWatcher
 * set with setTextWatcher before initViews is attached to the edit text.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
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
import com.h3c.magic.commonres.view.EditTextWatcher;
import com.h3c.magic.smartdev.R;
import com.jess.arms.utils.ArmsUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   : door key alias dialog
 * </pre>
 */

public class DoorKeySetAliasDialog extends BaseDialog {

    private OnSelectListener onSelectListener;
    RelativeLayout closeLayout;
    EditText aliasEditText;
    TagFlowLayout tagLayout;
    Button saveButton;
    ImageView clearButton;
    EditTextWatcher textWatcher;
    private TagAdapter<DoorKeySetAliasDialog.Bean> tagAdapter;
    /**
     * Comes from setData and is copied into the Bean created on save; it stays 0 if setData was
     * never called.
     */
    private int keyLevel;
    /**
     * A raw list shared with the tag adapter, so setData refreshes the chips through
     * notifyDataChanged.
     */
    private List aliases = new ArrayList<>();

    /**
     * Which fields are set depends on the constructor: (alias, disabled) is used for chips, and
     * (alias, keyLevel) for the result of save.
     */
    public static class Bean {
        public boolean selected;
        public String aliasName;
        public int keyLevel;
        public boolean disabled;

        public Bean(String alias, boolean disabled) {
            this.aliasName = alias;
            this.disabled = disabled;
        }

        public Bean(String aliasName, int keyLevel) {
            this.aliasName = aliasName;
            this.keyLevel = keyLevel;
        }

        /**
         * Equality and hash use aliasName only, so two chips with the same name compare equal
         * whatever their flags; equals needs a non-null aliasName.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || Bean.class != o.getClass()) return false;
            DoorKeySetAliasDialog.Bean bean = (DoorKeySetAliasDialog.Bean) o;
            return aliasName.equals(bean.aliasName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(aliasName);
        }
    }

    /**
     * On failure it shows a toast and returns false. Emptiness is checked first so that an empty
     * entry gets its own message.
     */
    private boolean validateAlias(String alias) {
        if ((TextUtils.isEmpty(alias))) {
            ArmsUtils.makeText(getActivity(), getActivity().getString(com.h3c.magic.commonres.R.string.doorlock_username_nonull));
            return false;
        } else {
            // Requires the whole string to be 1 to 32 characters taken from ASCII letters, digits,
            // underscore and the given CJK ideograph range. For example, "front_door" passes,
            // "front door" fails on the space, and 33 letters fail on length.
            String aliasRegx = "[a-zA-Z0-9_一-龥]{1,32}";
            Pattern pattern = Pattern.compile(aliasRegx);
            Matcher matcher = pattern.matcher(alias);
            boolean aliasMatches = matcher.matches();
            if (!aliasMatches) {
                ArmsUtils.makeText(getActivity(), getActivity().getString(com.h3c.magic.commonres.R.string.doorlock_username_illegal));
                return false;
            }
        }

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.smartdev_doorlock_set_alias;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onSelectListener != null) {
            onSelectListener.onDismiss();
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void initViews(View contentView) {
        aliasEditText = contentView.findViewById(R.id.et_setalias_name);
        closeLayout = contentView.findViewById(R.id.v_setalias_close);
        tagLayout = contentView.findViewById(R.id.tfl_setalias_names);
        saveButton = contentView.findViewById(R.id.btn_setalias_save);
        clearButton = contentView.findViewById(com.h3c.magic.commonres.R.id.dialog_clear);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // Invalid text only produces a toast; the dialog is not dismissed here in either case.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateAlias(aliasEditText.getText().toString())) {
                    if (onSelectListener != null) {
                        onSelectListener.onSelected(DoorKeySetAliasDialog.this, new Bean(aliasEditText.getText().toString(), keyLevel));
                    }
                }
            }
        });


        // Each chip is a freshly inflated TextView; its selected state drives how it looks.
        tagAdapter = new TagAdapter<DoorKeySetAliasDialog.Bean>(aliases) {
            @Override
            public View getView(FlowLayout parent, int position, Bean parameter) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.smartdev_names_item, tagLayout, false);
                TextView name = (TextView) view;
                name.setText(parameter.aliasName);

                name.getPaint();

                // Disabled chips get a fixed light grey text and are never shown as selected.
                if (parameter.disabled) {
                    name.setSelected(false);
                    name.setTextColor(Color.parseColor("#D0D0D0"));
                    // getChildAt returns the chip container already laid out at this position, if
                    // any; on the first layout it is null and is skipped.
                    if (parent.getChildAt(position) != null) {
                        parent.getChildAt(position).setClickable(false);
                    }
                } else {
                    if (parent.getChildAt(position) != null) {
                        parent.getChildAt(position).setClickable(true);
                    }
                    if (parameter.selected) {
                        name.setSelected(true);
                    } else {
                        name.setSelected(false);
                    }
                }
                return view;
            }

            @Override
            public void onSelected(int position, View tag) {
                DoorKeySetAliasDialog.Bean bean = (DoorKeySetAliasDialog.Bean) aliases.get(position);
                // Looks the bean up in the shared list by the chip's position, so the list order
                // must match the order shown.
                if (bean != null && bean.disabled) {
                    // Disabled aliases cannot be picked: undo the check and drop the click handler.
                    TagView tagView = (TagView) tag.getParent();
                    tagView.setChecked(false);
                    View finalView = tag;
                    // The chip's click listener is removed 50 ms later, outside the current
                    // selection callback, after its check has already been undone.
                    tag.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((TagView) finalView.getParent()).setOnClickListener(null);
                        }
                    }, 50);
                } else {
                    if (bean != null && !bean.disabled) {
                        if (bean != null && !TextUtils.isEmpty(bean.aliasName)) {
                            aliasEditText.setText(bean.aliasName);
                            aliasEditText.setSelection(bean.aliasName.length());
                        }
                    }
                }
            }
        };

        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        // Allows at most one chip to be checked at a time.
        tagLayout.setMaxSelectCount(1);

        // Sets the starting visibility from the initial text, because the watcher below only
        // reacts to later changes.
        clearButton.setVisibility(TextUtils.isEmpty(aliasEditText.getText().toString()) ? View.GONE : View.VISIBLE);
        aliasEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text triggers afterTextChanged, which hides the clear button
                // again.
                aliasEditText.setText("");
            }
        });

        // Only a watcher set before initViews runs gets attached; one set later is stored but not
        // added.
        if (textWatcher != null) {
            textWatcher.setEditText(aliasEditText);
            aliasEditText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Clears the list first, then adds enabled aliases before disabled ones, so the chip positions
     * follow that order; the key level is kept for save.
     */
    public void setData(List<DoorKeySetAliasDialog.Bean> allAlias, List<DoorKeySetAliasDialog.Bean> disableAlias, int keyLevel) {
        this.keyLevel = keyLevel;
        aliases.clear();
        aliases.addAll(allAlias);
        aliases.addAll(disableAlias);
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
        }
    }

    /**
     * Returns this so the call can be chained while building the dialog.
     */
    public DoorKeySetAliasDialog setTextWatcher(EditTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        return this;
    }

    public interface OnSelectListener<DoorlockInfoKey> {
        void onSelected(DoorKeySetAliasDialog dialog, DoorKeySetAliasDialog.Bean bean);

        void onDismiss();
    }
}
