/*
 * Lets a type turn itself into an Android ContentValues map of column names to values.
 */
package com.welvarel.data;

import android.content.ContentValues;

public interface ToContentValue {
   ContentValues contentValues();
}
