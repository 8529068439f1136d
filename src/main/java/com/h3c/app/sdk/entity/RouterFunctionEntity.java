/*
 * Carries a list of function entries, each with an id, a count and a sort number, plus an update
 * time string. Both the outer entity and the nested Order type extend CallResultEntity, and the
 * accessors store and return the list as given, without copying or checking it.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

/**
 * 获取功能位置实体类
 */
public class RouterFunctionEntity extends CallResultEntity {

    private String updateTime;
    private List<Order> orders; // 主页显示列表

    /**
     * Static nested class, so an Order can be built without an outer instance.
     */
    public static class Order extends CallResultEntity {
        private int funcId;
        private int count;
        private int sortNum;

        public int getCount() {
            return count;
        }

        public int getFuncId() {
            return funcId;
        }

        public int getSortNum() {
            return sortNum;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFuncId(int funcId) {
            this.funcId = funcId;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

    }

    public List<Order> getOrders() {
        return orders;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
