/*
 * A generic request envelope made of an id, a target object name, a method name, a type code and a
 * param of type T. The type codes are listed in EspsCommonString. Constructors set only some of
 * these fields. Object, method and param stay null until a constructor or setter fills them.
 */
package com.h3c.app.sdk.entity.esps;

import com.h3c.app.sdk.entity.CallResultEntity;

public class EspsRequest<T> extends CallResultEntity {
    private int id;
    private String object;
    private String method;
    private int type;
    private T param;

    /**
     * Fixes the id at 1, and object and method are left null.
     */
    public EspsRequest(int type) {
        this.id = 1;
        this.type = type;
    }

    /**
     * Takes the id from the caller, but object and method are left null.
     */
    public EspsRequest(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public EspsRequest(int id, String object, String method, int type) {
        this.id = id;
        this.object = object;
        this.method = method;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public String getObject() {
        return object;
    }

    public T getParam() {
        return param;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setObject(String object) {
        this.object = object;
    }

    /**
     * The param type is set by the request's type argument, so each request can carry its own
     * param entity.
     */
    public void setParam(T param) {
        this.param = param;
    }

    public void setType(int type) {
        this.type = type;
    }
}
