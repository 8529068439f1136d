/*
 * Static setters that store ten dialogs into WifiAdvanceSetActivity: six YesOrNoDialog2
 * confirmations, two power selectors and two chain selectors. The setters are named by ordinal
 * while the fields are named by band and purpose, so a setter's name alone does not show which
 * field it sets.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiChainSelectDialog;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiPowerSelcetDialog;

public final class WifiAdvanceSetActivity_MembersInjector {
    /**
     * First through Sixth set wifi24CloseDialog, wifi50CloseDialog, wifiAllCloseDialog,
     * wifi24HideDialog, wifi50HideDialog and wifiWarmPromptDialog, in that order.
     */
    public static void setFirstYesOrNoDialog(WifiAdvanceSetActivity instance, YesOrNoDialog2 wifi24CloseDialog) {
        instance.wifi24CloseDialog = wifi24CloseDialog;
    }

    public static void setSecondYesOrNoDialog(WifiAdvanceSetActivity instance, YesOrNoDialog2 wifi50CloseDialog) {
        instance.wifi50CloseDialog = wifi50CloseDialog;
    }

    public static void setThirdYesOrNoDialog(WifiAdvanceSetActivity instance, YesOrNoDialog2 wifiAllCloseDialog) {
        instance.wifiAllCloseDialog = wifiAllCloseDialog;
    }

    public static void setFourthYesOrNoDialog(WifiAdvanceSetActivity instance, YesOrNoDialog2 wifi24HideDialog) {
        instance.wifi24HideDialog = wifi24HideDialog;
    }

    public static void setFifthYesOrNoDialog(WifiAdvanceSetActivity instance, YesOrNoDialog2 wifi50HideDialog) {
        instance.wifi50HideDialog = wifi50HideDialog;
    }

    public static void setSixthYesOrNoDialog(WifiAdvanceSetActivity instance, YesOrNoDialog2 wifiWarmPromptDialog) {
        instance.wifiWarmPromptDialog = wifiWarmPromptDialog;
    }

    /**
     * The First power setter fills power24Dialog and the Second fills power50Dialog.
     */
    public static void setFirstPowerSelectDialog(WifiAdvanceSetActivity instance, WifiPowerSelcetDialog power24Dialog) {
        instance.power24Dialog = power24Dialog;
    }

    public static void setSecondPowerSelectDialog(WifiAdvanceSetActivity instance, WifiPowerSelcetDialog power50Dialog) {
        instance.power50Dialog = power50Dialog;
    }

    /**
     * The First chain setter fills chain24Dialog and the Second fills chain50Dialog.
     */
    public static void setFirstChainSelectDialog(WifiAdvanceSetActivity instance, WifiChainSelectDialog chain24Dialog) {
        instance.chain24Dialog = chain24Dialog;
    }

    public static void setSecondChainSelectDialog(WifiAdvanceSetActivity instance, WifiChainSelectDialog chain50Dialog) {
        instance.chain50Dialog = chain50Dialog;
    }
}
