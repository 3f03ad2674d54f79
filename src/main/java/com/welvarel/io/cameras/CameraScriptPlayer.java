/*
 * Declares the operations a camera script player offers, mostly returned as Rx Observables,
 * Singles or Completables, plus the request pipeline they share by default. doRequest fetches the
 * command list for an action and camera, skips the first index commands and passes the rest to
 * sendCommands. sendCommands feeds that list through CommandSequenceProducer and concatMap, so
 * each command's request starts only after the previous one completes. A nested exception
 * hierarchy reports script failures. MirrorFlip, MotionDetection and PortsResult are value types
 * used as arguments and results.
 */
package com.welvarel.io.cameras;

import com.welvarel.data.CameraCommand;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.DiscoveredCameraKt;
import com.welvarel.data.IRState;
import com.welvarel.io.models.DeviceSmtp;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;
import rx.Observable;
import rx.Observer;
import rx.functions.Func1;
import rx.observables.SyncOnSubscribe;

public interface CameraScriptPlayer {

    abstract class ScriptPlayerException extends RuntimeException{

        /**
         * Private, so only the exception classes nested here can extend it, which keeps the set of
         * script failures closed.
         */
        private ScriptPlayerException(String s) {
            super(s);
        }

        public static final class UnsupportedCameraException extends ScriptPlayerException{
            public UnsupportedCameraException() {
                super("Unknown/Unsupported Camera");
            }
        }

        public static final class InvalidLocalCamera extends ScriptPlayerException{
            public InvalidLocalCamera() {
                super("You must be connected to WiFi to add local camera");
            }
        }

        public static final class InvalidLoginDetails extends ScriptPlayerException{
            public InvalidLoginDetails(String s) {
                super("Login Result: " + s);
            }

            // Default-argument constructor: a set bit 1 in the mask leaves the result null.
            public InvalidLoginDetails(String s, int mask, DefaultConstructorMarker marker) {
                // For example, the no-argument constructor passes mask 1, so s is replaced by null
                // and the message reads "Login Result: null".
                this((mask & 1) != 0 ? (String) null : s);
            }

            public InvalidLoginDetails() {
                this(null, 1, null);
            }
        }

        public static final class InvalidLoginPermissions extends ScriptPlayerException{
            public InvalidLoginPermissions(String s) {
                super("Login Permission: " + s);
            }

            // Default-argument constructor: a set bit 1 in the mask leaves the permission null.
            public InvalidLoginPermissions(String s, int mask, DefaultConstructorMarker marker) {
                // With mask 1, as passed by the no-argument constructor, the message becomes
                // "Login Permission: null".
                this((mask & 1) != 0 ? (String) null : s);
            }

            public InvalidLoginPermissions() {
                this(null, 1, null);
            }
        }

        public static final class InvalidResult extends ScriptPlayerException{
            public InvalidResult(String expected) {
                super("Result did not match the expected result: " + expected);
            }
        }

        public final static class Unknown extends ScriptPlayerException{
            /**
             * Shared single instance with an empty message; the private constructor keeps it the
             * only one.
             */
            public static final Unknown INSTANCE = new Unknown();

            private Unknown() {
                super("");
            }
        }

    }

    Observable<DiscoveredCamera> updateCamera2(DiscoveredCamera camera);

    Observable<String> movePtz(DiscoveredCamera camera, int idx);

    Observable<String> sendIrCommand(DiscoveredCamera camera, IRState irState);

    Observable<Integer> applyMirrorFlip(DiscoveredCamera discoveredCamera, MirrorFlip mirrorFlip);

    Observable<DiscoveredCamera> applyMotionDetection(DiscoveredCamera current, MotionDetection motion);

    Observable<DiscoveredCamera> applyParams(DiscoveredCamera discoveredCamera, CameraParams cameraParams);

    Observable<DiscoveredCamera> updateSmtp(DiscoveredCamera discoveredCamera, DeviceSmtp deviceSmtp);

