/*
 * Runs the door-lock user management screen: it loads users together with the lock's keys, sets
 * key aliases, and formats key labels for display. A load keeps partial results in fields until
 * the combined stream completes, then passes users and keys to the view in a single call. The
 * label helpers only compute strings from the data and string resources and send no requests.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.h3c.app.sdk.entity.door.DoorlockInfo;
import com.h3c.app.sdk.entity.door.DoorlockInfoKey;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.smartdev.mvp.contract.DoorlockUserMgrContract;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class DoorlockUserMgrPresenter extends BasePresenter<DoorlockUserMgrContract.Model, DoorlockUserMgrContract.View> {

    RxErrorHandler errorHandler;
    /**
     * Keys of the lock, refilled on each completed load and handed to the view as the same list
     * object.
     */
    List<DoorlockInfoKey> keyInfos = new ArrayList<>();
    /**
     * Set to null before each load, together with doorlockInfo, so onComplete can tell whether the
     * user list arrived in this load.
     */
    List<DoorlockUserInfo> userInfos;
    DoorlockInfo doorlockInfo;

    public DoorlockUserMgrPresenter(DoorlockUserMgrContract.Model model, DoorlockUserMgrContract.View rootView) {
        super(model, rootView);
    }

    public void loadUserList(final String doorlockId) {
        final Observable observable2 = mModel.getUserList(doorlockId);
        final Observable observable = mModel.getDoorlockInfo(doorlockId);
        doorlockInfo = null;
        userInfos = null;
        // Subscribes to the lock info first and the user list second, holding any error until both
        // end. The loading indicator appears on subscribe and is hidden in doFinally on
        // completion, error or disposal.
        Observable.concatArrayDelayError(observable, observable2).compose(RxUtil.applySchedulers())
                .doOnSubscribe(o -> mRootView.showLoading())
                .doFinally(() -> {
                    Timber.i("mergeDelayError  doFinally ");
                    mRootView.hideLoading();

                }).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onComplete() {
                        // A load ended by onStop completes without the user list; onResume loads again.
                        if (userInfos == null) {
                            return;
                        }
                        keyInfos.clear();
                        if (doorlockInfo != null && doorlockInfo.getKeyInfo() != null && !doorlockInfo.getKeyInfo().isEmpty()) {
                            keyInfos.addAll(doorlockInfo.getKeyInfo());
                        }
                        mRootView.getUserListSuc(userInfos, keyInfos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error in either request arrives here instead of onComplete, so the
                        // view gets the failure and no partial list.
                        super.onError(e);
                        Timber.i("mergeDelayError  onError ");
                        mRootView.getUserListFail();

                    }

                    @Override
                    public void onNext(Object o) {
                        Timber.i("mergeDelayError  onNext " + o.toString());
                        if (o instanceof DoorlockInfo) {
                            doorlockInfo = (DoorlockInfo) o;
                        } else if (o instanceof List) {
                            userInfos = (List<DoorlockUserInfo>) o;
                        }
                    }


                });

    }

    /**
     * Sets an alias for a key; only success is handled here, and errors go to the shared handler.
     */
    public void setUserAlias(final String doorlockId, final String alias, final int keyId) {
        mModel.setUserAlias(doorlockId, alias, keyId)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.setAliasSuccess();
                    }
                });
    }

    /**
     * Types 1, 2 and 3 map to the password, finger and card strings, each followed directly by the
     * id. Example: type 3 with id 12 gives the card string then "12" with no space; an unknown
     * type yields just "12".
     */
    public String getUserLabel(int keyId, int keyType) {
        String label = "";
        switch (keyType) {
            case 1:
                label += mRootView.getActivity().getResources().getString(R.string.password);
                break;
            case 2:
                label += mRootView.getActivity().getResources().getString(R.string.finger);
                break;
            case 3:
                label += mRootView.getActivity().getResources().getString(R.string.card);
                break;
            default:
                break;
        }
        label += keyId;
        return label;
    }


    /**
     * Turns a comma-separated id string into labels for at most five matching keys, each label
     * followed by two spaces.
     */
    public String buildKeyLabels(String keyIdStrs, List<DoorlockInfoKey> keys) {
        String keyLabel = "";
        String[] keyIdsStrs = keyIdStrs.split(",");
        int count = 0;
        for (int i = 0; i < keyIdsStrs.length; i++) {
            if (count > 4) {
                break;
            }
            // A probe key carrying only the parsed id; indexOf finds its match through
            // DoorlockInfoKey's equals.
            DoorlockInfoKey key = new DoorlockInfoKey();
            try {
                key.setId(Integer.parseInt(keyIdsStrs[i]));
            } catch (NumberFormatException e) {
                // 非数字的id保留默认值
            }
            int iIdx = keys.indexOf(key);
            if (iIdx >= 0) {
                // The label uses the found key's keyId and keyType, not the id parsed from the
                // string.
                keyLabel += getUserLabel(keys.get(iIdx).getKeyId(), keys.get(iIdx).getKeyType()) + "  ";
                count++;
            }
        }
        return keyLabel;
    }
}
