/*
 * Column names shared by the table contracts, besides BaseColumns' _id and _count.
 */
package com.welvarel.data;

import android.provider.BaseColumns;

interface CommonColumns extends BaseColumns {
   String COL_CREATED_AT = "created_at";
   String COL_MANUFACTURER = "manufacturer";
   String COL_MODEL = "model";
   String COL_VERSION = "version";
}
