/*
 * Wraps a single session string in one public mutable field.
 */
package com.h3c.app.sdk.entity.esps.auth;

/**
 * session: 当前session
 */
public class EspsSessionEntity {

    public String session;
}
