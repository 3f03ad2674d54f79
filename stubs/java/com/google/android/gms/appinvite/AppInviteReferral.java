// Stand-in for play-services-appinvite's com.google.android.gms.appinvite.AppInviteReferral, which
// no registry here serves: the deep link is the invitation intent's data.
package com.google.android.gms.appinvite;

import android.content.Intent;

public class AppInviteReferral {
    private AppInviteReferral() {
    }

    public static String getDeepLink(Intent referralIntent) {
        return referralIntent == null ? null : referralIntent.getDataString();
    }
}
