/*
 * Reads the SmartMeshSignal view's GwSn and builds a WaitDialog from its activity. Both methods
 * read from the view at the time they are called.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.SmartMeshSignalContract;

public abstract class SmartMeshSignalModule {

  static String extractGwSn(SmartMeshSignalContract.View view) {
    return view.getGwSn();
  }

  static WaitDialog provideLoadingDialog(SmartMeshSignalContract.View view) {
    return new WaitDialog(view.getActivity());
  }
}
