/*
 * Implements MessageService over MessageBl and SharedPreferences. init must be called first,
 * because the preference-based methods read the stored context. The key "lasted_token" holds the
 * last push token that was uploaded successfully. markMessageRead uploads a new token to replace
 * it and saves it on success, while deleteMessage asks the server to delete the saved token and
 * clears it. requestUnreadCount turns the server's counts into a yes/no flag.
 */
package com.h3c.magic.message.component.service.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonservice.message.service.MessageService;
import com.h3c.magic.message.R;
import com.h3c.magic.message.mvp.model.bean.EmptyBean;
import com.h3c.magic.message.mvp.model.bean.Message;
import com.h3c.magic.message.mvp.model.business.MessageBl;
import com.h3c.magic.message.util.AppCapabilityUtil;
import com.jess.arms.utils.DataHelper;

@Route(path = "/message/service/MessageService")
public class MessageServiceImpl implements MessageService {

    private Context context;

    public MessageServiceImpl() {
    }

    @Override
    public void requestUnreadCount(String userToken, final MessageService.MessageUnreadCountCb callback) {
        if (callback != null) {
            new MessageBl().getUnreadMsgCount(userToken, new Callback<Message>() {
                @Override
                public void onResponse(Response<Message> response) {
                    // Unread means at least one warning or system message. For example, counts 0
                    // and 2 give true, and a null response or body gives false.
                    if (response != null && response.getBody() != null && (response.getBody().getUnreadCount().getWarnMsgCount() > 0 || response.getBody().getUnreadCount().getSysMsgCount() > 0)) {
                        callback.onUnreadStatus(true);
                    } else {
                        callback.onUnreadStatus(false);
                    }
                }

                @Override
                public void onFailure(RetCodeEnum rce, String errorMsg) {
                    // Failures go to onUnreadCount with the numeric return code, not to
                    // onUnreadStatus.
                    callback.onUnreadCount(rce.getRetCode());
                }
            });
        }

    }


    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void loadUnreadMessages() {
        DataHelper.removeSF(this.context, "lasted_msg_type");
    }


    @Override
    public void deleteMessage(String token) {
        String lastedMessageToken = DataHelper.getStringSF(this.context, "lasted_token");
        // The stored token is removed before the server call, so it is gone even if deletion
        // fails. With no stored token, nothing is sent.
        if (!TextUtils.isEmpty(lastedMessageToken)) {
            DataHelper.removeSF(this.context, "lasted_token");
            MessageBl messageBl = new MessageBl();
            messageBl.deletePushToken(token, lastedMessageToken, "0", new Callback<EmptyBean>() {
                @Override
                public void onFailure(RetCodeEnum rce, String errMsg) {
                }

                @Override
                public void onResponse(Response<EmptyBean> response) {
                }
            });
        }
    }

    @Override
    public void markMessageRead(String userToken, String readToken) {
        String lastToken = DataHelper.getStringSF(context, "lasted_token");
        // The old token is sent only when it differs from the new one. An empty readToken or a
        // repeated token sends an empty old token.
        if (TextUtils.isEmpty(readToken) || readToken.equals(lastToken)) {
            lastToken = "";
        }

        MessageBl messageBl = new MessageBl();
        final String newToken = readToken;
        messageBl.uploadPushToken(userToken, lastToken, readToken, "android", "0", context.getResources().getString(R.string.app_version), AppCapabilityUtil.calculateCapabilityMask(), new Callback<EmptyBean>() {
            @Override
            public void onResponse(Response<EmptyBean> response) {
                // The token is stored only after success, so a failed upload leaves the previous
                // token to be replaced next time.
                DataHelper.setStringSF(context, "lasted_token", newToken);
            }

            @Override
            public void onFailure(RetCodeEnum rce, String sr) {
            }
        });


    }
}
