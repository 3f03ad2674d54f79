package com.welvarel.di;

/**
 * The same graph as the controller code reads it: discovery and the job dispatcher included.
 */
public interface OwlrControllerComponent extends OwlrComponent {
}
