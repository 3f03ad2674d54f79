package com.welvarel.video.audio;

import android.media.AudioRecord;

import java.nio.ByteBuffer;

import rx.e_2;
import rx.g_2;
import rx.i.e;
import rx.o;

public final class PushToTalkRecorder {
    public interface PushToTalkListener {
        /**
         * Returning an int here will force the recorder buffer to be allocated with the requested size.
         */
        Integer getBufferSizeOverride();
        void onStarted();
        void onStopped();
        void onAudioData(byte[] data, int length);
    }

    private AudioRecord recorder;
    private o subscription;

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
        o current = this.subscription;
        if(current != null) {
            current.k_();
        }

        this.subscription = g_2.a(new rx.b.b_2() {
            @Override
            public void a(Object emitter) {
                this.a((e_2) emitter);
            }

            public final void a(final e_2 emitter) {
                emitter.a(e.a(new rx.b.a_2() {
                    @Override
                    public final void a() {
                        PushToTalkRecorder.stopRecording(PushToTalkRecorder.this, listener);
                    }
                }));
                int sampleRate = PushToTalkRecorder.Companion.pickSampleRate();
                int minSize = AudioRecord.getMinBufferSize(sampleRate, 16, 2);
                AudioRecord rec = new AudioRecord(6, sampleRate, 16, 2, minSize);
                PushToTalkRecorder.setRecorder(PushToTalkRecorder.this, rec);
                Integer bufferSizeOverride = listener.getBufferSizeOverride();
                int bufferSize = bufferSizeOverride != null ? bufferSizeOverride : minSize;
                ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);
                listener.onStarted();
                rec.startRecording();
                emitter.a_("Starting to send audio");
                while (true) {
                    if (rec.getRecordingState() != 3) {
                        d.a.a_2.a("PTT: Sending audio stopped");
                        listener.onStopped();
                        PushToTalkRecorder.releaseRecorder(PushToTalkRecorder.this);
                        break;
                    }
                    int size = rec.read(buffer, bufferSize);
                    if (size < 0) {
                        d.a.a_2.d("Error recording audio: " + size);
                        break;
                    }

                    PushToTalkListener target = listener;
                    byte[] data = buffer.array();
                    target.onAudioData(data, size);
                }
                PushToTalkRecorder.releaseRecorder(PushToTalkRecorder.this);
                emitter.v_();
            }
        }, e_2.a_2.BUFFER)
                .a(new rx.b.b_2<Throwable>() {
            @Override
            public final void a(Throwable error) {
                PushToTalkRecorder.stopRecording(PushToTalkRecorder.this, listener);
                PushToTalkRecorder.releaseRecorder(PushToTalkRecorder.this);
            }
        })
                .b(rx.g.a_2.b())
                .c(rx.g.a_2.c())
                .a(LogInfoAction.INSTANCE, LogErrorAction.INSTANCE);
    }

    public final void stopPushToTalk() {
        o current = this.subscription;
        if(current != null) {
            current.k_();
        }

        this.subscription = null;
    }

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
