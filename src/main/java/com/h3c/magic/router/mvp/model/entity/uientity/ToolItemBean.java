package com.h3c.magic.router.mvp.model.entity.uientity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tool entry of the router's main page: its kind (type), title, icon, place in the list and a
 * hint line (state or count) under the title. Parcelable: the main page hands its list to the
 * tools order page.
 */
public class ToolItemBean implements Parcelable {
    public int type;
    public String title;
    public int iconResId;
    public int order;
    public String hint;

    public ToolItemBean() {
    }

    protected ToolItemBean(Parcel in) {
        type = in.readInt();
        title = in.readString();
        iconResId = in.readInt();
        order = in.readInt();
        hint = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeInt(iconResId);
        dest.writeInt(order);
        dest.writeString(hint);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ToolItemBean> CREATOR = new Creator<ToolItemBean>() {
        @Override
        public ToolItemBean createFromParcel(Parcel in) {
            return new ToolItemBean(in);
        }

        @Override
        public ToolItemBean[] newArray(int size) {
            return new ToolItemBean[size];
        }
    };
}
