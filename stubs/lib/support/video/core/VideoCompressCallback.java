/*
 * Stand-in for a video compressor library (support.video.core): hears how a compression goes.
 */
package support.video.core;

public interface VideoCompressCallback {

    void onStart();

    void onSuccess();

    void onFail();

    /** percent runs from 0 to 100. */
    void onProgress(float percent);
}
