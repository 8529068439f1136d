// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): what a
// presenter asks of its view.
package com.jess.arms.mvp;

import android.content.Intent;

public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void killMyself();

    default void launchActivity(Intent intent) {
    }
}
