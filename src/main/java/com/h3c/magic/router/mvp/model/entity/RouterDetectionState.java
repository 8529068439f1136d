/*
 * Tracks a diagnosis while it runs: an overall status code, a progress number and a per-item list
 * of ItemStatus, each with an item code, status, level and result text. All values are plain ints
 * and strings set and read through accessors with no checks. The list is kept by reference and is
 * null until set.
 */
package com.h3c.magic.router.mvp.model.entity;

import com.h3c.app.sdk.entity.CloneObject;

import java.util.List;

public class RouterDetectionState {
    /*
     * 诊断状态
     */
    private int status;

    /*
     * 执行进度
     */
    private int progress;


    /*
     * list数组
     */
    private List<ItemStatus> itemStatusList;

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public List<ItemStatus> getItemStatusList() {
        return itemStatusList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stored as given with no range enforced, so a supplied 150 is kept as 150.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setItemStatusList(List<ItemStatus> itemStatusList) {
        this.itemStatusList = itemStatusList;
    }


    public static class ItemStatus extends CloneObject {

        private int item;
        private int status;
        private int level;
        private String result;

        public int getItem() {
            return item;
        }

        public int getLevel() {
            return level;
        }

        public String getResult() {
            return result;
        }

        public int getStatus() {
            return status;
        }

        public void setItem(int item) {
            this.item = item;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Narrows the inherited CloneObject clone to ItemStatus. Being protected, it can be called
         * only from this package or from subclasses.
         */
        @Override
        protected ItemStatus clone() {
            return (ItemStatus) super.clone();
        }
    }
}
