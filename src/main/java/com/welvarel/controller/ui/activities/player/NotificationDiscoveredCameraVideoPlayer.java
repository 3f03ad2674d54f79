/*
 * Handles a view intent opened from a camera notification. It reads a numeric camera id from the
 * second path segment of the intent data, cancels that camera's notification and starts the camera
 * stream screen. Any other action, or a path with fewer than two segments, just closes the
 * activity without starting anything.
 */
package com.welvarel.controller.ui.activities.player;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welvarel.app.services.OwlrFirebaseMessagingService;
import com.welvarel.ui.activities.ActivityNavigator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationDiscoveredCameraVideoPlayer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // Figure out what to do based on the intent type
        if (Intrinsics.areEqual((Object) intent.getAction(), (Object) Intent.ACTION_VIEW)) {
            // Handle intents that point at a camera
            intent = getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
            Uri data = intent.getData();
            // A view intent without data fails this check with an IllegalStateException before
            // getPathSegments is reached.
            Intrinsics.checkExpressionValueIsNotNull(data, "intent.data");
            List<String> params = data.getPathSegments();

            // Return if the camera segment is missing
            if (params.size() < 2) {
                finish();
                return;
            }

            // For a path such as /x/42 the segments are [x, 42], so the token here is 42.
            String cameraToken = params.get(1);
            if (cameraToken == null) {
                finish();
                return;
            }

            // A token that is not a decimal long, such as abc, makes parseLong throw
            // NumberFormatException.
            final long camera = Long.parseLong(cameraToken);
            final long camera5 = camera;

            timber.log.Timber.i("View Camera Intent: " + camera);
            // Cancel this notification
            OwlrFirebaseMessagingService.Companion.cancelNotification(this, camera5);
            Intent streamIntent = ActivityNavigator.intents.createCameraIntent(this, null, Long.valueOf(camera));
            startActivity(streamIntent);
        } else {
            finish();
        }
    }
}
