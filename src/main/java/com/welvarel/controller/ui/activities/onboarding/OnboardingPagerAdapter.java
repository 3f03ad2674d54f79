/*
 * Supplies three onboarding pages, each an inflated item whose icon and text are picked by
 * position from one of two sets. Negative mode selects the second set. Toggling the mode rebinds
 * every view created so far, so pages already shown change in place.
 */
package com.welvarel.controller.ui.activities.onboarding;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvarel.controller.amcrest.R;

public class OnboardingPagerAdapter extends PagerAdapter {

  /**
   * Loaded from string arrays. Each array needs at least getCount() entries, because bindPage
   * indexes them by position.
   */
  private final String[] positiveTexts;
  private final String[] negativeTexts;
  private final int[] positiveIcons = new int[] {
      R.drawable.ic_lock,
      R.drawable.ic_standing_camera,
      R.drawable.ic_wand,
  };
  /**
   * Identical to positiveIcons except for the last page.
   */
  private final int[] negativeIcons = new int[] {
      R.drawable.ic_lock,
      R.drawable.ic_standing_camera,
      R.drawable.ic_shop,
  };
  /**
   * Maps each position to the view most recently inflated for it. destroyItem does not remove
   * entries, so refreshPages also rebinds views the pager has dropped.
   */
  private SparseArray<View> pageViews = new SparseArray<>(3);
  private boolean negativeTextEnabled;

  public OnboardingPagerAdapter(Activity activity) {
    positiveTexts = activity.getResources().getStringArray(R.array.onboarding_text);
    negativeTexts = activity.getResources().getStringArray(R.array.negative_onboarding_text);
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    View pagerItem = LayoutInflater.from(container.getContext())
        .inflate(R.layout.onboarding_pager_item, container, false);

    // A later view for the same position replaces the earlier entry.
    pageViews.append(position, pagerItem);

    // Binds with the current mode, so pages created after a toggle already match it.
    bindPage(position, pagerItem);

    container.addView(pagerItem);
    return pagerItem;
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    // Each page object is the view itself.
    return view == object;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override public int getCount() {
    // Fixed count, matching the three-element icon arrays.
    return 3;
  }

  public void enableNegativeMode() {
    negativeTextEnabled = true;
    refreshPages();
  }

  public void disableNegativeMode() {
    negativeTextEnabled = false;
    refreshPages();
  }

  public boolean isNegativeMode() {
    return negativeTextEnabled;
  }

  /**
   * Walks the stored keys by index and rebinds each view with the current mode.
   */
  private void refreshPages() {
    for (int i = 0; i < pageViews.size(); i++) {
      int key = pageViews.keyAt(i);
      // get the object by the key.
      View view = pageViews.get(key);

      bindPage(key, view);
    }
  }

  private void bindPage(int position, View view) {
    ImageView pagerIcon = (ImageView) view.findViewById(R.id.onboarding_pager_item_icon);
    TextView pagerText = (TextView) view.findViewById(R.id.onboarding_pager_item_text);
    String[] texts = negativeTextEnabled ? negativeTexts : positiveTexts;
    int[] icons = negativeTextEnabled ? negativeIcons : positiveIcons;

    pagerText.setText(texts[position]);
    pagerIcon.setImageResource(icons[position]);
  }
}
