/*
 * Sorts file paths into categories by their extension and uses the category to pick a thumbnail
 * for an ImageView and to open the file when it is clicked. Both setIcon and click go through
 * getCategoryFromPath and then switch on its result. The extension lists are static arrays,
 * compared without regard to case by matchExts. isPic, isVideo and isPicOrVideo do a simpler
 * extension test that, unlike getCategoryFromPath, does not cut off a "?" query part. The class
 * holds no per-instance state, so the lazily created shared instance only carries the non-static
 * setIcon and click methods.
 */
package com.eldetec.android.h3cmagic.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.GeekActivity;
import com.eldetec.android.geek.GeekApplication;
import com.eldetec.android.h3cmagic.dialog.ZoomDialog;
import com.eldetec.android.h3cmagic.entity.DownloadFile;
import com.eldetec.android.h3cmagic.entity.FileInfo;
import com.eldetec.android.h3cmagic.utils.IMGHelper.IMGLoad;

import java.io.File;
import java.util.Locale;

public class FileTypeHelper{

    private static FileTypeHelper typeHelper;
    
    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static final FileTypeHelper getInstance(){
        if (typeHelper == null) {
            synchronized (FileTypeHelper.class) {
                typeHelper = new FileTypeHelper();
            }
        }
        return typeHelper;
    }
    
    
    /**
     * Linear scan that stops at the first entry equal to ext ignoring case; an empty array or a
     * null ext gives false, since equalsIgnoreCase(null) is false.
     */
    private static boolean matchExts(String ext, String[] exts) {
        boolean result = false;
        for (String s : exts) {
            if (s.equalsIgnoreCase(ext)) {
                result = true;
                break;
            }
        }
        return result;
    }
    
    /**
     * Null info or an empty path gives false; otherwise the text after the last dot is checked
     * against the video and picture lists, e.g. "IMG_01.JPG" gives "JPG", which matches "jpg", so
     * true.
     */
    public static boolean isPicOrVideo(FileInfo fileInfo){
        boolean result = false;
        if (fileInfo == null || TextUtils.isEmpty(fileInfo.filePath)) {
            return result;
        }
        String path = fileInfo.filePath;
        int dotPosition = path.lastIndexOf('.');
        // A path with no dot, or one ending in a dot such as "a.", has no extension and stays
        // false.
        if (dotPosition != -1 && (dotPosition + 1) < path.length()) {
            String ext = path.substring(dotPosition + 1, path.length());
            if(matchExts(ext,VIDEO_EXTS) || matchExts(ext,PICTURE_EXTS)){
                result = true;
            }
        }
        return result;
    }
    
    /**
     * Same extension rule as isPicOrVideo, but tests only the picture list; "clip.mp4" gives
     * false.
     */
    public static boolean isPic(String path){
        boolean result = false;
        if (TextUtils.isEmpty(path)) {
            return result;
        }
        int dotPosition = path.lastIndexOf('.');
        if (dotPosition != -1 && (dotPosition + 1) < path.length()) {
            String ext = path.substring(dotPosition + 1, path.length());
            if(matchExts(ext,PICTURE_EXTS)){
                result = true;
            }
        }
        return result;
    }
    
    /**
     * Same extension rule, tested only against the video list; "a.b/c" gives the extension "b/c"
     * and so false.
     */
    public static boolean isVideo(String path){
        boolean result = false;
        if (TextUtils.isEmpty(path)) {
            return result;
        }
        int dotPosition = path.lastIndexOf('.');
        if (dotPosition != -1 && (dotPosition + 1) < path.length()) {
            String ext = path.substring(dotPosition + 1, path.length());
            if(matchExts(ext,VIDEO_EXTS)){
                result = true;
            }
        }
        return result;
    }
    
    

    /**
     * The category comes from the download URL, which may carry a query string. Pictures get a
     * thumbnail URL built by LoadUtil.getThumbnail from the file's name, path, partition and time;
     * every other category falls back to the String overload with the URL.
     */
    public void setIcon(GeekActivity mActivity, DownloadFile downloadFile, ImageView fileImage) {
        FileCategory category = getCategoryFromPath(downloadFile.getDownloadUrl());
        if (category == FileCategory.Picture) {
            String imgUlr = LoadUtil.getThumbnail(downloadFile.getName(), downloadFile.getPath(), 1, downloadFile.getPartitionName(), downloadFile.getTime());
            IMGLoad.getInstance().displayImage(fileImage, imgUlr);
        } else {
            setIcon(mActivity, downloadFile.getDownloadUrl(), fileImage);
        }
    }
    
