/*
 * Holds a check code and a work mode, both as strings.
 */
package com.h3c.app.sdk.entity.esps.guide;

public class EspsModeCheckEntity {

    public String checkCode;

    public String workMode;
}
