/*
 * Static setters that each store one dialog into a package-visible field of
 * ApManagerSetInfoActivity, with no checks. The method names do not always say which field they
 * set, so the parameter names show the match.
 */
package com.h3c.magic.router.mvp.ui.apmanager.activity;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiChainSelectDialog;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiChainSelectDialog2;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiPowerSelectDialog2;

public final class ApManagerSetInfoActivity_MembersInjector {
    /**
     * The seven YesOrNoDialog2 setters, One to Seven, fill in order the dialogs for closing 2.4G
     * Wi-Fi, closing 5G, closing all Wi-Fi, finding the AP, rebooting it, resetting it, and the
     * warm prompt.
     */
    public static void injectYesOrNoDialogOne(ApManagerSetInfoActivity instance, YesOrNoDialog2 close24WifiDialog) {
        instance.close24WifiDialog = close24WifiDialog;
    }

    public static void injectYesOrNoDialogTwo(ApManagerSetInfoActivity instance, YesOrNoDialog2 close50WifiDialog) {
        instance.close50WifiDialog = close50WifiDialog;
    }

    public static void injectYesOrNoDialogThree(ApManagerSetInfoActivity instance, YesOrNoDialog2 closeWifiDialog) {
        instance.closeWifiDialog = closeWifiDialog;
    }

    public static void injectYesOrNoDialogFour(ApManagerSetInfoActivity instance, YesOrNoDialog2 findApDialog) {
        instance.findApDialog = findApDialog;
    }

    public static void injectYesOrNoDialogFive(ApManagerSetInfoActivity instance, YesOrNoDialog2 rebootApDialog) {
        instance.rebootApDialog = rebootApDialog;
    }

    public static void injectYesOrNoDialogSix(ApManagerSetInfoActivity instance, YesOrNoDialog2 resetApDialog) {
        instance.resetApDialog = resetApDialog;
    }

    public static void injectYesOrNoDialogSeven(ApManagerSetInfoActivity instance, YesOrNoDialog2 warmPromptDialog) {
        instance.warmPromptDialog = warmPromptDialog;
    }

    public static void injectEditorDialog(ApManagerSetInfoActivity instance, EditorDialog nameEditorDialog) {
        instance.nameEditorDialog = nameEditorDialog;
    }

    /**
     * Both power setters take WifiPowerSelectDialog2: the Two variant sets the 5G field, and the
     * unnumbered one sets the 2.4G field.
     */
    public static void injectWifiPowerSelectDialogTwo(ApManagerSetInfoActivity instance, WifiPowerSelectDialog2 wifi50PowerDialog) {
        instance.wifi50PowerDialog = wifi50PowerDialog;
    }

    public static void injectWifiPowerSelectDialog(ApManagerSetInfoActivity instance, WifiPowerSelectDialog2 wifi24PowerDialog) {
        instance.wifi24PowerDialog = wifi24PowerDialog;
    }

    /**
     * The chain setters use two types: WifiChainSelectDialog for 2.4G and WifiChainSelectDialog2
     * for 5G.
     */
    public static void injectWifiChainSelectDialog(ApManagerSetInfoActivity instance, WifiChainSelectDialog wifi24ChainDialog) {
        instance.wifi24ChainDialog = wifi24ChainDialog;
    }

    public static void injectWifiChainSelectDialogTwo(ApManagerSetInfoActivity instance, WifiChainSelectDialog2 wifi50ChainDialog) {
        instance.wifi50ChainDialog = wifi50ChainDialog;
    }

    /**
     * Sets the WaitDialog field.
     */
    public static void injectWaitDialogSetInfo(ApManagerSetInfoActivity instance, WaitDialog waitDialog) {
        instance.waitDialog = waitDialog;
    }
}
