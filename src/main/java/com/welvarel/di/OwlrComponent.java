package com.welvarel.di;

import com.welvarel.injection.AppComponent;

/**
 * The app graph as OwlrApplication builds it and hands it out through getSystemService.
 */
public interface OwlrComponent extends AppComponent {
}
