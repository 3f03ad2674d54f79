package com.welvarel.ui.activities.about;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterknifeKt;

import com.welvarel.R;
import com.welvarel.OwlrConfigHolder;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ViewPresenter;

import java.util.GregorianCalendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class AboutController extends ViewPresenter implements Toolbar.OnMenuItemClickListener, View.OnClickListener {
    private final Activity activity;
    private final ToolbarController toolbarController;
    private final ActivityNavigator navigationController;

    static final KProperty[] delegatedProperties = {
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AboutController.class), "aboutPrivacyButton", "getAboutPrivacyButton()Landroid/widget/Button;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AboutController.class), "aboutTermsButton", "getAboutTermsButton()Landroid/widget/Button;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AboutController.class), "aboutLicencesButton", "getAboutLicencesButton()Landroid/widget/Button;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AboutController.class), "aboutVersionText", "getAboutVersionText()Landroid/widget/TextView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AboutController.class), "aboutCopyrightText", "getAboutCopyrightText()Landroid/widget/TextView;"))
    };

    /**
     * Each delegate is bound to one view id and is read through getValue in the matching accessor
     * below.
     */
    private final ReadOnlyProperty aboutPrivacyButton$delegate = ButterknifeKt.findView(this, R.id.about_privacy_button);
    private final ReadOnlyProperty aboutTermsButton$delegate = ButterknifeKt.findView(this, R.id.about_terms_button);
    private final ReadOnlyProperty aboutLicencesButton$delegate = ButterknifeKt.findView(this, R.id.about_licences_button);
    private final ReadOnlyProperty aboutVersionText$delegate = ButterknifeKt.findView(this, R.id.about_version_text);
    private final ReadOnlyProperty aboutCopyrightText$delegate = ButterknifeKt.findView(this, R.id.about_copyright_text);

    public AboutController(Activity activity, ToolbarController toolbarController, ActivityNavigator navigationController) {
        super();
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(toolbarController, "toolbarController");
        Intrinsics.checkParameterIsNotNull(navigationController, "navigationController");

        this.activity = activity;
        this.toolbarController = toolbarController;
        this.navigationController = navigationController;

    }

    @Override
    protected void onViewAttached() {
        // This object is the click listener for all three buttons; onClick tells them apart by
        // comparing the clicked view with each button.
        privacyButton().setOnClickListener((View.OnClickListener) this);
        termsButton().setOnClickListener((View.OnClickListener) this);
        licencesButton().setOnClickListener((View.OnClickListener) this);
        showVersion();
        showCopyright();
        // The menu is inflated into the toolbar and this controller is added as a listener, so
        // onMenuItemClick receives its close item.
        toolbarController.inflateMenu(R.menu.about_menu);
        toolbarController.addMenuItemClickListener((Toolbar.OnMenuItemClickListener) this);
    }

    @Override
    protected void onViewDetached() {
    }

    private final void showCopyright() {
        // Calendar field 1 is YEAR, so the text always shows the current year of the
        // default-locale calendar, passed as the format argument of about_copyright.
        String year = String.valueOf(GregorianCalendar.getInstance(Locale.getDefault()).get(1));
        this.copyrightText().setText((CharSequence) activity.getString(R.string.about_copyright, year));
    }

    private final void showVersion() {
        String version;
        // With analytics enabled, the build flavor is appended after the fixed version and build
        // number, giving "2.7.3 [22819] " followed by the flavor name. Otherwise only "2.7.3
        // [22819]" is shown. Both strings go through the about_version format.
        if (OwlrConfigHolder.Companion.isAnalyticsEnabled()) {
            version = activity.getString(R.string.about_version, "2.7.3 [22819] " + OwlrConfigHolder.Companion.getFlavor());
            // Throws if getString returns null, so the TextView never receives a null text.
            Intrinsics.checkExpressionValueIsNotNull((Object) version, "activity.getString(R.str…\"] \" + OwlrConfig.FLAVOR)");
        } else {
            version = activity.getString(R.string.about_version, "2.7.3 [22819]");
            Intrinsics.checkExpressionValueIsNotNull((Object) version, "activity.getString(R.str…onfig.VERSION_CODE + \"]\")");
        }
        this.versionText().setText((CharSequence) version);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "v");
        // Intrinsics.areEqual is a null-safe equals, and View does not override equals, so this
        // matches only the exact button instance. Clicks from any other view fall through all
        // branches and are ignored.
        if (Intrinsics.areEqual((Object) view, (Object) termsButton())) {
            // Each button opens its own bundled asset page in a web view, titled with the matching
            // string resource.
            navigationController.openWebView(R.string.about_terms, "file:///android_asset/terms.html");
        } else if (Intrinsics.areEqual((Object) view, (Object) licencesButton())) {
            navigationController.openWebView(R.string.about_licences, "file:///android_asset/licences.html");
        } else if (Intrinsics.areEqual((Object) view, (Object) privacyButton())) {
            navigationController.openWebView(R.string.about_privacy, "file:///android_asset/privacy.html");
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");

        // After navigationController.finish(), returning true consumes the click. Any other item
        // returns false so other listeners can still handle it.
        if (item.getItemId() == R.id.action_close) {
            navigationController.finish();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The accessors cast the delegate's value, so a view of another type under the same id would
     * fail with ClassCastException.
     */
    private final Button privacyButton() {
        return (Button) aboutPrivacyButton$delegate.getValue(this, delegatedProperties[0]);
    }

    private final Button termsButton() {
        return (Button) aboutTermsButton$delegate.getValue(this, delegatedProperties[1]);
    }

    private final Button licencesButton() {
        return (Button) aboutLicencesButton$delegate.getValue(this, delegatedProperties[2]);
    }

    private final TextView versionText() {
        return (TextView) aboutVersionText$delegate.getValue(this, delegatedProperties[3]);
    }

    private final TextView copyrightText() {
        return (TextView) aboutCopyrightText$delegate.getValue(this, delegatedProperties[4]);
    }
}
