package com.h3c.magic.app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no operations of its own. Only what IModel provides is available.
 */
public interface SmartDevManagerContract$Model extends IModel {

}
