/*
 * Drives the feedback screen. On attach it prepares the three text fields, wires the close menu
 * item, the send button and the keyboard send action, and starts loading email suggestions behind
 * the accounts permission. Sending validates the form and marks each invalid field; otherwise it
 * submits on an IO thread behind a dialog. On success it tracks the event, clears the text and
 * finishes; on failure it offers a retry snackbar. The Rx subscriptions made here and by the
 * suggestions loader share one CompositeSubscription, which is cleared on detach along with the
 * menu listener.
 */
package com.welvarel.ui.activities.feedback;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterknifeKt;

import com.welvarel.PermissionHelper;
import com.welvarel.PermissionResult;
import com.welvarel.PermissionsRequestResult;
import com.welvarel.R;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.io.feedback.FeedbackApi;
import com.welvarel.io.feedback.FeedbackSubmitter;
import com.welvarel.io.feedback.UserDataSource;
import com.welvarel.ui.AlertDialogExt;
import com.welvarel.ui.RxDialogExt;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ViewPresenter;
import com.welvarel.ui.events.EditorActionEvents;
import com.welvarel.ui.views.EditTextExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class FeedbackPresenter extends ViewPresenter implements Toolbar.OnMenuItemClickListener {

    /**
     * Package-private so the suggestions helpers can use it as the Context for the adapter.
     */
    final Activity activity;
    /**
     * Stream of permission request results; requestEmailSuggestions listens on it for request code
     * 200.
     */
    private final rx.subjects.PublishSubject<PermissionsRequestResult> permissionsSubject;
    private final ActivityNavigator navigationController;
    private final ToolbarController toolbarController;
    private final FeedbackSubmitter feedbackDataController;
    /**
     * Package-private because EmailSuggestionsLoader reads stored user data through it.
     */
    final UserDataSource feedbackUserDataController;
    /**
     * When true, the screen shows camera-specific text, seeds the feedback field and sends the
     * flag with the request.
     */
    private final boolean cameraMode;
    private final AnalyticsTracker analyticsManager;

    /**
     * Each view is read through getValue with its matching PROPERTIES entry, so the getters at the
     * end of the class must keep their indexes in step with that array.
     */
    private final ReadOnlyProperty snackbarRoot = ButterknifeKt.bindView(this, R.id.feedback_root_layout);

    private final ReadOnlyProperty feedbackText = ButterknifeKt.bindView(this, R.id.feedback_about_text);

    private final ReadOnlyProperty nameInput = ButterknifeKt.bindView(this, R.id.feedback_name_input);
    private final ReadOnlyProperty nameEditText = ButterknifeKt.bindView(this, R.id.feedback_name_edit);

    private final ReadOnlyProperty emailInput = ButterknifeKt.bindView(this, R.id.feedback_email_input);
    private final ReadOnlyProperty emailEditText = ButterknifeKt.bindView(this, R.id.feedback_email_edit);

    private final ReadOnlyProperty feedbackInput = ButterknifeKt.bindView(this, R.id.feedback_feedback_input);
    private final ReadOnlyProperty feedbackEditText = ButterknifeKt.bindView(this, R.id.feedback_feedback_edit);

    private final ReadOnlyProperty sendButton = ButterknifeKt.bindView(this, R.id.feedback_send_button);

    /**
     * Package-private so the suggestions loader can add its subscription. In RxJava 1, once a
     * CompositeSubscription is unsubscribed, any subscription added to it later is unsubscribed at
     * once.
     */
    final CompositeSubscription subscriptions = new CompositeSubscription();

    public FeedbackPresenter(Activity activity,
                      rx.subjects.PublishSubject<PermissionsRequestResult> permissionsSubject,
                      ToolbarController toolbarController,
                      ActivityNavigator navigationController,
                      FeedbackSubmitter feedbackDataController,
                      UserDataSource feedbackUserDataController,
                      boolean cameraMode,
                      AnalyticsTracker analyticsManager) {
        this.activity = activity;
        this.permissionsSubject = permissionsSubject;
        this.toolbarController = toolbarController;
        this.navigationController = navigationController;
        this.feedbackDataController = feedbackDataController;
        this.feedbackUserDataController = feedbackUserDataController;
        this.cameraMode = cameraMode;
        this.analyticsManager = analyticsManager;
    }

    /**
     * All three text fields get the shared setup before any listener is attached. The menu and its
     * click listener are registered here and removed again in onViewDetached.
     */
    @Override
    protected void onViewAttached() {
        EditTextExtensions.setupEditText(getNameEditText());
        EditTextExtensions.setupEditText(getEmailEditText());
        EditTextExtensions.setupEditText(getFeedbackEditText());
        getEmailEditText()
                .setOnFocusChangeListener(
                        new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                // The dropdown opens on focus only when an adapter with at least
                                // one entry is set. Before suggestions have loaded, or when there
                                // are none, focusing does nothing.
                                if (hasFocus && getEmailEditText().getAdapter() != null
                                        && getEmailEditText().getAdapter().getCount() > 0) {
                                    getEmailEditText().showDropDown();
                                }
                            }
                        });

        toolbarController.inflateMenu(R.menu.about_menu);
        toolbarController.addMenuItemClickListener(this);

        // The loader's subscription lands in the same CompositeSubscription, so leaving the screen
        // also stops a pending load.
        requestEmailSuggestions();

        // Trigger send when IME 'send' is pressed
        Subscription editorSubscription =
                EditorActionEvents.editorActions((TextView) getFeedbackEditText(), ImeDoneMatcher.INSTANCE)
                        .subscribe(
                                new Action1<Integer>() {
                                    @Override
                                    public void call(Integer integer) {
                                        submitFeedback();
                                    }
                                });
        // Held in subscriptions so the editor-action stream stops on detach.
        subscriptions.add(editorSubscription);
        getSendButton()
                .setOnClickListener(
                        new View.OnClickListener() {
                            public final void onClick(View view) {
                                submitFeedback();
                            }
                        });

        // Camera mode swaps the explanatory text and offers a default feedback message.
        if (cameraMode) {
            getFeedbackText().setText(R.string.feedback_camera_text);

            // Populate with default text only if EditText content is empty
            if (getFeedbackEditText().getEditableText() == null
                    || getFeedbackEditText().getEditableText().length() == 0) {
                getFeedbackEditText().setText(R.string.feedback_feedback_camera_default);
            }
        }
    }

    @Override
    protected void onViewDetached() {
        // Cancels the editor-action stream, any pending suggestions load, and everything else that
        // was added to subscriptions.
        subscriptions.unsubscribe();
        toolbarController.removeMenuItemClickListener(this);
    }

    /**
     * When validateForm returns null, only the field errors are shown and nothing is sent. Every
     * call builds a new request from the fields' current contents. It is reached from the send
     * button, the keyboard send action and the snackbar retry.
     */
    void submitFeedback() {
        FeedbackApi.FeedbackRequest feedbackRequest = validateForm();
        if (feedbackRequest != null) {
            // Captured as finals so the success callback, which runs later on the main thread, can
            // report who sent the feedback.
            final String name = feedbackRequest.getName();
            final String email = feedbackRequest.getEmail();
            Observable<String> sendObservable =
                    feedbackDataController
                            .submitFeedback((Context) activity, feedbackRequest)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
            // Subscribing starts the send. The three callbacks handle, in turn, each emitted
            // result, an error, and completion.
            RxDialogExt.showDialogOnSubscribe(sendObservable, getView(), R.string.feedback_submit_title)
                    .subscribe(new Action1<String>() {
                        public final void call(String result) {
                            // Runs once for each value the submission emits, with the sender's
                            // name and email as event and label.
                            analyticsManager.trackEventWithLabel(name, email);
                        }
                    }, new Action1<Throwable>() {
                        public final void call(Throwable e) {
                            FeedbackPresenter feedbackPresenter = FeedbackPresenter.this;
                            // A null window token means the root view is no longer attached, so
                            // the error is dropped instead of being shown on a detached view.
                            if (getSnackbarRoot().getWindowToken() != null) {
                                Snackbar snackbar =
                                        Snackbar.make(
                                                getSnackbarRoot(),
                                                R.string.feedback_snackbar_error_sending,
                                                Snackbar.LENGTH_LONG);
                                // Retry calls submitFeedback again, which re-reads and
                                // re-validates the fields rather than resending the earlier
                                // request.
                                snackbar.setAction(
                                        R.string.feedback_snackbar_error_retry,
                                        new RetrySendClickListener(feedbackPresenter, true));
                                snackbar.show();
                            }
                        }
                    }, new Action0() {
                        public final void call() {
                            FeedbackPresenter feedbackPresenter = FeedbackPresenter.this;
                            Toast.makeText(
                                    activity,
                                    R.string.feedback_snackbar_success,
                                    Toast.LENGTH_LONG)
                                    .show();
                            // getText can return null, so the clear is guarded. The text is
                            // emptied before the screen is finished with an OK result.
                            Editable text = feedbackPresenter.getFeedbackEditText().getText();
                            if (text != null) {
                                text.clear();
                            }
                            feedbackPresenter.navigationController.finishOk();
                        }
                    });
        }
    }

    private FeedbackApi.FeedbackRequest validateForm() {
        boolean hasErrors = false;
        final String name = getNameEditText().getText().toString();
        final String email = getEmailEditText().getText().toString();
        final String feedback = getFeedbackEditText().getText().toString();

        // isBlank treats whitespace-only text as empty, so "   " fails just like "".
        if (name == null || StringsKt.isBlank(name)) {
            getNameInput().setError(activity.getString(R.string.feedback_error_name));
            hasErrors = true;
        }

        if (!isValidEmail(email)) {
            getEmailInput().setError(activity.getString(R.string.feedback_error_email));
            hasErrors = true;
        }

        if (feedback == null || StringsKt.isBlank(feedback)) {
            getFeedbackInput().setError(activity.getString(R.string.feedback_error_feedback));
            hasErrors = true;
        }

        if (hasErrors) return null;

        // Reached only when every check passed; the camera flag travels with the request.
        return new FeedbackApi.FeedbackRequest(name, email, feedback, cameraMode);
    }

    /**
     * A single loader serves both routes. If GET_ACCOUNTS is already held, SuggestionsLoaderRunner
     * runs it directly. Otherwise the fourth argument listens for the permission result and then
     * asks for the permission, either through an explanatory dialog or directly.
     */
    private void requestEmailSuggestions() {
        final EmailSuggestionsLoader loader = new EmailSuggestionsLoader(this);
        PermissionHelper.checkPermission(
                (Context) activity,
                Manifest.permission.GET_ACCOUNTS,
                new SuggestionsLoaderRunner(loader),
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Load the suggestions as soon as the accounts permission is granted (request code 200)
                        PermissionHelper.permissionResults(permissionsSubject, 200)
                                .subscribe(new Action1<PermissionResult>() {
                                    @Override
                                    public void call(PermissionResult result) {
                                        if (Manifest.permission.GET_ACCOUNTS.equals(result.getPermission())
                                                && result.isGranted()) {
                                            loader.loadSuggestions();
                                        }
                                    }
                                });
                        PermissionHelper.requestPermissionWithRationale(
                                activity,
                                Manifest.permission.GET_ACCOUNTS,
                                new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        // 2016 marks the trailing arguments as defaults
                                        AlertDialogExt.showAlertDialog$default(
                                                getView(),
                                                R.string.feedback_email_permission_title,
                                                Integer.valueOf(R.string.feedback_email_permission_message),
                                                Integer.valueOf(R.string.feedback_email_permission_ok_btn),
                                                new Function1<Dialog, Unit>() {
                                                    @Override
                                                    public Unit invoke(Dialog dialog) {
                                                        // The dialog's confirm action and the direct path
                                                        // both use request code 200, matching the filter
                                                        // above, so either route leads to a load.
                                                        PermissionHelper.requestPermissions(
                                                                activity, 200, Manifest.permission.GET_ACCOUNTS);
                                                        return Unit.INSTANCE;
                                                    }
                                                },
                                                null, null, null, null, null, null, 2016, null);
                                        return Unit.INSTANCE;
                                    }
                                },
                                new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        PermissionHelper.requestPermissions(
                                                activity, 200, Manifest.permission.GET_ACCOUNTS);
                                        return Unit.INSTANCE;
                                    }
                                });
                        return Unit.INSTANCE;
                    }
                });
    }

    /**
     * Only the close item is handled, by finishing the screen. Any other id returns false, which
     * reports the click as not consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean consumed = false;
        switch (item.getItemId()) {
            case R.id.action_close:
                navigationController.finish();
                Unit unit = Unit.INSTANCE;
                consumed = true;
                break;
            default:
        }
        return consumed;
    }

    public final boolean isValidEmail(CharSequence target) {
        return target != null
                && !StringsKt.isBlank(target)
                && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


    /**
     * Each getter casts the bound view to its concrete type. A layout whose view for that id has
     * another type fails here with a ClassCastException.
     */
    private final View getSnackbarRoot() {
        return (View) snackbarRoot.getValue(this, PROPERTIES[0]);
    }
    private final TextView getFeedbackText() {
        return (TextView) feedbackText.getValue(this, PROPERTIES[1]);
    }
    private final TextInputLayout getNameInput() {
        return (TextInputLayout) nameInput.getValue(this, PROPERTIES[2]);
    }
    private final EditText getNameEditText() {
        return (EditText) nameEditText.getValue(this, PROPERTIES[3]);
    }
    private final TextInputLayout getEmailInput() {
        return (TextInputLayout) emailInput.getValue(this, PROPERTIES[4]);
    }
    final AutoCompleteTextView getEmailEditText() {
        return (AutoCompleteTextView) emailEditText.getValue(this, PROPERTIES[5]);
    }
    private final TextInputLayout getFeedbackInput() {
        return (TextInputLayout) feedbackInput.getValue(this, PROPERTIES[6]);
    }
    private final EditText getFeedbackEditText() {
        return (EditText) feedbackEditText.getValue(this, PROPERTIES[7]);
    }
    private final Button getSendButton() {
        return (Button) sendButton.getValue(this, PROPERTIES[8]);
    }

    /**
     * Property metadata passed to getValue. Its order, snackbarRoot at index 0 through sendButton
     * at 8, must match the index each getter uses.
     */
    static final KProperty[] PROPERTIES = {
            (KProperty) Reflection.property1(
                    new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedbackPresenter.class), "snackbarRoot",
                            "getSnackbarRoot()Landroid/view/View;")),
            (KProperty) Reflection.property1(
                    new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedbackPresenter.class), "feedbackText",
                            "getFeedbackText()Landroid/widget/TextView;")),
            (KProperty) Reflection.property1(
                    new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedbackPresenter.class), "nameInput",
                            "getNameInput()Landroid/support/design/widget/TextInputLayout;")),
            (KProperty) Reflection.property1(
                    new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedbackPresenter.class), "nameEditText",
                            "getNameEditText()Landroid/widget/EditText;")),
            (KProperty) Reflection.property1(
                    new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedbackPresenter.class), "emailInput",
                            "getEmailInput()Landroid/support/design/widget/TextInputLayout;")),
            (KProperty) Reflection.property1(
                    new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedbackPresenter.class), "emailEditText",
                            "getEmailEditText()Landroid/widget/AutoCompleteTextView;")),
            (KProperty) Reflection.property1(
                    new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedbackPresenter.class), "feedbackInput",
                            "getFeedbackInput()Landroid/support/design/widget/TextInputLayout;")),
            (KProperty) Reflection.property1(
                    new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedbackPresenter.class), "feedbackEditText",
                            "getFeedbackEditText()Landroid/widget/EditText;")),
            (KProperty) Reflection.property1(
                    new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedbackPresenter.class), "sendButton",
                            "getSendButton()Landroid/widget/Button;"))
    };

}
