/*
 * Holds the construction methods for the room screen's objects: a model binding, the
 * MultiTypeAdapter with its Items list, and six item view binders. Only bindModel is an instance
 * method, so it alone needs a RoomModule object; the rest are static.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.RoomContract;
import com.h3c.magic.app.mvp.model.RoomModel;
import com.h3c.magic.app.mvp.ui.itemview.BottomItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomCurtainItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomDefaultItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomEmptyItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomSwitch2ItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomSwitchItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class RoomModule {

    /**
     * Returns the given RoomModel unchanged, typed as RoomContract.Model, so code asking for the
     * contract receives this concrete model.
     */
    RoomContract.Model bindModel(RoomModel model){
        return model;
    }

    /**
     * Each call returns a new adapter, so no adapter state is shared between calls.
     */
    static MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter();
    }

    static Items createItems() {
        return new Items();
    }

    static RoomCurtainItemViewBinder createRoomCurtainItemViewBinder() {
        return new RoomCurtainItemViewBinder();
    }

    static RoomSwitchItemViewBinder createRoomSwitchItemViewBinder() {
        return new RoomSwitchItemViewBinder();
    }

    static BottomItemViewBinder createBottomItemViewBinder() {
        return new BottomItemViewBinder();
    }

    static RoomEmptyItemViewBinder createRoomEmptyItemViewBinder() {
        return new RoomEmptyItemViewBinder();
    }

    static RoomDefaultItemViewBinder createRoomDefaultItemViewBinder(){
        return new RoomDefaultItemViewBinder();
    }

    static RoomSwitch2ItemViewBinder createRoomSwitch2ItemViewBinder(){
        return new RoomSwitch2ItemViewBinder();
    }

}
