/*
 * Writes collaborators into a SmartMeshActivity instance, with one static method per field: the
 * list adapter and its item list, three row binders, and the dialogs the screen shows. Each method
 * is a plain field assignment with no null check, so whatever is passed, including null, replaces
 * the current value. The target fields must be reachable from this package rather than private.
 * The methods do not depend on each other, so any order works, but all should run before the
 * activity reads those fields.
 */
package com.h3c.magic.router.mvp.ui.mesh.activity;

import com.h3c.magic.commonres.dialog.AddChildRouteDialog;
import com.h3c.magic.commonres.dialog.AddChildRouterWaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.ui.mesh.binder.AutoRoleRouterViewBinder;
import com.h3c.magic.router.mvp.ui.mesh.binder.MeshRouterViewBinder;
import com.h3c.magic.router.mvp.ui.mesh.binder.MeshTitleViewBinder;
import com.h3c.magic.router.mvp.ui.mesh.view.MeshUpdateDialog;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class SmartMeshActivity_MembersInjector {
    public static void injectAdapter(SmartMeshActivity instance, MultiTypeAdapter adapter) {
        instance.multiTypeAdapter = adapter;
    }

    /**
     * The ordinal method names carry no meaning of their own. Each maps to one field: first to
     * childRouterConfigureDialog, then in order reboot, child upgrade, one-key upgrade, easyMesh
     * child add, main router upgrade, mesh5GClosed, and eighth to meshSwitchDialog.
     */
    public static void injectFirstDialog(SmartMeshActivity instance, YesOrNoDialog2 firstDialog) {
        instance.childRouterConfigureDialog = firstDialog;
    }

    public static void injectSecondDialog(SmartMeshActivity instance, YesOrNoDialog2 secondDialog) {
        instance.childRouterRebootDialog = secondDialog;
    }

    public static void injectThirdDialog(SmartMeshActivity instance, YesOrNoDialog2 thirdDialog) {
        instance.childRouterUpgradeDialog = thirdDialog;
    }

    public static void injectFourthDialog(SmartMeshActivity instance, YesOrNoDialog2 fourthDialog) {
        instance.oneKeyUpgradeDialog = fourthDialog;
    }

    public static void injectFifthDialog(SmartMeshActivity instance, YesOrNoDialog2 fifthDialog) {
        instance.easyMeshChildAddDialog = fifthDialog;
    }

    public static void injectSixthDialog(SmartMeshActivity instance, YesOrNoDialog2 sixthDialog) {
        instance.mainRouterUpgradeDialog = sixthDialog;
    }

    public static void injectSeventhDialog(SmartMeshActivity instance, YesOrNoDialog2 seventhDialog) {
        instance.mesh5GClosedDialog = seventhDialog;
    }

    public static void injectEighthDialog(SmartMeshActivity instance, YesOrNoDialog2 eigthDialog) {
        instance.meshSwitchDialog = eigthDialog;
    }

    public static void injectRouterBinder(SmartMeshActivity instance, MeshRouterViewBinder binder) {
        instance.meshRouterViewBinder = binder;
    }

    public static void injectTitleBinder(SmartMeshActivity instance, MeshTitleViewBinder binder) {
        instance.meshTitleViewBinder = binder;
    }

    public static void injectAutoRoleBinder(SmartMeshActivity instance, AutoRoleRouterViewBinder binder) {
        instance.autoRoleRouterViewBinder = binder;
    }

    /**
     * Despite its generic name, this fills childRouterAddFailDialog, a ninth YesOrNoDialog2 slot
     * separate from the eight ordinal ones.
     */
    public static void injectOtherDialog(SmartMeshActivity instance, YesOrNoDialog2 dialog) {
        instance.childRouterAddFailDialog = dialog;
    }

    public static void injectAddChildRouteDialog(SmartMeshActivity instance, AddChildRouteDialog addChildRouteDialog) {
        instance.addChildRouteDialog = addChildRouteDialog;
    }

    public static void injectAddChildRouterWaitDialog(SmartMeshActivity instance, AddChildRouterWaitDialog addChildRouterWaitDialog) {
        instance.addChildRouterWaitDialog = addChildRouterWaitDialog;
    }

    public static void injectMeshUpdateDialog(SmartMeshActivity instance, MeshUpdateDialog meshUpdateDialog) {
        instance.meshUpdateDialog = meshUpdateDialog;
    }

    /**
     * Only assigns the activity's items list; nothing here connects it to the adapter injected
     * above, so the caller supplies both.
     */
    public static void injectItems(SmartMeshActivity instance, Items items) {
        instance.items = items;
    }
}
