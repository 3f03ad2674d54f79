/*
 * A RecyclerView that cross-fades a separate empty view against itself depending on whether its
 * adapter has items. setAdapter and swapAdapter move one shared observer from the old adapter to
 * the new one, and then refresh the empty state at once. After that, only full changes, range
 * inserts and range removes call updateEmptyState. updateEmptyState does nothing until
 * setEmptyView has supplied a view. Once a view is set, it picks the empty state, starts paired
 * alpha animations and notifies the optional EmptyListener.
 */
package com.welvarel.ui.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.SoftReference;

public final class EmptyRecyclerView extends RecyclerView {
    /**
     * A single observer instance serves every adapter in turn, so it must be unregistered from the
     * old adapter before it is registered with the new one, or both would keep calling back.
     */
    private final AdapterObserver adapterObserver = new AdapterObserver(this);
    private View emptyView;
    private EmptyListener emptyListener;

    // Holds the view softly so that a registered adapter does not keep it alive.
    private static final class AdapterObserver extends RecyclerView.AdapterDataObserver {
        private final SoftReference<EmptyRecyclerView> recyclerViewRef;

        @Override
        public void onChanged() {
            EmptyRecyclerView emptyRecyclerView = this.recyclerViewRef.get();
            if (emptyRecyclerView != null) {
                emptyRecyclerView.updateEmptyState();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            EmptyRecyclerView emptyRecyclerView = this.recyclerViewRef.get();
            if (emptyRecyclerView != null) {
                emptyRecyclerView.updateEmptyState();
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            EmptyRecyclerView emptyRecyclerView = this.recyclerViewRef.get();
            if (emptyRecyclerView != null) {
                emptyRecyclerView.updateEmptyState();
            }
        }

        public AdapterObserver(EmptyRecyclerView emptyRecyclerView) {
            super();
            this.recyclerViewRef = new SoftReference<>(emptyRecyclerView);
        }
    }

    /**
     * Called on every updateEmptyState while an empty view is set, not only when the state flips,
     * so the same value can arrive several times in a row.
     */
    public interface EmptyListener {
        void onEmptyStateChanged(boolean empty);
    }

    /**
     * Static accessor used by the fade-out listener, so the empty view is read when the animation
     * ends rather than when it starts; a view replaced mid-fade is the one hidden.
     */
    public static final View getEmptyView(EmptyRecyclerView emptyRecyclerView) {
        return emptyRecyclerView.emptyView;
    }

    public final EmptyListener getOnEmptyListener() {
        return this.emptyListener;
    }

    public final void setOnEmptyListener(EmptyListener listener) {
        this.emptyListener = listener;
    }

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EmptyRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Counts as empty both with no adapter and with an adapter reporting zero items; with no empty
     * view set, neither the fade nor the listener runs.
     */
    public final void updateEmptyState() {
        if (this.emptyView != null) {
            boolean isEmpty = getAdapter() == null || getAdapter().getItemCount() == 0;
            setEmptyVisible(isEmpty);
            EmptyListener listener = this.emptyListener;
            if (listener != null) {
                listener.onEmptyStateChanged(isEmpty);
            }
        }
    }

    /**
     * Both animations last the platform medium animation time and start from each view's current
     * alpha, so a reversal mid-fade continues from where the previous fade stopped. When visible
     * is true, the empty view goes to 1 and the list to 0; when false, the reverse happens.
     */
    private final void setEmptyVisible(boolean visible) {
        int i = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        ObjectAnimator animateEmptyView = ObjectAnimator.ofFloat(this.emptyView, "alpha", this.emptyView != null ? this.emptyView.getAlpha() : 1.0f, visible ? 1.0f : 0.0f);
        long j = (long) i;
        animateEmptyView.setDuration(j);
        ObjectAnimator animateRecyclerView = ObjectAnimator.ofFloat(this, "alpha", getAlpha(), visible ? 0.0f : 1.0f);
        animateRecyclerView.setDuration(j);
        if (visible) {
            View view = this.emptyView;
            // 8 and 0 are View.GONE and View.VISIBLE; an empty view coming back from GONE is made
            // visible at alpha 0 before the animations start.
            if (view != null && view.getVisibility() == 8) {
                view.setVisibility(0);
                view.setAlpha(0.0f);
            }
        } else {
            View view2 = this.emptyView;
            // An empty view that is already GONE needs no fade-out, so the method returns before
            // either animation starts.
            if (view2 != null && view2.getVisibility() == 8) {
                return;
            }
            // Once the fade-out completes, the empty view becomes GONE and leaves layout. A
            // cancelled fade does not hide it, so the view stays visible at whatever alpha it
            // reached.
            animateEmptyView.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    View view = EmptyRecyclerView.getEmptyView(EmptyRecyclerView.this);
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
        }
        animateEmptyView.start();
        animateRecyclerView.start();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter newAdapter) {
        // Detach from the current adapter before the superclass swaps it in, so later changes to
        // the old adapter no longer drive this view.
        if (getAdapter() != null) {
            RecyclerView.Adapter adapter = getAdapter();
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(this.adapterObserver);
            }
        }
        super.setAdapter(newAdapter);
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(this.adapterObserver);
        }
        updateEmptyState();
    }

    @Override
    public void swapAdapter(RecyclerView.Adapter newAdapter, boolean removeAndRecycleExistingViews) {
        if (getAdapter() != null) {
            RecyclerView.Adapter adapter = getAdapter();
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(this.adapterObserver);
            }
        }
        super.swapAdapter(newAdapter, removeAndRecycleExistingViews);
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(this.adapterObserver);
        }
        // Like setAdapter, a swap updates the empty state at once, without waiting for an insert
        // or remove.
        updateEmptyState();
    }

    /**
     * A new empty view starts fully transparent and the list fully opaque, and updateEmptyState
     * then fades toward the correct side. Passing null stops all further empty-state updates and
     * listener calls.
     */
    public final void setEmptyView(View view) {
        this.emptyView = view;
        if (view != null) {
            view.setAlpha(0.0f);
            setAlpha(1.0f);
        }
        updateEmptyState();
    }
}
