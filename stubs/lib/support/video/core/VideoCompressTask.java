/*
 * Stand-in for a video compressor library (support.video.core): instead of re-encoding, it copies
 * the source file (first argument) to the destination (second argument), publishing the progress,
 * and tells the callback how it went. The quality is kept but a copy does not use it.
 */
package support.video.core;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompressTask extends AsyncTask<String, Float, Boolean> {

    private static final int BUFFER_SIZE = 64 * 1024;

    private final VideoCompressCallback mCallback;
    private final int mQuality;

    public VideoCompressTask(VideoCompressCallback callback, int quality) {
        mCallback = callback;
        mQuality = quality;
    }

    @Override
    protected void onPreExecute() {
        if (mCallback != null) {
            mCallback.onStart();
        }
    }

    @Override
    protected Boolean doInBackground(String... paths) {
        if (paths == null || paths.length < 2 || paths[0] == null || paths[1] == null) {
            return false;
        }
        File source = new File(paths[0]);
        File destination = new File(paths[1]);
        if (!source.isFile() || source.getAbsoluteFile().equals(destination.getAbsoluteFile())) {
            return false;
        }
        File parent = destination.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        long total = source.length();
        long copied = 0;
        int lastPercent = -1;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (isCancelled()) {
                    break;
                }
                out.write(buffer, 0, read);
                copied += read;
                int percent = total > 0 ? (int) (copied * 100 / total) : 100;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    publishProgress((float) percent);
                }
            }
        } catch (IOException e) {
            destination.delete();
            return false;
        }
        if (isCancelled()) {
            destination.delete();
            return false;
        }
        if (lastPercent != 100) {
            publishProgress(100f);
        }
        return true;
    }

    @Override
    protected void onProgressUpdate(Float... values) {
        if (mCallback != null && values != null && values.length > 0) {
            mCallback.onProgress(values[values.length - 1]);
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (mCallback == null) {
            return;
        }
        if (Boolean.TRUE.equals(success)) {
            mCallback.onSuccess();
        } else {
            mCallback.onFail();
        }
    }
}
