/*
 * Empty marker type; it declares no fields or methods.
 */
package com.h3c.magic.app.mvp.model.entity;

public class RoomEmptyEntity {
}
