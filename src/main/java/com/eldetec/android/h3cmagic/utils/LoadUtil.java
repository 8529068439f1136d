/*
 * Queues local files for upload and router files for download, and formats transfer URLs,
 * durations and speeds. Each add method runs on a new thread. It reads the pending keys from a
 * DAO, builds one record per item and drops any whose path-plus-name key is already pending. It
 * then saves the rest and posts back to the caller's Handler. On that thread beforeUpload or
 * beforeDownload shows the NetWorkUtil mobile-network alert. Its callback sends a Message with
 * what 0, 1 or 2 and starts the matching service. URL builders choose the LAN address in ImgUrl or
 * Key's remote URLs, depending on DeviceUtil.isLocal().
 */
package com.eldetec.android.h3cmagic.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.eldetec.android.geek.cache.BooleanCache;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.h3cmagic.cache.DeviceCache;
import com.eldetec.android.h3cmagic.cache.UserCache;
import com.eldetec.android.h3cmagic.dao.DownloadDao;
import com.eldetec.android.h3cmagic.dao.UploadDao;
import com.eldetec.android.h3cmagic.entity.DownloadFile;
import com.eldetec.android.h3cmagic.entity.FileInfo;
import com.eldetec.android.h3cmagic.entity.Key;
import com.eldetec.android.h3cmagic.entity.UploadFile;
import com.eldetec.android.h3cmagic.entity.enums.LoadFileTypeEnum;
import com.eldetec.android.h3cmagic.entity.enums.LoadStateEnum;
import com.eldetec.android.h3cmagic.entity.fileEntity.DevicePhotoInfo;
import com.eldetec.android.h3cmagic.entity.fileEntity.PhoneMediaInfo;
import com.eldetec.android.h3cmagic.entity.fileEntity.RouterFileInfo;
import com.eldetec.android.h3cmagic.service.DownloadService;
import com.eldetec.android.h3cmagic.service.UploadService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoadUtil {
    /**
     * Evaluated once, when the class is first loaded, from the cached device's gateway LAN IP
     * rather than on each call; every local URL built below starts with this prefix.
     */
    public static String ImgUrl = "http://" + DeviceCache.getDevice().getGwLanIp() + ":20016/";

    /**
     * Builds the duplicate-check set for pending uploads. The key is path concatenated with name,
     * the same form the add methods compute, so both sides must keep that format. A null list from
     * the DAO gives an empty set.
     */
    private static Set<String> getUploadFileKeySet() {
        List<UploadFile> notUploadFiles = UploadDao.getNotUploadFiles();
        Set<String> set = new HashSet<>();
        if (notUploadFiles != null) {
            // Strips null entries from the DAO's list in place so the loop's getPath call cannot
            // hit a null element.
            notUploadFiles.removeAll(Collections.singleton(null));// 去除null
            for (UploadFile uploadFile : notUploadFiles) {
                String key = uploadFile.getPath() + uploadFile.getName();
                set.add(key);
            }
        }
        return set;
    }

    /**
     * Download counterpart of getUploadFileKeySet, with the same path-plus-name key and the same
     * empty result for a null list.
     */
    private static Set<String> getDownloadFileKeySet() {
        List<DownloadFile> notDownloadFiles = DownloadDao.getNotDownloadFiles();
        Set<String> set = new HashSet<>();
        if (notDownloadFiles != null) {
            notDownloadFiles.removeAll(Collections.singleton(null));// 去除null
            for (DownloadFile downloadFile : notDownloadFiles) {
                String key = downloadFile.getPath() + downloadFile.getName();
                set.add(key);
            }
        }
        return set;
    }

    /**
     * 添加文件到上传
     *
     * @param endHandler
     */
    public static void addUpFile(final List<FileInfo> data, final String partitionName, final String savePath, final boolean isDelFiles, final Handler endHandler) {
        // The DAO read and write run off the caller's thread, and endHandler brings control back
        // to its thread. If endHandler is null the records are still saved, but no message is sent
        // and the upload service is not started from here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Set<String> uploadFileKeySet = getUploadFileKeySet();
                final List<UploadFile> files = new ArrayList<>();
                final String password = DeviceCache.getDevice().getPassword();
                // The owner id is the user id concatenated with the gateway serial, so records are
                // tied to one user and device pair.
                final String userID = UserCache.getUser().getUserId() + DeviceCache.getDevice().getGwSn();


                for (FileInfo fileInfo : data) {
                    // Plain files always get tag record 0; only addUpImage marks a file with 1.
                    UploadFile uploadFile = getUploadFile(partitionName, FileUtil.getFileNameFromFilepath(fileInfo.filePath), fileInfo.filePath, savePath, "", "", isDelFiles, 0, password, userID);
                    if (uploadFile != null) {
                        String key = uploadFile.getPath() + uploadFile.getName();
                        // The comparison is only against records that were pending before this
                        // call started.
                        if (!uploadFileKeySet.contains(key)) {
                            files.add(uploadFile);
                        }
                    }
                }
                // The filtered list is passed on even when empty, because startUpload compares its
                // size with data to choose the message.
                if (files.size() > 0)
                    UploadDao.saveUploadFiles(files);
                if (endHandler != null) {
                    endHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // data is the original request and files is the deduplicated subset;
                            // their sizes tell startUpload whether anything was filtered.
                            beforeUpload(data, files, endHandler);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 添加文件到上传
     *
     * @param endHandler
     */
    public static void addUpImage(final List<FileInfo> data, final String partitionName, final String savePath, final String tagIds, final String tagNames, final boolean isDelFiles, final Handler endHandler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Set<String> uploadFileKeySet = getUploadFileKeySet();
                final List<UploadFile> files = new ArrayList<>();
                final String password = DeviceCache.getDevice().getPassword();
                final String userID = UserCache.getUser().getUserId() + DeviceCache.getDevice().getGwSn();


                for (int i = 0; i < data.size(); i++) {
                    FileInfo fileInfo = data.get(i);
                    // The first image gets tag record 1 and the rest get 0, so three images are
                    // stored as "1", "0", "0".
                    UploadFile upfileUtil = getUploadFile(partitionName, FileUtil.getFileNameFromFilepath(fileInfo.filePath), fileInfo.filePath, savePath, tagIds, tagNames, isDelFiles, i == 0 ? 1 : 0, password, userID);
                    if (upfileUtil != null) {
                        String key = upfileUtil.getPath() + upfileUtil.getName();
                        if (!uploadFileKeySet.contains(key)) {
                            files.add(upfileUtil);
                        }
                    }
                }
                if (files.size() > 0)
                    UploadDao.saveUploadFiles(files);

                if (endHandler != null) {
                    endHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            beforeUpload(data, files, endHandler);
                        }
                    });
                }
            }
        }).start();
    }


    /**
     * 添加文件到下载
     *
     * @param data
     * @param endHandler
     */
    public static void addDownLoadFile(final List<RouterFileInfo> data, final Handler endHandler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<DownloadFile> files = new ArrayList<>();
                final Set<String> downloadFileKeySet = getDownloadFileKeySet();
                final String userID = UserCache.getUser().getUserId() + DeviceCache.getDevice().getGwSn();

                for (RouterFileInfo routerFileInfo : data) {
                    // The numeric size is turned into a string here and parsed back to a long in
                    // getDownloadFile.
                    DownloadFile downloadFile = getDownloadFile(routerFileInfo.getName(), routerFileInfo.getPath(), routerFileInfo.getTime(), routerFileInfo.getPartitionName(), routerFileInfo.getFileSize() + "", userID);
                    if (downloadFile != null) {
                        String key = downloadFile.getPath() + downloadFile.getName();
                        if (!downloadFileKeySet.contains(key)) {
                            files.add(downloadFile);
                        }
                    }
                }
                if (files.size() > 0)
                    DownloadDao.saveDownloadFiles(files);
                if (endHandler != null) {
                    endHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            beforeDownload(data, files, endHandler);
                        }
                    });
                }
            }
        }).start();
    }


    public static void addDownLoadImage(final List<DevicePhotoInfo> data, final Handler endHandler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<DownloadFile> files = new ArrayList<>();
                final Set<String> downloadFileKeySet = getDownloadFileKeySet();
                final String userID = UserCache.getUser().getUserId() + DeviceCache.getDevice().getGwSn();

                for (DevicePhotoInfo routerFileInfo : data) {
                    // Photos use their modification time as the record's time, which also feeds
                    // the remote download URL.
                    DownloadFile downloadFile = getDownloadFile(routerFileInfo.getName(), routerFileInfo.getPath(), routerFileInfo.getMtime(), routerFileInfo.getPartitionName(), routerFileInfo.getFileSize() + "", userID);
                    if (downloadFile != null) {
                        String key = downloadFile.getPath() + downloadFile.getName();
                        if (!downloadFileKeySet.contains(key)) {
                            files.add(downloadFile);
                        }
                    }
                }
                if (files.size() > 0)
                    DownloadDao.saveDownloadFiles(files);
                if (endHandler != null) {
                    endHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            beforeDownload(data, files, endHandler);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 下载文件
     *
     * @param name
     * @param path
     * @return
     */
    public static DownloadFile getDownloadFile(String name, String path, String time, String partitionName, String fileSize, String userId) {
        // Builds a pending download record with resume set to "Y" and load type NOT, which the
        // inline comment describes as waiting to download.
        DownloadFile downloadFile = new DownloadFile();
        downloadFile.setResume("Y");
        downloadFile.setUserId(userId);//用户Id路由器序号
        downloadFile.setLoadType(LoadFileTypeEnum.NOT.getType());//等待下载的状态
        downloadFile.setName(name);//名称
        downloadFile.setTime(time);//时间
        downloadFile.setPath(path);//远程、本地路径
        // FileUtil derives the local folder from the partition and the remote path.
        downloadFile.setSavePath(FileUtil.getSavePath(partitionName, path));//本地保存路径取文件夹名
        // An empty size string leaves the size unset. A non-numeric one makes Long.parseLong
        // throw, and inside an add method that ends the worker thread before anything is saved.
        if (!TextUtils.isEmpty(fileSize))
            downloadFile.setFileSize(Long.parseLong(fileSize));//文件大小
        downloadFile.setDownloadUrl(getDownloadUrl(name, path, partitionName, time));//网址
        downloadFile.setPartitionName(partitionName);//分区
        return downloadFile;
    }

    /**
     * 上传文件
     *
     * @param partitionName
     * @param fileName
     * @param filePath
     * @param isDelFiles    是否删除文件
     * @return
     */
    private static UploadFile getUploadFile(String partitionName, String fileName, String filePath, String saveDir, String tagIds, String tagNames, boolean isDelFiles, int tag, String password, String userID) {
        UploadFile uploadFile = new UploadFile();
        uploadFile.setCtrlPassword(password);
        uploadFile.setUserId(userID);
        uploadFile.setName(fileName);
        uploadFile.setPath(filePath);
        uploadFile.setPartitionName(partitionName);
        uploadFile.setTagIds(tagIds);
        uploadFile.setNewTagNames(tagNames);
        // The delete flag is stored as the string "Y" or "N", not as a boolean.
        uploadFile.setIsDelFiles(isDelFiles ? "Y" : "N");
        uploadFile.setSaveDir(saveDir);
        uploadFile.setLoadType(LoadFileTypeEnum.NOT.getType());
        // The date is the time the file was queued, in epoch milliseconds.
        uploadFile.setDate(System.currentTimeMillis());
        uploadFile.setTagRecoed(String.valueOf(tag));
        return uploadFile;
    }

    /**
     * In local mode the URL is ImgUrl + "download_level0" + path + name + "?partitionName=" +
     * partition, then passed through StringUtil.formatURLPaht. In remote mode it shows a toast and
     * returns null, so callers must handle null.
     */
    public static String getPlayVideoPtah(String name, String os_filePath, String os_partitionName) {
        String displayUrl;
        if (DeviceUtil.isLocal()) {
            displayUrl = ImgUrl + "download_level0" + os_filePath + name + "?partitionName=" + os_partitionName;
            displayUrl = StringUtil.formatURLPaht(displayUrl);
        } else {
            displayUrl = null;
            PrintUtil.ToastMakeText("远程模式下不支持视频及音频播放");
        }
        return displayUrl;
    }

    /**
     * Local mode builds the same level-0 URL as playback. Remote mode delegates to
     * Key.getRemoteDownUrl, and time is only used there.
     */
    public static String getDownloadUrl(String name, String path, String partitionName, String time) {
        String url;
        if (DeviceUtil.isLocal()) {
            url = ImgUrl + "download_level0" + path + name + "?partitionName=" + partitionName;
            url = StringUtil.formatURLPaht(url);
        } else {
            url =
                    Key.getRemoteDownUrl(path, name, partitionName, time);
            url = StringUtil.formatURLPaht(url);
        }
        return url;
    }


    /**
     * 获取缩略图链接
     *
     * @param name
     * @param path
     * @param level
     * @return
     */
    public static String getThumbnail(String name, String path, int level, String partitionName, String time) {
        // In local mode the level goes into the path. For example, level 2, path "/a/", name
        // "b.jpg" and partition "p" give ImgUrl + "download_level2/a/b.jpg?partitionName=p" before
        // formatting. In remote mode level 0 gives the full download URL, level 2 the small
        // thumbnail, and any other level the regular thumbnail.
        if (DeviceUtil.isLocal()) {
            name = ImgUrl + "download_level" + level + path + name + "?partitionName=" + partitionName;
            name = StringUtil.formatURLPaht(name);
        } else {
            if (level == 0)
                name = Key.getRemoteDownUrl(path, name, partitionName, time);
            else if (level == 2)
                name = Key.getRemoteThumbnailSmall(path, name, partitionName, time);
            else
                name = Key.getRemoteThumbnail(path, name, partitionName, time);
            name = StringUtil.formatURLPaht(name);
        }
        return name;
    }

    /**
     * 格式化时间数
     *
     * @param second
     * @return
     */
    public static String getTimeFromSecond(long second) {
        String formatstr = "00:00:00";
        // Zero or negative input returns "00:00:00".
        if (second <= 0) return formatstr;
        long second_mandt = (long) (second);
        long min = second_mandt / 60;
        // Under one hour only minutes and seconds are filled: 125 gives "00:02:05". For 3725, min
        // is 62, so hour is 1, min becomes 2 and seconds are 3725 - 3600 - 120 = 5, giving
        // "01:02:05".
        if (min < 60) {
            second_mandt = second_mandt % 60;
            formatstr = "00:" + unitFormat(min) + ":" + unitFormat(second_mandt);
        } else {
            long hour = min / 60;
            // From 360000 seconds (100 hours) upward the result is clamped to "99:59:59".
            if (hour > 99)
                return "99:59:59";
            min = min % 60;
            second_mandt = second - hour * 3600 - min * 60;
            formatstr = unitFormat(hour) + ":" + unitFormat(min) + ":" + unitFormat(second_mandt);
        }
        return formatstr;
    }

    public static String getSpeedFromKB(long speed) {
        String speedFormat = "0KB/s";
        // The input is in KB; zero or negative shows "0KB/s".
        if (speed <= 0) return speedFormat;
        // Values below 1000 show as whole KB/s. From 1000 up the value is divided by 1024 to one
        // decimal: 1536 gives "1.5MB/s", and 1000 gives "1.0MB/s" because 0.977 rounds up.
        // String.format uses the default locale, so the decimal separator may differ.
        if (speed < 1000) {
            speedFormat = speed + "KB/s";
        } else {
//            B//KB//MB//GB 当前只会有MB
            double mb = speed / 1024.0;
            speedFormat = String.format("%.1fMB/s", mb);
        }
        return speedFormat;
    }

    /**
     * 小于10, 分秒格式补零
     *
     * @param i
     * @return
     */
    public static String unitFormat(long i) {
        // Pads 0 to 9 to two digits, so 5 becomes "05". Negative numbers and numbers of 10 or more
        // are printed as they are.
        String retStr = null;
        // 小于10 的数字转化成 02 的格式
        if (i >= 0 && i < 10)
            retStr = "0" + Long.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * 下载前需要检查的
     *
     * @param objs
     * @param dfs
     * @param endHandler
     */
    private static void beforeDownload(final List<?> objs, final List<DownloadFile> dfs, final Handler endHandler) {
        // The true flag marks a download. startDownLoad runs only when NetWorkUtil invokes the
        // callback.
        NetWorkUtil.downOrUploadFor4GAlert(true, new NetWorkUtil.IDownUpAlertCallBack() {
            @Override
            public void downOrUp() {
                startDownLoad(objs, dfs, endHandler);
            }
        });
    }

    private static void startDownLoad(List<?> data, List<DownloadFile> files, Handler endHandler) {
        // what 0 means the single requested item was already pending. what 1 means several were
        // requested and some or all were filtered; for example, 5 requested with 3 new. what 2
        // means everything requested was new. An empty request with no new files sends nothing.
        if (data.size() == 1 && files.size() <= 0) {
            Message.obtain(endHandler, 0,
                    "任务正在进行，请勿重复下载").sendToTarget();
        } else if (data.size() > 1 && data.size() > files.size()) {
            Message.obtain(endHandler, 1,
                    "已加入下载列表，已过滤下载重复的文件").sendToTarget();
        } else if (files.size() > 0) {
            Message.obtain(endHandler, 2,
                    files != null && !files.isEmpty() ? "已加入下载列表，下载位置：" + FileUtil.IMAGEPATH : "已加入下载列表").sendToTarget();
        }

        // The service is started only when at least one new record was saved.
        if (files.size() > 0)
            DownloadService.uploadHandle(LoadStateEnum.START, null);
    }

    /**
     * 上传
     *
     * @param data
     * @param endHandler
     */
    private static void beforeUpload(final List<?> data, final List<UploadFile> files, final Handler endHandler) {
        // The false flag marks an upload; startUpload runs only from the callback.
        NetWorkUtil.downOrUploadFor4GAlert(false, new NetWorkUtil.IDownUpAlertCallBack() {
            @Override
            public void downOrUp() {
                startUpload(data, files, endHandler);
            }
        });

    }

    private static void startUpload(List<?> data, List<UploadFile> files, Handler endHandler) {
        // Chooses the message the same way as startDownLoad, with the upload texts.
        if (data.size() == 1 && files.size() <= 0)
            Message.obtain(endHandler, 0, "任务正在进行，请勿重复上传").sendToTarget();
        else if (data.size() > 1 && data.size() > files.size())
            Message.obtain(endHandler, 1, "已加入上传列表，已过滤上传重复的文件").sendToTarget();
        else if (files.size() > 0)
            Message.obtain(endHandler, 2, "已加入上传列表").sendToTarget();
        if (files.size() > 0)
            UploadService.uploadHandle(LoadStateEnum.START, null);

        // Marks every requested item in BooleanCache, including those filtered out as duplicates.
        // This runs on its own thread, so it may finish after the service has started.
        if (data != null && data.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<String> keys = new ArrayList<>();
                    for (Object o : data) {
                        // Phone media is keyed by its load URL. A plain FileInfo is keyed by its
                        // path, and only when FileTypeHelper classifies it as a picture.
                        if (o != null && o instanceof PhoneMediaInfo) {
                            keys.add(((PhoneMediaInfo) o).getLoadUrl());
                        } else if (o != null && o instanceof FileInfo) {
                            if (FileTypeHelper.getInstance().getCategoryFromPath(((FileInfo) o).filePath) == FileTypeHelper.FileCategory.Picture) {
                                keys.add(((FileInfo) o).filePath);
                            }
                        }
                    }
                    BooleanCache.putMulti(keys, true);
                }
            }).start();
        }
    }
}
