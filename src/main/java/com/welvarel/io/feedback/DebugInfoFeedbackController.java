/*
 * Produces a plain-text diagnostic report, base64-encoded, for attaching to user feedback. A
 * feature flag gates the work: when the flag is off, the report is an empty string and the camera
 * service is never touched. When it is on, the cameras emitted by the camera service are collected
 * into a list and handed to the shared static DebugInfoBuilder. The builder writes a header with
 * app, Android and device details, followed by one block per camera, and keeps one lazily built
 * date format.
 */
package com.welvarel.io.feedback;

import android.app.Application;
import android.os.Build;

import com.welvarel.AppHelpersKt;
import com.welvarel.app.FeatureFlags;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.DiscoveredCameraKt;
import com.welvarel.data.Type;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.models.DeviceSmtp;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.Lazy;

import kotlin.LazyKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.functions.Func1;

// Builds a debug report about the app, the device and the discovered cameras.
public final class DebugInfoFeedbackController implements FeedbackDebugController {
    /**
     * One builder shared by all controllers, and with it one date format instance.
     */
    public static final DebugInfoBuilder builder = new DebugInfoBuilder();

    private final FeatureFlags configurationManager;
    private final Application application;
    /**
     * dagger.Lazy, so the camera service is resolved only when a report is actually built;
     * DebugInfoFeedbackControllerFactory wraps it so it is fetched at most once per controller.
     */
    private final Lazy<CameraServiceApi> discoveredCameraDataManager;

    @Inject
    public DebugInfoFeedbackController(FeatureFlags configurationManager,
                                       final Application application,
                                       Lazy<CameraServiceApi> discoveredCameraDataManager) {
        this.configurationManager = configurationManager;
        this.application = application;
        this.discoveredCameraDataManager = discoveredCameraDataManager;
    }

    /**
     * Checked on each getDebugInfo call rather than cached here.
     */
    public final boolean isEnabled() {
        return configurationManager.isCamerasYoursEnabled();
    }

    // Emits an empty string when disabled, otherwise the base64-encoded report.
    @Override
    public Observable<String> getDebugInfo() {
        if (!isEnabled()) {
            Observable<String> just = Observable.just("");
            return just;
        } else {
            final DebugInfoBuilder builder = DebugInfoFeedbackController.builder;
            final Application application = getApplication();

            // toList waits for the camera stream to complete and emits everything it emitted as
            // one list, possibly empty, so the report covers every camera emitted; if the stream
            // never completes, no report is emitted.
            Observable<String> map = discoveredCameraDataManager.get().getFirstDiscoveredCamera(false)
                    .toList().map(
                            new Func1() {

                                @Override
                                public Object call(Object it) {
                                    return toDebugInfo((List) it);
                                }

                                public final String toDebugInfo(List it) {
                                    // The report is UTF-8 encoded and then base64-encoded with
                                    // okio, so line breaks and non-ASCII names travel as plain
                                    // ASCII text.
                                    return okio.ByteString.encodeUtf8(builder.buildDebugInfo(application, it)).base64();
                                }

                            }
                    );
            return map;
        }
    }

    public final Application getApplication() {
        return application;
    }

    public static final class DebugInfoBuilder {

        private final kotlin.Lazy dateFormatHolder$delegate = LazyKt.lazy(DebugDateFormatFactory.INSTANCE);

