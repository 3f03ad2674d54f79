/*
 * Hosts the feedback screen. Its component comes from buildFeedBackComponent, whose module
 * receives this activity, a camera flag read from the launch intent and a subject that relays
 * permission results. The injected fields are read right after super.onCreate and throw if still
 * unset; there the toolbar controller gets the layout's toolbar and the presenter is attached to
 * the content view. onStart sets the title, and onDestroy detaches the presenter before
 * super.onDestroy.
 */
package com.welvarel.ui.activities.feedback;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.welvarel.PermissionsRequestResult;
import com.welvarel.R;
import com.welvarel.di.AppComponent2;
import com.welvarel.di.AppExposedComponent;
import com.welvarel.ui.activities.InjectableActivity;
import com.welvarel.ui.activities.ToolbarController;

import kotlin.jvm.internal.Intrinsics;

import rx.subjects.PublishSubject;

public final class FeedBackActivity extends InjectableActivity {
    public ToolbarController toolbarController;

    public FeedbackPresenter controller;
    /**
     * A PublishSubject only delivers to subscribers present at onNext, so permission results
     * emitted before anyone subscribes are not replayed.
     */
    private final PublishSubject<PermissionsRequestResult> permissionSubject = PublishSubject.create();
    private final int layoutId = R.layout.feedback_activity;

    @Override
    public AppExposedComponent createComponent(AppComponent2 parent) {
        // The built FeedBackComponent is cast to the exposed component type the base activity
        // expects.
        return (AppExposedComponent) buildFeedBackComponent(parent);
    }

    @Override
    protected int getLayoutResId() {
        return layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarController toolbarController = this.toolbarController;
        if (toolbarController == null) {
            // Throws when injection has not filled the field by the time super.onCreate returns.
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
        }
        toolbarController.setToolbar((Toolbar) findViewById(R.id.toolbar));
        FeedbackPresenter feedbackPresenter = this.controller;
        if (feedbackPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
        }
        // Attaching in onCreate pairs with the detach in onDestroy, so the presenter is bound for
        // the activity's whole lifetime.
        feedbackPresenter.attachView(getContentView());
    }

    @Override
    protected void onStart() {
        super.onStart();
        ToolbarController toolbarController = this.toolbarController;
        if (toolbarController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
        }
        // Set on every start, so the title is reapplied whenever the activity comes back to the
        // foreground.
        toolbarController.setTitleRes(R.string.action_feedback);
    }

    @Override
    protected void onDestroy() {
        FeedbackPresenter feedbackPresenter = this.controller;
        if (feedbackPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
        }
        // Detaching before super.onDestroy lets the presenter release the view while the activity
        // is still intact.
        feedbackPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each permission callback is wrapped with its request code and arrays and forwarded to
        // whatever the module subscribed to the subject.
        this.permissionSubject.onNext(new PermissionsRequestResult(requestCode, permissions, grantResults));
    }

    protected FeedBackComponent buildFeedBackComponent(AppComponent2 component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        // A launch intent without this extra gives false.
        boolean isFromCamera = getIntent().getBooleanExtra(
                "extra_camera_feedback", false);
        FeedBackComponent build = FeedBackComponentImpl.newBuilder()
                .appComponent(component)
                .feedBackModule(new FeedBackModule(this, isFromCamera, this.permissionSubject)).build();
        // Throws if the builder returned null, so callers always get a component.
        Intrinsics.checkExpressionValueIsNotNull(build, "DaggerFeedBackActivityCo\u2026\n                .build()");
        return build;
    }
}
