package com.welvarel.firebase;

import com.google.firebase.database.c_2;
import com.google.firebase.database.e;

import kotlin.c.b.g;
import kotlin.c.b.j;

public final class UserTableReferences {
    public static final UserTableReferencesCompanion companion = new UserTableReferencesCompanion(null);
    /**
     * Read once when the class loads, so OwlrConfig2 must be initialized before first use or class
     * loading fails; later debug changes never switch tables.
     */
    private static final String tableName = (OwlrConfig2.companion.isDebug() ? "users_dev" : "users_prod");
    private final c_2 usersReference;

    public static final class UserTableReferencesCompanion {
        private UserTableReferencesCompanion() {
        }

        public /* synthetic */ UserTableReferencesCompanion(g marker) {
            this();
        }
    }

    public UserTableReferences(e database) {
        j.b(database, "database");
        c_2 reference = database.a(tableName);
        j.a(reference, "database.getReference(TABLE_USERS)");
        this.usersReference = reference;
    }

    /**
     * Returns users/<table>/<userId>/cameras; the userId is used as a path segment unchanged.
     */
    public final c_2 getCamerasReference(String userId) {
        j.b(userId, "userId");
        c_2 reference = usersReference.a(userId).a("cameras");
        j.a(reference, "tableReference\n         …    .child(CHILD_CAMERAS)");
        return reference;
    }

    /**
     * Same path as getCamerasReference plus the camera id as the last child.
     */
    public final c_2 getCameraReference(String userId, String cameraId) {
        j.b(userId, "userId");
        j.b(cameraId, "cameraId");
        c_2 reference = usersReference.a(userId).a("cameras").a(cameraId);
        j.a(reference, "tableReference\n         …         .child(cameraId)");
        return reference;
    }
}
