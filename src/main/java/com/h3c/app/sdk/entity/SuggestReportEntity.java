/*
 * Holds one feedback report: the reporter's user name, name and phone, a flag for whether a return
 * visit is wanted, the feedback text and an application type code. It only stores values through
 * plain getters and setters with no checks, so returnVisit and appType accept any int and the
 * string fields may stay null.
 */
package com.h3c.app.sdk.entity;

/**
 * 意见反馈实体类
 */
public class SuggestReportEntity extends CallResultEntity {
    /**
     * 用户名
     */
    private String userName;

    /**
     * 用户姓名
     */
    private String name;

    /**
     * 联系电话
     */
    private String phone;

    /**
     * 是否回访
     */
    private int returnVisit;

    /**
     * 反馈内容
     */
    private String feedback;

    /**
     * 应用类型
     */
    private int appType;

    public int getAppType() {
        return appType;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getReturnVisit() {
        return returnVisit;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReturnVisit(int returnVisit) {
        this.returnVisit = returnVisit;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
