// Stand-in for firebase-jobdispatcher's com.firebase.jobdispatcher.Trigger, which no registry here
// serves.
package com.firebase.jobdispatcher;

public final class Trigger {
    public static final JobTrigger.ImmediateTrigger NOW = new JobTrigger.ImmediateTrigger();

    private Trigger() {
    }
}
