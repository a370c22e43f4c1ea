/*
 * Sentinels that the cursor parsers store when a column is absent; -1 matches what
 * Cursor.getColumnIndex returns for a missing column, and index is a shared static slot the
 * parsers reuse.
 */
package com.norvonix.parsermanager.columnconstants;

public class Constants {
    public static String NOT_AVAILABLE_STRING="(N.A.)";
    public static int NOT_EXISTING_COLUMN_INDEX=-1 ;
    public static int NOT_AVAILABLE_INTEGER=-9999;
    public static double NOT_AVAILABLE_DOUBLE=-9999.9999;
    public static boolean NOT_AVAILABLE_BOOLEAN=false;
    public static long NOT_AVAILABLE_LONG=-9999;
    public static int index=NOT_EXISTING_COLUMN_INDEX;
}