    /**
     * fileInfo must be non-null; only its filePath is used.
     */
    public void setIcon(GeekActivity activity, FileInfo fileInfo, ImageView fileImage) {
        String filePath = fileInfo.filePath;
        setIcon(activity, filePath, fileImage);
    }

    /**
     * Every handled case first tags the view with the path under R.id.image_tag and then loads its
     * image. Bt and All have no case, so for a ".torrent" path the view keeps its previous tag and
     * image.
     */
    public void setIcon(GeekActivity activity, String filePath, ImageView fileImage) {
        FileCategory category = getCategoryFromPath(filePath);
        switch (category) {
            case Picture:
                fileImage.setTag(R.id.image_tag, filePath);
                // Pictures load from the file path itself; the other categories pass a fixed key
                // string together with a drawable resource.
                IMGLoad.getInstance().displayImage(fileImage, filePath);
                break;
            case Music:
                fileImage.setTag(R.id.image_tag, filePath);
                IMGLoad.getInstance().displayImage(fileImage, "magic&!~ic_storage_music", R.drawable.ic_storage_music);
                break;
            case Video:
                fileImage.setTag(R.id.image_tag, filePath);
                // Glide loads a frame from the video only when storage capability STORAGE_CAP_VIDEO_MANAGE
                // holds. Otherwise the generic video icon is shown.
                if (CapabilityUtil.isStorageSupport(CapabilityUtil.STORAGE_CAP_VIDEO_MANAGE)) {
                    // Placeholder and error use the same drawable, so a video whose frame cannot
                    // be read looks the same as one still loading; the StringSignature makes the
                    // path part of Glide's cache key.
                    GenericRequestBuilder builder = Glide.with(GeekApplication.getContext()).load(filePath);
                    builder.placeholder(R.drawable.video_not_thumbnail).error(R.drawable.video_not_thumbnail);
                    builder.signature(new StringSignature(filePath));
                    builder.into(fileImage);
                } else {
                    IMGLoad.getInstance().displayImage(fileImage, "magic&!~ic_video", R.drawable.ic_video);
                }
                break;
            case Doc:
                fileImage.setTag(R.id.image_tag, filePath);
                IMGLoad.getInstance().displayImage(fileImage, "magic&!~ic_text", R.drawable.ic_text);
                break;
            case Zip:
                fileImage.setTag(R.id.image_tag, filePath);
                IMGLoad.getInstance().displayImage(fileImage, "magic&!~ic_zip", R.drawable.ic_zip);
                break;
            case Apk:
                fileImage.setTag(R.id.image_tag, filePath);
                IMGLoad.getInstance().displayImage(fileImage, "magic&!~ic_apk", R.drawable.ic_apk);
                break;
            case Other:
                fileImage.setTag(R.id.image_tag, filePath);
                IMGLoad.getInstance().displayImage(fileImage, "magic&!~ic_other", R.drawable.ic_other);
                break;
        }

    }

    public void click(GeekActivity mActivity, FileInfo fileInfo) {
        String filePath = fileInfo.filePath;
        click(mActivity, filePath);
    }
    
