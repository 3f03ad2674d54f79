/*
 * Component type for the cameras fragment: a FragmentInjector for CamerasFragment that adds no
 * members.
 */
package com.welvarel.controller.ui.fragments.cameras;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface CamerasFragmentComponent extends ComponentMarker, FragmentInjector<CamerasFragment> {

}
