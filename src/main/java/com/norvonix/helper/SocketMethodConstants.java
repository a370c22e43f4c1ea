/*
 * Holds the string method codes, 100 to 106 plus 1021, as public static String fields.
 */
package com.norvonix.helper;

public class SocketMethodConstants {
	public static String BULK_ORDER_CODE = "100";
	public static String ORDER_CODE      = "101";
	public static String ASSIGN_TABLE_CODE      = "102";
	/**
	 * Shares the prefix 102 with the assign-table code.
	 */
	public static String CLEAR_TABLE_CODE      = "1021";
	public static String BUZZ_WAITER_CODE      = "103";
	public static String FEEDBACK_CODE      = "104";
	public static String FEEDBACK_RATING_CODE="105";
	public static String PING_MASTER_CODE="106";
}
