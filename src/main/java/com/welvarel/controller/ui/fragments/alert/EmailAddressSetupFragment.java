/*
 * Setup page that collects the alert email address. After the base wiring, both the keyboard's
 * submit actions and the optional next button run the same check: the whole field text must match
 * the platform email pattern. On failure the input layout shows an error; on success SubmitAction
 * stores the address in the AlertSetupBuilder and reports setup finished. The keyboard
 * subscription joins the base container so it ends with the view, and the keyboard is hidden when
 * the view is destroyed.
 */
package com.welvarel.controller.ui.fragments.alert;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterknifeKt;

import com.welvarel.controller.amcrest.R;
import com.welvarel.data.AlertSetupBuilder;
import com.welvarel.ui.EditTextHelper;
import com.welvarel.ui.events.EditorActionEvents;
import com.welvarel.ui.views.EditTextExtensions;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public final class EmailAddressSetupFragment extends AlertSetupFragment {

    /**
     * Static accessor used from the anonymous listeners below to read the current field text.
     */
    public static final String emailAddressOf(EmailAddressSetupFragment receiver) {
        return receiver.readEmailAddress();
    }


    /**
     * Static accessor the listeners use to show the validation error.
     */
    public static final TextInputLayout emailAddressInputLayoutOf(EmailAddressSetupFragment receiver) {
        return receiver.getEmailAddressInputLayout();
    }

    /**
     * Falls back to an empty string when the field has no text, so the pattern check never
     * receives null.
     */
    private final String readEmailAddress() {
        Editable text = this.getEmailAddressEditText().getText();
        if (text != null) {
            String s = text.toString();
            if (s != null) {
                return s;
            }
        }

        return "";
    }

    @Override
    protected int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the shared edit text setup before the listeners are attached.
        EditTextExtensions.setupEditText(this.getEmailAddressEditText());
        // One submit routine shared by the keyboard path and the button path; invoke returns Unit
        // only to satisfy Function0.
        final class SubmitAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                this.submit();
                return Unit.INSTANCE;
            }

            public final void submit() {
                AlertSetupBuilder builder = getAlertSetupBuilder();
                String emailAddress = emailAddressOf(EmailAddressSetupFragment.this);
                // Stored before onSetupFinished so the address is already in the builder when
                // navigation moves on.
                builder.setEmailAddress(emailAddress);
                getNavigationCallbacks().onSetupFinished();
            }

            SubmitAction() {
                super(0);
            }
        }

        final Function0 submitAction = new SubmitAction();
        // Emits the action id of each keyboard action that ImeActionFilter accepts; the filter
        // below then validates the text.
        Subscription subscription = EditorActionEvents.editorActions(this.getEmailAddressEditText(), ImeActionFilter.INSTANCE)
                .filter(new Func1<Integer, Boolean>() {
                    @Override
                    public final Boolean call(Integer it) {
                        EmailAddressSetupFragment fragment = EmailAddressSetupFragment.this;
                        Pattern pattern = Patterns.EMAIL_ADDRESS;
                        boolean valid = new kotlin.text.Regex(pattern).matches(EmailAddressSetupFragment.emailAddressOf(fragment));
                        if (!valid) {
                            EmailAddressSetupFragment.emailAddressInputLayoutOf(fragment).setError(fragment.getString(R.string.feedback_error_email));
                        }

                        // Returning false drops the event, so submit does not run and the user
                        // stays on the page with the error shown.
                        return valid;
                    }
                })
                .subscribe(new Action1<Integer>() {
                    @Override
                    public final void call(Integer it) {
                        submitAction.invoke();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public final void call(Throwable it) {
                        // An error ends this stream, so after it is logged, keyboard actions no
                        // longer submit; the next button still does.
                        timber.log.Timber.e(it, "Error listening keyboard IME actions");
                    }
                });
        AlertSetupFragment.subscriptionsOf(this).add(subscription);
        // The button repeats the same validation as the keyboard path because it bypasses the
        // filtered stream.
        Button nextButton = this.getNextButton();
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    EmailAddressSetupFragment fragment = EmailAddressSetupFragment.this;
                    Pattern pattern = Patterns.EMAIL_ADDRESS;
                    boolean valid = new kotlin.text.Regex(pattern).matches(EmailAddressSetupFragment.emailAddressOf(fragment));
                    if (!valid) {
                        EmailAddressSetupFragment.emailAddressInputLayoutOf(fragment).setError(fragment.getString(R.string.feedback_error_email));
                    }

                    if (valid) {
                        submitAction.invoke();
                    }

                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        // Hidden before super so the edit text is still bound when the keyboard is dismissed.
        EditTextHelper.hideKeyboard(this.getEmailAddressEditText());
        super.onDestroyView();
    }

    private final TextInputLayout getEmailAddressInputLayout() {
        return (TextInputLayout) this.emailAddressInputLayoutDelegate.getValue(this, $$delegatedProperties[0]);
    }

    private final EditText getEmailAddressEditText() {
        return (EditText) this.emailAddressEditTextDelegate.getValue(this, $$delegatedProperties[1]);
    }

    // Lets through only the IME actions go (2), next (5) and done (6).
    private static final class ImeActionFilter extends Lambda implements Function1 {
        /**
         * Single shared instance; the filter holds no state.
         */
        static final ImeActionFilter INSTANCE = new ImeActionFilter();

        @Override
        public Object invoke(Object actionId) {
            return isSubmitAction(((Number) actionId).intValue());
        }

        ImeActionFilter() {
            super(1);
        }

        /**
         * Traces: 2 skips the switch and returns true; 5 or 6 break out and return true; any other
         * id, such as 3, hits default and returns false.
         */
        public final boolean isSubmitAction(int actionId) {
            if (actionId != 2) {
                switch (actionId) {
                    case 5:
                    case 6:
                        break;
                    default:
                        return false;
                }
            }
            return true;
        }
    }

    /**
     * Entry 0 describes the input layout and entry 1 the edit text; the getters pass them to their
     * delegates by these indexes.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EmailAddressSetupFragment.class), "emailAddressInputLayout", "getEmailAddressInputLayout()Landroid/support/design/widget/TextInputLayout;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EmailAddressSetupFragment.class), "emailAddressEditText", "getEmailAddressEditText()Landroid/widget/EditText;"))};
    /**
     * Required bindings, unlike the base class's optional next button; both views must exist in
     * the email layout.
     */
    private final ReadOnlyProperty emailAddressInputLayoutDelegate = ButterknifeKt.findView(this, R.id.alert_setup_email_input_layout);
    private final ReadOnlyProperty emailAddressEditTextDelegate = ButterknifeKt.findView(this, R.id.alert_setup_email_edit_text);
    /**
     * Returned by getLayoutResId to select the email page layout.
     */
    private final int layoutId = R.layout.alert_setup_email;
}
