/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.h3c.magic.smartdev.mvp.model.entity;

public class EmptyBean {
}
