// Stand-in for play-services-appinvite's com.google.android.gms.appinvite.AppInviteInvitationResult,
// which no registry here serves.
package com.google.android.gms.appinvite;

import android.content.Intent;

import com.google.android.gms.common.api.Result;

public interface AppInviteInvitationResult extends Result {
    Intent getInvitationIntent();
}
