// Stand-in for firebase-jobdispatcher's com.firebase.jobdispatcher.RetryStrategy, which no
// registry here serves: GooglePlayDriver waits the initial backoff before a rescheduled run.
package com.firebase.jobdispatcher;

public final class RetryStrategy {
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(30);
    final int initialBackoffSeconds;

    private RetryStrategy(int initialBackoffSeconds) {
        this.initialBackoffSeconds = initialBackoffSeconds;
    }
}
