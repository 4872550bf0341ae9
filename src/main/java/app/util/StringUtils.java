/*
 * isEmpty returns true for null, empty or whitespace-only strings; trim strips the leading and
 * trailing characters at or below a space.
 */
package app.util;

public class StringUtils
{
	public static boolean isEmpty(String str)
	{
		if (str == null)
		{
			return true;
		}
		if ("".equals(str.trim()))
		{
			return true;
		}
		return false;
	}
}
