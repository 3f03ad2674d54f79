/*
 * A card that shows an onboarding layout taken from a list of layout resources and reports when
 * its close button is tapped. The constructor sets the elevation and shows the layout at
 * currentLayout. showLayout replaces the first child with a freshly inflated view and wires that
 * view's close button to call the optional OnCloseListener with the layout's index. priceText is
 * only stored and returned here.
 */
package com.welvarel.controller.ui.views;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.welvarel.controller.amcrest.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PushOnboardingCardView extends CardView {

    private OnCloseListener callback;

    private String priceText = "";
    public OnCloseListener getCallback() {
        return callback;
    }

    public void setCallback(OnCloseListener callback) {
        this.callback = callback;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    private int currentLayout = 0;

    public interface OnCloseListener {
        void onClose(int index);
    }

    /**
     * The list holds a single layout, so 0 is the only index showLayout can accept.
     */
    private final List<Integer> layoutIds = CollectionsKt.listOf(Integer.valueOf(R.layout.push_onboarding_dialog));

    public PushOnboardingCardView(Context context) {
        this(context, null);
    }

    public PushOnboardingCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PushOnboardingCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCardElevation(context.getResources().getDimension(R.dimen.space_small));
        showLayout(currentLayout);
    }

    /**
     * The old child is read before inflating and removed afterwards; on the first call from the
     * constructor the card has no child yet, so getChildAt(0) returns null.
     */
    private void showLayout(int index) {
        View contentView = getChildAt(0);
        View inflatedView =
                LayoutInflater.from(getContext()).inflate(layoutIds.get(index), this, false);
        bindCloseButton(index, inflatedView);
        removeView(contentView);
        addView(inflatedView);
    }

    private void bindCloseButton(final int position, View inflatedView) {
        ((Button) inflatedView.findViewById(R.id.push_onboarding_close_button)).setOnClickListener(
                new OnClickListener() {
                    // The callback is read at click time, so a listener set after construction
                    // still receives the close event.
                    @Override public void onClick(View v) {
                        OnCloseListener callback = getCallback();
                        if (callback != null) {
                            callback.onClose(position);
                        }
                    }
                });
    }
}
