// Stand-in for the maker's file downloader, written from WellPaperActivity and LookPaperActivity: HTTP GET to a file, callbacks on the main thread.
package com.stark.downloader;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class Downloader {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public interface ICallback {
        void onStart(int downloadId);

        void onProgress(long downloadedSize, long totalSize, int progress);

        void onComplete(@NonNull Uri fileUri);

        void onFail(FailCause cause);
    }

    public static Task newTask(Context context) {
        return new Task(context.getApplicationContext());
    }

    public static class Task {
        private final Context context;
        private String url;
        private boolean saveToPublic;
        private String fileName;

        Task(Context context) {
            this.context = context;
        }

        public Task url(String url) {
            this.url = url;
            return this;
        }

        public Task saveToPublic(boolean saveToPublic) {
            this.saveToPublic = saveToPublic;
            return this;
        }

        public Task fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /**
         * Downloads url on a background thread into the public pictures folder (saveToPublic) or the
         * app's files folder, named fileName (else the URL's last path segment).
         */
        public void start(ICallback callback) {
            int id = NEXT_ID.getAndIncrement();
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> callback.onStart(id));
            new Thread(() -> {
                File file = null;
                try {
                    File dir = saveToPublic
                            ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            : context.getFilesDir();
                    String name = fileName != null && !fileName.isEmpty() ? fileName : Uri.parse(url).getLastPathSegment();
                    if (dir == null || (!dir.isDirectory() && !dir.mkdirs()) || name == null) {
                        throw new Exception("no folder to save " + url);
                    }
                    file = new File(dir, name);
                    download(file, main, callback);
                    if (saveToPublic) {
                        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
                    }
                    Uri uri = Uri.fromFile(file);
                    main.post(() -> callback.onComplete(uri));
                } catch (Exception e) {
                    if (file != null) file.delete();
                    FailCause cause = new FailCause(String.valueOf(e.getMessage()));
                    main.post(() -> callback.onFail(cause));
                }
            }, "Downloader-" + id).start();
        }

        private void download(File file, Handler main, ICallback callback) throws Exception {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            try {
                int status = conn.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) throw new Exception("HTTP " + status + " for " + url);
                long total = conn.getContentLengthLong();
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[16384];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            long d = done;
                            main.post(() -> callback.onProgress(d, total, percent));
                        }
                    }
                }
            } finally {
                conn.disconnect();
            }
        }
    }
}
