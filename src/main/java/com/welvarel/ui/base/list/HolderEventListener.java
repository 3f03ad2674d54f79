/*
 * Callbacks for a holder being bound or unbound and for a changed item range.
 */
package com.welvarel.ui.base.list;

import android.support.v7.widget.RecyclerView;

public interface HolderEventListener {

  void onHolderBound(RecyclerView.ViewHolder holder);

  void onItemRangeChanged(int position, int count);

  void onHolderUnbound(RecyclerView.ViewHolder holder);
}
