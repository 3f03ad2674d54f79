/*
 * Component type built in ChannelFragment that can inject a ChannelFragment.
 */
package com.welvarel.ui.base.cameras;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface ChannelFragmentComponent extends ComponentMarker, FragmentInjector<ChannelFragment> {
}
