/*
 * Reply entity carrying a return code, an error message and an authentication secret for
 * phone-number authentication.
 */
package com.h3c.app.sdk.entity;

/**
 * 手机号码鉴权实体类
 * @ClassName: PhoneNumSdkSecret 
 */
public class PhoneNumSdkSecret extends CallResultEntity
{
    public int retCode;
    public String errorMsg;
    public Data data;
    
    public class Data
    {
        public String authSecret;
    }
}
