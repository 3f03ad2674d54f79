/*
 * Entry-screen activity that builds its own dependency component from the app component and a
 * module wrapping itself. onCreate attaches the EntryController held in the controller field to
 * the window's decor view, and onDestroy detaches it. createComponent is the general hook: it
 * casts the app component to AppComponent and the built component to AppExposedComponent.
 */
package com.welvarel.ui.activities.entry;

import android.os.Bundle;
import android.view.Window;

import com.welvarel.injection.AppComponent;
import com.welvarel.di.AppComponent2;
import com.welvarel.di.AppExposedComponent;
import com.welvarel.ui.activities.InjectableActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EntryActivity
        extends InjectableActivity
{
        /**
         * Passing this activity into EntryActivityModule ties the component to this instance, and
         * every call builds a new component.
         */
        protected EntryActivityComponent buildComponent(AppComponent component) {

                Intrinsics.checkParameterIsNotNull(component, "component");
                EntryActivityComponent entryActivityComponent = DaggerEntryActivityComponent.builder()
                        .appComponent(component).entryModule(new EntryActivityModule(this)).build();
                Intrinsics.checkExpressionValueIsNotNull(entryActivityComponent, "DaggerEntryActivityCompo\u2026\n                .build()");
                return entryActivityComponent;
        }

        @Override
        public AppExposedComponent createComponent(AppComponent2 appComponent) {
                // Either cast throws ClassCastException if the argument is not an AppComponent or
                // the built component does not implement AppExposedComponent.
                return (AppExposedComponent) buildComponent((AppComponent) appComponent);
        }

        public EntryController controller;

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                EntryController localEntryController = controller;
                // If injection did not happen, Intrinsics.throwUninitializedPropertyAccessException throws for the uninitialized property, so the
                // view is never attached with a null controller.
                if (localEntryController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                }

                Window window = getWindow();
                Intrinsics.checkExpressionValueIsNotNull(window, "window");
                // Attaches to the decor view, the root view of the whole window rather than a
                // content sub-view.
                localEntryController.attachView(window.getDecorView());
        }

        @Override
        protected void onDestroy() {
                EntryController localEntryController = controller;
                if (localEntryController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                }

                // Detaches before super.onDestroy(), the reverse of onCreate, where attach comes
                // after the superclass call.
                localEntryController.detachView();
                super.onDestroy();
        }
}
