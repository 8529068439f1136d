/*
 * Full-screen picker over one flat index space: devices first, then rooms. setRoomsAndDevices
 * turns the names into Bean tag lists, with a create-room entry at the front of the room list, and
 * marks the tag that matches pos. initViews binds two TagFlowLayouts to those lists. A tap maps
 * the tag position back to the flat index for onItemSelected, or calls onCreateRoom for the first
 * room tag. Every tap and the OK button close the dialog.
 */
package com.h3c.magic.app.mvp.ui.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonres.dialog.BaseDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class RoomSelcetDialog extends BaseDialog{
    public interface OnSelectListener{
        void onConfirm();
        void onItemSelected(int position);
        void onCreateRoom();
    }
    /**
     * One tag: its label and whether it is drawn as the current choice.
     */
    public static class  Bean{
        public String text;
        public boolean selected;
    }
    TagFlowLayout deviceFlowLayout;
    TagFlowLayout roomFlowLayout;
    private OnSelectListener selectListener;
    /**
     * Holds the device-name list given to setRoomsAndDevices. A room tap adds its size to form the
     * flat index, so setRoomsAndDevices must run before any room tag is tapped.
     */
    List<String> roomNames;
    private TagAdapter<Bean> roomAdapter;
    private TagAdapter<Bean> deviceAdapter;
    /**
     * The adapters own these lists. They are cleared and refilled in place, never replaced, so
     * adapters built in initViews always see the current data.
     */
    private List<Bean> roomTags = new ArrayList<>();
    private List<Bean> deviceTags = new ArrayList<>();

    public RoomSelcetDialog() {
    }
    @Override
    protected void initDefaults(){
        gravity = Gravity.BOTTOM;
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        height = ViewGroup.LayoutParams.MATCH_PARENT;
        windowAnimations = R.style.public_dialog_top_inout_anim;
        Window window = getDialog().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    @Override
    public int getLayoutId() {
        return R.layout.room_layout_tag_dialog;
    }

    public void setOnSelectListener(OnSelectListener listener){
        selectListener = listener;
    }
    /**
     * pos is a flat index: below deviceNames.size() it names a device, otherwise a room. Example
     * with 3 devices and 2 rooms: pos 4 gives roomIndex 4 - 3 + 1 = 2, the second real room,
     * because tag 0 is the create-room entry. pos 1 marks device tag 1 and no room tag.
     */
    public void setRoomsAndDevices(List<String> roomList, List<String> deviceNames, int pos) {
        this.roomNames = deviceNames;
        // This local list shadows the field of the same name; the field keeps the device names.
        final List<String> roomNames = new ArrayList<>();
        roomNames.add("+ 新建房间");
        roomNames.addAll(roomList);

        int roomIndex = -1;
        if(pos < deviceNames.size()){
            roomIndex = -1;
        }
        else{
            roomIndex = pos - deviceNames.size() + 1;
        }

        roomTags.clear();
        roomTags.addAll(buildTags(roomNames, roomIndex));
        // The adapters are null before initViews. The lists are still filled so that initViews
        // displays them.
        if(roomAdapter != null){
            roomAdapter.notifyDataChanged();
        }

        deviceTags.clear();
        // A room pos is at or past the device count, so no device tag is marked in that case.
        deviceTags.addAll(buildTags(deviceNames, pos));
        if(deviceAdapter != null){
            deviceAdapter.notifyDataChanged();
        }
    }

    @Override
    public void initViews(View view) {
        TextView deviceTitleView = view.findViewById(R.id.room_title);
        deviceTitleView.getPaint().setFakeBoldText(true);
        TextView roomTitleView = view.findViewById(R.id.device_title);
        roomTitleView.getPaint().setFakeBoldText(true);
        roomFlowLayout = view.findViewById(R.id.room_flowlayout);
        deviceFlowLayout = view.findViewById(R.id.device_flowlayout);
        view.findViewById(R.id.room_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectListener != null){
                    selectListener.onConfirm();
                }
                dismissDialog();
            }
        });

        roomFlowLayout.setAdapter(roomAdapter = new TagAdapter<Bean>(roomTags) {
            @Override
            public View getView(FlowLayout parent, int position, Bean item) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.room_item_tag_layout, roomFlowLayout, false);
                tv.setText(item.text);
                final TextPaint paint = tv.getPaint();
                // A selected room tag gets the highlight colour and fake bold; the others get the
                // normal colour without bold.
                if(item.selected){
                    tv.setTextColor(Color.parseColor("#7CB4EF"));
                    paint.setFakeBoldText(true);
                }
                else{
                    tv.setTextColor(Color.parseColor("#3E3E3E"));
                    paint.setFakeBoldText(false);
                }
                return tv;
            }
        });
        roomFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tag 0 is the create-room entry. Other tags map back to the flat index: with 3
                // devices, room tag 2 gives 2 - 1 + 3 = 4, matching setRoomsAndDevices.
                if(position == 0){
                    selectListener.onCreateRoom();
                }
                else if(selectListener != null){
                    selectListener.onItemSelected(position - 1 + roomNames.size());
                }
                dismissDialog();
                return true;
            }
        });

        deviceFlowLayout.setAdapter(deviceAdapter = new TagAdapter<Bean>(deviceTags) {
            @Override
            public View getView(FlowLayout parent, int position, Bean item) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.room_item_tag_layout, deviceFlowLayout, false);
                tv.setText(item.text);
                // Device tags change only colour, with no bold.
                if(item.selected){
                    tv.setTextColor(Color.parseColor("#7CB4EF"));
                }
                else{
                    tv.setTextColor(Color.parseColor("#3E3E3E"));
                }
                return tv;
            }
        });
        deviceFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if(selectListener != null){
                    // Device tag positions already equal flat indices, so no offset is added.
                    selectListener.onItemSelected(position);
                }
                dismissDialog();
                return true;
            }
        });
    }

    /**
     * Builds one Bean per name, in order, and marks only index selPos. A selPos of -1, or one past
     * the end, marks none.
     */
    private List<Bean> buildTags(List<String> devices, int selPos){
        List<Bean> tags = new ArrayList<>();
        for(int i = 0; i < devices.size(); ++i){
            Bean tag = new Bean();
            tag.text = devices.get(i);
            tag.selected = (i == selPos);

            tags.add(tag);
        }
        return tags;
    }
}
