/*
 * Implements the camera script player by handing camera-specific work to another player chosen on
 * each call. Each routed method reads camera.getCameraManufacturer(), asks the
 * CameraScriptPlayerRegistry for the matching player, and returns that player's stream unchanged.
 * Behaviour for a manufacturer is therefore wholly defined by the registered player. For example,
 * if a camera's manufacturer maps to player P, movePtz(camera, 3) becomes P.movePtz(camera, 3).
 * doRequest and sendCommands are the exceptions: they run the interface's shared
 * CameraScriptRequests helpers and pass this instance, whose getOkHttpClient returns the client
 * given at construction. Lookup happens when a method is called, not when its result is
 * subscribed.
 */
package com.welvarel.io.cameras;

import com.welvarel.data.CameraCommand;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.IRState;
import com.welvarel.io.models.DeviceSmtp;

import java.util.List;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

import rx.Completable;
import rx.Observable;
import rx.Single;

/** Forwards every call to the player registered for the camera's manufacturer. */
public final class ManufacturerRoutingPlayer implements CameraScriptPlayer {
    /**
     * Client handed in at construction and exposed only through getOkHttpClient; the routed
     * methods never use it directly.
     */
    private final OkHttpClient okHttp;
    /**
     * Consulted on every routed call; nothing is cached in this class.
     */
    private final CameraScriptPlayerRegistry cameraScriptPlayerFactory;

