/*
 * Field-less type with a no-argument constructor, carrying no data.
 */
package com.h3c.magic.router.mvp.model.entity;

public class EmptyBean {

    public EmptyBean(){

    }
}
