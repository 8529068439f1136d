/*
 * Carries a camera account configuration: server address and port, a count of accounts, and the
 * list of Account entries each holding username, password and priority.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

/**
 * 摄像头账号配置指令实体
 */
public class DhInfoEntity extends CallResultEntity {
    /**
     * 服务器地址
     */
    String accountAddr;

    /**
     * 账号列表
     */
    List<Account> accountList;

    /**
     * 账户数量
     */
    int accountNum;

    /**
     * 端口
     */
    int accountPort;

    public String getAccountAddr() {
        return accountAddr;
    }

    /**
     * Returns the stored list itself, which stays null until setAccountList is called.
     */
    public List<Account> getAccountList() {
        return accountList;
    }

    /**
     * accountNum is kept separately from accountList and nothing here ties it to the list's size,
     * so callers must set both consistently.
     */
    public int getAccountNum() {
        return accountNum;
    }

    public int getAccountPort() {
        return accountPort;
    }

    public void setAccountAddr(String accountAddr) {
        this.accountAddr = accountAddr;
    }

    public void setAccountList(List<Account> accountList) {
        this.accountList = accountList;
    }

    public void setAccountNum(int accountNum) {
        this.accountNum = accountNum;
    }

    public void setAccountPort(int accountPort) {
        this.accountPort = accountPort;
    }

    /**
     * Account is a non-static inner class, so each instance needs an enclosing DhInfoEntity and is
     * created from outside as outer.new Account().
     */
    public class Account {
        /**
         * 密码
         */
        String password;

        /**
         * 优先级
         */
        int priority;

        /**
         * 用户名
         */
        String username;

        public String getPassword() {
            return password;
        }

        public int getPriority() {
            return priority;
        }

        public String getUsername() {
            return username;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
