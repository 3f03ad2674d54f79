// Stand-in for firebase-jobdispatcher's com.firebase.jobdispatcher.Driver, which no registry here
// serves.
package com.firebase.jobdispatcher;

public interface Driver {
    int schedule(Job job);
}
