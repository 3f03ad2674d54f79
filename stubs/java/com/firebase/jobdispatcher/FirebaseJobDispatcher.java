// Stand-in for firebase-jobdispatcher's com.firebase.jobdispatcher.FirebaseJobDispatcher, which no
// registry here serves: hands jobs to its Driver.
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {
    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void mustSchedule(Job job) {
        // The driver's answer is ignored here; the library's mustSchedule throws when scheduling
        // does not succeed.
        driver.schedule(job);
    }
}
