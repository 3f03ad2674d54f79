/*
 * Value type pairing a permission name with whether it was granted; equality, hash and text are
 * built from both fields.
 */
package com.welvarel;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResult {
    private final boolean granted;
    private final String permission;
    
    public PermissionResult(String permission, boolean granted) {
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        this.permission = permission;
        this.granted = granted;
    }
    
    public final String getPermission() {
        return this.permission;
    }
    
    public final boolean isGranted() {
        return this.granted;
    }
    
    /**
     * Equal when the permission strings are equal, compared null-safely by Intrinsics.areEqual,
     * and the granted flags match.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean b = true;
        if (this != obj) {
            if (obj instanceof PermissionResult) {
                PermissionResult permissionResult = (PermissionResult) obj;
                if (Intrinsics.areEqual((Object) this.permission, (Object) permissionResult.permission)) {
                    if(this.granted == permissionResult.granted) {

                    } else {
                        b = false;
                    }
                    if (b) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }
    
    /**
     * Permission hash times 31, plus 1 when granted; a granted permission whose string hash is 10
     * gives 311.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        String str = this.permission;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        if(this.granted) {
            i = 1;
        }
        return hashCode + i;
    }
    
    @Override
    public final String toString() {
        return "PermissionResult(permission=" + this.permission + ", granted=" + this.granted + ")";
    }
}
