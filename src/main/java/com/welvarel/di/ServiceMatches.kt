package com.welvarel.di

import com.welvarel.discovery.di.DiscoveryComponent

/**
 * True when a getSystemService name asks for the component published under that service name.
 */
fun serviceMatches(service: DiscoveryComponent.ServiceName, name: String): Boolean = service.name == name
