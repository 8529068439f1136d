/*
 * Handles a tap on a push notification. Both clickdo methods build a Payload holding the title and
 * an Extra of identifiers, then call custom. With a logged-in token, custom reports the message to
 * the server through MessageBl, choosing the system-message or device-message call by msgKind. It
 * then opens the detail page or relaunches the app. Server replies and parse errors are ignored,
 * so a malformed message does nothing.
 */
package com.h3c.magic.message.app.click;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.message.app.LoadSystemMsgActivity2;
import com.h3c.magic.message.mvp.model.bean.EmptyBean;
import com.h3c.magic.message.mvp.model.business.MessageBl;
import com.umeng.message.entity.UMessage;

public class MessageClickDo {

    /**
     * Set by ARouter.inject in the constructor. When it, its user info or the token is missing,
     * custom makes no server call.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    public MessageClickDo() {
        ARouter.getInstance().inject(this);
    }

    /**
     * isNeedStartApp is the negation of the callers' isNeedStartMain and matters only when no
     * detail page opens.
     */
    private void custom(Context context, Payload payload, boolean isNeedStartApp) {
        if (payload == null) {
            return;
        }
        Extra extra = payload.extra;
        String title = payload.body != null ? payload.body.title : null;
        // An empty title or a missing body falls back to a fixed default title for the detail
        // page.
        if (TextUtils.isEmpty(title)) {
            title = "系统消息";
        }
        if (userInfoService != null && userInfoService.getUserInfo() != null && !TextUtils.isEmpty(userInfoService.getUserInfo().getToken())) {
            MessageBl messageBl = new MessageBl();
            // Any msgKind other than "1", null included, takes the device-message path.
            if (extra != null && !"1".equals(extra.msgKind)) {
                String devMsgId = null;
                String msgSource = "0";

                try {
                    devMsgId = extra.devMsgId;
                } catch (NumberFormatException e) {
                }

                try {
                    msgSource = extra.msgSource;
                } catch (NumberFormatException e) {
                }

                // Nothing is sent without a devMsgId. The empty callback means the click flow
                // never waits for or retries the update.
                if (devMsgId != null) {
                    messageBl.updateMsgStatus(userInfoService.getUserInfo().getToken(), null, -1, null, msgSource, devMsgId, new Callback<EmptyBean>() {
                        @Override
                        public void onResponse(Response<EmptyBean> response) {
                        }

                        @Override
                        public void onFailure(RetCodeEnum rce, String errMsg) {
                        }
                    });
                }
            } else if (extra != null && "1".equals(extra.msgKind)) {
                // msgKind "1" marks the system message read by its uniqueId, and this outcome is
                // also ignored.
                messageBl.markSystemMsgRead(userInfoService.getUserInfo().getToken(), extra.uniqueId, new Callback<EmptyBean>() {
                    @Override
                    public void onResponse(Response<EmptyBean> response) {
                    }

                    @Override
                    public void onFailure(RetCodeEnum rce, String errMsg) {
                    }
                });
            }
        }

        // Navigation runs whether or not the user is logged in. A msgKind "1" message with a
        // detailUrl opens that URL. Otherwise the launch intent starts only if isNeedStartApp is
        // true, with CLEAR_TOP so activities above an existing launch activity are closed.
        if (extra != null && "1".equals(extra.msgKind) && !TextUtils.isEmpty(extra.detailUrl)) {
            LoadSystemMsgActivity2.actionStart(context, extra.detailUrl, title);
        } else if (isNeedStartApp) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launchIntent);
        }

    }

    /**
     * Parses the UMessage's custom string straight into an Extra. Example: custom
     * {"msgKind":"1","uniqueId":"a","detailUrl":"u"} with isNeedStartMain false marks "a" read
     * when logged in and opens "u".
     */
    public void clickdo(Context context, UMessage uMessage, boolean isNeedStartMain) {
        if (uMessage != null && !TextUtils.isEmpty(uMessage.custom)) {
            try {
                Payload payload = new Payload();
                Extra extra = GsonUtil.getGson().fromJson(uMessage.custom, Extra.class);
                if (extra != null) {
                    payload.setExtra(extra);
                    com.h3c.magic.message.app.click.MessageClickDo.Body body = new com.h3c.magic.message.app.click.MessageClickDo.Body();
                    body.setTitle(uMessage.title);
                    payload.setBody(body);
                    this.custom(context, payload, !isNeedStartMain);
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Here body.custom is a nested JSON string that is parsed into the Extra, replacing any outer
     * extra. A null custom yields a null Extra, so only a relaunch can follow.
     */
    public void clickdo(Context context, String jsonObj, boolean isNeedStartMain) {
        if (!TextUtils.isEmpty(jsonObj)) {
            try {
                // A null payload or body ends the call before custom is parsed.
                Payload payload = GsonUtil.getGson().fromJson(jsonObj, Payload.class);
                if (payload == null || payload.getBody() == null) {
                    return;
                }

                payload.setExtra(GsonUtil.getGson().fromJson(payload.getBody().custom, Extra.class));
                this.custom(context, payload, !isNeedStartMain);
            } catch (Exception e) {
            }

        }
    }

    private static class Payload {
        /**
         * Either field may be null, and custom checks both.
         */
        private Extra extra;
        private MessageClickDo.Body body;

        public MessageClickDo.Body getBody() {
            return this.body;
        }

        public Extra getExtra() {
            return this.extra;
        }

        public void setBody(MessageClickDo.Body body) {
            this.body = body;
        }

        public void setExtra(Extra extra) {
            this.extra = extra;
        }
    }

    /**
     * Gson fills these by field name, so the JSON keys must match exactly.
     */
    private static class Extra {
        private String detailUrl;
        private String devMsgId;
        private String msgKind;
        private String msgSource;
        private String uniqueId;

        public String getDetailUrl() {
            return this.detailUrl;
        }

        public String getDevMsgId() {
            return this.devMsgId;
        }

        public String getMsgKind() {
            return this.msgKind;
        }

        public String getMsgSource() {
            return this.msgSource;
        }

        public String getUniqueId() {
            return this.uniqueId;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public void setDevMsgId(String devMsgId) {
            this.devMsgId = devMsgId;
        }

        public void setMsgKind(String msgKind) {
            this.msgKind = msgKind;
        }

        public void setMsgSource(String msgSource) {
            this.msgSource = msgSource;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }
    }

    /**
     * Only title and custom are read in this class.
     */
    private static class Body {
        private String after_open;
        private String custom;
        private String text;
        private String ticker;
        private String title;

        public String getAfter_open() {
            return this.after_open;
        }

        public String getCustom() {
            return this.custom;
        }

        public String getText() {
            return this.text;
        }

        public String getTicker() {
            return this.ticker;
        }

        public String getTitle() {
            return this.title;
        }

        public void setAfter_open(String after_open) {
            this.after_open = after_open;
        }

        public void setCustom(String custom) {
            this.custom = custom;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
