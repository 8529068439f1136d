/*
 * Pairs each of four carrier display names with a short service phone string, read through two
 * getters. The constants are OPERATION_1, 2, 3 and 5 and there is no OPERATION_4, so the suffix is
 * not a dense index.
 */
package com.h3c.magic.router.mvp.model.entity;

public enum OperationPhoneEnum {
    /**电信*/
    OPERATION_1("中国电信", "10000"),
    /**联通*/
    OPERATION_2("中国联通", "10010"),
    /**移动*/
    OPERATION_3("中国移动", "10086"),
    /** 铁通*/
    OPERATION_5("中国铁通", "10050");

    private String operationName;
    private String operationPhone;

    OperationPhoneEnum(String operationName, String operationPhone) {
        this.operationName = operationName;
        this.operationPhone = operationPhone;
    }

    public String getOperationName() {
        return operationName;
    }

    public String getOperationPhone() {
        return operationPhone;
    }
}