    /**
     * Pictures open in a ZoomDialog; music, video, documents and other files go to an ACTION_VIEW
     * intent with a file Uri. Any exception from startActivity, such as no app accepting the
     * intent, is caught and dropped, so the click then does nothing. Zip, Apk, Bt and All have no
     * case and are ignored.
     */
    public void click(GeekActivity mActivity, String filePath) {
        FileCategory category = getCategoryFromPath(filePath);
        switch (category) {
            case Picture:
                ZoomDialog zoomDialog = new ZoomDialog(mActivity);
                String extFromFilename = FileUtil.getExtFromFilename(filePath);
                // Compares against the exact lowercase "gif", as returned by
                // FileUtil.getExtFromFilename.
                boolean isGif = "gif".equals(extFromFilename);
                zoomDialog.setUrl(filePath, isGif);
                break;
            case Music:
                Intent musicIntent = new Intent(Intent.ACTION_VIEW);
                // Every music extension is sent with the same "audio/mp3" type, whatever its real
                // format.
                musicIntent.setDataAndType(Uri.fromFile(new File(filePath)), "audio/mp3");
                try {
                    mActivity.startActivity(musicIntent);
                } catch (Exception e) {

                }
                break;
            case Video:
                Intent videoIntent = new Intent(Intent.ACTION_VIEW);
                videoIntent.setDataAndType(Uri.fromFile(new File(filePath)), "video/*");
                try {
                    mActivity.startActivity(videoIntent);
                } catch (Exception e) {

                }
                break;
            case Doc:
                String docExt = FileUtil.getExtFromFilename(filePath);
                // The extension is lowercased with Locale.US so that device locales with special
                // case rules do not change it, e.g. "PDF" becomes "pdf" and then
                // "application/pdf"; a null extension or an unknown type falls back to
                // "text/plain" below.
                String docType = docExt == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(docExt.toLowerCase(Locale.US));
                Intent docIntent = new Intent(Intent.ACTION_VIEW);
                docIntent.setDataAndType(Uri.fromFile(new File(filePath)), docType != null ? docType : "text/plain");
                try {
                    mActivity.startActivity(docIntent);
                } catch (Exception e) {

                }
                break;
            case Other:
                try {
                    Intent otherIntent = new Intent(Intent.ACTION_VIEW);
                    otherIntent.setDataAndType(Uri.fromFile(new File(filePath)), "*/*");
                    mActivity.startActivity(otherIntent);
                } catch (Exception e) {

                }
                break;
        }
    }

    public static FileCategory getCategoryFromPath(String path) {
        if (TextUtils.isEmpty(path)) return FileCategory.Other;
        int dotPosition = path.lastIndexOf('.');
        if (dotPosition == -1) return FileCategory.Other;
        int endPosition = path.lastIndexOf("?");
        // lastIndexOf returns -1 when there is no "?", which this test also covers.
        if (endPosition <= 0 || endPosition <= (dotPosition + 1)) {
            endPosition = path.length();
        }
        String ext = path.substring(dotPosition + 1, endPosition);
        FileCategory category = FileCategory.Other;
        // No extension appears in two lists, so the order of these tests does not change the
        // result.
        if (ext.equalsIgnoreCase(APK_EXT)) {
            category = FileCategory.Apk;
        } else if (ext.equalsIgnoreCase(BT_EXT)) {
            category = FileCategory.Bt;
        } else if (matchExts(ext, DOCUMENT_EXTS)) {
            category = FileCategory.Doc;
        } else if (matchExts(ext, ZIP_EXTS)) {
            category = FileCategory.Zip;
        } else if (matchExts(ext, VIDEO_EXTS)) {
            category = FileCategory.Video;
        } else if (matchExts(ext, PICTURE_EXTS)) {
            category = FileCategory.Picture;
        } else if (matchExts(ext, MUSIC)) {
            category = FileCategory.Music;
        }
        return category;
    }


    private static String APK_EXT = "apk";

    /**
     * Entries are lowercase but matched ignoring case; adding one here changes what setIcon and
     * click do for that extension, and the video and picture lists also drive isPic, isVideo and
     * isPicOrVideo.
     */
    private static String[] MUSIC = {"mp3", "wav", "wma", "aif", "aac", "flac", "ape", "ra"};

    private static String[] ZIP_EXTS = {"zip", "rar"};

    private static String[] VIDEO_EXTS = {"mp4", "wmv", "mpg", "flv", "3gp", "vob", "webm", "asf", "swf", "mkv", "mov", "avi", "rmvb"};

    private static String[] PICTURE_EXTS = {"jpg", "jpeg", "jpe", "tif", "tiff", "bmp", "png", "gif"};

    private static String[] DOCUMENT_EXTS = {"doc", "ppt", "docx", "pptx", "xls", "xlsx", "txt", "log", "pdf", "ini", "lrc"};

    private static String BT_EXT = "torrent";

    /**
     * getCategoryFromPath never returns All, and it returns Bt only for "torrent".
     */
    public enum FileCategory {
        All, Music, Video, Doc, Picture, Zip, Apk, Bt, Other
    }
}
