package com.h3c.magic.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Both sides are empty, so the home screen still fits the same view and model wiring.
 */
public class HomeContract {

    public interface View extends IView {

    }

    public interface Model extends IModel {

    }
}
