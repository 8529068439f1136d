// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): sets the
// presenter of a BaseActivity, as Dagger's generated injector does.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
