/*
 * Robolectric tests that launch the app to home, pick an item from home's toolbar menu, and check
 * the screen it opens: the camera shop, the feedback form, or the about page with its legal pages.
 * Each test calls the local start(), which marks onboarding as seen so the launcher leads straight
 * to home, and then fromHomeMenu() walks from launcher to home to the chosen screen. The feedback
 * tests start the local HTTP hosts and read their /_state JSON to see what the form sent. The
 * await loops both idle the main looper and sleep because the work finishes on background threads.
 * The process-wide property com.uservoice.baseUrl is shared state: one test changes it and
 * restores it in a finally block.
 */
package com.welvarel;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.controller.ui.activities.store.StoreViewActivity;
import com.welvarel.ui.activities.about.AboutActivity;
import com.welvarel.ui.activities.entry.EntryActivity;
import com.welvarel.ui.activities.feedback.FeedBackActivity;
import com.welvarel.ui.activities.webview.WebViewActivity;

import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera shop, sending feedback, and the about and legal pages, each opened from home's menu
 * after the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShopFeedbackAboutTest {

    @Test
    public void shopShowsTheStorePageAndSendsOutsideLinksToCustomTabs() throws Exception {
        Application app = start();
        // Registers a browser activity and a custom tabs service, so the outside link below can
        // start an intent that carries the custom tabs session extra.
        installCustomTabsBrowser(app);
        Activity shop = fromHomeMenu(app, R.id.action_shop);
        assertEquals(StoreViewActivity.class, shop.getClass());

        WebView page = shop.findViewById(R.id.webview);
        assertEquals(app.getString(R.string.store_url), shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        WebViewClient client = shadowOf(page).getWebViewClient();
        String outside = "https://maker.example/camera";
        // Before the first page is in, every link loads in the page.
        assertFalse(client.shouldOverrideUrlLoading(page, outside));
        // The shadow WebView only records URLs, so the test calls the client's page callbacks
        // itself; the loading view is visible between onPageStarted and onPageFinished.
        client.onPageStarted(page, app.getString(R.string.store_url), null);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.loading_view).getVisibility());
        client.onPageFinished(page, app.getString(R.string.store_url));
        assertEquals(View.GONE, shop.findViewById(R.id.loading_view).getVisibility());

        // A path under the store URL stays in the page and starts nothing; the outside host below
        // returns true and starts an intent whose data is that URL.
        assertFalse(client.shouldOverrideUrlLoading(page, app.getString(R.string.store_url) + "cameras/1"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(page, outside));
        Intent tab = shadowOf(app).getNextStartedActivity();
        assertEquals(outside, tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void feedbackFromTheFormIsHeldByTheFeedbackServiceWithItsReport() throws Exception {
        StandInHosts.start();
        Application app = start();
        // The account and the GET_ACCOUNTS grant must exist before the form opens, because the
        // form reads accounts when it starts and offers them as suggestions.
        AccountManager.get(app).addAccountExplicitly(new Account("ann@example.com", "com.example"), null, null);
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        Activity form = fromHomeMenu(app, R.id.action_feedback);
        assertEquals(FeedBackActivity.class, form.getClass());

        AutoCompleteTextView email = form.findViewById(R.id.feedback_email_edit);
        ListAdapter suggestions = awaitSuggestions(email);
        assertEquals("ann@example.com", suggestions.getItem(0));
        ((EditText) form.findViewById(R.id.feedback_name_edit)).setText("Ann");
        email.setText((String) suggestions.getItem(0));
        // nanoTime makes the message unique, because the feedback host is started once per process
        // and keeps tickets from earlier tests; awaitTicket matches on this prefix.
        String message = "The stream stops at night " + System.nanoTime();
        ((EditText) form.findViewById(R.id.feedback_feedback_edit)).setText(message);
        form.findViewById(R.id.feedback_send_button).performClick();

        JSONObject ticket = awaitTicket(message);
        assertEquals("Ann", ticket.getString("name"));
        assertEquals("ann@example.com", ticket.getString("email"));
        assertTrue(ticket.getString("subject"), ticket.getString("subject").startsWith("[" + app.getString(R.string.app_uservoice_name) + "] Feedback - "));
        // The ticket's message is the typed text followed by a Base64 report: for the typed text
        // "abc", substring(3) drops it, trim() strips the separator, and the rest decodes to text
        // containing "Debug Information".
        String report = ticket.getString("message").substring(message.length()).trim();
        assertTrue(new String(Base64.decode(report, Base64.DEFAULT), "UTF-8").contains("Debug Information"));
        // Waits up to 100 rounds of 20 ms for the form to finish after a successful send.
        for (int i = 0; i < 100 && !form.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("the form closes once sent", form.isFinishing());
    }

    @Test
    public void feedbackFormRefusesMissingFieldsAndOffersRetryWhenSendingFails() throws Exception {
        StandInHosts.start();
        Application app = start();
        Activity form = fromHomeMenu(app, R.id.action_feedback);
        // With all three fields empty, each TextInputLayout must show its own error.
        form.findViewById(R.id.feedback_send_button).performClick();
        assertNotNull(((TextInputLayout) form.findViewById(R.id.feedback_name_input)).getError());
        assertNotNull(((TextInputLayout) form.findViewById(R.id.feedback_email_input)).getError());
        assertNotNull(((TextInputLayout) form.findViewById(R.id.feedback_feedback_input)).getError());

        ((EditText) form.findViewById(R.id.feedback_name_edit)).setText("Ann");
        ((EditText) form.findViewById(R.id.feedback_email_edit)).setText("ann@example");
        String message = "Never sent " + System.nanoTime();
        ((EditText) form.findViewById(R.id.feedback_feedback_edit)).setText(message);
        ((TextInputLayout) form.findViewById(R.id.feedback_email_input)).setError(null);
        form.findViewById(R.id.feedback_send_button).performClick();
        assertNotNull("an invalid email is refused", ((TextInputLayout) form.findViewById(R.id.feedback_email_input)).getError());

        ((EditText) form.findViewById(R.id.feedback_email_edit)).setText("ann@example.com");
        // Points the feedback library away from the feedback host, so this send fails; the finally
        // block restores FEEDBACK because the property is global to the process.
        System.setProperty("com.uservoice.baseUrl", "http://127.0.0.1:9");
        try {
            form.findViewById(R.id.feedback_send_button).performClick();
            View retry = null;
            // Polls up to 250 × 20 ms for the retry label; find() ignores case, so a label drawn
            // in capitals still matches.
            for (int i = 0; i < 250 && retry == null; i++) {
                ShadowLooper.idleMainLooper();
                retry = find(form.getWindow().getDecorView(), app.getString(R.string.feedback_snackbar_error_retry));
                Thread.sleep(20);
            }
            assertNotNull("a failed send offers retry", retry);
        } finally {
            System.setProperty("com.uservoice.baseUrl", StandInHosts.FEEDBACK);
        }
        assertFalse(form.isFinishing());
        // Reads the feedback host's own state to prove the failed send delivered nothing.
        assertFalse(StandInHosts.state(StandInHosts.FEEDBACK).contains(message));
    }

    @Test
    public void aboutShowsTheVersionAndOpensEachLegalPage() throws Exception {
        Application app = start();
        Activity about = fromHomeMenu(app, R.id.action_about);
        assertEquals(AboutActivity.class, about.getClass());
        assertTrue(((TextView) about.findViewById(R.id.about_version_text)).getText().toString().startsWith("Version 2.7.3 [22819]"));

        // Each row pairs a button id with the string expected as the toolbar title and as the
        // page's h1; files[i] is the asset that row i should load.
        int[][] pages = {
                {R.id.about_terms_button, R.string.about_terms},
                {R.id.about_privacy_button, R.string.about_privacy},
                {R.id.about_licences_button, R.string.about_licences}};
        String[] files = {"terms.html", "privacy.html", "licences.html"};
        for (int i = 0; i < pages.length; i++) {
            about.findViewById(pages[i][0]).performClick();
            // Screens.next idles the looper and fails if the click started no activity.
            Activity legal = open(app, Screens.next(app));
            assertEquals(WebViewActivity.class, legal.getClass());
            assertEquals(app.getString(pages[i][1]), ((Toolbar) legal.findViewById(R.id.toolbar)).getTitle().toString());
            String url = shadowOf((WebView) legal.findViewById(R.id.webview)).getLastLoadedUrl();
            assertEquals("file:///android_asset/" + files[i], url);
            // The "\\A" delimiter makes next() return the whole asset as one token.
            try (InputStream in = app.getAssets().open(files[i]); Scanner text = new Scanner(in, "UTF-8")) {
                assertTrue(text.useDelimiter("\\A").next().contains("<h1>" + app.getString(pages[i][1]) + "</h1>"));
            }
        }
    }

    /**
     * Onboarding must be marked seen before EntryActivity is built, or the launcher would lead to
     * onboarding instead of home.
     */
    private static Application start() throws Exception {
        Application app = Screens.start();
        new AppPreferences(app.getSharedPreferences(AppPreferences.getPreferencesName(), 0)).setOnboardingSeen(true);
        return app;
    }

    /** Starts the app (onboarding seen, so home opens) and picks an item of home's menu. */
    private static Activity fromHomeMenu(Application app, int item) throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Robolectric.buildActivity(EntryActivity.class, launcher).setup();
        // The first intent the launcher activity starts is taken as home; the menu lookup below
        // fails if the toolbar has no such item.
        Activity home = open(app, Screens.next(app));
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // performIdentifierAction returns false when no item with this id exists or nothing
        // handled it, so the assertion catches a missing menu entry.
        assertTrue(toolbar.getMenu().performIdentifierAction(item, 0));
        return open(app, Screens.next(app));
    }

    /**
     * Uses the intent's explicit component when set, otherwise the first activity the package
     * manager resolves; unlike Screens.open it passes the intent itself, not a copy.
     */
    private static Activity open(Application app, Intent intent) throws Exception {
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        // With no component and no match, found.get(0) throws IndexOutOfBoundsException, which
        // fails the test.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : found.get(0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Another app on the device: a browser that offers custom tabs. */
    private static void installCustomTabsBrowser(Application app) {
        // Both components are in one package: a browsable activity for http and https VIEW
        // intents, and a service that answers the custom tabs service action.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        pm.addActivityIfNotPresent(browser);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.addDataScheme("http");
        view.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, view);
        ComponentName tabs = new ComponentName("org.example.browser", "org.example.browser.Tabs");
        pm.addServiceIfNotPresent(tabs);
        pm.addIntentFilterForService(tabs, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
    }

    /** The accounts are read on a background thread and handed to the field on the main one. */
    private static ListAdapter awaitSuggestions(AutoCompleteTextView email) throws Exception {
        // Gives the background account read up to 250 rounds of 20 ms, about five seconds plus
        // idle time, and returns the first adapter the field gets.
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            if (email.getAdapter() != null) return email.getAdapter();
            Thread.sleep(20);
        }
        throw new AssertionError("no email suggestions");
    }

    private static JSONObject awaitTicket(String message) throws Exception {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            // Each round reads a fresh copy of the host's JSON; a missing "tickets" array throws
            // JSONException, so the test fails at once instead of retrying.
            JSONArray tickets = new JSONObject(StandInHosts.state(StandInHosts.FEEDBACK)).getJSONArray("tickets");
            for (int t = 0; t < tickets.length(); t++) {
                if (tickets.getJSONObject(t).optString("message").startsWith(message)) return tickets.getJSONObject(t);
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the feedback service holds no ticket with " + message);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text,
     * ignoring case; unlike Screens.texts it also looks inside views that are not visible.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
