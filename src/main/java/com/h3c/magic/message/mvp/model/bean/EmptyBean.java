package com.h3c.magic.message.mvp.model.bean;

/**
 * 负责返回空bean
 */
public class EmptyBean {
}
