// Stand-in for firebase-jobdispatcher's com.firebase.jobdispatcher.JobTrigger, which no registry
// here serves: only the immediate trigger.
package com.firebase.jobdispatcher;

public abstract class JobTrigger {
    JobTrigger() {
    }

    public static final class ImmediateTrigger extends JobTrigger {
        ImmediateTrigger() {
        }
    }
}