    /**
     * Delegates to CameraScriptRequests.runScript, so an implementation gets lookup plus ordered
     * playback unless it overrides this.
     */
    default Observable<String> doRequest(CameraScriptFinder receiver, String action, DiscoveredCamera camera, CameraParams params, int index) { return CameraScriptRequests.runScript(this, receiver, action, camera, params, index); }

    /**
     * Plays an already resolved command list in order, using the OkHttp client that this player
     * returns from getOkHttpClient().
     */
    default Observable<String> sendCommands(List<CameraCommand> commands, CameraParams params) { return CameraScriptRequests.runCommands(this, commands, params); }

    rx.Single<DiscoveredCamera> loginCamera(DiscoveredCamera discoveredCamera, String pass);

    rx.Completable changePassword(DiscoveredCamera device, String newPassword);

    Observable<DiscoveredCamera> refreshState(DiscoveredCamera camera);

    Observable<DiscoveredCamera> refreshStateWith(DiscoveredCamera camera, CameraParams cameraParams);

    Observable<DeviceSmtp> getSmtpSettings(DiscoveredCamera camera);

    Observable<MotionDetection> getMotionDetection(DiscoveredCamera camera);

    rx.Single<PortsResult> getPorts(DiscoveredCamera camera);

    Observable<DiscoveredCamera> updateStatus(DiscoveredCamera camera);

    Observable<String> stopPtz(DiscoveredCamera camera);

    Observable<String> getSnapshotUrl(DiscoveredCamera camera);

    OkHttpClient getOkHttpClient();

    // Emits one request observable per camera command; the state is the index of the next command.
    static final class CommandSequenceProducer extends SyncOnSubscribe<Integer, Observable<String>> {
        private final OkHttpClient okHttp;
        private final List<CameraCommand> cameraCommands;
        /**
         * Params shared by every non-sleep command in the list.
         */
        private final CameraParams params;

        public CommandSequenceProducer(OkHttpClient okHttp, List<CameraCommand> cameraCommands, final CameraParams params) {
            this.okHttp = okHttp;
            this.cameraCommands = cameraCommands;
            this.params = params;
        }

        public final OkHttpClient getOkHttp() {
            return okHttp;
        }

        public final List<CameraCommand> getCameraCommands() {
            return cameraCommands;
        }

        @Override
        protected Integer generateState() {
      // Each subscription starts at the first command.
      return Integer.valueOf(0);
        }

        @Override
        protected Integer next(Integer index, final Observer<? super Observable<String>> observer) {
            int currentIndex = index;

            // Completes the observer once every command has been emitted.
            class Finished extends Lambda implements Function0{
                Finished() {
                    super(0);
                }

                public final boolean isFinished(){
                    // The index is checked against the list size on every call, so an empty list
                    // completes on the first call without emitting anything.
                    if(currentIndex >= getCameraCommands().size()){
                        observer.onCompleted();
                        return true;
                    }
                    return false;
                }

                @Override
                public Object invoke() {
                    return Boolean.valueOf(isFinished());
                }
            }

            Finished finished = new Finished();
            // isFinished() completes the observer itself when the index is past the end, so the
            // branch below never emits after completion.
            boolean done = finished.isFinished();

            if(!done){
                // Emits exactly one observable per call, as SyncOnSubscribe expects; the work it
                // describes does not start until concatMap subscribes to it.
                CameraCommand command = cameraCommands.get(index);

                if(command.isSleepCommand()){
                    // Sleep entries make no HTTP request here; they go to sleepThenReport with the
                    // command's sleep value.
                    observer.onNext(CameraScriptsKt.sleepThenReport(command.getSleep()));
                }else{
                     CameraParams requestParams = params;
                     // Other entries pass the command's request and expected response, with the
                     // shared params and this producer's client, to observeScriptResult.
                     observer.onNext(CameraScriptsKt.observeScriptResult(getOkHttp(), command.getReq(), command.getRes(), requestParams));
                }
            }
            // The state advances one step per emitted command and stays put after completion. With
            // two commands, call 0 emits the first and returns 1, call 1 emits the second and
            // returns 2, and call 2 completes.
            return !done ? index + 1 : index;
        }
    }