        public final String buildDebugInfo(Application application, List<DiscoveredCamera> cameras) {
            // trimIndent drops the blank first and last lines and the common indentation, so the
            // header starts at the dashes and ends with the underline and a single line break.
            String header = StringsKt.trimIndent("\n                    ---\n                    Debug Information\n                    App Name: " + AppHelpersKt.getAppName(application) + "\n                    App Version: 2.7.3 (22819)\n                    Android Version: " + Build.VERSION.RELEASE + " (SDK: " + Build.VERSION.SDK_INT + ")\n                    Android Device: " + Build.MANUFACTURER + " / " + Build.BRAND + " / " + Build.MODEL + "\n\n                    Installed & Discovered Cameras\n                    ==============================\n\n                    ");
            StringBuilder sb = new StringBuilder(header);
            int index = 0;
            for (DiscoveredCamera camera : cameras) {
                // Manual cameras are tagged M and all others A, so a line reads [M][<state name>]
                // <name> (<manufacturer> <model>).
                boolean isManual = camera.getType() == Type.MANUAL;

                sb.append("[" + (isManual ? "M" : "A") + "][" + camera.getState().name()
                            + "] " + camera.getName()
                            + " (" + camera.getCameraManufacturer() + " " + camera.getCameraModel() + ")");
                StringsKt.appendln(sb);

                // INTERNAL
                sb.append("INT: " + camera.getIpAddress());
                // The HTTP port is written unconditionally, while RTSP and HTTPS below are skipped
                // when their lookup returns null.
                sb.append(" HTTP:" + camera.findExternalHttpPort(true));

                String str = camera.findExternalRtspPort(true);
                if (str != null) {
                    sb.append(" RTSP:" + str);
                }

                String str1 = camera.findExternalHttpsPort(true);
                if (str1 != null) {
                    sb.append(" HTTPS:" + str1);
                }

                // The external address and its ports are looked up with false instead of true, and
                // are listed only for an active state with a non-blank external IP.
                if (camera.getState().activeState()) {
                    CharSequence externalIp = camera.getIpAddressExternal();
                    if (externalIp != null && !StringsKt.isBlank(externalIp)) {
                        sb.append(" EXT: " + camera.getIpAddressExternal());
                        sb.append(" HTTP:" + camera.findExternalHttpPort(false));

                        String str2 = camera.findExternalRtspPort(false);
                        if (str2 != null) {
                            sb.append(" RTSP:" + str2);
                        }

                        String str3 = camera.findExternalHttpsPort(false);
                        if (str3 != null) {
                            sb.append(" HTTPS:" + str3);
                        }
                    }
                }

                // Motion detection
                if (camera.getMotionDetectionState().isSupported()) {
                    // The motion-detection line, and the SMTP-derived camera and user ids, are
                    // added only when motion detection is supported.
                    StringsKt.appendln(sb);
                    sb.append("MotionDetection: " + camera.getMotionDetectionState().name());
                    DeviceSmtp details = DiscoveredCameraKt.getDeviceSmtpObject(camera);
                    boolean has_mvmt = details != null;
                    if (has_mvmt){
                        DeviceSmtp mvmt = details;
                        sb.append(", MD CameraId: " + camera.getOwlrCameraId());

                        // User part of the SMTP user name, up to the first '.'
                        String userPart = (String) kotlin.collections.CollectionsKt.firstOrNull(StringsKt.split((CharSequence) mvmt.getUsername(), new char[]{'@'}, false, 0));
                        String userId = null;
                        if (userPart != null) {
                            // For a user name of the form a.b@c, the split yields a.b and this
                            // yields a; a part with no '.' is kept whole.
                            userId = StringsKt.substringBefore(userPart, '.', userPart);
                        }
                        sb.append(", MD UserId: " + userId);
                    }
                }

                StringsKt.appendln(sb);

                sb.append("BSSID: " + camera.getBssid() + " GW: [" + camera.getGatewayIp() + "  " + camera.getGatewayMac()+ "]");
                StringsKt.appendln(sb);

                sb.append("APPVER: " + camera.getAppVersionName());
                if (camera.getCreatedAt() != null) {
                    // English month abbreviations keep this text independent of the device locale.
                    sb.append(" CREATED: " + getDateFormat$core_release().format(camera.getCreatedAt()));
                }

                StringsKt.appendln(sb);


                // The post-increment compares each camera's position before counting it, so every
                // camera except the last is followed by a dashed separator; with three cameras,
                // positions 0 and 1 get one and position 2 does not.
                if (index++ < cameras.size() - 1) {
                    sb.append("------------------------------");
                    StringsKt.appendln(sb);
                }

            }

            String str = sb.toString();
            return str;
        }

        public final SimpleDateFormat getDateFormat$core_release() {
            kotlin.Lazy holder$delegate = dateFormatHolder$delegate;

            return (SimpleDateFormat) holder$delegate.getValue();
        }

        /**
         * Initializer for the builder's lazy date format; the shared INSTANCE makes a fresh
         * SimpleDateFormat each time it is invoked.
         */
        static final class DebugDateFormatFactory extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
            public final SimpleDateFormat create() {
                return new SimpleDateFormat("dd/MMM/yy HH:mm", Locale.ENGLISH);
            }

            @Override
            public SimpleDateFormat invoke() {
                return create();
            }

            public static final DebugDateFormatFactory INSTANCE = new DebugDateFormatFactory();

            DebugDateFormatFactory() {
                super(0);
            }

        }


        private DebugInfoBuilder() {
        }
    }
}
