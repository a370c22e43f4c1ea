/*
 * Holds four mutable integer request codes, numbered one to four.
 */
package com.norvonix.helper;

public class BuzzWaiterConstants {
	
	public static int GETWATER= 1;
	public static int GETSPOON= 2;
	public static int GETBILL = 3;
	public static int HELP =4; 

}
