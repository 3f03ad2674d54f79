/*
 * Builds Realtime Database references under a users table whose name is chosen once from the debug
 * flag. The constructor roots one reference at that table. The two getters walk down from it
 * through the user, "cameras" and camera nodes.
 */
package com.welvarel.firebase;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserTableReferences {
    public static final UserTableReferencesCompanion companion = new UserTableReferencesCompanion(null);
    /**
     * Evaluated when the class is first initialized, so OwlrConfig2 init must have run by then.
     * Otherwise isDebug throws inside the static initializer and the class fails to load with
     * ExceptionInInitializerError. Later changes to the debug flag do not change the name.
     */
    private static final String tableName = (OwlrConfig2.companion.isDebug() ? "users_dev" : "users_prod");
    private final DatabaseReference usersReference;

    public static final class UserTableReferencesCompanion {
        private UserTableReferencesCompanion() {
        }

        public /* synthetic */ UserTableReferencesCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public UserTableReferences(FirebaseDatabase database) {
        Intrinsics.checkParameterIsNotNull(database, "database");
        DatabaseReference reference = database.getReference(tableName);
        Intrinsics.checkExpressionValueIsNotNull(reference, "database.getReference(TABLE_USERS)");
        this.usersReference = reference;
    }

    /**
     * For userId "u1" under debug this resolves to users_dev/u1/cameras. child() only builds a
     * path and reads nothing.
     */
    public final DatabaseReference getCamerasReference(String userId) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        DatabaseReference reference = usersReference.child(userId).child("cameras");
        Intrinsics.checkExpressionValueIsNotNull(reference, "tableReference\n         …    .child(CHILD_CAMERAS)");
        return reference;
    }

    /**
     * Same path as getCamerasReference plus one more level, e.g. users_prod/u1/cameras/c7.
     */
    public final DatabaseReference getCameraReference(String userId, String cameraId) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(cameraId, "cameraId");
        DatabaseReference reference = usersReference.child(userId).child("cameras").child(cameraId);
        Intrinsics.checkExpressionValueIsNotNull(reference, "tableReference\n         …         .child(cameraId)");
        return reference;
    }
}
