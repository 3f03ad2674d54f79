// Stand-in for ijkplayer's native player (tv.danmaku.ijk.media.player.IjkMediaPlayer), which
// decodes and renders video natively. This one renders nothing: prepareAsync opens the source on
// a background thread (http(s): a GET whose headers, and for MJPEG the first frame, give the
// video size; rtsp: a TCP connect to host:port), then on the main looper reports prepared and the
// size, or an error when the source cannot be reached. The rest keeps simple state.
package tv.danmaku.ijk.media.player;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_ERROR = 6;
    public static final int IJK_LOG_FATAL = 7;
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;
    private static final int TIMEOUT_MILLIS = 10000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> options = new HashMap<>();
    private OnPreparedListener onPreparedListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    /**
     * The completion and buffering-update listeners are stored but never called here, while
     * ijkplayer calls them at the end of a stream and while buffering.
     */
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private String dataSource;
    private volatile boolean released;
    private boolean prepared;
    private boolean playing;
    private boolean renderingReported;
    private int videoWidth;
    private int videoHeight;

    /**
     * Does nothing, so the level is ignored; ijkplayer's native call sets the log level of its
     * native code.
     */
    public static void native_setLogLevel(int level) {
    }

    /**
     * Options are kept under "category:name" and never read again, whereas ijkplayer passes them
     * to its native player, where they change how the source is opened and decoded.
     */
    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setDataSource(String path) throws IOException {
        dataSource = path;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    /**
     * The surface, like the holder given to setDisplay, is ignored; ijkplayer draws decoded frames
     * onto it.
     */
    @Override
    public void setSurface(Surface surface) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void prepareAsync() {
        final String source = dataSource;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final int[] size = open(URI.create(source));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (released) {
                                return;
                            }
                            prepared = true;
                            videoWidth = size[0];
                            videoHeight = size[1];
                            if (onPreparedListener != null) {
                                onPreparedListener.onPrepared(IjkMediaPlayer.this);
                            }
                            if (onVideoSizeChangedListener != null) {
                                onVideoSizeChangedListener.onVideoSizeChanged(IjkMediaPlayer.this, videoWidth, videoHeight, 1, 1);
                            }
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!released && onErrorListener != null) {
                                onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                            }
                        }
                    });
                }
            }
        }, "IjkMediaPlayer-prepare").start();
    }

    /** Opens the source and returns the video's width and height, 0 where they are not known. */
    private static int[] open(URI uri) throws IOException {
        if ("rtsp".equals(uri.getScheme())) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort() != -1 ? uri.getPort() : 554), TIMEOUT_MILLIS);
            }
            return new int[2];
        }
        HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        if (uri.getUserInfo() != null) {
            connection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(uri.getUserInfo().getBytes("UTF-8"), Base64.NO_WRAP));
        }
        try {
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + uri.getHost());
            }
            String type = connection.getContentType() != null ? connection.getContentType() : "";
            InputStream in = connection.getInputStream();
            if (type.startsWith("multipart/")) {
                skipPartHeaders(in);
            } else if (!type.startsWith("image/")) {
                return new int[2];
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, bounds);
            return new int[]{Math.max(bounds.outWidth, 0), Math.max(bounds.outHeight, 0)};
        } finally {
            connection.disconnect();
        }
    }

    /** Reads past the boundary line and headers of a multipart stream's first part. */
    private static void skipPartHeaders(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        boolean seenText = false;
        for (int c = in.read(); c != -1; c = in.read()) {
            if (c != '\n') {
                line.append((char) c);
            } else if (line.toString().trim().isEmpty() && seenText) {
                return;
            } else {
                seenText |= !line.toString().trim().isEmpty();
                line.setLength(0);
            }
        }
    }

    /**
     * MEDIA_INFO_VIDEO_RENDERING_START is posted once, at a start after prepare, with no frame
     * decoded; ijkplayer sends it when the first frame is shown. A start before prepare finishes
     * is never reported here.
     */
    public void start() {
        playing = true;
        if (prepared && !renderingReported) {
            renderingReported = true;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!released && onInfoListener != null) {
                        onInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public void reset() {
        playing = false;
        prepared = false;
        dataSource = null;
    }

    public void release() {
        released = true;
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Always 0, as is getCurrentPosition, and seekTo does nothing; ijkplayer gives the stream's
     * duration and position in milliseconds and seeks.
     */
    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public void seekTo(long msec) {
    }

    public void selectTrack(int track) {
    }

    public void deselectTrack(int track) {
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        return new ITrackInfo[0];
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoSarNum() {
        return prepared ? 1 : 0;
    }

    @Override
    public int getVideoSarDen() {
        return prepared ? 1 : 0;
    }
}
