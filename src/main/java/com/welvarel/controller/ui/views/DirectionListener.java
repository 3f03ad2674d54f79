/*
 * Callbacks for press and release of four directions, each identified by an int code from 0 to 3.
 */
package com.welvarel.controller.ui.views;

public interface DirectionListener {

    int DIRECTION_LEFT = 0;
    int DIRECTION_UP = 1;
    int DIRECTION_RIGHT = 2;
    int DIRECTION_DOWN = 3;

    void onDirectionPressed(int direction);

    void onDirectionReleased(int direction);
}
