/*
 * Holds one diagnostic row: an item id, a name, a status, a level and a result text, each set and
 * read through plain accessors with no checks. status and level are bare ints whose codes this
 * class neither defines nor validates.
 */
package com.h3c.magic.router.mvp.model.entity;

public class RouterDetectionItem {

    private int itemId;
    private String name;
    private int status;
    private int level;
    private String result;

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
