/*
 * Spaces the camera rows: side insets of space_xsmall, a bottom gap reduced by twice the card
 * shadow, and a top gap only above the first row.
 */
package com.welvarel.ui.base.cameras;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvarel.R;

public class ChannelItemDecoration extends RecyclerView.ItemDecoration {
  private final int spacing;
  private final int bottomSpacing;

  public ChannelItemDecoration(Context context) {
    Resources res = context.getResources();
    spacing = res.getDimensionPixelOffset(R.dimen.space_xsmall);
    // For example, 8 px of spacing with a 2 px shadow gives a 4 px bottom; a shadow larger than
    // half the spacing makes the bottom negative.
    bottomSpacing = spacing - (2 * res.getDimensionPixelOffset(R.dimen.video_item_card_shadow));
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // The base call resets the rect to zero, so rows other than position 0 get no top inset.
    super.getItemOffsets(outRect, view, parent, state);

    outRect.bottom = bottomSpacing;
    outRect.left = spacing;
    outRect.right = spacing;
    if (parent.getChildAdapterPosition(view) == 0) {
      outRect.top = spacing;
    }
  }
}
