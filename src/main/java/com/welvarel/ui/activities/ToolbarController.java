/*
 * Wraps an optional Toolbar for one screen. setToolbar stores it and registers this controller as
 * its menu listener, after which title, logo, visibility, menu and back-arrow calls act on it;
 * before that, or after setting null, they do nothing. Menu clicks fan out to listeners registered
 * through add and remove, held in a weakly keyed map. Back navigation goes through the injected
 * navigator.
 */
package com.welvarel.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.welvarel.R;

import java.util.Map;
import java.util.WeakHashMap;

public class ToolbarController implements Toolbar.OnMenuItemClickListener {

    private final ActivityNavigator navigator;
    /**
     * WeakHashMap used as a weak set: a listener referenced only here can be garbage-collected and
     * silently drops out, so callers must keep their own reference. Iteration order is not
     * registration order.
     */
    private final Map<Toolbar.OnMenuItemClickListener, Void> listeners = new WeakHashMap<>();
    private Toolbar toolbar;


    public ToolbarController(ActivityNavigator navigator) {
        this.navigator = navigator;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(this);
        }
    }

    public void inflateMenu(int menuResId) {
        if (toolbar != null) {
            toolbar.inflateMenu(menuResId);
        }
    }

    public MenuItem findMenuItem(int menuId) {
        // Returns null when no toolbar is set or the menu has no item with that id.
        if (toolbar != null && toolbar.getMenu() != null) {
            return toolbar.getMenu().findItem(menuId);
        }
        return null;
    }

    public void setMenuItemVisible(int menuId, boolean isVisible) {
        if (toolbar != null) {
            MenuItem item = toolbar.getMenu().findItem(menuId);
            if (item != null) {
                // Visibility and enabled state are set together, so a hidden item is also
                // disabled.
                item.setVisible(isVisible)
                        .setEnabled(isVisible);
            }
        }
    }

    public void addMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        listeners.put(listener, null);
    }

    public void removeMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        listeners.remove(listener);
    }

    public void setTitleRes(int resId) {
        if (toolbar != null) {
            toolbar.setTitle(resId);
        }
    }

    public void setTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void showLogo() {
        if (toolbar != null) {
            toolbar.setLogo(R.drawable.ic_actionbar_icon);
        }
    }

    public void setToolbarVisible(boolean visible) {
        if (toolbar != null) {
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showBackNavigation() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigator.goBack();
                }
            });
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The first listener that returns true consumes the click and stops the loop. Since the
        // map's order is unspecified, which of several handlers wins is not fixed. Null keys are
        // skipped.
        for (Toolbar.OnMenuItemClickListener listener : listeners.keySet()) {
            if (listener != null && listener.onMenuItemClick(item)) {
                return true;
            }
        }
        return false;
    }

}
