/*
 * Runs each camera emitted by the source through three CameraScriptPlayer steps in a fixed order:
 * refreshStateWith using parameters built for that camera, then updateCamera2, then refreshState.
 * Each step starts from the camera emitted by the step before it. Nothing runs until the returned
 * Observable is subscribed, and an error from any step ends the whole stream.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.io.cameras.CameraParams;
import com.welvarel.io.cameras.CameraScriptPlayer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Func1;

public final class CameraMirrorFlipOperator implements ScriptResultTransformer {

    private final CameraScriptPlayer cameraScriptPlayer;

    public CameraMirrorFlipOperator(CameraScriptPlayer cameraScriptPlayer) {
        Intrinsics.checkParameterIsNotNull(cameraScriptPlayer, "cameraScriptPlayer");
        this.cameraScriptPlayer = cameraScriptPlayer;
    }

    /**
     * The inner functions reach the player through this getter rather than the field.
     */
    public CameraScriptPlayer getCameraScriptPlayer() {
        return this.cameraScriptPlayer;
    }

    @Override
    public Observable<DiscoveredCamera> transform(Observable<DiscoveredCamera> $receiver, final Function1<? super DiscoveredCamera, CameraParams> buildParams) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(buildParams, "buildParams");
        // With flatMap, a step that emits several cameras fans out, and each of them passes
        // through the later steps. A step that emits nothing drops that camera from the result.
        Observable<DiscoveredCamera> result = $receiver.flatMap(new Func1<DiscoveredCamera, Observable<? extends DiscoveredCamera>>() {
            @Override
            public final Observable<DiscoveredCamera> call(DiscoveredCamera camera) {
                CameraScriptPlayer cameraScriptPlayer = getCameraScriptPlayer();
                Intrinsics.checkExpressionValueIsNotNull(camera, "camera");
                // buildParams is called exactly once per source camera, here, and its result is
                // cast to CameraParams.
                return cameraScriptPlayer.refreshStateWith(camera, (CameraParams) buildParams.invoke(camera));
            }
        }).flatMap(new Func1<DiscoveredCamera, Observable<? extends DiscoveredCamera>>() {
            @Override
            public final Observable<DiscoveredCamera> call(DiscoveredCamera camera) {
                CameraScriptPlayer cameraScriptPlayer = getCameraScriptPlayer();
                Intrinsics.checkExpressionValueIsNotNull(camera, "camera");
                return cameraScriptPlayer.updateCamera2(camera);
            }
        }).flatMap(new Func1<DiscoveredCamera, Observable<? extends DiscoveredCamera>>() {
            @Override
            public final Observable<DiscoveredCamera> call(DiscoveredCamera camera) {
                CameraScriptPlayer cameraScriptPlayer = getCameraScriptPlayer();
                Intrinsics.checkExpressionValueIsNotNull(camera, "camera");
                return cameraScriptPlayer.refreshState(camera);
            }
        });
        // Null check on the assembled chain; the string is only the label reported if the check
        // fails.
        Intrinsics.checkExpressionValueIsNotNull(result, "this\n                .fl\u2026r.getMirrorFlip(camera) }");
        return result;
    }
}
