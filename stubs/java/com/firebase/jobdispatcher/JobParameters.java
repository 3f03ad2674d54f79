// Stand-in for firebase-jobdispatcher's com.firebase.jobdispatcher.JobParameters, which no
// registry here serves.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    String getTag();

    Bundle getExtras();
}
