/*
 * Carries a camera account command: username, password, priority and command type, exposed through
 * getters and setters with no validation and no defaults beyond Java's zero and null.
 */
package com.h3c.app.sdk.entity;

/**
 * 摄像头账号密码指令实体
 */
public class DhAccountEntity extends CallResultEntity {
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

    /**
     * 命令类型
     */
    int commandType;


    /**
     * The fields have package access, so other classes in this package can read them without these
     * accessors.
     */
    public int getCommandType() {
        return commandType;
    }

    public String getPassword() {
        return password;
    }

    public int getPriority() {
        return priority;
    }

    public String getUsername() {
        return username;
    }

    public void setCommandType(int commandType) {
        this.commandType = commandType;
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
