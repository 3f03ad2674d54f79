/*
 * Casts the object returned by getViewUtils to OwlrControllerComponent and reaches the discovery
 * subcomponent through that same cast.
 */
@file:JvmName("ControllerAccess")
package com.welvarel.controller

import com.welvarel.di.OwlrControllerComponent
import com.welvarel.discovery.di.DiscoveryComponent
import com.welvarel.AppHelpersKt.getViewUtils

@JvmName("component") fun owlrControllerComponent(): OwlrControllerComponent = getViewUtils() as OwlrControllerComponent

fun getSubcomponent(): DiscoveryComponent = owlrControllerComponent().discoveryClient
