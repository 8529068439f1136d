/*
 * Runs a background pass roughly every ten seconds that uploads pictures and videos from the saved
 * auto-backup folders to a disk partition on the device. onStartCommand starts a BackupThread.
 * While the backup switch is on, the thread calls initUpladData whenever the device is local and
 * no pass is running. initUpladData expands the saved folders into uploadFiles, turns them into
 * queued BackupsFile records in backupList, and calls doNext. doNext uploads one record, and each
 * upload's response calls doNext again, so uploads run strictly one after another. isBackupsing,
 * backupFloderChange and partitionName are shared between the thread and these callbacks. When the
 * partition is unknown or the server reports code 103, getPartitionName looks it up and then
 * restarts or resumes the chain.
 */
package com.eldetec.android.h3cmagic.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.IBinder;
import android.text.TextUtils;

import com.eldetec.android.geek.cache.BooleanCache;
import com.eldetec.android.geek.cache.StringCache;
import com.eldetec.android.geek.http.GeekHttp;
import com.eldetec.android.geek.utils.JSONUtil;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.geek.utils.TimeUtil;
import com.eldetec.android.h3cmagic.bo.wifi.WifiURL;
import com.eldetec.android.h3cmagic.cache.DeviceCache;
import com.eldetec.android.h3cmagic.cache.UserCache;
import com.eldetec.android.h3cmagic.entity.BackupsFile;
import com.eldetec.android.h3cmagic.entity.DeviceInfos;
import com.eldetec.android.h3cmagic.entity.FileInfo;
import com.eldetec.android.h3cmagic.entity.Key;
import com.eldetec.android.h3cmagic.entity.Partition;
import com.eldetec.android.h3cmagic.entity.enums.LoadFileTypeEnum;
import com.eldetec.android.h3cmagic.utils.DBUtil;
import com.eldetec.android.h3cmagic.utils.DeviceUtil;
import com.eldetec.android.h3cmagic.utils.FileTypeHelper;
import com.eldetec.android.h3cmagic.utils.FileUtil;
import com.eldetec.android.h3cmagic.utils.GetDeviceInfos;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.yolanda.nohttp.rest.SimpleResponseListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BackupsService extends Service {
    /**
     * A null value means no worker is running; the thread sets it back to null when it exits.
     */
    private BackupThread backupThread;
    /**
     * True while an upload chain is in progress; set by initUpladData and cleared when doNext
     * stops or no disk is found.
     */
    private boolean isBackupsing = false;
    private String partitionName;
    private final List<FileInfo> uploadFiles = new ArrayList<FileInfo>();
    /**
     * Records still to upload; doNext takes them from the head.
     */
    private final List<BackupsFile> backupList = new ArrayList<BackupsFile>();
    /**
     * Set when the service is started again while a worker exists; it makes putToBackupList and
     * doNext stop, and it is cleared at the start of the next pass.
     */
    private boolean backupFloderChange = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeat start keeps the existing thread and only flags the change, so the running pass
        // stops and the next tick rebuilds the lists.
        if (backupThread == null) {
            backupThread = new BackupThread();
            backupThread.start();
        } else {
            backupFloderChange = true;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Walks directories recursively and keeps only files that FileTypeHelper reports as a picture
     * or video.
     */
    private void getUpladFile(FileInfo file) {
        if (file.IsDir) {
            List<FileInfo> fileLists = FileUtil.getFileList(file.filePath);
            for (FileInfo fileInfo : fileLists) {
                getUpladFile(fileInfo);
            }
        } else {
            if (FileTypeHelper.isPicOrVideo(file)) {
                uploadFiles.add(file);
            }
        }
    }

    private void putToBackupList() {
        if (uploadFiles.size() > 0) {
            for (FileInfo fileInfo : uploadFiles) {
                // Checked for each file, so a restart during list building drops the partly built
                // queue.
                if (backupFloderChange) {
                    backupList.clear();
                    return;
                }
                if (fileInfo == null || fileInfo.IsDir) {
                    continue;
                }

                // Records are keyed by path plus a userId made of the user id joined to the
                // gateway serial. Single quotes are doubled so a path containing an apostrophe
                // stays inside the SQL literal. An existing record is queued again unless it is
                // marked SUCCESS, so failed or never-sent files are retried.
                List<BackupsFile> files = DBUtil.getDb().findAllByWhere(BackupsFile.class, "path='" + fileInfo.filePath.replaceAll("'", "''") + "' and userId='" + UserCache.getUser().getUserId() + DeviceCache.getDevice().getGwSn() + "'");
                if (files != null && files.size() > 0) {
                    if (files.get(0).getLoadType() != LoadFileTypeEnum.SUCCESS.getType()) {
                        backupList.add(files.get(0));
                    }
                } else {
                    BackupsFile bf = new BackupsFile();
                    bf.setUserId(UserCache.getUser().getUserId() + DeviceCache.getDevice().getGwSn());
                    bf.setCtrlPassword(DeviceCache.getDevice().getPassword());
                    bf.setPictureTime(fileInfo.time);
                    bf.setName(fileInfo.fileName);
                    bf.setPath(fileInfo.filePath);
                    // Strips Key.BACKUPS_PATH, then keeps the folder part after the leading
                    // character with its trailing slash. For example, a path of BACKUPS_PATH +
                    // "/DCIM/a.jpg" gives fileDir "/DCIM/a.jpg", substring(1, 6) gives "DCIM/",
                    // and saveDir becomes BACKUP_DIR() + "DCIM/".
                    String fileDir = fileInfo.filePath.replace(Key.BACKUPS_PATH, "");
                    bf.setSaveDir(Key.BACKUP_DIR() + fileDir.substring(1, fileDir.lastIndexOf("/") + 1));
                    bf.setLoadType(LoadFileTypeEnum.NOT.getType());
                    bf.setFileSize(fileInfo.fileSize);
                    bf.setLongitude(fileInfo.longitude);
                    bf.setLatitude(fileInfo.latitude);
                    bf.setDate(System.currentTimeMillis());
                    backupList.add(bf);
                }
            }
        }
    }

    /**
     * Synchronized, so passes and partition saves run one at a time on this service.
     */
    private synchronized void initUpladData() {
        // A pass that is already running is left to finish, so only one upload chain exists.
        if (isBackupsing) {
            return;
        }
        partitionName = StringCache.get(Key.BACKUP_PARTITION());
        if (TextUtils.isEmpty(partitionName)) {
            // With no cached partition, the lookup callback saves it and calls this method again.
            getPartitionName();
        } else {
            backupList.clear();
            uploadFiles.clear();
            backupFloderChange = false;
            // The "[]" default yields an empty list when no folders were saved.
            String backupsFilesString = StringCache.get(Key.AUTO_BACKUPS_FILES(), "[]");
            List<FileInfo> backupsFiles = JSONUtil.getListObj(backupsFilesString, FileInfo.class);
            for (FileInfo file : backupsFiles) {
                getUpladFile(file);
            }

            // With nothing to upload, isBackupsing stays false, so the thread tries again on its
            // next tick.
            if (uploadFiles.size() <= 0) {
                PrintUtil.log("没有上传文件");
            } else {
                putToBackupList();
                // Set before doNext because doNext ends the chain when the flag is false.
                isBackupsing = true;
                doNext();
            }
        }
    }

    private void doNext() {
        // The head record is removed before the checks, so a record taken when a stop condition
        // holds is not sent in this pass; the next pass rebuilds the queue from the database and
        // folders.
        BackupsFile abstractFile = null;
        if (backupList.size() > 0) {
            abstractFile = backupList.remove(0);
        }
        if (!BooleanCache.is(Key.BACKUP_SWITCH(), false) || backupFloderChange || !isBackupsing || !DeviceUtil.isLocal() || abstractFile == null) {
            isBackupsing = false;
            return;
        }
        backups(abstractFile);
    }

    private void backups(final BackupsFile backupsFile) {
        Request<String> request = NoHttp.createStringRequest(WifiURL.UPLOAD_FILE, RequestMethod.POST);

        // gwSn comes from the bound gateway, while ctrlPassword comes from the value saved on the
        // record when it was queued.
        request.add("gwSn", UserCache.getUser().getBindGwSn());
        request.add("ctrlPassword", backupsFile.getCtrlPassword());

        // The partition is stamped at send time, so records sent after a partition refresh use the
        // new name.
        backupsFile.setPartitionName(partitionName);
        // 磁盘名
        request.add("partitionName", backupsFile.getPartitionName());
        // 用户id
        request.add("userId", UserCache.getUser().getUserId());
        // 文件名
        request.add("fileName", backupsFile.getName());
        // 文件大小
        request.add("fileSize", backupsFile.getFileSize());
        // METADATA_KEY_DURATION is in milliseconds. Any failure sends 0, including a null
        // duration, which makes Integer.valueOf throw.
        if (FileTypeHelper.isVideo(backupsFile.getPath())) {
            // 视频时长
            try {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(backupsFile.getPath());
                request.add("timeLen", Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)).intValue());
            } catch (Exception e) {
                request.add("timeLen", 0);
            }
        } else {
            // 视频时长
            request.add("timeLen", 0);
        }

        request.add("fileCover", "1");
        // 文件时间
        long time = backupsFile.getPictureTime();
        // A positive picture time is used; otherwise the current time is sent in the same format.
        if (time > 0) {
            request.add("time", TimeUtil.getDateToString(time, "yyyy-MM-dd HH:mm:ss"));
        } else {
            request.add("time", TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        }

        request.add("saveDir", backupsFile.getSaveDir());

        PrintUtil.log("request = " + backupsFile.getPath());
        FileBinary fileBinary = new FileBinary(new File(backupsFile.getPath()));
        request.add("file", fileBinary);

        // The record id is passed as the request's what value.
        GeekHttp.getHttp().getUploadQueue().add(backupsFile.getId(), request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                PrintUtil.log(response.get());

                // A retCode of "0" is treated as success.
                String msgCode = JSONUtil.getMapStr(response.get()).get("retCode");
                if (!TextUtils.isEmpty(msgCode) && "0".equals(msgCode)) {
                    // 上传成功
                    backupsFile.setLoadType(LoadFileTypeEnum.SUCCESS.getType());
                    backupsFile.setDate(System.currentTimeMillis());
                    List<BackupsFile> files = DBUtil.getDb().findAllByWhere(BackupsFile.class, "path='" + backupsFile.getPath().replaceAll("'", "''") + "' and userId='" + UserCache.getUser().getUserId() + DeviceCache.getDevice().getGwSn() + "'");
                    // A newly built record is not in the database yet, so it is inserted instead
                    // of updated.
                    if (files != null && files.size() > 0) {
                        DBUtil.getDb().update(backupsFile);
                    } else {
                        DBUtil.getDb().saveBindId(backupsFile);
                    }
                    PrintUtil.log(backupsFile.getPath() + " 文件备份成功");
                } else {
                    // A non-empty error code is logged and the record is marked FAILED.
                    if (!TextUtils.isEmpty(msgCode)) {
                        switch (msgCode) {
                            case "9":
                                PrintUtil.log(backupsFile.getPath() + " 设备错误，请稍候再试");
                                break;
                            case "20":
                                PrintUtil.log(backupsFile.getPath() + " 文件无法识别，请稍候再试");
                                break;
                            case "106":
                                PrintUtil.log(backupsFile.getPath() + " 文件上传失败，未知错误");
                                break;
                            case "107":
                                PrintUtil.log(backupsFile.getPath() + " 文件保存失败");
                                break;
                            case "122":
                                PrintUtil.log(backupsFile.getPath() + " 文件名字过长，请修改后再上传");
                                break;
                            default:
                                PrintUtil.log(backupsFile.getPath() + " 文件上传失败");
                                break;
                        }
                        backupsFile.setLoadType(LoadFileTypeEnum.FAILED.getType());
                        DBUtil.getDb().update(backupsFile);
                        // Code 103 refreshes the partition and skips doNext here. isBackupsing is
                        // still true, so getPartitionName resumes the chain with doNext, or ends
                        // it if no disk is found.
                        if ("103".equals(msgCode)) {
                            // 硬盘信息错误
                            PrintUtil.log(backupsFile.getPath() + " 上传路径不存在");
                            getPartitionName();
                            return;
                        }
                    } else {
                        // A reply with no retCode is also recorded as FAILED.
                        backupsFile.setLoadType(LoadFileTypeEnum.FAILED.getType());
                        DBUtil.getDb().update(backupsFile);
                    }
                }
                // Moves to the next queued record, so one failed file does not stop the queue.
                doNext();
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // A transport failure marks the file FAILED and continues the chain.
                backupsFile.setLoadType(LoadFileTypeEnum.FAILED.getType());
                DBUtil.getDb().update(backupsFile);
                PrintUtil.log(backupsFile.getPath() + " 文件备份失败");
                doNext();
            }
        });
    }

    private void getPartitionName() {
        GetDeviceInfos.INSTANCE.getDeviceInfos(new GetDeviceInfos.DeviceInfosCallBack() {
            @Override
            public void getDeviceInfos(List<DeviceInfos> deviceInfoList) {
                String partitionName = null;
                // Takes the first partition of a device whose flag is 1; if several devices have
                // that flag, the last one in the list wins.
                if (deviceInfoList != null && deviceInfoList.size() != 0) {
                    for (DeviceInfos deviceInfos : deviceInfoList) {
                        List<Partition> partitionList = deviceInfos.getPartitionList();
                        if (partitionList != null && !partitionList.isEmpty()) {
                            if (deviceInfos.getDeviceFlag() == 1)
                                partitionName = partitionList.get(0).getPartitionName();
                        }
                    }
                }
                // With no disk found the chain ends, and the thread's next tick tries again.
                if (partitionName == null) {
                    PrintUtil.log("硬盘获取不了");
                    isBackupsing = false;
                } else {
                    savePationName(partitionName);
                    // During a chain, after code 103, the chain resumes; otherwise a fresh pass
                    // starts with the new name.
                    if (isBackupsing) {
                        doNext();
                    } else {
                        initUpladData();
                    }
                }
            }
        });
    }

    private synchronized void savePationName(String pationName) {
        partitionName = pationName;
        // Cached so later passes skip the lookup.
        StringCache.put(Key.BACKUP_PARTITION(), partitionName);
    }

    class BackupThread extends Thread {
        private boolean running;

        BackupThread() {
            setName("BackupThread");
            running = true;
        }

        @Override
        public void run() {
            while (running) {
                PrintUtil.log("BackupThread is running");
                // Turning the switch off ends the thread, and a later onStartCommand creates a new
                // one.
                if (!BooleanCache.is(Key.BACKUP_SWITCH(), false)) {
                    running = false;
                    break;
                }

                if (DeviceUtil.isLocal() && !isBackupsing) {
                    initUpladData();
                }
                // Sleeps ten one-second steps, about ten seconds; an interrupt ends the wait early
                // and the loop re-checks running.
                for (int i = 0; i < 10; i++) {
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            // Clearing the reference lets onStartCommand start a new worker.
            backupThread = null;
        }

        /**
         * Interrupting wakes the sleep loop so the thread notices the cleared flag without waiting
         * out the delay.
         */
        public void stopThread() {
            running = false;
            this.interrupt();
        }
    }
}
