/*
 * Persists per-user settings in SharedPreferences through the UserPreferences interface, whose
 * single implementation binds each property to a read-write delegate built in its constructor.
 * Every getter and setter forwards to its delegate together with the matching entry of
 * PROPERTY_DELEGATES, so the order of that array and the indices used in the accessors must agree.
 * Two nested converters turn a LongSparseArray and a list of strings into single strings and back,
 * for the notification array and the dismissed inline notifications. UserPreferencesFactory
 * constructs the implementation from an injected SharedPreferences.
 */
package com.welvarel.app.preferences;

import android.content.SharedPreferences;
import android.support.v4.util.LongSparseArray;

import com.b.a.a.a.a_2;
import com.b.a.a.a.d_2;
import com.b.a.a.a.g;
import com.b.a.a.a.k;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserPreferences {
    void setUserMotionDetectionPlayerViewedCount(int count);

    void setUserId(long id);

    void setNotificationArray(@NotNull LongSparseArray<Integer> notificationArray);

    void setPassword(@NotNull String password);

    void setUserDismissInlineNotifications(@NotNull List<String> cameraIds);

    void setPushTokenSent(boolean pushTokenSent);

    @NotNull
    String getPassword();

    void setAlertNotificationId(int alertNotificationId);

    void setAuthToken(@NotNull String authToken);

    void setUserMotionDetectionDialogDismissed(boolean userMotionDetectionDialogDismissed);

    @NotNull
    String getAuthToken();

    void setCurrentPushToken(@Nullable String currentPushToken);

    void setUserSeenMotionDetectionOnboarding(boolean userSeenMotionDetectionOnboarding);

    void setAlertSubscriptionPurchasedProductId(@Nullable String alertSubscriptionPurchasedProductId);

    void setUserSeenCheckCameraAlreadyConnectedDialog(boolean userSeenCheckCameraAlreadyConnectedDialog);

    boolean getPushTokenSent();

    @Nullable
    String getCurrentPushToken();

    @Nullable
    String getDefaultNotificationEmailAddress();

    boolean getUserMotionDetectionDialogDismissed();

    int getUserMotionDetectionPlayerViewedCount();

    @NotNull
    LongSparseArray<Integer> getNotificationArray();

    int getAlertNotificationId();

    @Nullable
    String getAlertSubscriptionPurchasedProductId();

    @NotNull
    List<String> getUserDismissInlineNotifications();

    long getUserId();

    boolean getUserSeenCheckCameraAlreadyConnectedDialog();

    /**
     * Each getter and setter pair shares one delegate field and one PROPERTY_DELEGATES index. The
     * SharedPreferences instance is kept only to be handed to the delegates.
     */
    final class UserPreferencesImpl implements UserPreferences {
        /**
         * The order here carries meaning because accessors look entries up by position; for
         * example, index 11 is userMotionDetectionPlayerViewedCount and both its getter and setter
         * use it. Add a new property only at the end, or renumber every accessor after it. The
         * array is static, so it is built once and shared by all instances.
         */
        static final KProperty[] PROPERTY_DELEGATES = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferencesImpl.class), "userId", "getUserId()J")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferencesImpl.class), "password", "getPassword()Ljava/lang/String;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferencesImpl.class), "authToken", "getAuthToken()Ljava/lang/String;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferencesImpl.class), "pushTokenSent", "getPushTokenSent()Z")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferencesImpl.class), "currentPushToken", "getCurrentPushToken()Ljava/lang/String;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferencesImpl.class), "defaultNotificationEmailAddress", "getDefaultNotificationEmailAddress()Ljava/lang/String;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferencesImpl.class), "notificationArray", "getNotificationArray()Landroid/support/v4/util/LongSparseArray;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferencesImpl.class), "alertNotificationId", "getAlertNotificationId()I")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferencesImpl.class), "userSeenMotionDetectionOnboarding", "getUserSeenMotionDetectionOnboarding()Z")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferencesImpl.class), "alertSubscriptionPurchasedProductId", "getAlertSubscriptionPurchasedProductId()Ljava/lang/String;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferencesImpl.class), "userMotionDetectionDialogDismissed", "getUserMotionDetectionDialogDismissed()Z")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferencesImpl.class), "userMotionDetectionPlayerViewedCount", "getUserMotionDetectionPlayerViewedCount()I")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferencesImpl.class), "userDismissInlineNotifications", "getUserDismissInlineNotifications()Ljava/util/List;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferencesImpl.class), "userSeenCheckCameraAlreadyConnectedDialog", "getUserSeenCheckCameraAlreadyConnectedDialog()Z"))
        };

        private final SharedPreferences prefs;
        /**
         * One delegate per property, each final and created in the constructor, so the set of
         * persisted properties is fixed for an instance.
         */
        private final ReadWriteProperty userId$delegate;
        private final ReadWriteProperty password$delegate;
        private final ReadWriteProperty authToken$delegate;
        private final ReadWriteProperty pushTokenSent$delegate;
        private final ReadWriteProperty currentPushToken$delegate;
        private final ReadWriteProperty defaultNotificationEmailAddress$delegate;
        private final ReadWriteProperty notificationArray$delegate;
        private final ReadWriteProperty alertNotificationId$delegate;
        private final ReadWriteProperty userSeenMotionDetectionOnboarding$delegate;
        private final ReadWriteProperty alertSubscriptionPurchasedProductId$delegate;
        private final ReadWriteProperty userMotionDetectionDialogDismissed$delegate;
        private final ReadWriteProperty userMotionDetectionPlayerViewedCount$delegate;
        private final ReadWriteProperty userDismissInlineNotifications$delegate;
        private final ReadWriteProperty userSeenCheckCameraAlreadyConnectedDialog$delegate;

        @Override
        public long getUserId() {
            // The delegate returns a boxed Object. Casting to Number rather than Long lets
            // longValue() work with either numeric box.
            return ((Number) userId$delegate.getValue(this, PROPERTY_DELEGATES[0])).longValue();
        }

        @Override
        public void setUserMotionDetectionPlayerViewedCount(int count) {
            // Boxes count for the delegate; index 11 must stay the same as in
            // getUserMotionDetectionPlayerViewedCount.
            userMotionDetectionPlayerViewedCount$delegate.setValue(this, PROPERTY_DELEGATES[11], count);
        }

        @Override
        public void setUserId(long id) {
            userId$delegate.setValue(this, PROPERTY_DELEGATES[0], id);
        }

        @Override
        public void setNotificationArray(@NotNull LongSparseArray<Integer> notificationArray) {
            // Throws before anything is written if the argument is null; "<set-?>" is the
            // parameter name reported in that error.
            Intrinsics.checkParameterIsNotNull(notificationArray, "<set-?>");
            // This delegate was built with NotificationArrayConverter, whose serialize writes the
            // entries as comma-separated key:value pairs.
            notificationArray$delegate.setValue(this, PROPERTY_DELEGATES[6], notificationArray);
        }

        @Override
        public void setPassword(@NotNull String password) {
            Intrinsics.checkParameterIsNotNull(password, "<set-?>");
            password$delegate.setValue(this, PROPERTY_DELEGATES[1], password);
        }

        @Override
        public void setUserDismissInlineNotifications(@NotNull List<String> cameraIds) {
            Intrinsics.checkParameterIsNotNull(cameraIds, "<set-?>");
            // This delegate was built with StringListConverter, whose serialize joins the camera
            // ids with commas.
            userDismissInlineNotifications$delegate.setValue(this, PROPERTY_DELEGATES[12], cameraIds);
        }

        @Override
        public void setPushTokenSent(boolean pushTokenSent) {
            pushTokenSent$delegate.setValue(this, PROPERTY_DELEGATES[3], pushTokenSent);
        }

        @Override
        @NotNull
        public String getPassword() {
            // Cast from the delegate's Object result, so a stored value of another type fails here
            // with ClassCastException.
            return (String) password$delegate.getValue(this, PROPERTY_DELEGATES[1]);
        }

        @Override
        public void setAlertNotificationId(int alertNotificationId) {
            alertNotificationId$delegate.setValue(this, PROPERTY_DELEGATES[7], alertNotificationId);
        }

        @Override
        public void setAuthToken(@NotNull String authToken) {
            Intrinsics.checkParameterIsNotNull(authToken, "<set-?>");
            authToken$delegate.setValue(this, PROPERTY_DELEGATES[2], authToken);
        }

        @Override
        public void setUserMotionDetectionDialogDismissed(boolean userMotionDetectionDialogDismissed) {
            userMotionDetectionDialogDismissed$delegate.setValue(this, PROPERTY_DELEGATES[10], userMotionDetectionDialogDismissed);
        }

        @Override
        @NotNull
        public String getAuthToken() {
            return (String) authToken$delegate.getValue(this, PROPERTY_DELEGATES[2]);
        }

        @Override
        public void setCurrentPushToken(@Nullable String currentPushToken) {
            // No null check, because currentPushToken is one of the nullable properties.
            currentPushToken$delegate.setValue(this, PROPERTY_DELEGATES[4], currentPushToken);
        }

        @Override
        public void setUserSeenMotionDetectionOnboarding(boolean userSeenMotionDetectionOnboarding) {
            userSeenMotionDetectionOnboarding$delegate.setValue(this, PROPERTY_DELEGATES[8], userSeenMotionDetectionOnboarding);
        }

        @Override
        public boolean getPushTokenSent() {
            // Cast to Boolean and then unboxed; this property's delegate was given a default
            // function that returns false.
            return ((Boolean) pushTokenSent$delegate.getValue(this, PROPERTY_DELEGATES[3])).booleanValue();
        }

        @Override
        public void setAlertSubscriptionPurchasedProductId(@Nullable String alertSubscriptionPurchasedProductId) {
            // Nullable, so the value, null included, goes to the delegate unchecked; index 9 is
            // shared with getAlertSubscriptionPurchasedProductId.
            alertSubscriptionPurchasedProductId$delegate.setValue(this, PROPERTY_DELEGATES[9], alertSubscriptionPurchasedProductId);
        }

        @Override
        public void setUserSeenCheckCameraAlreadyConnectedDialog(boolean userSeenCheckCameraAlreadyConnectedDialog) {
            userSeenCheckCameraAlreadyConnectedDialog$delegate.setValue(this, PROPERTY_DELEGATES[13], userSeenCheckCameraAlreadyConnectedDialog);
        }

        @Override
        @Nullable
        public String getCurrentPushToken() {
            return (String) currentPushToken$delegate.getValue(this, PROPERTY_DELEGATES[4]);
        }

        @Override
        @Nullable
        public String getDefaultNotificationEmailAddress() {
            // The interface declares no setter for this property, so through UserPreferences it
            // can only be read.
            return (String) defaultNotificationEmailAddress$delegate.getValue(this, PROPERTY_DELEGATES[5]);
        }

        @Override
        public boolean getUserMotionDetectionDialogDismissed() {
            return ((Boolean) userMotionDetectionDialogDismissed$delegate.getValue(this, PROPERTY_DELEGATES[10])).booleanValue();
        }

        @Override
        public int getUserMotionDetectionPlayerViewedCount() {
            return ((Number) userMotionDetectionPlayerViewedCount$delegate.getValue(this, PROPERTY_DELEGATES[11])).intValue();
        }

        @Override
        @NotNull
        public LongSparseArray<Integer> getNotificationArray() {
            // A raw cast to LongSparseArray: the Integer element type is not checked here, and it
            // matches what NotificationArrayConverter.deserialize builds.
            return (LongSparseArray) notificationArray$delegate.getValue(this, PROPERTY_DELEGATES[6]);
        }

        @Override
        public int getAlertNotificationId() {
            return ((Number) alertNotificationId$delegate.getValue(this, PROPERTY_DELEGATES[7])).intValue();
        }

        @Override
        @Nullable
        public String getAlertSubscriptionPurchasedProductId() {
            return (String) alertSubscriptionPurchasedProductId$delegate.getValue(this, PROPERTY_DELEGATES[9]);
        }

        @Override
        @NotNull
        public List<String> getUserDismissInlineNotifications() {
            // A raw cast to List: the String element type is not checked here, and it matches what
            // StringListConverter.deserialize returns.
            return (List) userDismissInlineNotifications$delegate.getValue(this, PROPERTY_DELEGATES[12]);
        }

        @Override
        public boolean getUserSeenCheckCameraAlreadyConnectedDialog() {
            return ((Boolean) userSeenCheckCameraAlreadyConnectedDialog$delegate.getValue(this, PROPERTY_DELEGATES[13])).booleanValue();
        }

        /**
         * Builds all fourteen delegates in the same order as PROPERTY_DELEGATES. Default values
         * are boxed into Objects here and wrapped in the Default...Value functions.
         */
        public UserPreferencesImpl(@NotNull SharedPreferences prefs) {
            Intrinsics.checkParameterIsNotNull(prefs, "prefs");
            // Assigned first, because every delegate below receives this.prefs.
            this.prefs = prefs;
            // Each delegate uses the property name as its key
            String key = null;
            // Primitive defaults are boxed because the default functions take and return Object.
            Object defaultUserId = Long.valueOf(0L);
            // Each d_2 gets the boxed class of its property's type, Long here, which is the same
            // type its getter unboxes through Number.
            this.userId$delegate = new k(new d_2(Long.class), this.prefs, key, new DefaultUserIdValue(defaultUserId));
            this.password$delegate = new k(new d_2(String.class), this.prefs, key, new DefaultPasswordValue(""));
            this.authToken$delegate = new k(new d_2(String.class), this.prefs, key, new DefaultAuthTokenValue(""));
            Object defaultPushTokenSent = Boolean.valueOf(false);
            this.pushTokenSent$delegate = new k(new d_2(Boolean.class), this.prefs, key, new DefaultPushTokenSentValue(defaultPushTokenSent));
            // Built with g and without a default function. currentPushToken,
            // defaultNotificationEmailAddress and alertSubscriptionPurchasedProductId are built
            // this way, and they are the three properties whose getters are @Nullable.
            this.currentPushToken$delegate = new g(new d_2(String.class), this.prefs, key);
            this.defaultNotificationEmailAddress$delegate = new g(new d_2(String.class), this.prefs, key);
            // Capacity 10 matches the smallest capacity that
            // NotificationArrayConverter.deserialize allocates; the default function returns this
            // one instance on every call.
            Object defaultNotificationArray = new LongSparseArray<Integer>(10);
            // The converter takes the place of a d_2 for this delegate; its a() reports
            // String.class.
            NotificationArrayConverter notificationArrayConverter = NotificationArrayConverter.INSTANCE;
            this.notificationArray$delegate = new k(notificationArrayConverter, this.prefs, key, new DefaultNotificationArrayValue(defaultNotificationArray));
            Object defaultAlertNotificationId = Integer.valueOf(0);
            this.alertNotificationId$delegate = new k(new d_2(Integer.class), this.prefs, key, new DefaultAlertNotificationIdValue(defaultAlertNotificationId));
            Object defaultUserSeenMotionDetectionOnboarding = Boolean.valueOf(false);
            this.userSeenMotionDetectionOnboarding$delegate = new k(new d_2(Boolean.class), this.prefs, key, new DefaultMotionOnboardingValue(defaultUserSeenMotionDetectionOnboarding));
            this.alertSubscriptionPurchasedProductId$delegate = new g(new d_2(String.class), this.prefs, key);
            Object defaultUserMotionDetectionDialogDismissed = Boolean.valueOf(false);
            this.userMotionDetectionDialogDismissed$delegate = new k(new d_2(Boolean.class), this.prefs, key, new DefaultMotionDialogDismissedValue(defaultUserMotionDetectionDialogDismissed));
            Object defaultUserMotionDetectionPlayerViewedCount = Integer.valueOf(0);
            this.userMotionDetectionPlayerViewedCount$delegate = new k(new d_2(Integer.class), this.prefs, key, new DefaultPlayerViewedCountValue(defaultUserMotionDetectionPlayerViewedCount));
            // The default is an empty list, and StringListConverter takes the place of a d_2 for
            // this delegate.
            Object defaultUserDismissInlineNotifications = CollectionsKt.emptyList();
            StringListConverter stringListConverter = StringListConverter.INSTANCE;
            this.userDismissInlineNotifications$delegate = new k(stringListConverter, this.prefs, key, new DefaultInlineNotificationsValue(defaultUserDismissInlineNotifications));
            Object defaultUserSeenCheckCameraAlreadyConnectedDialog = Boolean.valueOf(false);
            this.userSeenCheckCameraAlreadyConnectedDialog$delegate = new k(new d_2(Boolean.class), this.prefs, key, new DefaultSeenCheckDialogValue(defaultUserSeenCheckCameraAlreadyConnectedDialog));
        }
    }

    /**
     * Stores the notification array as "key:value" pairs separated by commas.
     */
    final class NotificationArrayConverter implements a_2 {
        /**
         * The single shared instance, created in the static initializer; the private constructor
         * stops other instances from being made.
         */
        public static final NotificationArrayConverter INSTANCE;

        @Override
        public Object a(Object o) {
            // a and b adapt the untyped interface methods: a casts its argument to String and
            // calls deserialize, and b casts its argument to LongSparseArray and calls serialize.
            return deserialize((String) o);
        }

        @Override
        public Object b(Object o) {
            return serialize((LongSparseArray) o);
        }

        @NotNull
        public LongSparseArray<Integer> deserialize(@NotNull String preference) {
            Intrinsics.checkParameterIsNotNull(preference, "preference");
            // Logs the whole stored string, every key and value in it, at debug level through
            // Timber.
            timber.log.Timber.d("Notification Keys: " + preference);
            // Splits on commas and keeps only the non-blank entries, so "5:2,,7:3," gives two
            // entries and a blank string gives none.
            Iterable entries = StringsKt.split(preference, new char[]{','}, false, 0);
            Collection destination = (Collection)(new ArrayList());
            Iterator entryIterator = entries.iterator();

            while(entryIterator.hasNext()) {
                Object element = entryIterator.next();
                CharSequence sequence = (CharSequence)(String)element;
                // The ternary gives 1 for a non-blank entry and 0 otherwise, and only entries that
                // give 1 are added.
                if(((sequence == null || StringsKt.isBlank(sequence))?0:1) != 0) {
                    destination.add(element);
                }
            }

            List list = (List)destination;
            // Capacity is at least 10: 3 entries allocate 10, and 25 entries allocate 25.
            LongSparseArray<Integer> arrayResult = new LongSparseArray<>(Math.max(list.size(), 10));
            Iterator listIterator = list.iterator();

            while(listIterator.hasNext()) {
                Object listItem = listIterator.next();
                // Each entry is split on ':' and blank parts are dropped, so "5::2" still gives
                // ["5", "2"]; any parts after the second are ignored.
                Iterable parts = StringsKt.split((String)listItem, new char[]{':'}, false, 0);
                Collection partDestination = (Collection)(new ArrayList());
                Iterator partIterator = parts.iterator();

                while(partIterator.hasNext()) {
                    Object part = partIterator.next();
                    CharSequence partSequence = (CharSequence)(String)part;
                    if(((partSequence == null || StringsKt.isBlank(partSequence))?0:1) != 0) {
                        partDestination.add(part);
                    }
                }

                List singleUserResultList = (List)partDestination;
                // Each entry needs two parts: the first must parse as a long and the second as an
                // int. Otherwise a NumberFormatException or an IndexOutOfBoundsException is thrown
                // and no array is returned. append is fastest when keys arrive in ascending order,
                // as serialize writes them, and a repeated key keeps its later value.
                arrayResult.append(Long.parseLong((String)singleUserResultList.get(0)), Integer.valueOf(Integer.parseInt((String)singleUserResultList.get(1))));
            }

            return arrayResult;
        }

        @NotNull
        public String serialize(@NotNull LongSparseArray<Integer> value) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            StringBuilder builderAction = new StringBuilder();
            // endIndex is -1 for an empty array, so the loop is skipped and the result is empty,
            // which deserialize turns back into an empty array.
            int endIndex = value.size() - 1;
            if(endIndex >= 0) {
                int i = 0;

                while(true) {
                    // keyAt walks the keys in ascending order, so the output is sorted by key; for
                    // example, {5→2, 7→3} becomes "5:2,7:3".
                    builderAction.append(value.keyAt(i) + ":" + (Integer)value.valueAt(i));
                    // A comma follows every entry except the last one, so there is no trailing
                    // separator.
                    if(i < value.size() - 1) {
                        builderAction.append(',');
                    }

                    // The exit check comes after the append, so the entry at the last index is
                    // written before the loop ends.
                    if(i == endIndex) {
                        break;
                    }

                    ++i;
                }
            }

            String value1 = builderAction.toString();
            Intrinsics.checkExpressionValueIsNotNull(value1, "StringBuilder().apply(builderAction).toString()");
            return value1;
        }

        /**
         * Reports String.class, the type that b produces and a accepts.
         */
        @Override
        @NotNull
        public Class<String> a() {
            return String.class;
        }

        private NotificationArrayConverter() {

        }

        static {
            INSTANCE = new NotificationArrayConverter();
        }
    }

    /**
     * Stores a list of strings separated by commas.
     */
    final class StringListConverter implements a_2 {
        /**
         * The single shared instance; the private constructor and the static initializer keep it
         * the only one.
         */
        public static final StringListConverter INSTANCE;

        @Override
        public Object a(Object o) {
            return deserialize((String) o);
        }

        @Override
        public Object b(Object o) {
            return serialize((List) o);
        }

        @NotNull
        public List<String> deserialize(@NotNull String preference) {
            Intrinsics.checkParameterIsNotNull(preference, "preference");
            // Splits on every comma with no filtering, so ["a", "b"] saved as "a,b" reads back as
            // ["a", "b"]. toList returns a new list.
            return CollectionsKt.toList(StringsKt.split(preference, new char[]{','}, false, 0));
        }

        @NotNull
        public String serialize(@NotNull List<String> value) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            // Joins with commas and no prefix or suffix. A limit of -1 means no truncation, so the
            // "..." marker is never added.
            String value1 = CollectionsKt.joinToString(value, ",", "", "", -1, "...", null);
            return value1;
        }

        /**
         * Same stored type as in NotificationArrayConverter: String.class, which serialize
         * produces and deserialize accepts.
         */
        @Override
        @NotNull
        public Class<String> a() {
            return String.class;
        }

        private StringListConverter() {

        }

        static {
            INSTANCE = new StringListConverter();
        }
    }
}