    // Default implementations of the request methods.
    final class CameraScriptRequests {
        // Fills in defaults for the params (mask bit 4) and the start index (mask bit 8).
        public static Observable runScriptWithDefaults(CameraScriptPlayer player, CameraScriptFinder receiver, String action, DiscoveredCamera camera, CameraParams params, int index, int mask, Object handler) {
            // A non-null handler marks a super call, which this default-argument bridge cannot
            // serve.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doRequest");
            }
            // With mask 12 both defaults apply: params come from DiscoveredCameraKt.params(camera)
            // and playback starts at index 0. With mask 4 only the params are replaced and the
            // given index is kept.
            return player.doRequest(receiver, action, camera, (mask & 4) != 0 ? DiscoveredCameraKt.params(camera) : params,
                    (mask & 8) != 0 ? 0 : index);
        }

        public static Observable<String> runScript(final CameraScriptPlayer player, CameraScriptFinder receiver, String action, DiscoveredCamera camera, final CameraParams params, final int index) {
            Observable observable = receiver.findCommands(action,
                    camera.getCameraManufacturer(),
                    camera.getCameraModel(),
                    camera.getCameraVersion())
                    .map(new Func1<List<CameraCommand>, List<CameraCommand>>() {
                        @Override
                        public List<CameraCommand> call(List<CameraCommand> list) {
                            // Drops the commands before index so that a script can resume part way
                            // through. An index equal to the size gives an empty list and a stream
                            // with no items. A larger or negative index throws
                            // IndexOutOfBoundsException, which reaches subscribers through
                            // onError.
                            return list.subList(index, list.size());
                        }
                    }).flatMap(new Func1<List<CameraCommand>, Observable<String>>() {
                @Override
                public Observable<String> call(List<CameraCommand> list) {
                    CameraScriptPlayer player1 = player;
                    // flatMap starts one playback per list emitted by findCommands, using the
                    // params captured when runScript was called.
                    return player1.sendCommands(list, params);
                }
            });
            return observable;
        }

