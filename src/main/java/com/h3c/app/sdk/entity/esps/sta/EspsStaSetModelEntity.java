/*
 * Carries a device MAC with its brand, model and type. The single constructor sets all four
 * together.
 */
package com.h3c.app.sdk.entity.esps.sta;

public class EspsStaSetModelEntity {
    public String mac;
	public String brand;
	public String model;
	public String type;

    public EspsStaSetModelEntity(String mac, String brand,String model,String type){
        this.mac = mac;
		this.brand = brand;
		this.model = model;
		this.type = type;
    }
}
