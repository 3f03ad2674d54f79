package com.welvarel.controller

import com.welvarel.di.OwlrControllerComponent
import com.welvarel.discovery.di.DiscoveryComponent
import com.welvarel.viewUtils

/**
 * The cast throws ClassCastException if viewUtils does not implement OwlrControllerComponent.
 */
val component: OwlrControllerComponent get() = viewUtils as OwlrControllerComponent

fun getSubcomponent(): DiscoveryComponent = component.discoveryClient
