/*
 * Supplies debug text that FeedbackSubmitter appends to non-camera feedback.
 */
package com.welvarel.io.feedback;

import rx.Observable;

public interface FeedbackDebugController {

    Observable<String> getDebugInfo();

}
