/*
 * Holds the current and newest version strings of a device, each with its release notes, plus a
 * return code.
 */
package com.h3c.app.sdk.entity;

/**
 * 设备版本更新说明实体
 *
 */
public class DeviceVersionNoteEntity extends CallResultEntity{
    public int retCode;
    /**
     * 当前版本
     */
    public String nowVer;
    /**
     * 当前版本说明
     */
    public String nowVerNote;
    /**
     * 新得版本
     */
    public String newVer;
    /**
     * 新得版本说明
     */
    public String newVerNote;

    /**
     * Builds a readable dump of all five fields, quoting the strings; a null string prints as
     * 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "DeviceVersionNoteEntity{" +
                "retCode=" + retCode +
                ", nowVer='" + nowVer + '\'' +
                ", nowVerNote='" + nowVerNote + '\'' +
                ", newVer='" + newVer + '\'' +
                ", newVerNote='" + newVerNote + '\'' +
                '}';
    }
}
