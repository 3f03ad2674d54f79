/*
 * Declares one method that injects dependencies into a support Fragment of type F.
 */
package com.welvarel.di;

import android.support.v4.app.Fragment;

public interface FragmentInjector<F extends Fragment> {
  void inject(F fragment);
}
