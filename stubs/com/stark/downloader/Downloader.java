/*
 * Stand-in for the maker's downloader (not served): a real HTTP download into the public Pictures
 * folder (or the app's files folder), the callbacks on the main thread.
 */
package com.stark.downloader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.basic.utils.FileP2pUtil;

public class Downloader {

    public static Task newTask(Context context) {
        return new Task(context);
    }

    public interface ICallback {
        void onStart(int downloaderType);

        void onProgress(long current, long total, int progress);

        void onComplete(@NonNull Uri fileUri);

        void onFail(FailCause cause);
    }

    public static class Task {
        private final Context context;
        private String url;
        private String fileName;
        private boolean saveToPublic;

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

        public void start(ICallback callback) {
            callback.onStart(0);
            Single.fromCallable(() -> {
                File file = new File(saveToPublic ? FileP2pUtil.publicPictures() : context.getFilesDir(), fileName);
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = conn.getInputStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } finally {
                    conn.disconnect();
                }
                return file;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        callback.onProgress(file.length(), file.length(), 100);
                        callback.onComplete(Uri.fromFile(file));
                    }, error -> callback.onFail(new FailCause(String.valueOf(error))));
        }
    }
}
