/*
 * Browses the folders on the router's storage, starting at the backup directory, and lists each
 * folder one page at a time. initData resets paging, loads the first page for a path and replaces
 * dataList. The scroll listener's loadMore callback appends later pages of the same currentPath.
 * Tapping a folder row descends through initData, while the back key and the back-path view climb
 * one level through upPath. dataList, currentPath and pageNumber are shared by both loaders, the
 * adapter and the row click handlers.
 */
package com.eldetec.android.h3cmagic.controller.user.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.geek.view.FindViewById;
import com.eldetec.android.h3cmagic.bo.storage.StorageBo;
import com.eldetec.android.h3cmagic.bo.storage.StorageResult;
import com.eldetec.android.h3cmagic.bo.storage.StorageResultCallBack;
import com.eldetec.android.h3cmagic.controller.BaseActivity;
import com.eldetec.android.h3cmagic.dialog.ZoomDialog;
import com.eldetec.android.h3cmagic.entity.Key;
import com.eldetec.android.h3cmagic.entity.fileEntity.RouterFileInfo;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;
import com.eldetec.android.h3cmagic.utils.DeviceUtil;
import com.eldetec.android.h3cmagic.utils.IMGHelper.IMGLoad;
import com.eldetec.android.h3cmagic.utils.LoadUtil;
import com.eldetec.android.h3cmagic.view.Listener.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：备份的文件
 */
public class BackupFolderActivity extends BaseActivity {
    @FindViewById(id = R.id.listview)
    private ListView listView;
    @FindViewById(id = R.id.img_add_empty)
    private View loadEmpty;
    @FindViewById(id = R.id.tv_routerbak_path)
    private TextView pathTv;
    @FindViewById(id = R.id.layout_routerbak_choose_back)
    private View backPath;

