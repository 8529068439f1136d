/*
 * Carries a list of diagnostic entries, each pairing an int item code with a description string.
 * The list stays null until setItems, which stores the given reference as is. ItemMessage copies
 * itself through the clone it inherits from CloneObject, cast to its own type.
 */
package com.h3c.magic.router.mvp.model.entity;

import com.h3c.app.sdk.entity.CloneObject;

import java.util.List;

public class RouterDetectionList {

    private List<ItemMessage> items;


    public List<ItemMessage> getItems() {
        return items;
    }

    public void setItems(List<ItemMessage> items) {
        this.items = items;
    }

    public void reserveIndex(int index) {

    }

    public static class ItemMessage extends CloneObject {

        private int item;
        private String describe;


        public String getDescribe() {
            return describe;
        }

        public int getItem() {
            return item;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setItem(int item) {
            this.item = item;
        }

        @Override
        protected ItemMessage clone() {
            return (ItemMessage) super.clone();
        }
    }


}
