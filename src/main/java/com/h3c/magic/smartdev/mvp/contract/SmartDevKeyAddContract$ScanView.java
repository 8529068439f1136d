package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.smartdev.mvp.ui.addnet.dialog.SmartDevSetRoomDialog;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View for the scan-based add path; reports success through addScanDevSuccess.
 */
public interface SmartDevKeyAddContract$ScanView extends IView {

    FragmentActivity getActivity();

    void updateCentralName(String name);

    void showRoomSetDialog(List<SmartDevSetRoomDialog.Bean> rooms);

    void addScanDevSuccess();
}
