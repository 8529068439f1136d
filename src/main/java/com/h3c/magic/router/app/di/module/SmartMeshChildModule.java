/*
 * Creates the SmartMeshChild screen's objects: its GwSn from the view, a WaitDialog built from the
 * view's activity, and an EditorDialog and a YesOrNoDialog. The two dialogs come from their own
 * static methods and need no view.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.YesOrNoDialog;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.SmartMeshChildContract;

public abstract class SmartMeshChildModule {

  static String extractGwSn(SmartMeshChildContract.View view) {
    return view.getGwSn();
  }

  static WaitDialog provideWaitDialog(SmartMeshChildContract.View view) {
    return new WaitDialog(view.getActivity());
  }

  static EditorDialog provideEditorDialog() {
    return EditorDialog.create();
  }

  static YesOrNoDialog provideYesOrNoDialog() {
    return YesOrNoDialog.newInstance();
  }
}
