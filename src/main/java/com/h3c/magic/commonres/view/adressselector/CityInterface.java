package com.h3c.magic.commonres.view.adressselector;

/**
 * A place of the address selector: province, city or area.
 */
public interface CityInterface {
    String getName();

    int getCode();
}
