package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.door.DoorlockTemppwd;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface DoorlockTempPwdContract$View extends IView {

    void getTemppwdListSuc(List<DoorlockTemppwd> pwds);

    FragmentActivity getActivity();

    void getTemppwdListFail();

    /**
     * Receives the list position of the deleted entry, not its id.
     */
    void delSuccess(int position);
}
