package com.welvarel.injection;

import com.welvarel.di.FullAppComponent;

/**
 * The app graph as the activity components take it for their parent. DaggerAppComponent, which
 * OwlrControllerApplication builds, is the one implementation; the class di.AppComponent is an
 * older copy of that graph and is not built.
 */
public interface AppComponent extends FullAppComponent {
}
