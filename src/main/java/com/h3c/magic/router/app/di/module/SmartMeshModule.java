/*
 * Creates the pieces of the SmartMesh screen: the view's GwSn, an empty Items list, a
 * MultiTypeAdapter, three view binders and a YesOrNoDialog. Only extractGwSn reads the view. The
 * other methods take no arguments, and apart from YesOrNoDialog.newInstance they construct a new
 * object with new on every call.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.YesOrNoDialog;
import com.h3c.magic.router.mvp.contract.SmartMeshContract;
import com.h3c.magic.router.mvp.ui.mesh.binder.AutoRoleRouterViewBinder;
import com.h3c.magic.router.mvp.ui.mesh.binder.MeshRouterViewBinder;
import com.h3c.magic.router.mvp.ui.mesh.binder.MeshTitleViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class SmartMeshModule {

  static String extractGwSn(SmartMeshContract.View view) {
    return view.getGwSn();
  }

  static AutoRoleRouterViewBinder provideAutoRoleRouterViewBinder() {
    return new AutoRoleRouterViewBinder();
  }

  static Items provideItems() {
    return new Items();
  }

  static MeshRouterViewBinder provideMeshRouterViewBinder() {
    return new MeshRouterViewBinder();
  }

  static MeshTitleViewBinder provideMeshTitleViewBinder() {
    return new MeshTitleViewBinder();
  }

  static MultiTypeAdapter provideAdapter() {
    return new MultiTypeAdapter();
  }

  static YesOrNoDialog provideYesOrNoDialog() {
    return YesOrNoDialog.newInstance();
  }
}
