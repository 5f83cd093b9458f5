/*
 * Retrofit callback that streams a successful download body to disk on a new thread. Each chunk
 * posts progress to the main thread. The body goes to a ".part" file first and is renamed to the
 * final name once complete. onSuccess or onFailure is then posted back to the main thread.
 */
package com.peltelor.highup.service.fileload;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves a downloaded body as dirPath/fileName off the main thread, reporting progress, then calls
 * onSuccess(file) (or onFailure) on the main thread.
 */
public abstract class FileCallback implements Callback<ResponseBody> {
    private final String dirPath;
    private final String fileName;
    /**
     * Bound to the main looper so progress, onSuccess and onFailure from the worker thread run on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FileCallback(String dirPath, String fileName) {
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /** the file is saved; subclasses call super first */
    public void onSuccess(File file) {
    }

    public abstract void progress(long read, long total);

    @Override
    public abstract void onFailure(Call<ResponseBody> call, Throwable t);

    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        // A non-2xx reply or a missing body fails at once on the thread delivering the response,
        // and no worker thread is started.
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        // The body stream blocks while reading, so the copy runs on its own thread rather than the
        // thread delivering the response.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = saveFile(response.body());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(file);
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFailure(call, e);
                        }
                    });
                }
            }
        }).start();
    }

    private File saveFile(ResponseBody body) throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, fileName);
        File part = new File(dir, fileName + ".part");
        // OkHttp reports -1 when the length is unknown; that value reaches progress unchanged as
        // total.
        final long total = body.contentLength();
        InputStream in = body.byteStream();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(part);
            byte[] buf = new byte[8192];
            long read = 0;
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                read += n;
                // The anonymous Runnable needs a final copy of the running count.
                final long r = read;
                // One post per read. With full 8192-byte reads, a 20000-byte body posts 8192,
                // 16384 and 20000, though a read may return fewer bytes.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progress(r, total);
                    }
                });
            }
        } finally {
            // Streams and body are closed even when a read or write throws; the exception then
            // reaches onResponse's catch, which posts onFailure.
            if (out != null) out.close();
            in.close();
            body.close();
        }
        // The final name appears only after the copy has finished, and any earlier file with that
        // name is deleted before the rename.
        if (file.exists()) file.delete();
        if (!part.renameTo(file)) throw new IOException("cannot save " + file);
        return file;
    }
}
