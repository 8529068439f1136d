/*
 * Manages the app's folders under external files storage and a few file operations on them.
 * initPaths must run first, because it fills the static path strings that the other methods read,
 * all derived from rootDir. The getXxxDir methods create their folder on demand and return its
 * path, and the path helpers join a file name onto them. readDevUuid and writeDevUuid keep a
 * device id in id/devUuid.txt, while deleteFile, clearDirectory and moveAdFile remove or move
 * files.
 */
package com.h3c.magic.commonsdk.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtil {
    public static String authorityKeyDir;
    public static String upgradeDir;
    public static String idDir;

    public static String rootDir;
    public static String imageCacheDir;
    public static String cacheDir;
    public static String downloadDir;
    public static String adDownloadDir;
    public static String uploadPhotoDir;

    /**
     * 初始化所有相关路径
     */
    public static void initPaths(Context context) {
        // Every other path hangs off rootDir. authorityKeyDir and idDir end with a slash and the
        // rest don't, so a name joined with "/" to the rest gets one separator.
        rootDir = context.getExternalFilesDir(null).getAbsolutePath() + "/VendorApp";
        cacheDir = rootDir + "/cache";
        uploadPhotoDir = cacheDir + "/uploadPhoto";
        upgradeDir = cacheDir + "/upgrade";
        authorityKeyDir = rootDir + "/common/authority/android_key/";
        imageCacheDir = cacheDir + "/imageCache";
        downloadDir = rootDir + "/download";
        adDownloadDir = rootDir + "/download/ad";
        idDir = rootDir + "/id/";
    }

    /**
     * 获取下载目录
     */
    public static String getDownloadDir() {
        String downloadDir = FileUtil.downloadDir;

        File fullPath = new File(downloadDir);

        // mkdirs also creates missing parents. Its result is not checked, so the path is returned
        // even if creation failed.
        if (!fullPath.exists()) {
            fullPath.mkdirs();
        }

        return downloadDir;
    }

    /**
     * 获取上传图片目录
     */
    public static String getUploadPhotoDir() {
        String uploadPhotoDir = FileUtil.uploadPhotoDir;
        File fullPath = new File(uploadPhotoDir);

        if (!fullPath.exists()) {
            fullPath.mkdirs();
        }

        return uploadPhotoDir;
    }

    /**
     * 读取devuuid
     */
    public static String readDevUuid() {
        FileInputStream in = null;
        String devUuid = null;
        try {
            File file = new File(idDir, "devUuid.txt");
            if (file.exists()) {
                in = new FileInputStream(file);
                // Sizes the buffer from available() and reads once, which expects the small file
                // to arrive in a single read. The bytes are decoded as UTF-8. The method returns
                // null when the file is absent or reading fails.
                byte[] requstByte = new byte[in.available()];
                in.read(requstByte);
                in.close();

                String requstStr = new String(requstByte, "UTF-8");
                devUuid = requstStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }

        return devUuid;
    }

    public static void deleteFile(File file) {
        // A file is deleted at once. A path that is neither a file nor a directory, such as one
        // that doesn't exist, is left untouched.
        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // listFiles returns null on an I/O error, and in that case, as for an empty directory,
            // the directory itself is deleted straight away.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }

            // Children go first because File.delete fails on a non-empty directory.
            for (File childFile : childFiles) {
                deleteFile(childFile);
            }
            file.delete();
        }
    }

    public static boolean isFileExists(String path) {
        // null and non-existent paths give false.
        if (path == null) {
            return false;
        }

        try {
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {

        }

        return true;
    }

    /**
     * 获取广告下载目录
     */
    public static String getAdDownloadDir() {
        String dir = adDownloadDir;
        File fullPath = new File(dir);

        if (!fullPath.exists()) {
            fullPath.mkdirs();
        }

        return dir;
    }

    public static void writeDevUuid(String uuid) {
        // Null or empty ids are not written, so an existing file keeps its value.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }

        FileOutputStream out = null;
        try {
            File file = new File(idDir);
            if (!file.exists()) {
                file.mkdirs();
            }

            // FileOutputStream truncates an existing file, so the previous id is replaced.
            file = new File(idDir, "devUuid.txt");
            out = new FileOutputStream(file);
            out.write(uuid.getBytes());

            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }
    }

    /**
     * 删除文件或非空目录，空目录保留
     */
    public static void clearDirectory(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // Here, unlike in deleteFile, an empty directory returns early and survives. A folder
            // holding a.jpg instead loses the file and then itself.
            if (childFiles == null || childFiles.length == 0) {
                return;
            }

            for (File childFile : childFiles) {
                deleteFile(childFile);
            }
            file.delete();
        }
    }

    /**
     * 根据文件名获取上传的路径
     */
    public static String getUploadPhotoPath(String fileName) {
        String path = FileUtil.getUploadPhotoDir() + "/" + fileName;
        return path;
    }

    /**
     * 根据文件名获取下载路径
     */
    public static String getDownloadPath(String fileName) {
        String path = FileUtil.getDownloadDir() + "/" + fileName;
        return path;
    }

    /**
     * 移动文件
     */
    public static boolean moveAdFile(String from, String to) {
        try {
            // Both names are resolved in the ad download folder. toFileUrl holds the source built
            // from from, and frFileUrl holds the destination built from to. E.g.
            // moveAdFile("a.tmp", "a.png") copies ad/a.tmp to ad/a.png and then deletes a.tmp.
            String toFileUrl = FileUtil.getAdDownloadDir() + File.separatorChar + from;
            String frFileUrl = FileUtil.getAdDownloadDir() + File.separatorChar + to;
            File file = new File(toFileUrl);

            if (file.exists() && file.isFile() && file.canRead()) {
                FileInputStream fis = new FileInputStream(toFileUrl);
                FileOutputStream fos = new FileOutputStream(frFileUrl);

                byte[] buffer = new byte[1024];
                int byteRead;
                // Copies in 1 KB chunks until read returns -1 at end of stream.
                while (-1 != (byteRead = fis.read(buffer))) {
                    fos.write(buffer, 0, byteRead);
                }
                fis.close();
                fos.flush();
                fos.close();
                deleteFile(file);
            } else {
                // Returns false when the source is missing, is a directory or is unreadable; any
                // exception during the copy also gives false.
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
