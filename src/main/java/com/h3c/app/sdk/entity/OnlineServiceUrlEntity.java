package com.h3c.app.sdk.entity;

/**
 * 在线服务地址
 * @ClassName: OnlineServiceUrlEntity
 */
public class OnlineServiceUrlEntity extends CallResultEntity
{
    public int retCode;
    public String message;
    public Data data;

    /**
     * data
     * @ClassName: Data 
     */
    public static class Data extends CallResultEntity
    {
        /**
         * 数据
         */
        public String valuee;
        
        @Override
        public String toString()
        {
            // Printed with a leading space so it can be appended straight after the retCode text.
            return " valuee = " + valuee;
        }
    }
    
    @Override
    public String toString()
    {
        // data is concatenated directly here, so an absent data prints as null.
        return "retCode = " + retCode + data;
    }
}
