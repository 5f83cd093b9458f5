/*
 * Deletes directories, touches files and copies files with java.io only, reporting each failure as
 * an IOException that names the path.
 */
package com.peltelor.highup.utils.up;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of TempDirUtil (the commons-io FileUtils calls it makes).
 */
public class FileUtils {
    /** deletes the directory and everything in it; a missing directory is fine */
    public static void deleteDirectory(File dir) throws IOException {
        if (!dir.exists()) return;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Subdirectories are deleted depth first, so each directory is empty by the time
                // its own delete runs. The first file that can't be deleted stops the whole
                // removal.
                if (f.isDirectory()) deleteDirectory(f);
                else if (!f.delete()) throw new IOException("Unable to delete file: " + f);
            }
        }
        if (!dir.delete()) throw new IOException("Unable to delete directory " + dir);
    }

    /** creates the file (and its parent directories) if missing and updates its time */
    public static void touch(File file) throws IOException {
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs())
                throw new IOException("Directory '" + parent + "' could not be created");
            // Opening and closing an output stream creates an empty file.
            new FileOutputStream(file).close();
        }
        file.setLastModified(System.currentTimeMillis());
    }

    public static void copyFile(File src, File dest) throws IOException {
        if (!src.exists()) throw new IOException("Source '" + src + "' does not exist");
        File parent = dest.getParentFile();
        // Missing parent directories of dest are created, and an existing dest is truncated and
        // overwritten by FileOutputStream.
        if (parent != null && !parent.exists() && !parent.mkdirs())
            throw new IOException("Destination '" + parent + "' directory cannot be created");
        InputStream in = new FileInputStream(src);
        // The nested try blocks close out and then in even when reading or writing fails, and the
        // copy moves 8192 bytes at a time.
        try {
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
