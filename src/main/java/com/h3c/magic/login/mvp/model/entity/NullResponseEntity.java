/*
 * Has no fields or methods, so an instance carries no data beyond its type.
 */
package com.h3c.magic.login.mvp.model.entity;

public class NullResponseEntity {
}
