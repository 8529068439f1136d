/*
 * Data holder for a client attack list. Each Mothproof entry records a client by MAC and name, its
 * attack count and a blacklist marker, and the outer entity adds two maximum-count limits.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

/**
 * No clone override here, so copying goes through whatever CloneObject provides.
 */
public class RouterMothproofEntity extends CloneObject {
    /**
     * The limit fields are boxed, so they stay null until set, and unboxing an unset one to int
     * throws NullPointerException.
     */
    private Integer blackListMaxNum;
    private List<Mothproof> mothproofList;
    private Integer listMaxNum;

    public Integer getBlackListMaxNum() {
        return this.blackListMaxNum;
    }

    public Integer getListMaxNum() {
        return this.listMaxNum;
    }

    public List<Mothproof> getMothproofList() {
        return this.mothproofList;
    }

    public void setBlackListMaxNum(Integer blackListMaxNum) {
        this.blackListMaxNum = blackListMaxNum;
    }

    public void setListMaxNum(Integer listMaxNum) {
        this.listMaxNum = listMaxNum;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through this entity.
     */
    public void setMothproofList(List<Mothproof> list) {
        this.mothproofList = list;
    }

    /**
     * All fields are boxed or String and are null until their setters run.
     */
    public static class Mothproof extends CloneObject {
        private Integer attackNum;
        private Integer isBlackList;
        private String userMac;
        private String userName;

        public Integer getAttackNum() {
            return this.attackNum;
        }

        public Integer getIsBlackList() {
            return this.isBlackList;
        }

        public String getUserMac() {
            return this.userMac;
        }

        public String getUserName() {
            return this.userName;
        }

        public void setAttackNum(Integer attackNum) {
            this.attackNum = attackNum;
        }

        public void setIsBlackList(Integer isBlackList) {
            this.isBlackList = isBlackList;
        }

        public void setUserMac(String userMac) {
            this.userMac = userMac;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
