/*
 * Hosts the about screen. It builds an AboutActivityComponent around itself, and in onCreate hands
 * the toolbar view to ToolbarController and its content view to AboutController. It sets the
 * toolbar title in onStart and detaches the controller in onDestroy. Both public fields are filled
 * by injection, so they must be set before onCreate reads them.
 */
package com.welvarel.ui.activities.about;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.welvarel.R;
import com.welvarel.di.AppComponent2;
import com.welvarel.ui.activities.InjectableActivity;
import com.welvarel.ui.activities.ToolbarController;

import kotlin.jvm.internal.Intrinsics;

public final class AboutActivity extends InjectableActivity {
    public AboutController controller;
    public ToolbarController toolbarController;

    @Override
    public AboutActivityComponent createComponent(AppComponent2 appComponent2) {
        Intrinsics.checkParameterIsNotNull(appComponent2, "component");
        AboutActivityComponent aboutActivityComponent = AboutComponentImpl.builder().appComponent(appComponent2).aboutModule(new AboutActivityModule(this)).build();
        Intrinsics.checkExpressionValueIsNotNull((Object)aboutActivityComponent, "DaggerAboutActivityCompo\u2026\n                .build()");
        return aboutActivityComponent;
    }

    @Override
    protected int getLayoutResId() { return R.layout.about_activity; }

    @Override
    protected void onDestroy() {
        AboutController aboutController = controller;
        // A null field here means injection never ran; the Kotlin runtime helper throws
        // UninitializedPropertyAccessException rather than letting a plain null dereference
        // happen.
        if (aboutController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
        }
        // The controller drops its view before the superclass teardown runs.
        aboutController.detachView();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ToolbarController toolbarController = this.toolbarController;
        if (toolbarController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
        }

        toolbarController.setToolbar((Toolbar) findViewById(R.id.toolbar));
        AboutController aboutController = this.controller;

        if (aboutController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
        }
        aboutController.attachView(getContentView());
    }

    @Override
    protected void onStart() {
        super.onStart();
        ToolbarController toolbarController = this.toolbarController;
        if (toolbarController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
        }
        // Setting the title in onStart reapplies it each time the activity becomes visible again,
        // not only after creation.
        toolbarController.setTitleRes(R.string.about);
    }
}
