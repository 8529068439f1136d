/*
 * Reads the GwSn string straight from the examination screen's contract view.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.ExaminationContract;

abstract public class ExaminationModule {

    static String provideGwSn(ExaminationContract.View view) {
        return view.getGwSn();
    }
}
