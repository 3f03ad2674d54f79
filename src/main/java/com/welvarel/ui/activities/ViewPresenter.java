/*
 * Base for presenters tied to one View. attachView stores the view before calling onViewAttached,
 * and detachView calls onViewDetached before clearing it, so subclasses can use getView inside
 * both hooks. getString formats a resource through the view's context and returns null while no
 * view is attached.
 */
package com.welvarel.ui.activities;

import android.content.Context;
import android.view.View;

import java.util.Arrays;

public abstract class ViewPresenter {
    private View view;

    public final View getView() {
        return this.view;
    }

    public final void attachView(View view) {
        this.view = view;
        onViewAttached();
    }

    public final void detachView() {
        onViewDetached();
        this.view = (View) null;
    }

    protected abstract void onViewAttached();

    protected abstract void onViewDetached();

    public final String getString(int resId, Object... format) {
        View view = this.view;
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                return context.getString(resId, Arrays.copyOf(format, format.length));
            }
        }
        return null;
    }
}
