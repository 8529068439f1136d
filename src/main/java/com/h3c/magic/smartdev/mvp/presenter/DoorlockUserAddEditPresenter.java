/*
 * Backs the screen that adds or edits a door-lock user: it validates the user name, sends add,
 * rename and delete requests, and links keys to a user, with results flowing back through view
 * callbacks. The keys list is state shared between methods: loadKeys or loadRelatedKeys fill it
 * from the lock's info, and addKeyToUser later relies on it through showSortedRelKeys to display
 * linked keys without another request. For each method, server errors of type GlobalErrorThrowable
 * are split between the shared error handler and a generic failure message.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import android.text.TextUtils;

import com.h3c.app.sdk.entity.door.DoorlockInfo;
import com.h3c.app.sdk.entity.door.DoorlockInfoKey;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.smartdev.mvp.contract.DoorlockUserAddEditContract;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DoorlockUserAddEditPresenter extends BasePresenter<DoorlockUserAddEditContract.Model, DoorlockUserAddEditContract.View> {

    /**
     * Error handler used by every subscriber here; assigned by the members injector after
     * construction.
     */
    RxErrorHandler errorHandler;
    /**
     * Lock keys cached across calls. loadKeys replaces the contents, loadRelatedKeys appends to
     * them, and showSortedRelKeys reads them to build the list shown after keys are linked. Never
     * null.
     */
    List<DoorlockInfoKey> keys = new ArrayList<>();

    public DoorlockUserAddEditPresenter(DoorlockUserAddEditContract.Model model, DoorlockUserAddEditContract.View
            rootView) {
        super(model, rootView);
    }

    /**
     * Renames a user after local validation; an invalid name stops here with a toast and no
     * request.
     */
    public void modUserName(String doorlockId, int userId, String userName) {
        if(!checkUserName(userName)) {
            return;
        }
        // As with every request here, a loading overlay wraps the call and the subscription is
        // disposed at STOP, so a late result never reaches a stopped view.
        this.mModel.modifyUser(doorlockId, userId, userName)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.modUserNameSuccess(userName);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            GlobalErrorThrowable globalErrorThrowable = (GlobalErrorThrowable) t;
                            // User-missing and name-taken codes go to the shared handler, which
                            // reports them itself; any other server code becomes the generic
                            // operation-failed message.
                            if (RetCodeEnum.RET_DOORUSER_NOT_EXIST.getRetCode() != globalErrorThrowable.retCode
                                    && RetCodeEnum.RET_DOORUSER_EXIST.getRetCode() != globalErrorThrowable.retCode) {
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.opt_fail));
                            } else {
                                super.onError(t);
                            }
                        }
                    }
                });
    }

    /**
     * Returns true only for a non-empty name that matches the pattern below; each failure shows
     * its own toast and returns false.
     */
    private boolean checkUserName(String userName) {
        if (TextUtils.isEmpty(userName)) {
            ArmsUtils.makeText(mRootView.getActivity(), mRootView
                    .getActivity().getString(R.string.doorlock_username_nonull));
            return false;
        }

        // 用户名：字母、数字、下划线或汉字，1-32个字符
        String nameRegex = "[a-zA-Z0-9_\u4E00-\u9FA5]{1,32}";
        Pattern p = Pattern.compile(nameRegex);
        Matcher m = p.matcher(userName);
        if (!m.matches()) {
            ArmsUtils.makeText(mRootView.getActivity(), mRootView.getActivity()
                    .getString(R.string.doorlock_username_illegal));
            return false;
        }
        return true;
    }

    /**
     * Deletes a user from the lock; success triggers delUserSuccess.
     */
    public void deleteUser(String doorlockId, int userId) {
        mModel.delUser(doorlockId, userId)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.delUserSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            GlobalErrorThrowable globalErrorThrowable = (GlobalErrorThrowable) t;
                            // A user the lock no longer has is treated as deleted and reported as
                            // success.
                            if (RetCodeEnum.RET_DOORUSER_NOT_EXIST.getRetCode() == globalErrorThrowable.retCode) {
                                mRootView.delUserSuccess();
                            } else {
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.opt_fail));
                            }
                        }
                        // Runs for every error after whichever branch above was taken, including
                        // the missing-user case.
                        mRootView.delUserFail();
                    }
                });
    }

    /**
     * Looks up the keys whose ids appear in keyIds, a comma-separated id string such as "3,1"; a
     * null or empty string returns without a request.
     */
    public void loadRelatedKeys(String doorlockId, final String keyIds) {
        if(TextUtils.isEmpty(keyIds)) {
            return;
        }
        mModel.getDoorlockInfo(doorlockId)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<DoorlockInfo>(errorHandler) {
                    @Override
                    public void onNext(DoorlockInfo doorlockInfo) {
                        // Matching compares each entry with the decimal text of a key id. Empty
                        // entries, as in the middle of "3,,1", are skipped, and ids with no key
                        // are dropped. Result order follows keyIds, not the id values.
                        String[] ids = keyIds.split(",");
                        List<DoorlockInfoKey> relatedKeys = new ArrayList<>();
                        if(doorlockInfo != null && doorlockInfo.getKeyInfo() != null
                                && !doorlockInfo.getKeyInfo().isEmpty()) {
                            for(int i = 0; i < ids.length; i++) {
                                if(TextUtils.isEmpty(ids[i])) {
                                    continue;
                                }
                                for(DoorlockInfoKey key : doorlockInfo.getKeyInfo()) {
                                    if(ids[i].equals(key.getId() + "")) {
                                        relatedKeys.add(key);
                                        break;
                                    }
                                }
                            }
                        }
                        // Appended to the cache rather than replacing it, so later
                        // showSortedRelKeys calls can find these keys.
                        keys.addAll(relatedKeys);
                        // The view also receives the raw keyIds string unchanged.
                        mRootView.getRelKeysInfoSuc(relatedKeys, keyIds);
                    }
                });
    }

    /**
     * Reloads every key of the lock into the cache and shows it.
     */
    public void loadKeys(String doorlockId) {
        mModel.getDoorlockInfo(doorlockId)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<DoorlockInfo>(errorHandler) {
                    @Override
                    public void onNext(DoorlockInfo doorlockInfo) {
                        // Cleared first, so a lock with no keys, or a null response, leaves the
                        // cache empty rather than stale.
                        keys.clear();
                        if(doorlockInfo != null && doorlockInfo.getKeyInfo() != null && !doorlockInfo.getKeyInfo().isEmpty()) {
                            keys.addAll(doorlockInfo.getKeyInfo());
                        }
                        // The view gets the cache list object itself, so later loads change what
                        // it holds.
                        mRootView.getKeysInfoSuc(keys);
                    }
                });
    }

    /**
     * Builds the linked-key list from the cache alone, with no request, sorted by ascending id.
     * Example: keyIds "5,2" with cached ids 2, 5 and 9 selects keys 5 and 2, then shows them as 2,
     * 5. Ids missing from the cache are left out.
     */
    public void showSortedRelKeys(String keyIds) {
        String[] ids = keyIds.split(",");
        List<DoorlockInfoKey> relatedKeys = new ArrayList<>();
        if(keys != null && !keys.isEmpty()) {
            for (int i = 0; i < ids.length; i++) {
                if (TextUtils.isEmpty(ids[i])) {
                    continue;
                }
                for (DoorlockInfoKey key : keys) {
                    if (ids[i].equals(key.getId() + "")) {
                        relatedKeys.add(key);
                        break;
                    }
                }
            }
        }

        List<DoorlockInfoKey> sortKeys = new ArrayList<>();
        if(!relatedKeys.isEmpty()) {
            // Sorted through an Object array with a comparator on the difference of getId values,
            // then copied into a new typed list.
            Object[] arrays = relatedKeys.toArray();
            Arrays.sort(arrays, new Comparator<Object>() {
                @Override
                public int compare(final Object object1, final Object object2) {
                    return ((DoorlockInfoKey)object1).getId() - ((DoorlockInfoKey)object2).getId();
                }
            });
            for (Object o : arrays) {
                sortKeys.add((DoorlockInfoKey) o);
            }
        }

        // Called even when nothing matched, with an empty list.
        mRootView.getRelKeysInfoSuc(sortKeys, keyIds);
    }


    /**
     * Creates a user after the same name check used for renaming; the new id from the response is
     * passed to the view together with the name.
     */
    public void addUser(String doorlockId, final String userName) {
        if(!checkUserName(userName)) {
            return;
        }

        mModel.addUser(doorlockId, userName)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<DoorlockUserInfo>(errorHandler) {
                    @Override
                    public void onNext(DoorlockUserInfo userInfo) {
                        mRootView.addUserSuccess(userInfo.getUserId(), userName);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            GlobalErrorThrowable globalErrorThrowable = (GlobalErrorThrowable) t;
                            // Name-taken and user-limit codes go to the shared handler for its
                            // message; other server codes show the generic failure.
                            if (RetCodeEnum.RET_DOORUSER_EXIST.getRetCode() == globalErrorThrowable.retCode
                                    || RetCodeEnum.RET_DOORLOCK_USER_LIMIT.getRetCode() == globalErrorThrowable.retCode) {
                                super.onError(t);
                            } else {
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.opt_fail));
                            }
                        }
                    }
                });
    }

    /**
     * Links the comma-separated key ids to a user, then redraws the linked keys from the cache, so
     * keys absent from the cache are not shown.
     */
    public void addKeyToUser(final String doorlockId, int userId, final String keyIds) {
        mModel.addUserKeys(doorlockId, userId, keyIds)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        showSortedRelKeys(keyIds);
                    }
                    @Override
                    public void onError(Throwable t) {
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            GlobalErrorThrowable globalErrorThrowable = (GlobalErrorThrowable) t;
                            // Missing-user and missing-key codes are left to the shared handler;
                            // other server codes show the generic failure.
                            if(RetCodeEnum.RET_DOORUSER_NOT_EXIST.getRetCode() == globalErrorThrowable.retCode
                                    || RetCodeEnum.RET_DOORKEYID_NOT_EXIST.getRetCode() == globalErrorThrowable.retCode) {
                                super.onError(t);
                            }else {
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.opt_fail));
                            }
                        }
                    }
                });
    }
}
