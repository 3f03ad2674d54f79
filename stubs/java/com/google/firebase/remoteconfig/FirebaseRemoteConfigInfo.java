// Stand-in for firebase-config's com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo, which
// no registry here serves.
package com.google.firebase.remoteconfig;

/**
 * Only the settings here; the Firebase interface also reports the fetch time and the last fetch
 * status.
 */
public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
