/*
 * Entity with no fields, used as the item type of the base room list binder.
 */
package com.h3c.magic.app.mvp.model.entity;

public class RoomEntity {
}
