// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): a fragment
// that emits RxLifecycle's FragmentEvents.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}
