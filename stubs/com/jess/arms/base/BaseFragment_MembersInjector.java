// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): sets the
// presenter of a BaseFragment, as Dagger's generated injector does.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
