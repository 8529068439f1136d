/*
 * Static setters that store each provided dialog directly into the matching package-visible field
 * of a DetectionResultActivity, one method per injected field, with no checks, so a null argument
 * leaves that field null.
 */
package com.h3c.magic.router.mvp.ui.detection.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class DetectionResultActivity_MembersInjector {
  public static void injectLoadingDialog(DetectionResultActivity instance,
      WaitDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }

  /**
   * The four YesOrNoDialog2 fields share one type, so they differ only by which setter receives
   * them.
   */
  public static void injectRebootDialog(DetectionResultActivity instance,
      YesOrNoDialog2 rebootDialog) {
    instance.rebootDialog = rebootDialog;
  }

  public static void injectUploadErrorDialog(DetectionResultActivity instance,
      YesOrNoDialog2 uploadErrorDialog) {
    instance.uploadErrorDialog = uploadErrorDialog;
  }

  public static void injectUploadRebootDialog(DetectionResultActivity instance,
      YesOrNoDialog2 uploadRebootDialog) {
    instance.uploadRebootDialog = uploadRebootDialog;
  }

  public static void injectAutoFixDialog(DetectionResultActivity instance,
      YesOrNoDialog2 autoFixDialog) {
    instance.autoFixDialog = autoFixDialog;
  }
}
