/*
 * Describes one row in the list of finished offline downloads, which is either a title row or a
 * task row. It implements DisplayImageHelper by building thumbnail addresses from the task name, a
 * fixed download folder, the partition name and the creation time, and by mapping fileType to a
 * fallback icon. Most setters return this for chaining. setTaskID, setTaskName and setCreateTime
 * return void.
 */
package com.eldetec.android.h3cmagic.entity;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.h3cmagic.utils.IMGHelper.DisplayImageHelper;
import com.eldetec.android.h3cmagic.utils.LoadUtil;

import java.util.Map;

public class OfflineEndListInfo implements DisplayImageHelper {
    private boolean isTitle=false;
    private int taskNum;
    /**
     * The string fields start as "", so the thumbnail address never includes "null" unless a
     * setter passes null.
     */
    private String taskName="";//下载的文件名称
    private String savePartName="";//离线磁盘名称
    private String createTime="";//创建时间
    private long totlLen;//文件大小
    private long taskID;
    private int fileType;// 对应类型显示对应的图片

    public OfflineEndListInfo setFileType(int fileType) {
        this.fileType = fileType;
        return this;
    }

    public String getSavePartName() {
        return savePartName;
    }

    public OfflineEndListInfo setSavePartName(String savePartName) {
        this.savePartName = savePartName;
        return this;
    }

    @Override
    public int getFileType() {
        return fileType;
    }

    public long getTaskID() {
        return taskID;
    }

    public void setTaskID(long taskID) {
        this.taskID=taskID;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String name) {
        this.taskName=name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String time) {
        this.createTime=time;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public OfflineEndListInfo setTaskNum(int taskNum) {
        this.taskNum = taskNum;
        return this;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public OfflineEndListInfo setTitle(boolean title) {
        isTitle = title;
        return this;
    }

    public long getTotlLen() {
        return totlLen;
    }

    public OfflineEndListInfo setTotlLen(long totlLen) {
        this.totlLen = totlLen;
        return this;
    }

    @Override
    public String getLoadUrl() {
        //获取大图
        return LoadUtil.getThumbnail(taskName, "/下载/", 1,savePartName,createTime);
    }

    @Override
    public String getImageUrl(int size) {
        //获取缩略图的image_url地址
        return LoadUtil.getThumbnail(taskName, "/下载/", size,savePartName,createTime);
    }

    @Override
    public Map getParams() {
        // Both parameter maps are null for this type, so callers of getParams and getRemoteParams
        // get null back.
        return null;
    }

    @Override
    public Map getRemoteParams() {
        return null;
    }

    @Override
    public int getResourceId() {
        // ic_other is the default, and cases 2 and 104 keep it on purpose. For example, fileType 5
        // gives ic_video, while an unlisted type such as 3 falls through to ic_other.
        int id = R.drawable.ic_other;
        switch (fileType) {
            case 1://文件夹
                id = R.drawable.ic_file;
                break;
            case 2://图片
                break;
            case 5://视频
                id = R.drawable.ic_video;
                break;
            case 4://音乐
                id = R.drawable.ic_storage_music;
                break;
            case 101://文档
                id = R.drawable.ic_text;
                break;
            case 102://压缩包
                id = R.drawable.ic_zip;
                break;
            case 103://安装包
                id = R.drawable.ic_apk;
                break;
            case 104:
                break;
            case 6://BT种子
                id = R.drawable.ic_bt;
                break;
        }
        return id;
    }

    @Override
    public String getSignature() {
        // The signature is the name followed by the id as text, so taskName "movie" with taskID 12
        // gives "movie12".
        return taskName+taskID;
    }
}
