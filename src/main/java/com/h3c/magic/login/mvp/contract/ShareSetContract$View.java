package com.h3c.magic.login.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.login.di.component.ShareSetComponent;
import com.h3c.magic.login.mvp.model.entity.ShareAcceptDevEntity;
import com.h3c.magic.login.mvp.model.entity.ShareMamageDevEntity;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface ShareSetContract$View extends IView {
    void updataAcceptList(List<ShareAcceptDevEntity> list);
    void updataManageList(List<ShareMamageDevEntity> list);
    FragmentActivity getActivity();
    ShareSetComponent getShareSetComponent();
}
