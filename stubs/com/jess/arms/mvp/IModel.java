// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): a model,
// released with its presenter.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
