package com.h3c.app.sdk.util;

import java.io.File;
import java.io.IOException;

/**
 * Resolves directories and files under the shared baseDir and creates them on disk as needed.
 * createFile goes through getDirPath and getOrCreateDir, so the folder exists before the file is
 * created.
 */
public final class SDKFileUtils {

    public static String baseDir;

    public static File createFile (String fileDir, String fileName) {
        File file = new File(getDirPath(fileDir) + File.separator + fileName);
        try {
            // createNewFile does nothing when the file already exists. The returned File points to
            // it either way.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    public static String getDirPath(String fileDir) {
            return getOrCreateDir(fileDir).getAbsolutePath();
    }

    public static File getOrCreateDir(String fileDir) {
        File dir = new File(baseDir + File.separator + fileDir + File.separator);
        // mkdirs also creates missing parent folders and leaves existing ones as they are.
        dir.mkdirs();
        return dir;
    }

}
