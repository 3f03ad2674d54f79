/*
 * Manages the camera list's single inline card, which is either an app-rating prompt (view type 2)
 * or an inline notification (view type 4). It also creates, binds and recognises that card's
 * holders for the list adapter. Two inputs drive it: the notification, and the visible flag that
 * requests the rating prompt. refreshDisplay and updateVisibility derive active from these plus
 * isDisabled, and report each change through onInlineShown or onInlineHidden, while
 * onInlineChanged signals new content. A click on any notification button records the
 * notification's key as dismissed in owlrPreferences and clears the notification.
 */
package com.welvarel.controller.ui.fragments.cameras;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.fragments.cameras.cardstate.AppRatingHolder;
import com.welvarel.controller.ui.fragments.cameras.cardstate.InlineNotificationHolder;
import com.welvarel.data.InlineNotification;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.base.list.CameraViewHolder;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InlineNotificationAdapter implements InlineNotificationHolder.InlineNotificationListener, InlineNotificationDelegate {

    public static final Companion Companion = new Companion(null);
    /**
     * The two view types this delegate answers for, checked by supportsViewType.
     */
    private static final Integer[] VIEW_TYPES = new Integer[]{2, 4};
    /**
     * Matched against holder.getClass() exactly, so a subclass of either holder would not be
     * recognised.
     */
    private static final Class[] HOLDER_CLASSES = new Class[]{AppRatingHolder.class, InlineNotificationHolder.class};

    /**
     * Resolved through get() on each use rather than held directly.
     */
    private final dagger.Lazy<InlineNotificationDelegate.InlineNotificationCallbacks> adapterCallbacks;
    private AppRatingHolder.RatingListener appRating;
    private final ActivityNavigator navigationController;
    private final UserPreferences owlrPreferences;


    public AppRatingHolder.RatingListener getAppRating() {
        return this.appRating;
    }

    public final UserPreferences getOwlrPreferences() {
        return this.owlrPreferences;
    }

    /**
     * The last shown or hidden state reported to the callbacks, so each transition is announced
     * once.
     */
    private boolean active;
    private InlineNotification notification;
    private boolean visible;

    public InlineNotification getNotification()
    {
        return this.notification;
    }

    public void setNotification(InlineNotification value) {
        InlineNotification oldValue = this.notification;
        this.notification = value;
        if (value != null) {
            // With a notification present the rating prompt is forced off, because setVisible
            // refuses true while getNotification() is non-null.
            setVisible(false);
            refreshDisplay(true);
            // onInlineChanged fires only when the new notification is not equal to the previous
            // one, so setting the same value again only refreshes the display.
            if (!Intrinsics.areEqual(oldValue, value)) {
                this.adapterCallbacks.get().onInlineChanged();
                return;
            }
            return;
        }
        // Clearing the notification only refreshes the display, which hides the card unless the
        // rating prompt is visible or the callbacks report disabled.
        refreshDisplay(false);
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean value) {
        boolean oldValue = this.visible;
        // The visible flag becomes true only when true is requested and no notification is set.
        if (!value || getNotification() != null) {
            this.visible = false;
            refreshDisplay(false);
            return;
        }
        this.visible = true;
        refreshDisplay(true);
        // onInlineChanged fires only on a false-to-true transition of visible.
        if (!oldValue) {
            this.adapterCallbacks.get().onInlineChanged();
        }
    }

    public InlineNotificationAdapter(ActivityNavigator navigationController, dagger.Lazy<InlineNotificationDelegate.InlineNotificationCallbacks> adapterCallbacks, AppRatingHolder.RatingListener appRating, UserPreferences owlrPreferences) {
        Intrinsics.checkParameterIsNotNull(navigationController, "navigationController");
        Intrinsics.checkParameterIsNotNull(adapterCallbacks, "adapterCallbacks");
        Intrinsics.checkParameterIsNotNull(owlrPreferences, "owlrPreferences");
        this.navigationController = navigationController;
        this.adapterCallbacks = adapterCallbacks;
        this.appRating = appRating;
        this.owlrPreferences = owlrPreferences;
    }

    public void refreshDisplay(boolean position) {
        boolean shouldBeEnabled;
        // The card is active unless isDisabled is true or there is neither a visible rating prompt
        // nor a notification. The boolean parameter does not affect the result.
        if (this.adapterCallbacks.get().isDisabled() || (!isVisible() && getNotification() == null)) {
            shouldBeEnabled = false;
        } else {
            shouldBeEnabled = true;
        }
        if (this.active != shouldBeEnabled) {
            this.active = shouldBeEnabled;
            if (shouldBeEnabled) {
                this.adapterCallbacks.get().onInlineShown();
                return;
            }
            this.adapterCallbacks.get().onInlineHidden();
        }
    }

    @Override
    public boolean updateVisibility() {
        boolean shouldBeEnabled;
        // The result can only be true if active was already true, so this method can switch the
        // card off but never on. Switching on happens in refreshDisplay.
        if (this.active && !this.adapterCallbacks.get().isDisabled() && (isVisible() || getNotification() != null)) {
            shouldBeEnabled = true;
        } else {
            shouldBeEnabled = false;
        }
        if (!(this.active == shouldBeEnabled)) {
            this.active = shouldBeEnabled;
            if (shouldBeEnabled) {
                this.adapterCallbacks.get().onInlineShown();
            } else {
                this.adapterCallbacks.get().onInlineHidden();
            }
        }
        return this.active;
    }

    @Override
    public int getViewType() {
        // A notification takes precedence over the rating prompt.
        return getNotification() != null ? 4 : 2;
    }

    @Override
    public void bindViewHolder(CameraViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The notification holder gets this object as its listener, so its button clicks arrive in
        // the on*Clicked methods below.
        if (holder instanceof AppRatingHolder) {
            ((AppRatingHolder)holder).setCallback(getAppRating());
        }
        else if (holder instanceof InlineNotificationHolder) {
            ((InlineNotificationHolder)holder).bind(getNotification());
            ((InlineNotificationHolder)holder).setListener(this);
        }

    }

    @Override
    public boolean supportsHolder(CameraViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        return ArraysKt.contains(HOLDER_CLASSES, holder.getClass());
    }

    @Override
    public boolean supportsViewType(int viewType) {
        return ArraysKt.contains(VIEW_TYPES, Integer.valueOf(viewType));
    }

    @Override
    public CameraViewHolder createViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        CameraViewHolder holder;
        // Any view type other than 2 inflates the notification layout.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_app_rating, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026pp_rating, parent, false)");
            holder = (CameraViewHolder)new AppRatingHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_inline_message, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026e_message, parent, false)");
            holder = (CameraViewHolder)new InlineNotificationHolder(view);
        }

        return holder;
    }

    @Override
    public void onCloseClicked() {
        InlineNotification notification = getNotification();
        if (notification != null) {
            String key = notification.getKey();
            // The stored list is copied into a mutable list, the key is appended without checking
            // for an existing entry, and the list is written back.
            List dismissals = CollectionsKt.toMutableList((Collection) this.getOwlrPreferences().getUserDismissInlineNotifications());
            dismissals.add(key);

            this.getOwlrPreferences().setUserDismissInlineNotifications(dismissals);
            // Clearing the notification also refreshes the display, so the card is hidden in the
            // same call.
            this.setNotification(null);
        }
    }

    @Override
    public void onPositiveClicked() {
        InlineNotification notification = getNotification();
        if (notification != null) {
            InlineNotification current = notification;
            // The button's action is opened before the dismissal is recorded, so the notification
            // is dismissed after any button press, not only close.
            navigationController.openUri(current.getPositiveButtonAction());
            String key = current.getKey();
            List dismissals = CollectionsKt.toMutableList((Collection) this.getOwlrPreferences().getUserDismissInlineNotifications());
            dismissals.add(key);

            this.getOwlrPreferences().setUserDismissInlineNotifications(dismissals);
            this.setNotification(null);
        }
    }

    @Override
    public void onNeutralClicked() {
        InlineNotification notification = getNotification();
        if (notification != null) {
            InlineNotification current = notification;
            // Same sequence as the positive button, using the neutral action.
            navigationController.openUri(current.getNeutralButtonAction());
            String key = current.getKey();
            List dismissals = CollectionsKt.toMutableList((Collection) this.getOwlrPreferences().getUserDismissInlineNotifications());
            dismissals.add(key);

            this.getOwlrPreferences().setUserDismissInlineNotifications(dismissals);
            this.setNotification(null);
        }
    }

    @Override
    public void onNegativeClicked() {
        InlineNotification notification = getNotification();
        if (notification != null) {
            InlineNotification current = notification;
            // Same sequence as the positive button, using the negative action.
            navigationController.openUri(current.getNegativeButtonAction());
            String key = current.getKey();
            List dismissals = CollectionsKt.toMutableList((Collection) this.getOwlrPreferences().getUserDismissInlineNotifications());
            dismissals.add(key);

            this.getOwlrPreferences().setUserDismissInlineNotifications(dismissals);
            this.setNotification(null);
        }
    }

    /**
     * Holds no members. The marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
