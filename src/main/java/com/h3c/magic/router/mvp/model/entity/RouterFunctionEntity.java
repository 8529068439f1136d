/*
 * Serializable bean for one router function entry, holding an id, a display name, a sort position
 * and a count, each read and written through plain getters and setters.
 */
package com.h3c.magic.router.mvp.model.entity;

import java.io.Serializable;

/**
 * 路由器功能列表实体
 *
 */
public class RouterFunctionEntity implements Serializable {

    private int funcId; //功能ID
    private String funcName;//功能名称
    /**
     * Sort position only; nothing in this class orders entries by it, so any ordering is done by
     * whoever sorts a list of these.
     */
    private int sortNum; //排序
    private int count; //数量

    public int getCount() {
        return count;
    }

    public int getFuncId() {
        return funcId;
    }

    public String getFuncName() {
        return funcName;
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

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }



}
