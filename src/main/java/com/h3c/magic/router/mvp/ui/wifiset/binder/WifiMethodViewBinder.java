/*
 * Shows one selectable row per Bean, with a password area that appears only under a checked row
 * whose Bean has showPassword set. onBindViewHolder fills in the title, check state, password text
 * and area visibility from the Bean, and applies the binder-wide passwordHidden flag to the
 * field's masking; the eye handler in ViewHolder flips that flag. Selections are reported through
 * ClickListener with the row's adapter position and the Bean's tag. onPasswordShown receives the
 * EditText each time a visible password area is bound.
 */
package com.h3c.magic.router.mvp.ui.wifiset.binder;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.commonres.utils.IdForTest;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;

import me.drakeet.multitype.ItemViewBinder;

public class WifiMethodViewBinder extends
    ItemViewBinder<WifiMethodViewBinder.Bean, WifiMethodViewBinder.ViewHolder> {

  public static class Bean {

    public String title;
    public boolean checked;
    public boolean showDivider;
    //判断是否显示密码区域
    public boolean showPassword;
    public String tag;
    public String password;


  }

  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View mView = inflater.inflate(R.layout.router_wifi_select_withpwd_item, parent, false);
    return new ViewHolder(mView);
  }

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Bean bean) {
    IdForTest.setModeCellId(holder.ll_view,holder.getAdapterPosition(),bean.showPassword);
    if (!TextUtils.isEmpty(bean.title)) {
      holder.itemTitle.setText(bean.title);
    }
    holder.itemTitle.setEnabled(bean.checked);
    holder.itemCheckBox.setChecked(bean.checked);
    // passwordHidden is a single flag for the whole binder, so toggling it in one row affects
    // every row at its next bind. It starts false, which shows plain text with the eye selected.
    if (passwordHidden) {
      holder.itemEye.setSelected(false);
      holder.itemPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    } else {
      holder.itemEye.setSelected(true);
      holder.itemPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }
    // The cursor is moved to the end after the field is filled. An empty or null password clears
    // the field, so a recycled holder shows no earlier text.
    if (!TextUtils.isEmpty(bean.password)) {
      holder.itemPwd.setText(bean.password);
      holder.itemPwd.setSelection(holder.itemPwd.getText().length());
    } else {
      holder.itemPwd.setText("");
    }
    // Example: checked true with showPassword false gives GONE. Only when both are true is the
    // area shown and onPasswordShown called.
    holder.llPwd.setVisibility(
        bean.checked && bean.showPassword ? View.VISIBLE : View.GONE);
    if (bean.checked && bean.showPassword && clickListener != null) {
      clickListener.onPasswordShown(holder.itemPwd);
    }
    holder.itemDivider.setVisibility(bean.showDivider ? View.VISIBLE : View.INVISIBLE);
    holder.view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!bean.checked) {
          bean.checked = !bean.checked;
          if (clickListener != null && holder.getAdapterPosition() >= 0) {
            // Unlike in WifiItemViewBinder, the callback receives the adapter position rather than
            // an id.
            clickListener.onItemSelected(holder.getAdapterPosition(), bean.tag);
          }
        }
      }
    });
    holder.itemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes not made by a press are ignored, such as setChecked during binding. Unchecking a
        // pressed box is undone, so a selected row stays selected.
        if (!buttonView.isPressed()) {
          return;
        }
        if (!isChecked) {
          holder.itemCheckBox.setChecked(!isChecked);
        }
        if (!bean.checked) {
          bean.checked = isChecked;
          if (clickListener != null && holder.getAdapterPosition() >= 0) {
            clickListener.onItemSelected(holder.getAdapterPosition(), bean.tag);
          }
        }

      }
    });
  }

  /**
   * Non-static so that the eye handler can write the binder's passwordHidden field.
   */
  class ViewHolder extends RecyclerView.ViewHolder {


    @BindView(R2.id.ll_item)
    View view;
    @BindView(R2.id.add_id_for_test)
    View ll_view;
    @BindView(R2.id.item_divider)
    View itemDivider;
    @BindView(R2.id.item_title)
    TextView itemTitle;
    @BindView(R2.id.item_checkbox)
    CheckBox itemCheckBox;
    @BindView(R2.id.ed_wifi_psd)
    EditText itemPwd;
    @BindView(R2.id.iv_eye_wifi_psd)
    ImageView itemEye;
    @BindView(R2.id.item_ll_pwd)
    View llPwd;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
    @OnClick(R2.id.iv_eye_wifi_psd)
    void onclickWifiPsdEye(View view) {
      view.setSelected(!view.isSelected());
      // The cursor position is saved before the transformation method is swapped and restored
      // afterwards, so the caret stays where it was.
      int index = itemPwd.getSelectionStart();
      // A selected eye means the text is shown through HideReturnsTransformationMethod; an
      // unselected eye means it is masked.
      if (view.isSelected()) {
        passwordHidden=false;
        itemPwd.setTransformationMethod(
            HideReturnsTransformationMethod.getInstance());
      } else {
        passwordHidden=true;
        itemPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
      }
      itemPwd.setSelection(index);
    }
  }

  /**
   * 点击事件回调接口
   */
  private ClickListener clickListener;
  //是否隐藏密码
  private boolean passwordHidden;

  public void setClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public interface ClickListener {

    void onItemSelected(int position, String macId);

    void onPasswordShown(EditText password);

  }
}