        public static Observable<String> runCommands(CameraScriptPlayer player, List<CameraCommand> cameraCommands, CameraParams params) {
            // concatMap subscribes to each command's observable only after the previous one has
            // completed, so requests never overlap. An error from one command ends the whole
            // stream before any later command runs.
            Observable observable = Observable.create((SyncOnSubscribe) new CommandSequenceProducer(player.getOkHttpClient(), cameraCommands, params)).concatMap(PassThroughMapper.INSTANCE);
            return observable;
        }
    }

    /**
     * Value pair of the mirror and flip flags; two instances are equal when both flags match.
     */
    static final class MirrorFlip {
        private final boolean mirror;
        private final boolean flip;

        public final boolean getMirror() {
            return this.mirror;
        }

        public final boolean getFlip() {
            return this.flip;
        }

        public MirrorFlip(boolean mirror, boolean flip) {
            this.mirror = mirror;
            this.flip = flip;
        }

        public String toString() {
            return "MirrorFlip(mirror=" + this.mirror + ", flip=" + this.flip + ")";
        }

        public int hashCode() {
            byte mirrorHash = this.mirror?(byte)1:(byte)0;
            if(mirrorHash != 0) {
                mirrorHash = 1;
            }

            // Each flag counts as 1 or 0, so (true, false) hashes to 31 and (true, true) to 32.
            int result = mirrorHash * 31;
            boolean flipValue = this.flip;
            return result + (flipValue?1:0);
        }

        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof MirrorFlip) {
                    MirrorFlip that = (MirrorFlip)other;
                    if(this.mirror == that.mirror) {
                        return this.flip == that.flip;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    static final class MotionDetection {
        private final boolean enabled;
        private final int sensitivity;

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final int getSensitivity() {
            return this.sensitivity;
        }

        public MotionDetection(boolean enabled, int sensitivity) {
            this.enabled = enabled;
            this.sensitivity = sensitivity;
        }

        // Default-argument constructor: mask bits 1 and 2 reset enabled and sensitivity.
        public MotionDetection(boolean enabled, int sensitivity, int mask, DefaultConstructorMarker marker) {
            // The no-argument constructor passes mask 3, which resets both fields and gives
            // (false, 0).
            this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? 0 : sensitivity);
        }

        public MotionDetection() {
            this(false, 0, 3, (DefaultConstructorMarker)null);
        }

        public String toString() {
            return "MotionDetection(enabled=" + this.enabled + ", sensitivity=" + this.sensitivity + ")";
        }

        public int hashCode() {
            byte enabledHash = this.enabled?(byte)1:(byte)0;
            if(enabledHash != 0) {
                enabledHash = 1;
            }

            // For example, enabled with sensitivity 50 hashes to 1 * 31 + 50 = 81.
            return enabledHash * 31 + this.sensitivity;
        }

        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof MotionDetection) {
                    MotionDetection that = (MotionDetection)other;
                    if(this.enabled == that.enabled) {
                        return this.sensitivity == that.sensitivity;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Holds the plain, RTSP and HTTPS ports as strings, any of which may be null.
     */
    static final class PortsResult {
        private final String newPort;
        private final String newPortRtsp;
        private final String newPortHttps;

        public final String getNewPort() {
            return this.newPort;
        }

        public final String getNewPortRtsp() {
            return this.newPortRtsp;
        }

        public final String getNewPortHttps() {
            return this.newPortHttps;
        }

        public PortsResult(String newPort, String newPortRtsp, String newPortHttps) {

            this.newPort = newPort;
            this.newPortRtsp = newPortRtsp;
            this.newPortHttps = newPortHttps;
        }

        // Default-argument constructor: each set mask bit leaves that port null.
        public PortsResult(String newPort, String newPortRtsp, String newPortHttps, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? (String)null : newPort,
                    (mask & 2) != 0 ? (String)null : newPortRtsp,
                    (mask & 4) != 0 ? (String)null : newPortHttps);
        }

        public PortsResult(int port, int portRtsp, int portHttps) {
            // Stores the numbers in decimal form, so (88, 554, 443) becomes "88", "554", "443",
            // and none of the fields is null on this path.
            this(String.valueOf(port), String.valueOf(portRtsp), String.valueOf(portHttps));
        }

        // True when the plain or the RTSP port is set to something other than blank.
        public final boolean isNotEmpty() {
            CharSequence port = (CharSequence)this.newPort;
            boolean result;
            // The HTTPS port plays no part: (null, " ", "443") counts as empty, while ("", "554",
            // null) does not.
            if((port == null || StringsKt.isBlank(port)) && ((port = (CharSequence)this.newPortRtsp) == null || StringsKt.isBlank(port))) {
                result = false;
            } else {
                result = true;
            }

            return result;
        }

        public PortsResult() {
            // Mask 7 sets all three bits, so every port is null and isNotEmpty() returns false.
            this((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
        }

        public int hashCode() {
            String value = this.newPort;
            int portHash = value != null?value.hashCode():0;
            value = this.newPortRtsp;
            int rtspHash = value != null?value.hashCode():0;
            value = this.newPortHttps;
            int httpsHash = value != null?value.hashCode():0;
            // Null fields count as 0 here, so PortsResult() hashes to 0.
            return (portHash * 31 + rtspHash) * 31 + httpsHash;
        }

        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof PortsResult) {
                    PortsResult that = (PortsResult)other;
                    // Compares all three strings null-safely; the HTTPS port takes part here even
                    // though isNotEmpty ignores it.
                    if(Intrinsics.areEqual((Object)this.newPort, (Object)that.newPort) && Intrinsics.areEqual((Object)this.newPortRtsp, (Object)that.newPortRtsp) && Intrinsics.areEqual((Object)this.newPortHttps, (Object)that.newPortHttps)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public String toString() {
            return "PortsResult(newPort=" + this.newPort + ", newPortRtsp=" + this.newPortRtsp + ", newPortHttps=" + this.newPortHttps + ")";
        }
    }

}
