/*
 * Records microphone audio on an Rx computation thread and hands each chunk to a
 * PushToTalkListener. startPushToTalk cancels any earlier session, then subscribes to an
 * Observable whose body picks a sample rate, opens an AudioRecord, publishes it in the shared
 * recorder field and loops over reads. Unsubscribing runs stopRecording on an io thread; stopping
 * the shared record ends the loop, which then releases its own record and completes.
 */
package com.welvarel.video.audio;

import android.media.AudioRecord;

import java.nio.ByteBuffer;

import rx.Emitter;
import rx.Observable;
import rx.subscriptions.Subscriptions;
import rx.Subscription;

public final class PushToTalkRecorder {
    public interface PushToTalkListener {
        /**
         * Returning an int here will force the recorder buffer to be allocated with the requested size.
         */
        Integer getBufferSizeOverride();
        void onStarted();
        void onStopped();
        /**
         * Called on the recording thread after every successful read; only the first length bytes
         * of data are new.
         */
        void onAudioData(byte[] data, int length);
    }

    private AudioRecord recorder;
    private Subscription subscription;

    /**
     * Tried in ascending order by pickSampleRate; getSampleRates returns this array itself, not a
     * copy.
     */
    private static final int[] SAMPLE_RATES = {8000, 11025, 16000, 22050, 44100};

    public static final SampleRateHelper Companion = new SampleRateHelper();

    public static final class SampleRateHelper {
        private SampleRateHelper() {
        }

        /** Gets a list of common sampling rates. */
        public final int[] getSampleRates() {
            return PushToTalkRecorder.getSampleRates();
        }

        /** Gets the first sampling rate that works. */
        public final int pickSampleRate() {
            // The first rate whose minimum buffer size is positive wins: if 8000 gets an error
            // code and 11025 does not, 11025 is returned.
            for (int rate : getSampleRates()) {
                if (AudioRecord.getMinBufferSize(rate, 16, 2) > 0) {
                    return rate;
                }
            }
            return 0;
        }
    }

    public PushToTalkRecorder() {
    }

    public final void startPushToTalk(final PushToTalkListener listener) {
        Subscription current = this.subscription;
        // Unsubscribing the earlier session schedules its teardown, which calls stopRecording,
        // before the new session is created.
        if(current != null) {
            current.unsubscribe();
        }

        this.subscription = Observable.create(new rx.functions.Action1() {
            @Override
            public void call(Object emitter) {
                this.call((Emitter) emitter);
            }

            public final void call(final Emitter emitter) {
                // The teardown is registered before the record exists, so an unsubscribe at any
                // later point stops whatever record the shared field then holds.
                emitter.setSubscription(Subscriptions.create(new rx.functions.Action0() {
                    @Override
                    public final void call() {
                        PushToTalkRecorder.stopRecording(PushToTalkRecorder.this, listener);
                    }
                }));
                int sampleRate = PushToTalkRecorder.Companion.pickSampleRate();
                int minSize = AudioRecord.getMinBufferSize(sampleRate, 16, 2);
                AudioRecord rec = new AudioRecord(6, sampleRate, 16, 2, minSize);
                PushToTalkRecorder.setRecorder(PushToTalkRecorder.this, rec);
                Integer bufferSizeOverride = listener.getBufferSizeOverride();
                // The override only sizes the read buffer, not the record's own buffer: with
                // minSize 1280 and an override of 640, each read asks for at most 640 bytes.
                int bufferSize = bufferSizeOverride != null ? bufferSizeOverride : minSize;
                ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);
                listener.onStarted();
                rec.startRecording();
                emitter.onNext("Starting to send audio");
                while (true) {
                    // The loop runs until the record leaves state 3, which happens after
                    // stopRecording calls stop on it.
                    if (rec.getRecordingState() != 3) {
                        timber.log.Timber.d("PTT: Sending audio stopped");
                        listener.onStopped();
                        break;
                    }
                    // Blocks until audio arrives and returns a byte count, or a negative error
                    // code that ends the loop without calling onStopped.
                    int size = rec.read(buffer, bufferSize);
                    if (size < 0) {
                        timber.log.Timber.e("Error recording audio: " + size);
                        break;
                    }

                    PushToTalkListener target = listener;
                    byte[] data = buffer.array();
                    target.onAudioData(data, size);
                }
                // Its own recorder: after a restart the shared field holds the new one
                rec.release();
                emitter.onCompleted();
            }
        }, Emitter.BackpressureMode.BUFFER)
                .doOnError(new rx.functions.Action1<Throwable>() {
            @Override
            public final void call(Throwable error) {
                // On an error, stops and releases the record in the shared field; releaseRecord
                // also clears that field.
                PushToTalkRecorder.stopRecording(PushToTalkRecorder.this, listener);
                PushToTalkRecorder.releaseRecorder(PushToTalkRecorder.this);
            }
        })
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(LogInfoAction.INSTANCE, LogErrorAction.INSTANCE);
    }

    public final void stopPushToTalk() {
        Subscription current = this.subscription;
        if(current != null) {
            current.unsubscribe();
        }

        this.subscription = null;
    }

    /**
     * Exceptions from stop are swallowed, and onStopped runs in every case.
     */
    private final void stopAudioRecord(PushToTalkListener listener) {
        try {
            AudioRecord current = this.recorder;
            if(current != null) {
                current.stop();
            }
        } catch (Exception ignored) {
        } finally {
            listener.onStopped();
        }

    }

    private final void releaseRecord() {
        try {
            AudioRecord current = this.recorder;
            if(current != null) {
                current.release();
            }
        } catch (Exception ignored) {
        } finally {
            this.recorder = null;
        }

    }

    public static final void stopRecording(PushToTalkRecorder $this,
                                           PushToTalkListener listener) {
        $this.stopAudioRecord(listener);
    }

    public static final void releaseRecorder(PushToTalkRecorder $this) {
        $this.releaseRecord();
    }

    public static final void setRecorder(PushToTalkRecorder $this,
                                         AudioRecord record) {
        $this.recorder = record;
    }
    public static final  int[] getSampleRates() {
        return SAMPLE_RATES;
    }
}
