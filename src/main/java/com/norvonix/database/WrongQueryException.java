package com.norvonix.database;

/**This exception is thrown if the query which is entered by the user is different from the original ones.
 *
 */
public class WrongQueryException extends Exception
{
	/**This exception get occurred when the query executed was not correct..
	 * @param s
	 */
	WrongQueryException(String s)
	{
		// Package-private, so only classes in this package can throw it.
		super(s);
	}
	
}
