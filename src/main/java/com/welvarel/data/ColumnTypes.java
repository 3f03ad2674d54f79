/*
 * SQL column type names, each with a leading space so it can follow a column name directly;
 * INSTANCE is the only object.
 */
package com.welvarel.data;

public final class ColumnTypes {
   public static final String BOOLEAN_TYPE = " BOOLEAN";
   public static final String DATETIME_TYPE = " DATETIME";
   public static final ColumnTypes INSTANCE = new ColumnTypes();
   public static final String INTEGER_TYPE = " INTEGER";
   public static final String TEXT_TYPE = " TEXT";

   private ColumnTypes() {
   }
}
