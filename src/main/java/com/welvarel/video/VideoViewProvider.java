/*
 * Supplies the IjkVideoView whose takeSnapshot method SaveSnapshotAction calls.
 */
package com.welvarel.video;

import com.welvarel.video.view.IjkVideoView;

public interface VideoViewProvider {
    IjkVideoView getVideoView();
}
