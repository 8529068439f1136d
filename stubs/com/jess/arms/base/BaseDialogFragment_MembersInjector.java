// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): sets the
// presenter of a BaseDialogFragment, as Dagger's generated injector does.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseDialogFragment_MembersInjector {
    private BaseDialogFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseDialogFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
