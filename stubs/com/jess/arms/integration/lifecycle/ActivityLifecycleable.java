// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): an activity
// that emits RxLifecycle's ActivityEvents.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}