    /**
     * Not routed by manufacturer: the shared runScript helper receives this player together with
     * the script finder, script text, camera, params and delay, all passed through unchanged.
     */
    @Override
    public Observable<String> doRequest(CameraScriptFinder $receiver, String script, DiscoveredCamera camera, CameraParams params, int delay) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(script, "script");
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        Intrinsics.checkParameterIsNotNull(params, "params");
        return CameraScriptPlayer.CameraScriptRequests.runScript(this, $receiver, script, camera, params, delay);
    }

    /**
     * Also not routed: the command list and params go to the shared runCommands helper along with
     * this player.
     */
    @Override
    public Observable<String> sendCommands(List<CameraCommand> cameraCommands, CameraParams params) {
        Intrinsics.checkParameterIsNotNull(cameraCommands, "cameraCommands");
        Intrinsics.checkParameterIsNotNull(params, "params");
        return CameraScriptPlayer.CameraScriptRequests.runCommands(this, cameraCommands, params);
    }

    @Override
    public final OkHttpClient getOkHttpClient() {
        return this.okHttp;
    }

    /**
     * Gives callers the same registry this class routes with.
     */
    public final CameraScriptPlayerRegistry getCameraScriptPlayerFactory() {
        return this.cameraScriptPlayerFactory;
    }

    /**
     * Routed pattern: look up the player by manufacturer, null-check the lookup, and return the
     * delegate's observable; params reach the delegate unchanged.
     */
    @Override
    public Observable<DiscoveredCamera> refreshStateWith(DiscoveredCamera camera, CameraParams params) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        Intrinsics.checkParameterIsNotNull(params, "params");
        CameraScriptPlayer player = this.cameraScriptPlayerFactory.getPlayer(camera.getCameraManufacturer());
        // checkExpressionValueIsNotNull throws IllegalStateException when the registry yields null
        // for the manufacturer, and it does so synchronously inside this call rather than as an
        // onError on the returned stream.
        Intrinsics.checkExpressionValueIsNotNull(player, "cameraScriptPlayerFactory[cameraManufacturer]");
        Observable<DiscoveredCamera> result = player.refreshStateWith(camera, params);
        return result;
    }

    /**
     * Same lookup as refreshStateWith; only the camera is passed on.
     */
    @Override
    public Observable<DiscoveredCamera> updateCamera2(DiscoveredCamera camera) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        CameraScriptPlayer player = this.cameraScriptPlayerFactory.getPlayer(camera.getCameraManufacturer());
        Intrinsics.checkExpressionValueIsNotNull(player, "cameraScriptPlayerFactory[cameraManufacturer]");
        Observable<DiscoveredCamera> result = player.updateCamera2(camera);
        return result;
    }

    /**
     * The delegate decides how params are applied; this class adds only the null checks on both
     * arguments.
     */
    @Override
    public Observable<DiscoveredCamera> applyParams(DiscoveredCamera camera, CameraParams params) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        Intrinsics.checkParameterIsNotNull(params, "params");
        CameraScriptPlayer player = this.cameraScriptPlayerFactory.getPlayer(camera.getCameraManufacturer());
        Intrinsics.checkExpressionValueIsNotNull(player, "cameraScriptPlayerFactory[cameraManufacturer]");
        Observable<DiscoveredCamera> result = player.applyParams(camera, params);
        return result;
    }

    /**
     * Routed with the camera alone; no params are involved.
     */
    @Override
    public Observable<DiscoveredCamera> refreshState(DiscoveredCamera camera) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        CameraScriptPlayer player = this.cameraScriptPlayerFactory.getPlayer(camera.getCameraManufacturer());
        Intrinsics.checkExpressionValueIsNotNull(player, "cameraScriptPlayerFactory[cameraManufacturer]");
        Observable<DiscoveredCamera> result = player.refreshState(camera);
        return result;
    }

    /**
     * Returns the delegate's Integer stream as is; mirrorFlip must be non-null before any lookup
     * takes place.
     */
    @Override
    public Observable<Integer> applyMirrorFlip(DiscoveredCamera camera, CameraScriptPlayer.MirrorFlip mirrorFlip) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        Intrinsics.checkParameterIsNotNull(mirrorFlip, "mirrorFlip");
        CameraScriptPlayer player = this.cameraScriptPlayerFactory.getPlayer(camera.getCameraManufacturer());
        Intrinsics.checkExpressionValueIsNotNull(player, "cameraScriptPlayerFactory[cameraManufacturer]");
        Observable<Integer> result = player.applyMirrorFlip(camera, mirrorFlip);
        return result;
    }

    /**
     * Routed like the other single-camera calls; whatever status the delegate reports is returned
     * unchanged.
     */
    @Override
    public Observable<DiscoveredCamera> updateStatus(DiscoveredCamera camera) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        CameraScriptPlayer player = this.cameraScriptPlayerFactory.getPlayer(camera.getCameraManufacturer());
        Intrinsics.checkExpressionValueIsNotNull(player, "cameraScriptPlayerFactory[cameraManufacturer]");
        Observable<DiscoveredCamera> result = player.updateStatus(camera);
        return result;
    }

    /**
     * The snapshot URL string comes entirely from the delegate.
     */
    @Override
    public Observable<String> getSnapshotUrl(DiscoveredCamera camera) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        CameraScriptPlayer player = this.cameraScriptPlayerFactory.getPlayer(camera.getCameraManufacturer());
        Intrinsics.checkExpressionValueIsNotNull(player, "cameraScriptPlayerFactory[cameraManufacturer]");
        Observable<String> result = player.getSnapshotUrl(camera);
        return result;
    }

    /**
     * key is an int, so it has no null check and reaches the delegate unchanged.
     */
    @Override
    public Observable<String> movePtz(DiscoveredCamera camera, int key) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        CameraScriptPlayer player = this.cameraScriptPlayerFactory.getPlayer(camera.getCameraManufacturer());
        Intrinsics.checkExpressionValueIsNotNull(player, "cameraScriptPlayerFactory[cameraManufacturer]");
        Observable<String> result = player.movePtz(camera, key);
        return result;
    }

    /**
     * Takes no direction argument; stopping is left entirely to the delegate.
     */
    @Override
    public Observable<String> stopPtz(DiscoveredCamera camera) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        CameraScriptPlayer player = this.cameraScriptPlayerFactory.getPlayer(camera.getCameraManufacturer());
        Intrinsics.checkExpressionValueIsNotNull(player, "cameraScriptPlayerFactory[cameraManufacturer]");
        Observable<String> result = player.stopPtz(camera);
        return result;
    }

    /**
     * Unlike most methods here, this returns a Single, which is passed through without conversion.
     */
    @Override
    public Single<CameraScriptPlayer.PortsResult> getPorts(DiscoveredCamera camera) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        CameraScriptPlayer player = this.cameraScriptPlayerFactory.getPlayer(camera.getCameraManufacturer());
        Intrinsics.checkExpressionValueIsNotNull(player, "cameraScriptPlayerFactory[cameraManufacturer]");
        Single<CameraScriptPlayer.PortsResult> result = player.getPorts(camera);
        return result;
    }

    /**
     * Both camera and irState must be non-null before the registry is consulted; the delegate's
     * response string is returned unchanged.
     */
    @Override
    public Observable<String> sendIrCommand(DiscoveredCamera camera, IRState irState) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        Intrinsics.checkParameterIsNotNull(irState, "irState");
        CameraScriptPlayer player = this.cameraScriptPlayerFactory.getPlayer(camera.getCameraManufacturer());
        Intrinsics.checkExpressionValueIsNotNull(player, "cameraScriptPlayerFactory[cameraManufacturer]");
        Observable<String> result = player.sendIrCommand(camera, irState);
        return result;
    }

    /**
     * SMTP settings are read by the delegate; this class does not translate or cache them.
     */
    @Override
    public Observable<DeviceSmtp> getSmtpSettings(DiscoveredCamera camera) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        CameraScriptPlayer player = this.cameraScriptPlayerFactory.getPlayer(camera.getCameraManufacturer());
        Intrinsics.checkExpressionValueIsNotNull(player, "cameraScriptPlayerFactory[cameraManufacturer]");
        Observable<DeviceSmtp> result = player.getSmtpSettings(camera);
        return result;
    }

    /**
     * Returns the delegate's MotionDetection stream unchanged.
     */
    @Override
    public Observable<CameraScriptPlayer.MotionDetection> getMotionDetection(DiscoveredCamera camera) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        CameraScriptPlayer player = this.cameraScriptPlayerFactory.getPlayer(camera.getCameraManufacturer());
        Intrinsics.checkExpressionValueIsNotNull(player, "cameraScriptPlayerFactory[cameraManufacturer]");
        Observable<CameraScriptPlayer.MotionDetection> result = player.getMotionDetection(camera);
        return result;
    }

    /**
     * Returns a Completable from the delegate; both the camera and the new password are
     * null-checked first.
     */
    @Override
    public Completable changePassword(DiscoveredCamera camera, String newPassword) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        Intrinsics.checkParameterIsNotNull(newPassword, "newPassword");
        CameraScriptPlayer player = this.cameraScriptPlayerFactory.getPlayer(camera.getCameraManufacturer());
        Intrinsics.checkExpressionValueIsNotNull(player, "cameraScriptPlayerFactory[cameraManufacturer]");
        Completable result = player.changePassword(camera, newPassword);
        return result;
    }

    /**
     * The smtp argument is checked for null, then handed to the delegate along with the camera.
     */
    @Override
    public Observable<DiscoveredCamera> updateSmtp(DiscoveredCamera camera, DeviceSmtp smtp) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        Intrinsics.checkParameterIsNotNull(smtp, "smtp");
        CameraScriptPlayer player = this.cameraScriptPlayerFactory.getPlayer(camera.getCameraManufacturer());
        Intrinsics.checkExpressionValueIsNotNull(player, "cameraScriptPlayerFactory[cameraManufacturer]");
        Observable<DiscoveredCamera> result = player.updateSmtp(camera, smtp);
        return result;
    }

    /**
     * The motionDetection value is null-checked and forwarded; the delegate returns the camera
     * stream.
     */
    @Override
    public Observable<DiscoveredCamera> applyMotionDetection(DiscoveredCamera camera, CameraScriptPlayer.MotionDetection motionDetection) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        Intrinsics.checkParameterIsNotNull(motionDetection, "motionDetection");
        CameraScriptPlayer player = this.cameraScriptPlayerFactory.getPlayer(camera.getCameraManufacturer());
        Intrinsics.checkExpressionValueIsNotNull(player, "cameraScriptPlayerFactory[cameraManufacturer]");
        Observable<DiscoveredCamera> result = player.applyMotionDetection(camera, motionDetection);
        return result;
    }

    /**
     * Only camera is null-checked; password may be null and is handed to the delegate as is.
     */
    @Override
    public Single<DiscoveredCamera> loginCamera(DiscoveredCamera camera, String password) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        CameraScriptPlayer player = this.cameraScriptPlayerFactory.getPlayer(camera.getCameraManufacturer());
        Intrinsics.checkExpressionValueIsNotNull(player, "cameraScriptPlayerFactory[cameraManufacturer]");
        Single<DiscoveredCamera> result = player.loginCamera(camera, password);
        return result;
    }

    /**
     * Both dependencies are required; the registry is not queried here, so a missing manufacturer
     * entry shows up only on a routed call.
     */
    public ManufacturerRoutingPlayer(OkHttpClient okHttp, CameraScriptPlayerRegistry cameraScriptPlayerFactory) {
        Intrinsics.checkParameterIsNotNull(okHttp, "okHttp");
        Intrinsics.checkParameterIsNotNull(cameraScriptPlayerFactory, "cameraScriptPlayerFactory");
        this.okHttp = okHttp;
        this.cameraScriptPlayerFactory = cameraScriptPlayerFactory;
    }
}
