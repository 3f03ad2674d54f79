/*
 * Drives the camera-address step of setup: it reads a host, a port and an optional streaming port
 * from the attached view, validates them, and asks CameraFacade.findCamera to locate the camera
 * off the main thread. onViewAttached wires a text watcher, the keyboard action on the streaming
 * port field and the button so that both triggers end in playScript, and onViewDetached cancels
 * everything held in the shared CompositeSubscription. Each camera the search emits has its id
 * stored through SetupSettings, completion advances the wizard through ScreenNavigator, and each
 * failure type maps to its own alert dialog. Views are read through property delegates that take
 * their descriptors from DELEGATED_PROPERTIES.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import android.app.Dialog;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterknifeKt;

import com.welvarel.InputValidator;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.io.cameras.CameraFacade;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.AlertDialogExt;
import com.welvarel.ui.EditTextHelper;
import com.welvarel.ui.RxDialogExt;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.events.EditorActionEvents;
import com.welvarel.ui.views.EditTextExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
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

public final class AddressSetupPresenter extends BaseCameraSetupFragment {

    // Property descriptors handed to the view delegates, in the order of the getters below.
    static final KProperty[] DELEGATED_PROPERTIES = {
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddressSetupPresenter.class),
            "hostInputLayout",
            "getHostInputLayout$controller_amcrestProdRelease()Landroid/support/design/widget/TextInputLayout;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddressSetupPresenter.class),
            "hostEditText",
            "getHostEditText$controller_amcrestProdRelease()Landroid/widget/EditText;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddressSetupPresenter.class),
            "portInputLayout",
            "getPortInputLayout$controller_amcrestProdRelease()Landroid/support/design/widget/TextInputLayout;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddressSetupPresenter.class),
            "streamPortInputLayout",
            "getStreamPortInputLayout$controller_amcrestProdRelease()Landroid/support/design/widget/TextInputLayout;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddressSetupPresenter.class),
            "portEditText",
            "getPortEditText$controller_amcrestProdRelease()Landroid/widget/EditText;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddressSetupPresenter.class),
            "streamPortEditText",
            "getStreamPortEditText$controller_amcrestProdRelease()Landroid/widget/EditText;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddressSetupPresenter.class),
            "button",
            "getButton$controller_amcrestProdRelease()Landroid/widget/Button;"))
    };

    /**
     * Advanced to the next screen only when the camera search completes; an error leaves the user
     * on this step.
     */
    private final ScreenNavigator setupNextCallback;
    /**
     * Receives the id of each camera the search emits; the same object is also handed to the base
     * class constructor.
     */
    private final SetupSettings cameraIdCallbacks;

    /**
     * The most recent camera search, kept so that a new trigger can cancel one still running
     * before starting another.
     */
    private Subscription subscription;

    /**
     * Performs findCamera; playScript subscribes to it on the io scheduler.
     */
    private final CameraFacade cameraScriptPlayer;
    private final ToolbarController toolbarController;
    /**
     * Used only by WifiSettingsDialogAction, which reaches it through the presenter it holds.
     */
    private final ActivityNavigator navigationController;

    public AddressSetupPresenter(
        CameraServiceApi cameraDataManager,
        ScreenNavigator cameraSetupNextCallback,
        SetupSettings cameraIdCallbacks,
        CameraFacade cameraScriptPlayer,
        ToolbarController toolbarController,
        ActivityNavigator navigationController) {
        super(cameraDataManager, cameraIdCallbacks);

        this.setupNextCallback = cameraSetupNextCallback;
        this.cameraIdCallbacks = cameraIdCallbacks;
        this.cameraScriptPlayer = cameraScriptPlayer;
        this.toolbarController = toolbarController;
        this.navigationController = navigationController;
    }

    /**
     * Holds the keyboard-action subscription and every search started by playScript, so one clear
     * in onViewDetached stops all of them together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Records the search in the field, so the next playScript call can cancel it, and in the
     * composite, so detaching the view cancels it.
     */
    private void bindSubscription(Subscription subscription) {
        this.subscription = subscription;
        subscriptions.add(this.subscription);
    }

    /**
     * Each delegate resolves a view by resource id when its getter below reads it, and each getter
     * passes the matching DELEGATED_PROPERTIES entry.
     */
    private final ReadOnlyProperty hostInputLayout = ButterknifeKt.findView(this, R.id.camera_setup_ip_host_input_layout);
    private final ReadOnlyProperty hostEditText = ButterknifeKt.findView(this, R.id.camera_setup_ip_host_edit_text);

    private final ReadOnlyProperty portInputLayout = ButterknifeKt.findView(this, R.id.camera_setup_port_input_layout);
    private final ReadOnlyProperty streamPortInputLayout = ButterknifeKt.findView(this, R.id.camera_setup_streaming_port_input_layout);

    private final ReadOnlyProperty portEditText = ButterknifeKt.findView(this, R.id.camera_setup_port_edit_text);
    private final ReadOnlyProperty streamPortEditText = ButterknifeKt.findView(this, R.id.camera_setup_streaming_port_edit_text);

    private final ReadOnlyProperty button = ButterknifeKt.findView(this, R.id.camera_setup_address_button);

    /**
     * The index must be the position of the descriptor with the same name, so adding or reordering
     * delegates means updating both the array and these indexes; the cast throws
     * ClassCastException if the delegate yields another view type.
     */
    public final TextInputLayout getHostInputLayout() {
        return (TextInputLayout) hostInputLayout.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    public final EditText getHostEditText() {
        return (EditText) hostEditText.getValue(this, DELEGATED_PROPERTIES[1]);
    }

    public final TextInputLayout getPortInputLayout() {
        return (TextInputLayout) portInputLayout.getValue(this, DELEGATED_PROPERTIES[2]);
    }

    public final TextInputLayout getStreamPortInputLayout() {
        return (TextInputLayout) streamPortInputLayout.getValue(this, DELEGATED_PROPERTIES[3]);
    }

    public final EditText getPortEditText() {
        return (EditText) portEditText.getValue(this, DELEGATED_PROPERTIES[4]);
    }

    public final EditText getStreamPortEditText() {
        return (EditText) streamPortEditText.getValue(this, DELEGATED_PROPERTIES[5]);
    }

    public final Button getButton() {
        return (Button) button.getValue(this, DELEGATED_PROPERTIES[6]);
    }

    /**
     * Returns null rather than an empty string when the field has no editable text; playScript
     * turns a null host or port into "" before building the request.
     */
    private String getHostText() {
        Editable editable = getHostEditText().getEditableText();
        return editable != null ? editable.toString() : null;
    }

    private String getPortText() {
        Editable editable = getPortEditText().getEditableText();
        return editable != null ? editable.toString() : null;
    }

    /**
     * Unlike host and port, this value reaches the request unchanged, so it may be null or blank
     * there.
     */
    private String getStreamPortText() {
        Editable editable = getStreamPortEditText().getEditableText();
        return editable != null ? editable.toString() : null;
    }

    /**
     * Checks every field instead of stopping at the first failure, so each invalid field shows its
     * own error in one pass; returns true only when no check set an error.
     */
    private boolean validateInputs() {
        boolean hasError = false;

        if (!InputValidator.isValidHost(getHostText())) {
            getHostInputLayout().setError(getString(R.string.address_error_not_valid_host));
            hasError = true;
        }
        if (!InputValidator.isValidPort(getPortText())) {
            getPortInputLayout().setError(getString(R.string.address_error_not_valid_port));
            hasError = true;
        }
        // The streaming port is optional and only checked when filled in.
        if (getStreamPortText() != null && !StringsKt.isBlank(getStreamPortText())) {
            if (!InputValidator.isValidPort(getStreamPortText())) {
                getStreamPortInputLayout().setError(getString(R.string.address_error_not_valid_port));
                hasError = true;
            }
        }
        return !hasError;
    }

    @Override
    protected void onViewAttached() {
        // The title is set again on every attach, so it holds even when another screen changed it
        // in between.
        toolbarController.setTitleRes(R.string.camera_setup_address_camera_title);

        // Any edit to the host clears its error, so a stale message does not linger once the user
        // starts correcting the value.
        getHostEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                getHostInputLayout().setError(null);

                // A colon typed at the end of the host moves input over to the port field.
                int colonIndex = StringsKt.indexOf(s, ':', 0, false);
                // indexOf finds the first colon and it must also be the last character:
                // "camera.local:" gives colonIndex 12 and length 13, so the colon is removed and
                // focus moves to the port field, while for "a:b:" the first colon is at 1 of 4 and
                // the text is left as typed.
                if (colonIndex > -1 && colonIndex == s.length() - 1) {
                    // Changing s inside afterTextChanged runs the watcher again; with the only
                    // colon gone that pass finds none at the end, so the recursion stops after one
                    // extra call.
                    s.replace(colonIndex, colonIndex + 1, "");
                    getPortEditText().requestFocus();
                }
            }
        });

        EditTextExtensions.setupEditText(getPortEditText());
        EditTextExtensions.setupEditText(getStreamPortEditText());

        // Only the streaming port field submits from the keyboard; EditorActionFilter passes just
        // the matching action ids, and each one starts a search exactly as the button does.
        Subscription editorSubscription = EditorActionEvents.editorActions(getStreamPortEditText(), EditorActionFilter.INSTANCE)
            .subscribe(new Action1<Integer>() {
                @Override public final void call(Integer num) {
                    playScript();
                }
            });

        // Added to the composite so that detaching the view also stops keyboard submissions.
        subscriptions.add(editorSubscription);

        getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                playScript();
            }
        });
    }

    @Override
    protected void onViewDetached() {
        // clear unsubscribes the keyboard actions and any running search, whose doOnUnsubscribe
        // re-enables the button, yet keeps the composite usable for the next attach; an
        // unsubscribed CompositeSubscription would cancel anything added to it later straight
        // away.
        subscriptions.clear();

        EditTextHelper.resetEditText(getHostEditText());
        EditTextHelper.resetEditText(getPortEditText());
        EditTextHelper.resetEditText(getStreamPortEditText());
    }

    /**
     * Cancels any earlier search before validating, so a new trigger stops the old one whether or
     * not the new input passes.
     */
    private void playScript() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }

        if (!validateInputs()) {
            return;
        }

        EditTextHelper.resetEditText(getHostEditText());
        EditTextHelper.resetEditText(getPortEditText());
        EditTextHelper.resetEditText(getStreamPortEditText());

        String host = getHostText();
        // Null host or port text becomes "" for the request; the streaming port text is passed
        // exactly as read.
        if (host == null) {
            host = "";
        }
        String port = getPortText();
        if (port == null) {
            port = "";
        }

        // subscribeOn moves findCamera's work to the io scheduler and observeOn brings results
        // back to the main thread, which the callbacks below need because they touch views and
        // show dialogs.
        Observable<DiscoveredCamera> scriptPlayerObservable = this.cameraScriptPlayer.findCamera(
            new CameraFacade.FindCameraRequest(host, port, getStreamPortText())
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

        // The button is disabled when the search subscribes and re-enabled on unsubscribe, which
        // in RxJava 1 happens after completion, after an error and on cancellation, so it cannot
        // stay disabled once the search ends.
        bindSubscription(
            RxDialogExt.showDialogOnSubscribe(scriptPlayerObservable, getView(), R.string.camera_setup_address_progress_title)
                .doOnSubscribe(new Action0() {
                    @Override public final void call() {
                        getButton().setEnabled(false);
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override public final void call() {
                        getButton().setEnabled(true);
                    }
                })
                .subscribe(
                    new Action1<DiscoveredCamera>() {
                        @Override
                        public final void call(final DiscoveredCamera pipe) {
                            // Each emitted camera overwrites the stored label with its id; moving
                            // to the next screen waits for completion.
                            timber.log.Timber.d("Script Result: CameraId: %s, %s", pipe.getCameraId(), pipe);
                            cameraIdCallbacks.setLabel(pipe.getCameraId());
                        }
                    },
                    new Action1<Throwable>() {
                        @Override
                        public final void call(final Throwable it) {
                            timber.log.Timber.e("Failed to play script: %s", it.getMessage());

                            // The dialog is chosen by exception type; anything not matched,
                            // including exceptions outside ScriptPlayerException, falls through to
                            // the could-not-connect message.
                            if (it instanceof CameraScriptPlayer.ScriptPlayerException.UnsupportedCameraException) {
                                AlertDialogExt.showAlertDialog$default(
                                    getView(), R.string.camera_setup_address_error_title, R.string.camera_setup_address_error_not_supported, android.R.string.ok, null, null, null, null, null, null, null, 16, null);
                            } else if (it instanceof CameraScriptPlayer.ScriptPlayerException.InvalidLoginDetails) {
                                AlertDialogExt.showAlertDialog$default(
                                    getView(), R.string.camera_setup_address_error_title, R.string.setup_camera_access_error_password_message, android.R.string.ok, null, null, null, null, null, null, null, 16, null);
                            } else if (it instanceof CameraScriptPlayer.ScriptPlayerException.InvalidLocalCamera) {
                                AddressSetupPresenter presenter = AddressSetupPresenter.this;
                                // Only the not-on-Wi-Fi case adds a second button, whose action
                                // opens the system Wi-Fi settings through the presenter's
                                // navigator.
                                AlertDialogExt.showAlertDialog$default(
                                    presenter.getView(), R.string.camera_setup_address_error_title, R.string.camera_setup_address_error_not_on_wifi, android.R.string.ok, null, R.string.find_cameras_dialog_no_wifi_settings, new WifiSettingsDialogAction(presenter), null, null, null, null, 16, null);
                            } else {
                                AlertDialogExt.showAlertDialog$default(
                                    getView(), R.string.camera_setup_address_error_title, R.string.camera_setup_address_error_could_not_connect, android.R.string.ok, null, null, null, null, null, null, null, 16, null);
                            }
                        }
                    },
                    new Action0() {
                        @Override public final void call() {
                            timber.log.Timber.d("Script Player finished");
                            // Runs only when the search completes without error; an error ends the
                            // stream before this point and no screen change happens.
                            setupNextCallback.nextScreen(0);
                        }
                    })
        );
    }

    /**
     * Stateless predicate over editor action ids, shared through one INSTANCE; invoke unboxes the
     * id and boxes the answer to fit the untyped Function1 interface.
     */
    static final class EditorActionFilter extends Lambda implements Function1 {
        public static final AddressSetupPresenter.EditorActionFilter INSTANCE = new AddressSetupPresenter.EditorActionFilter();

        /**
         * Throws ClassCastException if given anything other than a Number.
         */
        public Object invoke(Object o) {
            return Boolean.valueOf(isImeDoneAction(((Number) o).intValue()));
        }

        EditorActionFilter() {
            super(1);
        }

        // Matches the IME actions go, next and done.
        public final boolean isImeDoneAction(int it) {
            return it == 2 || it == 4 || it == 6;
        }
    }

    /**
     * Action for the dialog's extra button; invoke ignores the dialog it receives and returns
     * Unit, the result a Function1 with no value must return.
     */
    public static final class WifiSettingsDialogAction extends Lambda implements Function1 {
        final AddressSetupPresenter presenter;

        @Override
        public Object invoke(Object dialog) {
            this.openWifiSettings((Dialog) dialog);
            return Unit.INSTANCE;
        }

        /**
         * Opens the Wi-Fi settings whatever dialog is passed in.
         */
        public final void openWifiSettings(Dialog $receiver) {
            this.presenter.navigationController.openWifiSettings();
        }

        public WifiSettingsDialogAction(AddressSetupPresenter presenter) {
            super(1);
            this.presenter = presenter;
        }
    }
}
