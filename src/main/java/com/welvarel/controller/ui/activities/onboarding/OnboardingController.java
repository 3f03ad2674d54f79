/*
 * Runs a three-page onboarding pager with a negative and an affirmative button and a background
 * image that scrolls in parallax with the pages. What each button does, and each label, depends on
 * the current page. onViewAttached wires the adapter, the page indicator, the click handling, a
 * one-time layout listener that sizes the background, and a page listener that drives background
 * scrolling and button fading. The adapter's negative mode is chosen on page 1 and decides page
 * 2's texts, icons and actions. Every exit marks onboarding as seen, sets analytics tracking and
 * opens the home page before finishing.
 */
package com.welvarel.controller.ui.activities.onboarding;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import butterknife.ButterknifeKt;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.controller.amcrest.R;
import com.welvarel.ui.AlertDialogExt;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ViewPresenter;
import com.welvarel.ui.activities.result.ActivityResultListener;
import com.welvarel.ui.activities.a.ActivityState;
import com.welvarel.ui.views.AnimatedCirclePageIndicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class OnboardingController extends ViewPresenter implements View.OnClickListener, ActivityResultListener {

  /**
   * Kotlin property metadata for the six view delegates. Each getter below passes the entry at its
   * own index, so this order must match the getters.
   */
  static final KProperty[] $$delegatedProperties = {
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardingController.class),
          "onboardingViewPager", "getOnboardingViewPager()Landroid/support/v4/view/ViewPager;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardingController.class),
          "backgroundView", "getBackgroundView()Landroid/widget/HorizontalScrollView;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardingController.class),
          "backgroundImage", "getBackgroundImage()Landroid/widget/ImageView;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardingController.class),
          "pageIndicator", "getPageIndicator()Lcom/welvarel/ui/views/AnimatedCirclePageIndicator;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardingController.class),
          "negativeButton", "getNegativeButton()Landroid/widget/Button;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardingController.class),
          "affirmativeButton", "getAffirmativeButton()Landroid/widget/Button;"))
  };

  private final ActivityNavigator navigationController;
  private final OnboardingPagerAdapter pagerAdapter;
  private final AppPreferences localPreferenceManager;
  private final AnalyticsTracker analyticsManager;
  private final ActivityState activityResultController;

  /**
   * Each delegate looks up its view by id when its getter calls getValue with the matching
   * metadata entry.
   */
  private final ReadOnlyProperty onboardingViewPager = ButterknifeKt.findView(this, R.id.onboarding_view_pager);
  private final ReadOnlyProperty backgroundView = ButterknifeKt.findView(this, R.id.onboarding_background_view);
  private final ReadOnlyProperty backgroundImage = ButterknifeKt.findView(this, R.id.onboarding_background_image);
  private final ReadOnlyProperty pageIndicator = ButterknifeKt.findView(this, R.id.onboarding_view_pager_indicator);
  private final ReadOnlyProperty negativeButton = ButterknifeKt.findView(this, R.id.onboarding_negative_button);
  private final ReadOnlyProperty affirmativeButton = ButterknifeKt.findView(this, R.id.onboarding_affirmative_button);

  /**
   * Sizes the background once the root view has a real width. With no view or a zero width it
   * returns and stays registered, so the next layout pass tries again.
   */
  private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
      View view = getView();
      int viewWidth = view != null ? view.getWidth() : 0;
      if (viewWidth <= 0) {
        return;
      }
      OnboardingController.this.setScaledBackground(R.mipmap.onboard_background, viewWidth);

      View rootView = getView();
      if (rootView != null) {
        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        if (viewTreeObserver != null) {
          // Removed after the first successful sizing, so later layout passes don't decode and
          // resize the bitmap again.
          viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
      }
    }
  };

  /**
   * Only stores the injected collaborators; all view work waits for onViewAttached.
   */
  public OnboardingController(ActivityNavigator navigationController,
                              OnboardingPagerAdapter pagerAdapter,
                              AppPreferences localPreferenceManager,
                              AnalyticsTracker analyticsManager,
                              ActivityState activityResultController) {

    this.navigationController = navigationController;
    this.pagerAdapter = pagerAdapter;
    this.localPreferenceManager = localPreferenceManager;
    this.analyticsManager = analyticsManager;
    this.activityResultController = activityResultController;
  }

  @Override protected void onViewAttached() {
    // Paired with the removal in onViewDetached, so results reach this controller only while its
    // view is attached.
    activityResultController.addResultListener(this);

    getNegativeButton().setOnClickListener(this);
    getAffirmativeButton().setOnClickListener(this);

    getOnboardingViewPager().setAdapter(pagerAdapter);
    getPageIndicator().setViewPager(getOnboardingViewPager());

    View view = getView();
    if (view != null) {
      ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
      if (viewTreeObserver != null) {
        // The width can still be zero at attach time, so background sizing waits for a layout
        // pass.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
      }
    }

    getOnboardingViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // Last reported scroll state. It starts at 0, which is SCROLL_STATE_IDLE, so scroll
      // callbacks are ignored until dragging or settling is reported.
      private int scrollState;

      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (scrollState != ViewPager.SCROLL_STATE_IDLE) {
          // only react while the pager is being dragged or settling
          scrollBackground(position, positionOffsetPixels);
          // positionOffset runs from 0 to 1 between page position and the next one and drives the
          // fading; the pixel offset drives the background.
          updateButtonsForScroll(position, positionOffset);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        scrollState = state;
      }
    });
  }

  @Override protected void onViewDetached() {
    activityResultController.removeResultListener(this);
  }

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    // A discovery result always ends onboarding, with tracking off. Returning true marks the
    // result as handled; any other request code returns false.
    if (ActivityNavigator.intents.isStartDiscoveryRequest(requestCode)) {

      finishOnboardingWithTracking(false); // finish regardless of the result of the auto-discovery

      return true;
    }
    return false;
  }

  @Override public void onClick(View v) {
    // The page index read at click time selects the branch in each handler.
    int currentItem = getOnboardingViewPager().getCurrentItem();
    if (v.equals(getNegativeButton())) {
      handleNegativeAction(currentItem);

    } else if (v.equals(getAffirmativeButton())) {
      handleAffirmativeAction(currentItem);

    }
  }

  /**
   * Reached only through the auto-discovery dialog's OK button. It turns tracking off and opens
   * the home page with 0 and true.
   */
  private void finishOnboarding() {
    localPreferenceManager.setOnboardingSeen(true);
    analyticsManager.setTrackingEnabled(false);
    navigationController.openHomePage(0, true).finish();
  }

  /**
   * Page 0 moves on. Page 1 picks positive mode before moving to page 2, and the adapter rebinds
   * page 2 at once, so it arrives with the positive texts. On page 2 this opens the store in
   * negative mode and otherwise shows the auto-discovery dialog.
   */
  private void handleAffirmativeAction(int currentItem) {
    if (currentItem == 0) {

      scrollToNextPage();

    } else if (currentItem == 1) {

      pagerAdapter.disableNegativeMode();

      scrollToNextPage();

    } else if (pagerAdapter.isNegativeMode()) {

      navigationController.openStore();

    } else {

      showAutoDiscoveryDialog();
    }
  }

  private void scrollToNextPage() {
    // Smooth scrolling moves the pager through its settling state, so the page listener updates
    // the background and the buttons as if the user had swiped.
    getOnboardingViewPager().setCurrentItem(getOnboardingViewPager().getCurrentItem() + 1, true);
  }

  /**
   * Page 0 skips onboarding with tracking enabled. Page 1 switches the adapter to negative mode
   * and moves on. Page 2 uses the negative finish in negative mode, or finishes with tracking
   * disabled otherwise.
   */
  private void handleNegativeAction(int currentItem) {
    if (currentItem == 0) {

      finishOnboardingWithTracking(true);

    } else if (currentItem == 1) {

      pagerAdapter.enableNegativeMode();

      scrollToNextPage();

    } else if (pagerAdapter.isNegativeMode()) {

      finishOnboardingNegative();

    } else {

      finishOnboardingWithTracking(false);

    }
  }

  /**
   * Same as finishOnboarding except the home page is opened with 1 and false. Reached only from
   * page 2 in negative mode.
   */
  private void finishOnboardingNegative() {
    localPreferenceManager.setOnboardingSeen(true);
    analyticsManager.setTrackingEnabled(false);
    navigationController.openHomePage(1, false).finish();
  }

  /**
   * Used for the page-0 skip (true), the page-2 negative button in positive mode (false) and any
   * discovery result (false). It always opens the home page with 0 and false.
   */
  private void finishOnboardingWithTracking(boolean shouldTrack) {
    localPreferenceManager.setOnboardingSeen(true);
    analyticsManager.setTrackingEnabled(shouldTrack);
    navigationController.openHomePage(0, false).finish();
  }

  /**
   * ONBOARDING BACKGROUND & SCROLLING
   */
  private static final float BACKGROUND_SCROLL_RATIO = 0.7f;

  /**
   * Moves the background 0.7 px for each pager pixel; the second parameter holds pixels despite
   * its name. Example: width 1000, position 1, 500 px into the swipe gives 1*1000*0.7 + 500*0.7 =
   * 1050. On the last page the offset is (count-1)*width*0.7, which is the extra width
   * setScaledBackground gives the image.
   */
  private void scrollBackground(int position, int positionOffset) {
    View view = getView();
    int viewWidth = view != null ? view.getWidth() : 0;
    float pageOffset = position * viewWidth * BACKGROUND_SCROLL_RATIO;
    pageOffset += positionOffset * BACKGROUND_SCROLL_RATIO;
    getBackgroundView().scrollTo((int) pageOffset, 0);

  }

  /**
   * ONBOARDING BUTTONS
   */
  private void updateButtonsForScroll(int position, float positionOffset) {
    // Alpha falls linearly from 1 at offset 0 to 0 at 0.5, then rises back to 1 at offset 1. For
    // example, offsets 0.25 and 0.75 both give 0.5.
    float alphaFactor;
    if (positionOffset >= 0f && positionOffset <= .5f) {
      alphaFactor = 1 - 2 * positionOffset;
    } else {
      alphaFactor = (positionOffset - .5f) * 2;
    }

    final int negativeString;
    final int positiveString;
    // Labels switch at offset 0.5, where alpha is 0, so the text change is hidden. Past the
    // midpoint the labels belong to the next page: position 0 at offset 0.6 already shows page 1's
    // labels.
    if (position == 0 && positionOffset <= .5f) {

      // first page
      negativeString = R.string.onboarding_skip_btn;
      positiveString = R.string.onboarding_next_btn;

    } else if ((position == 0 && positionOffset > .5f) || (position == 1 && positionOffset <= .5f)) {

      // second page
      negativeString = R.string.onboarding_not_yet_btn;
      positiveString = R.string.onboarding_sure_do_btn;

    } else {

      // Page 2's labels follow the adapter mode chosen on page 1.
      if (pagerAdapter.isNegativeMode()) {
        negativeString = R.string.onboarding_world_cameras_btn;
        positiveString = R.string.onboarding_camera_shop_btn;
      } else {
        // third page
        negativeString = R.string.onboarding_later_btn;
        positiveString = R.string.onboarding_yes_pls_btn;
      }
    }

    ViewCompat.setAlpha(getNegativeButton(), alphaFactor);
    ViewCompat.setAlpha(getAffirmativeButton(), alphaFactor);

    getNegativeButton().setText(negativeString);
    getAffirmativeButton().setText(positiveString);
  }

  /**
   * ONBOARDING DIALOG
   */
  private void showAutoDiscoveryDialog() {
    // OK in this dialog completes onboarding through finishOnboarding.
    AlertDialogExt.showAlertDialog$default(getView(),
        R.string.onboarding_auto_discovery_title,
        Integer.valueOf(R.string.onboarding_auto_discovery_description),
        Integer.valueOf(android.R.string.ok),
        new Function1<Dialog, Unit>() {
          @Override public Unit invoke(Dialog dialog) {
            finishOnboarding();
            return Unit.INSTANCE;
          }
        },
        null, null, null, null, null, null,
        2016, null);
  }

  /**
   * BACKGROUND SCALING HELPER METHODS
   */
  private void setScaledBackground(int resourceId, int viewWidth) {
    // The extra width is one scroll step per page after the first; with no adapter it assumes one
    // step. Example: 3 pages and width 1000 give 2 * 700 = 1400, so the image becomes 2400 wide,
    // and its right edge meets the viewport at the last scroll offset.
    PagerAdapter adapter = getOnboardingViewPager().getAdapter();
    int currentPages = adapter != null ? adapter.getCount() - 1 : 1;

    float widthRatio = viewWidth * BACKGROUND_SCROLL_RATIO;
    float backgroundWidthRatio = widthRatio * (currentPages);

    setViewWidth(getBackgroundImage(), (int) backgroundWidthRatio + viewWidth);

    // The view width is passed as the decode target, so sampling keeps the bitmap at least as wide
    // as the view.
    getBackgroundImage().setImageDrawable(
        decodeScaledBackground(resourceId, viewWidth)
    );
  }

  /**
   * Two-pass decode: the first pass reads only the dimensions, and the second decodes with the
   * chosen sample size to cut memory for large images.
   */
  private BitmapDrawable decodeScaledBackground(int resId, int requiredSize) {
    Resources resources = getBackgroundView().getResources();

    // First decode with inJustDecodeBounds=true to check dimensions
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // With inJustDecodeBounds set, this call fills in outWidth and outHeight without producing a
    // bitmap.
    BitmapFactory.decodeResource(resources, resId, options);

    // Calculate inSampleSize
    calculateInSampleSize(options, requiredSize);

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false;
    Bitmap bitmap = BitmapFactory.decodeResource(resources, resId, options);

    return new BitmapDrawable(resources, bitmap);
  }

  /**
   * Picks the largest power of two that keeps the sampled width at or above requiredSize, looking
   * at width only. Example: original 4000, required 1000, half 2000; 2000/1 ≥ 1000 gives 2, 2000/2
   * ≥ 1000 gives 4, 2000/4 = 500 stops, so the result is 4 and the decoded width is 1000. An image
   * no wider than required keeps 1.
   */
  private void calculateInSampleSize(BitmapFactory.Options options, int requiredSize) {
    // Calculate inSampleSize
    int inSampleSize = 1;
    final int originalSize = options.outWidth;

    if (originalSize > requiredSize) {
      final int halfSize = originalSize / 2;

      while ((halfSize / inSampleSize) >= requiredSize) {
        inSampleSize *= 2;
      }
    }

    options.inSampleSize = inSampleSize;
  }

  private void setViewWidth(ImageView background, int viewWidth) {
    ViewGroup.LayoutParams layoutParams = background.getLayoutParams();
    // Assumes the image already has layout params from its parent. requestLayout makes the new
    // width take effect.
    layoutParams.width = viewWidth;
    background.setLayoutParams(layoutParams);
    background.requestLayout();
  }

  /**
   * Each getter casts the delegate's value to its view type, using the metadata entry at the same
   * index as its declaration.
   */
  private ViewPager getOnboardingViewPager() {
    return (ViewPager) onboardingViewPager.getValue(this, $$delegatedProperties[0]);
  }

  private HorizontalScrollView getBackgroundView() {
    return (HorizontalScrollView) backgroundView.getValue(this, $$delegatedProperties[1]);
  }

  private ImageView getBackgroundImage() {
    return (ImageView) backgroundImage.getValue(this, $$delegatedProperties[2]);
  }

  private AnimatedCirclePageIndicator getPageIndicator() {
    return (AnimatedCirclePageIndicator) pageIndicator.getValue(this, $$delegatedProperties[3]);
  }

  private Button getNegativeButton() {
    return (Button) negativeButton.getValue(this, $$delegatedProperties[4]);
  }

  private Button getAffirmativeButton() {
    return (Button) affirmativeButton.getValue(this, $$delegatedProperties[5]);
  }
}
