/*
 * Immutable city value holding a numeric code and a display name, both set once in the constructor
 * and read back through the CityInterface getters.
 */
package com.h3c.magic.commonres.view.adressselector;

/**
 * 城市对象
 *
 */
public class City implements CityInterface {

    public City(int code, String name, int flag1, int flag2) {
        this.code = code;
        this.name = name;
    }


    private int code;

    private String name;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getCode() {
        return code;
    }
}
