// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): a presenter,
// released when its view is destroyed.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
