// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): something
// whose lifecycle events RxLifecycleUtils can bind to.
package com.jess.arms.integration.lifecycle;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {
    Subject<E> provideLifecycleSubject();
}
