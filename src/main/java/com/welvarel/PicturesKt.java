/*
 * Returns the named album folder inside the shared public Pictures directory, creating it if
 * needed.
 */
package com.welvarel;

import android.os.Environment;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PicturesKt {
    
    
    public static final File publicAlbumDir(String albumName) {
        Intrinsics.checkParameterIsNotNull(albumName, "albumName");
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        // mkdir returns false when the folder already exists, so the isDirectory check accepts
        // that case; only a folder that is missing and cannot be made throws.
        if (!file.mkdir() && !file.isDirectory()) {
            throw new RuntimeException("Could not create Public directory for " + albumName);
        }
        return file;
    }
}
