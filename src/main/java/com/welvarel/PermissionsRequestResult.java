/*
 * One permission callback: the request code, the requested permission names and the platform grant
 * results, which PermissionHelper.permissionResults pairs index by index.
 */
package com.welvarel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionsRequestResult {
    private final String[] permissions;
    private final int requestCode;
    private final int[] grantResults;
    
    /**
     * The arrays are stored as given, so later changes by the caller show through the getters.
     */
    public PermissionsRequestResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
    
    public final int getRequestCode() {
        return this.requestCode;
    }
    
    public final String[] getPermissions() {
        return this.permissions;
    }
    
    public final int[] getGrantResults() {
        return this.grantResults;
    }
    
    /**
     * Intrinsics.areEqual on arrays falls back to Object equals, so results holding equal contents
     * in different array instances compare unequal; the request code must match as well.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            if(!(obj instanceof PermissionsRequestResult)) {
                return false;
            }

            PermissionsRequestResult permissionsRequestResult = (PermissionsRequestResult) obj;
            if(this.requestCode == permissionsRequestResult.requestCode) {

            } else {
                z= false;
            }
            if (z && Intrinsics.areEqual(this.permissions, permissionsRequestResult.permissions) && Intrinsics.areEqual(this.grantResults, permissionsRequestResult.grantResults)) {
                return true;
            }
            return false;
        }
        return true;
    }
    
    /**
     * Computes (code * 31 + hash(permissions)) * 31 + hash(grantResults) over array contents; code
     * 1 with both hashes 0 gives 961.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        int hashCode = ((this.requestCode * 31) + (this.permissions != null ? Arrays.hashCode(this.permissions) : 0)) * 31;
        if (this.grantResults != null) {
            i = Arrays.hashCode(this.grantResults);
        }
        return hashCode + i;
    }
    
    @Override
    public final String toString() {
        return "PermissionsRequestResult(requestCode=" + this.requestCode + ", permissions=" + Arrays.toString(this.permissions) + ", grantResults=" + Arrays.toString(this.grantResults) + ")";
    }
}
