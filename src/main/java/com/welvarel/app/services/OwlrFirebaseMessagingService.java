/*
 * Turns incoming Firebase Cloud Messaging data messages into local alert notifications.
 * onMessageReceived hands each non-null message to the static Notifier. The Notifier keeps only
 * motion detection messages and looks up the camera by the payload's device id. For each camera
 * the lookup emits, it builds a notification with mute and view actions. Per-device notification
 * ids and a running counter live in the user preferences store. As a result, a new alert for a
 * device replaces that device's earlier notification, and cancelNotification can find it. The
 * camera data manager is created lazily on the first lookup, while the preferences store is read
 * once when the class loads.
 */
package com.welvarel.app.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.AppCompatDrawableManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welvarel.AppHelpersKt;
import com.welvarel.Logger;
import com.welvarel.R;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import rx.functions.Action1;

/**
 * Listens for FCM messages, parses them and creates local notifications.
 */
public final class OwlrFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Single Notifier instance holding all the notification logic; the service itself only
     * forwards messages to it.
     */
    public static final Notifier Companion = new Notifier((DefaultConstructorMarker) null);
    /**
     * Shared by all service instances; CameraDataManagerProvider runs on the first
     * getCameraDataManager call.
     */
    private static final Lazy cameraDataManagerLazy = LazyKt.lazy((Function0) CameraDataManagerProvider.INSTANCE);
    /**
     * Fetched during static initialization, so the view utilities must be ready before this class
     * is first used.
     */
    private static final UserPreferences alertStore = AppHelpersKt.getViewUtils().getStore();

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Logs the sent time, or the text null when no message arrived, before anything else.
        Logger.INSTANCE.log("Push Received " + (message != null ? message.getSentTime() : null));

        if (message != null) {
            Context applicationContext = this.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
            Companion.dispatchMessage(applicationContext, message);
        }
    }

    /**
     * Its getters and setters go straight to the preferences store, and no copy of the ids or
     * counter is kept in this class.
     */
    public static final class Notifier {
        public Notifier(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Callers edit the returned array and then write it back through setNotificationIds.
         */
        public final LongSparseArray<Integer> getNotificationIds() {
            return getAlertStore().getNotificationArray();
        }

        public final void setNotificationIds(LongSparseArray<Integer> value) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            getAlertStore().setNotificationArray(value);
        }

        /**
         * Supplies the id for a device that has none yet; buildAlertNotification advances it on
         * every alert.
         */
        public final int getNotificationCounter() {
            return getAlertStore().getAlertNotificationId();
        }

        public final void setNotificationCounter(int value) {
            getAlertStore().setAlertNotificationId(value);
        }

        /**
         * Returns without notifying when there is no category, when the category is anything other
         * than MOTION_DETECTION, or when the message field is missing. The hashCode switch is only
         * a fast path, and each case still compares the full string.
         */
        public final void dispatchMessage(final Context context, final RemoteMessage message) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(message, "message");
            String category = message.getData().get("category");
            if (category != null) {
                switch(category.hashCode()) {
                    case 0:
                        if (category.equals("")) {
                            return;
                        }
                        break;
                    case 1333386524:
                        if (category.equals("MOTION_DETECTION") && message.getData().get("message") != null) {
                            String deviceIdText = message.getData().get("deviceId");
                            if (deviceIdText != null) {
                                // A deviceId that is not a decimal long makes parseLong throw
                                // NumberFormatException out of this method.
                                final long deviceId = Long.parseLong(deviceIdText);
                                // toBlocking makes this call wait on the calling thread until the
                                // lookup finishes. A notification is built for each camera
                                // emitted, and a lookup error is only logged with the device id.
                                getCameraDataManager().findDiscoveredCameraByOwlrId(deviceId, false).toBlocking().subscribe((Action1)(new Action1<DiscoveredCamera>() {
                                    @Override
                                    public final void call(DiscoveredCamera camera) {
                                        buildAlertNotification(context, message);
                                    }
                                }), (Action1)(new Action1<Throwable>() {
                                    @Override
                                    public final void call(Throwable e) {
                                        timber.log.Timber.e("Failed to find Camera with DeviceId: " + deviceId);
                                    }
                                }));
                            }
                        }
                }
            }

        }

        /**
         * Needs the message, deviceId and when fields and returns without notifying if any is
         * missing; title is optional and falls back to a string resource.
         */
        private final void buildAlertNotification(Context context, RemoteMessage message) {
            String messageText = message.getData().get("message");
            if (messageText != null) {
                String deviceIdText = message.getData().get("deviceId");
                if (deviceIdText != null) {
                    long deviceId = Long.parseLong(deviceIdText);
                    String whenText = message.getData().get("when");
                    if (whenText != null) {
                        long timeInMillis = Long.parseLong(whenText);
                        String title = message.getData().get("title");
                        String contentTitle = title != null ? title : context.getString(R.string.alert_notification);
                        // Example: the counter is 5 and device 42 has no entry, so the id is 5 and
                        // the counter becomes 6. A second alert for device 42 reads id 5 from the
                        // array and moves the counter to 7. It then replaces the notification with
                        // id 5 instead of adding a new one.
                        LongSparseArray<Integer> notificationIds = this.getNotificationIds();
                        int counter = this.getNotificationCounter();
                        this.setNotificationCounter(counter + 1);
                        Integer notificationId = notificationIds.get(deviceId, Integer.valueOf(counter));
                        // The mute broadcast carries the notification id, the device id and a mute
                        // time of 30 for whichever receiver handles that action.
                        Intent muteIntent = (new Intent("com.welvarel.ACTION_ALERT_MUTE")).putExtra("com.welvarel.EXTRA_NOTIFICATION_ID", notificationId.intValue()).putExtra("com.welvarel.EXTRA_DEVICE_ID", deviceId).putExtra("com.welvarel.EXTRA_MUTE_TIME", 30);
                        // The notification id doubles as the PendingIntent request code, so
                        // different devices' mute and open intents stay separate instead of
                        // matching one another.
                        PendingIntent pendingMuteIntent = PendingIntent.getBroadcast(context, notificationId.intValue(), muteIntent, 1073741824);
                        // Tapping the notification and pressing the view action both use this one
                        // PendingIntent, so they launch the same activity intent.
                        Intent alertIntent = ActivityNavigator.intents.createNotificationIntent(context, deviceId, notificationId.intValue());
                        PendingIntent pendingAlertIntent = PendingIntent.getActivity(context, notificationId.intValue(), alertIntent, 0);
                        CharSequence muteText = (CharSequence)context.getString(R.string.alert_notification_action_mute);
                        CharSequence viewText = (CharSequence)context.getString(R.string.alert_notification_action_view);
                        NotificationCompat.Action muteAction = (new NotificationCompat.Action.Builder(R.drawable.ic_action_mute, muteText, pendingMuteIntent)).extend((NotificationCompat.Action.Extender)(new NotificationCompat.Action.WearableExtender()).setAvailableOffline(false)).build();
                        int color = ResourcesCompat.getColor(context.getResources(), R.color.primary, null);
                        // The shown timestamp comes from the payload's when field rather than the
                        // arrival time. The group key is the same string as the tag used for
                        // notify and cancel.
                        Notification notification = (new NotificationCompat.Builder(context)).setAutoCancel(true).setContentTitle((CharSequence)contentTitle).setContentText((CharSequence)messageText).setContentIntent(pendingAlertIntent).setPriority(1).setColor(ResourcesCompat.getColor(context.getResources(), R.color.primary, null)).setSmallIcon(R.drawable.ic_owlr_push).setLargeIcon(this.createLargeIcon(context)).setCategory("msg").setGroup("owlr_alert").setVisibility(0).addAction(muteAction).addAction(R.drawable.ic_action_view, viewText, pendingAlertIntent).setShowWhen(true).setWhen(timeInMillis).setSound(RingtoneManager.getDefaultUri(2)).setVibrate(new long[]{0L, 500L, 100L, 500L}).setLights(color, 2000, 2000).build();
                        // The array is read again and the device's id stored before notifying, so
                        // cancelNotification can later find this notification.
                        notificationIds = this.getNotificationIds();
                        notificationIds.put(deviceId, notificationId);
                        this.setNotificationIds(notificationIds);
                        NotificationManagerCompat.from(context).notify("owlr_alert", notificationId.intValue(), notification);
                        return;
                    }
                }
            }
        }

        /**
         * Does nothing when the device has no stored id. Otherwise it drops the mapping, saves the
         * array and cancels the notification under the same tag it was posted with.
         */
        public final void cancelNotification(Context context, long deviceId) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            LongSparseArray<Integer> notificationIds = this.getNotificationIds();
            Integer notificationId = notificationIds.get(deviceId);
            if (notificationId != null) {
                notificationIds.remove(deviceId);
                this.setNotificationIds(notificationIds);
                NotificationManagerCompat.from(context).cancel("owlr_alert", notificationId);
            }
        }

        /**
         * Draws the drawable at its intrinsic size into an ARGB bitmap, then scales it to the
         * platform's large icon dimensions with its aspect ratio kept. The unscaled bitmap is
         * recycled afterwards.
         */
        public final Bitmap createLargeIcon(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Resources iconResources = context.getResources();
            // iconSize holds a drawable resource id: the dark variant from API 21 on, the white
            // one below.
            int iconSize = Build.VERSION.SDK_INT >= 21 ? R.drawable.ic_motion_detection_dark : R.drawable.ic_motion_detection_white;
            // Wrapping and then calling mutate give this drawable its own state, so setting its
            // bounds does not affect other users of the same resource.
            Drawable drawable = DrawableCompat.wrap(AppCompatDrawableManager.get().getDrawable(context, iconSize)).mutate();
            Intrinsics.checkExpressionValueIsNotNull(drawable, "drawable");
            Bitmap originalBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(originalBitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            Intrinsics.checkExpressionValueIsNotNull(originalBitmap, "originalBitmap");
            float width = (float)iconResources.getDimension(android.R.dimen.notification_large_icon_width);
            float height = (float)iconResources.getDimension(android.R.dimen.notification_large_icon_height);
            Matrix matrix = new Matrix();
            // Example: fitting a 48 by 24 drawable into a 64 by 64 icon gives a scale of
            // min(64/48, 64/24) = 1.333, so the result is 64 by 32. CENTER fitting keeps the
            // proportions.
            matrix.setRectToRect(new RectF(0.0F, 0.0F, (float)originalBitmap.getWidth(), (float)originalBitmap.getHeight()), new RectF(0.0F, 0.0F, width, height), Matrix.ScaleToFit.CENTER);
            Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
            if (!originalBitmap.isRecycled()) {
                originalBitmap.recycle();
            }

            Intrinsics.checkExpressionValueIsNotNull(scaledBitmap, "Bitmap\n                 \u2026cled.not()) b.recycle() }");
            return scaledBitmap;
        }

        /**
         * Created lazily on first use and shared afterwards; the KProperty read from
         * propertyDelegates plays no part in the value.
         */
        public final CameraServiceApi getCameraDataManager() {
            Lazy lazy = OwlrFirebaseMessagingService.cameraDataManagerLazy;
            KProperty property = propertyDelegates[0];
            return (CameraServiceApi) lazy.getValue();
        }

        /**
         * Returns the store captured when the class loaded.
         */
        public final UserPreferences getAlertStore() {
            return OwlrFirebaseMessagingService.alertStore;
        }

        private Notifier() {
        }

        static final KProperty[] propertyDelegates = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OwlrFirebaseMessagingService.Notifier.class), "cameraDataManager", "getCameraDataManager()Lcom/welvarel/io/managers/DiscoveredCameraDataManager;"))};
    }

    /**
     * Singleton factory behind the lazy camera data manager; it returns the view utilities' event
     * manager.
     */
    static final class CameraDataManagerProvider extends Lambda implements Function0 {
        public static final CameraDataManagerProvider INSTANCE = new CameraDataManagerProvider();

        @Override
        public final Object invoke() {
            return this.createCameraDataManager();
        }

        public final CameraServiceApi createCameraDataManager() {
            return AppHelpersKt.getViewUtils().getEventManager();
        }

        CameraDataManagerProvider() {
            super(0);
        }
    }
}
