/*
 * Declares RoomDeviceBL, a class with no fields or methods.
 */
package com.h3c.magic.app.mvp.model.business;

public class RoomDeviceBL {
}
