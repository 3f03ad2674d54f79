// Stand-in for the cling (tutorial hint) library's Cling and Cling.Builder (com.majeur.cling):
// one hint, a title and a text on a coloured box, shown below the view it targets. The builder
// keeps the member names the app calls (the library's own names are not known here).
package com.majeur.cling;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Cling {
    private final int title;
    private final int content;
    private final ViewTarget target;
    private final int color;
    private final int titleAppearance;
    private final int contentAppearance;

    Cling(Builder builder) {
        this.title = builder.title;
        this.content = builder.content;
        this.target = builder.target;
        this.color = builder.color;
        this.titleAppearance = builder.titleAppearance;
        this.contentAppearance = builder.contentAppearance;
    }

    /** A dimmed full-screen layer with the hint box below the target (or at the top). */
    View createView(Activity activity) {
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(153, 0, 0, 0));
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(color);
        box.setPadding(32, 32, 32, 32);
        TextView titleView = new TextView(activity);
        titleView.setTextAppearance(activity, titleAppearance);
        titleView.setText(title);
        TextView contentView = new TextView(activity);
        contentView.setTextAppearance(activity, contentAppearance);
        contentView.setText(content);
        box.addView(titleView);
        box.addView(contentView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        View targetView = target != null ? target.getView() : null;
        if (targetView != null) {
            int[] location = new int[2];
            targetView.getLocationInWindow(location);
            params.topMargin = location[1] + targetView.getHeight();
        }
        overlay.addView(box, params);
        return overlay;
    }

    public static class Builder {
        private int title;
        private int content;
        private ViewTarget target;
        private int color = Color.DKGRAY;
        private int titleAppearance;
        private int contentAppearance;

        public Builder(Context context) {
        }

        /** Title text resource. */
        public Builder a(int title) {
            this.title = title;
            return this;
        }

        /** Content text resource. */
        public Builder b(int content) {
            this.content = content;
            return this;
        }

        /** The view the hint is about. */
        public Builder a(ViewTarget target) {
            this.target = target;
            return this;
        }

        /** Background colour of the hint box. */
        public Builder c(int color) {
            this.color = color;
            return this;
        }

        /** Text appearance style of the title. */
        public Builder d(int style) {
            this.titleAppearance = style;
            return this;
        }

        /** Text appearance style of the content. */
        public Builder e(int style) {
            this.contentAppearance = style;
            return this;
        }

        public Cling a() {
            return new Cling(this);
        }
    }
}
