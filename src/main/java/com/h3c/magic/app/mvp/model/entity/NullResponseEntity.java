/*
 * Fieldless value that the presenters emit as a success signal carrying no data.
 */
package com.h3c.magic.app.mvp.model.entity;

public class NullResponseEntity {
}
