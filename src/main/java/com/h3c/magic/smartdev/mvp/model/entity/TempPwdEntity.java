/*
 * Bean for a temporary password entry: an integer id, a name, the password held as an int, and two
 * time strings, valTime and invalTime, kept as raw text with no parsing. Because pwd is an int, it
 * cannot keep leading zeros of a numeric password.
 */
package com.h3c.magic.smartdev.mvp.model.entity;

public class TempPwdEntity {

    private int id;
    private String invalTime;
    private String name;
    private int pwd;
    private String valTime;

    public int getId() {
        return id;
    }

    public String getInvalTime() {
        return invalTime;
    }

    public String getName() {
        return name;
    }

    public int getPwd() {
        return pwd;
    }

    public String getValTime() {
        return valTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvalTime(String invalTime) {
        this.invalTime = invalTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPwd(int pwd) {
        this.pwd = pwd;
    }

    public void setValTime(String valTime) {
        this.valTime = valTime;
    }
}