    /**
     * Rows shown by hardAdapter. initData clears and refills it on success, loadMore appends to
     * it, and row clicks index it by the position stored in the row's tag.
     */
    private List<RouterFileInfo> dataList;
    /**
     * Folder being listed; both loaders request this path, so appended pages always belong to the
     * folder on screen.
     */
    private String currentPath = "/";
    /**
     * Next page to request. initData sets it to 1 and increments it after a successful first page,
     * so the first scroll load asks for page 2, then 3, and so on.
     */
    private int pageNumber = 0;
    /**
     * Passed unchanged as the same argument in both requests.
     */
    private int orderBy = 6;
    private ZoomDialog zoomDialog;
    private LoadMoreListener loadMoreListener;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            returnUpperLevel();
        }
    };
    /**
     * Requests page pageNumber of currentPath with the same arguments as initData. A non-empty
     * page is appended and advances pageNumber. An empty page only shows a toast and leaves
     * pageNumber alone, so the next scroll asks for the same page again.
     */
    private LoadMoreListener.LoadMoreCallBack loadMoreCallBack = new LoadMoreListener.LoadMoreCallBack() {
        @Override
        public void loadMore(final View v) {
            StorageBo.getResource(currentPath, 2, orderBy, 1, 1, "", pageNumber, 1, new
                    StorageResultCallBack() {
                        @Override
                        public void onSuccess(StorageResult result) {
                            if (result.isSuccess()) {
                                List<RouterFileInfo> moreDate = result.getListObj
                                        (RouterFileInfo.class);
                                if (moreDate != null && moreDate.size() >= 1) {
                                    dataList.addAll(moreDate);
                                    hardAdapter.notifyDataSetChanged();
                                    // Advanced only when rows arrived, so a failed or empty load
                                    // does not skip a page.
                                    pageNumber++;
                                } else {
                                    PrintUtil.ToastMakeText("没有更多数据");
                                }
                            } else {
                                result.printError();
                            }
                            // The view handed to loadMore is hidden after every outcome: appended,
                            // empty or failed.
                            if (v != null)
                                v.setVisibility(View.GONE);
                        }
                    }
            );
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_backup_folder);
        // The list starts visible with the placeholder hidden until the first response decides
        // which one to show.
        loadEmpty.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

        // Must exist before setAdapter, because getCount reads its size.
        dataList = new ArrayList<RouterFileInfo>();
        zoomDialog = new ZoomDialog(mActivity);

        listView.setAdapter(hardAdapter);
        // The scroll listener triggers loadMoreCallBack; the view it passes in is the one hidden
        // after the load.
        loadMoreListener = new LoadMoreListener(listView, mInflater, loadMoreCallBack);
        listView.setOnScrollListener(loadMoreListener);
        backPath.setOnClickListener(clickListener);
        // The first listing is the backup directory, which is also the level where back-key
        // navigation stops.
        initData(Key.BACKUP_DIR());
    }

    /**
     * Loads page 1 of a folder and replaces the list. A failed request keeps the previous rows,
     * because dataList is cleared only on success.
     */
    private void initData(String path) {
        pageNumber = 1;
        // An empty or null path falls back to the root "/".
        currentPath = TextUtils.isEmpty(path) ? "/" : path;

        waitDialogShow();
        StorageBo.getResource(currentPath, 2, orderBy, 1, 1, "", pageNumber, 1, new
                StorageResultCallBack() {
                    @Override
                    public void onSuccess(StorageResult result) {
                        // A return code of "112" or a load-complete result shows the empty
                        // placeholder. In this branch dataList is not cleared and pageNumber is
                        // not advanced.
                        if ("112".equals(result.getRetCode()) || result.isLoadComplete()) {
                            loadEmpty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            if (result.isSuccess()) {
                                dataList.clear();
                                List<RouterFileInfo> listObj = result.getListObj
                                        (RouterFileInfo.class);
                                if (listObj != null && !listObj.isEmpty()) {
                                    dataList.addAll(listObj);
                                }
                                // An empty first page shows the placeholder instead of the list.
                                if (pageNumber == 1 && dataList.isEmpty()) {
                                    loadEmpty.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                } else {
                                    loadEmpty.setVisibility(View.GONE);
                                    listView.setVisibility(View.VISIBLE);
                                    // The back-path view is hidden only when currentPath is
                                    // exactly equal to the backup directory string.
                                    backPath.setVisibility(currentPath.equals(Key
                                            .BACKUP_DIR()) ? View.GONE : View.VISIBLE);
                                }
                                hardAdapter.notifyDataSetChanged();
                                pageNumber++;
                            } else {
                                result.printError();
                            }
                        }
                        // The wait dialog is dismissed on every branch, including errors and empty
                        // results.
                        waitDialog.dismiss();
                    }
                }
        );
    }


    /**
     * The back key is consumed and returns true; other keys go to the default handling. Below the
     * backup root it moves up one level, and at the root it closes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (!currentPath.equals(Key.BACKUP_DIR())) {
            returnUpperLevel();
        } else {
            finish();
        }
        return true;
    }

    /**
     * 返回上一级目录
     */
    private void returnUpperLevel() {
        // currentPath is set before initData, which then normalises it again, so an empty result
        // becomes "/".
        currentPath = upPath(currentPath);
        initData(currentPath);
    }

    /**
     * Drops the last segment of a path that ends with "/". Example: for "/a/b/" the last slash is
     * at index 4, so upPathStr is "/a/b". Its last slash is at index 2, which gives "/a/".
     * Likewise "/a/" gives "/", and "/" gives "/".
     */
    private String upPath(String path) {
        int index = path.lastIndexOf("/");
        String lastPath;
        if (index < 0)
            lastPath = "/";
        else {
            String upPathStr = path.substring(0, index);
            int lastIndex = upPathStr.lastIndexOf("/");
            if (lastIndex < 0)
                lastPath = "/";
            else {
                lastPath = upPathStr.substring(0, lastIndex + 1);
                if (TextUtils.isEmpty(lastPath))
                    lastPath = "/";
            }
        }
        return lastPath;
    }

    /**
     * Binds each row's name, time and thumbnail. The row's action layout and the points image are
     * hidden on this screen, and the points image's tag carries the row position.
     */
    private BaseAdapter hardAdapter = new BaseAdapter() {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_storage, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            RouterFileInfo item = dataList.get(position);
            holder.nameItemTv.setText(item.getName());
            holder.itemLayout.setVisibility(View.GONE);
            holder.dateItemTv.setText(item.getTime());
            // The row listener is created once per inflated view, so it reads the position from
            // this tag at click time. This keeps recycled rows pointing at their current item.
            holder.pointsItemImg.setTag(position);
            holder.pointsItemImg.setVisibility(View.INVISIBLE);
            IMGLoad.getInstance().displayImage(holder.logoItemImg, item, DeviceUtil
                    .isGwSupportThumbnailSmall());
            // The play overlay appears only for fileType 5, and only when the video-manage storage
            // capability is set.
            if (CapabilityUtil.isStorageSupport(CapabilityUtil.STORAGE_CAP_VIDEO_MANAGE) && item.getFileType() == 5) {
                holder.logoItemPlayImg.setVisibility(View.VISIBLE);
            } else {
                holder.logoItemPlayImg.setVisibility(View.GONE);
            }
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position, not the RouterFileInfo.
            return position;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        // Looks up the row's views once per inflated view, and the tag keeps them for reuse when
        // the row is recycled.
        class ViewHolder {
            TextView dateItemTv;
            TextView delItemTv;
            TextView downItemTv;
            TextView moveItemTv;
            TextView rennameItemTv;
            TextView copyItemTv;
            TextView nameItemTv;
            ImageView logoItemImg;
            ImageView logoItemPlayImg;
            ImageView pointsItemImg;
            View itemLayout;

            public ViewHolder(View v) {
                dateItemTv = (TextView) v.findViewById(R.id.tv_item_storage_date);
                nameItemTv = (TextView) v.findViewById(R.id.tv_item_storage_name);
                copyItemTv = (TextView) v.findViewById(R.id.tv_item_storage_copy);
                delItemTv = (TextView) v.findViewById(R.id.tv_item_storage_del);
                downItemTv = (TextView) v.findViewById(R.id.tv_item_storage_down);
                moveItemTv = (TextView) v.findViewById(R.id.tv_item_storage_move);
                rennameItemTv = (TextView) v.findViewById(R.id.tv_item_storage_renname);
                logoItemPlayImg = (ImageView) v.findViewById(R.id.img_item_storage_play);
                logoItemImg = (ImageView) v.findViewById(R.id.img_item_storage_logo);
                pointsItemImg = (ImageView) v.findViewById(R.id.img_item_storage_points);
                itemLayout = v.findViewById(R.id.ll_storage_item);

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (Integer) pointsItemImg.getTag();
                        RouterFileInfo item = dataList.get(position);
                        // fileType 1 descends into the folder. The next path is the item's path
                        // plus its name plus "/", with a separator added when needed. For example,
                        // path "/a" and name "b" give "/a/b/", which keeps the trailing slash that
                        // upPath expects.
                        if (item.getFileType() == 1) {
                            String nextPath;
                            if (item.getPath().endsWith("/")) {
                                nextPath = item.getPath() + item.getName() + "/";
                            } else {
                                nextPath = item.getPath() + "/" + item.getName() + "/";
                            }
                            initData(nextPath);
                            // The back-path view and the path label change at once, before the new
                            // listing arrives.
                            backPath.setVisibility(View.VISIBLE);
                            pathTv.setText(nextPath);
                        } else if (item.getType() == 5) {
                            String videoUrl = LoadUtil.getPlayVideoPtah(item.getName(), item
                                    .getPath(), item.getPartitionName());
                            if (!TextUtils.isEmpty(videoUrl)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                Uri uri = Uri.parse(videoUrl);
                                intent.setDataAndType(uri, "video/*");
                                mActivity.startActivity(intent);
                            }
                        } else if (item.getType() == 3) {
                            // Items of type 3 are shown in the shared zoom dialog.
                            zoomDialog.setDisplayImage(item);
                        }
                    }
                });
            }
        }
    };
}
