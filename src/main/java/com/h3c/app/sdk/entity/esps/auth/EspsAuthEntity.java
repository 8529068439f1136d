/*
 * Holds a username and password as two public mutable strings.
 */
package com.h3c.app.sdk.entity.esps.auth;

public class EspsAuthEntity {
    public String username;

    public String password;
}
