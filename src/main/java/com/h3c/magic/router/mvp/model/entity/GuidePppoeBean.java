/*
 * Holds an account name and password as two public strings, unchecked.
 */
package com.h3c.magic.router.mvp.model.entity;

public class GuidePppoeBean {

    public String accountName;
    public String password;
}
