package text;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;

/**
 * Helper class for modifying and formatting {@code String}s.
 */
public class StringHelper {

	/**
	 * <p>
	 * Wraps a single line of text, identifying words by {@code ' '}.
	 * </p>
	 * 
	 * <p>
	 * New lines will be separated by the system line separator. Very long
	 * words, such as URLs will not be wrapped.
	 * </p>
	 * 
	 * <p>
	 * Leading spaces on a new line are stripped. Trailing spaces are not
	 * stripped.
	 * </p>
	 * 
	 * <pre>
	 * StringHelper.wrap(null, *) = null
	 * StringHelper.wrap("", *) = ""
	 * </pre>
	 * 
	 * @param str
	 *            String to be wrapped
	 * @param wrapLength
	 *            int the column to wrap the words.
	 * @return the wrapped String
	 */
	public static String wrap(String str, int wrapLength) {
		return wrapWithSeparator(str, wrapLength, null, false);
	}

	/**
	 * <p>
	 * Checks whether the char is one of the separators, or whitespace when no
	 * separators are given.
	 * </p>
	 * 
	 * @param ch
	 *            the char to assess
	 * @param separatorChars
	 *            Chars that will be used as the separators, or {@code null} for
	 *            whitespace
	 * 
	 * @return true if the char is a separator (whitespace when
	 *         {@code separatorChars} is {@code null})
	 */
	private static boolean isSeparator(final char ch, final char[] separatorChars) {
		if (separatorChars == null)
			return Character.isWhitespace(ch);
		for (char separator : separatorChars) {
			if (ch == separator)
				return true;
		}
		return false;
	}

	/**
	 * <p>
	 * Wraps a single line of text, identifying words by {@code ' '}.
	 * </p>
	 * 
	 * <p>
	 * New lines will be separated by {@code newLineStr}. Very long words, such
	 * as URLs will be wrapped onto a new line if the {@code wrapLongWords}
	 * parameter is true.
	 * </p>
	 * 
	 * <p>
	 * Leading spaces on a new line are stripped. Trailing spaces are not
	 * stripped.
	 * </p>
	 * 
	 * <pre>
	 * StringHelper.wrapWithSeparator(null, *, *, *) = null
	 * StringHelper.wrapWithSeparator("", *, *, *) = ""
	 * </pre>
	 * 
	 * @param str
	 *            String to be wrapped
	 * @param wrapLength
	 *            int the column to wrap the words.
	 * @param newLineStr
	 *            String the value of a newline, whilst {@code null} will
	 *            default to {@link SystemUtils.LINE_SEPARATOR}
	 * @param wrapLongWords
	 *            true if long words (such as URLs) should be wrapped
	 * @return the wrapped String
	 */
	public static String wrapWithSeparator(String str, int wrapLength, String newLineStr, boolean wrapLongWords) {
		if (str == null)
			return null;

		newLineStr = (newLineStr == null) ? SystemUtils.LINE_SEPARATOR : newLineStr;

		if (wrapLength < 1)
			wrapLength = 1;

		final int inputLineLength = str.length();
		int offset = 0;
		final StringBuilder wrappedLine = new StringBuilder(inputLineLength + 32);

		while (inputLineLength - offset > wrapLength) {
			if (str.charAt(offset) == ' ') {
				offset++;
				continue;
			}
			int spaceToWrapAt = str.lastIndexOf(' ', wrapLength + offset);
			if (spaceToWrapAt >= offset) {
				wrappedLine.append(str.substring(offset, spaceToWrapAt));
				wrappedLine.append(newLineStr);
				offset = spaceToWrapAt + 1;
			} else if (wrapLongWords) {
				wrappedLine.append(str.substring(offset, wrapLength + offset));
				wrappedLine.append(newLineStr);
				offset += wrapLength;
			} else {
				spaceToWrapAt = str.indexOf(' ', wrapLength + offset);
				if (spaceToWrapAt >= 0) {
					wrappedLine.append(str.substring(offset, spaceToWrapAt));
					wrappedLine.append(newLineStr);
					offset = spaceToWrapAt + 1;
				} else {
					wrappedLine.append(str.substring(offset));
					offset = inputLineLength;
				}
			}
		}

		wrappedLine.append(str.substring(offset));
		return wrappedLine.toString();
	}

	/**
	 * <p>
	 * Capitalizes all the whitespace separated words in a String. Only the
	 * first letter of each word is changed. To convert the rest of each word
	 * to lowercase at the same time, use {@link #capitalizeFully(String)}.
	 * </p>
	 * 
	 * <p>
	 * Whitespace is defined by {@link Character#isWhitespace(char)}. A
	 * {@code null} input String returns {@code null}.
	 * </p>
	 * 
	 * <pre>
	 * StringHelper.capitalizeWords(null)  = null
	 * StringHelper.capitalizeWords("")    = ""
	 * StringHelper.capitalizeWords("i am FINE")  = "I Am FINE"
	 * </pre>
	 * 
	 * @param str
	 *            the String to capitalize, may be null
	 * @return capitalized String, {@code null} if null String input
	 * @see #uncapitalizeWords(String)
	 * @see #capitalizeWords(String, char...)
	 */
	public static String capitalizeWords(String str) {
		return capitalizeWords(str, null);
	}

	/**
	 * <p>
	 * Capitalizes all the delimiter separated words in a String. Only the first
	 * letter of each word is changed. To convert the rest of each word to
	 * lowercase at the same time, use {@link #capitalizeFully(String)}.
	 * </p>
	 * 
	 * <p>
	 * The delimiters represent a set of characters understood to separate
	 * words. The first string character and the first non-delimiter character
	 * after a delimiter will be capitalized. </p>
	 * 
	 * <p>
	 * A {@code null} input String returns {@code null}. Capitalization uses the
	 * Unicode title case, normally equivalent to upper case.
	 * </p>
	 * 
	 * <pre>
	 * StringHelper.capitalizeWords(null, *)            = null
	 * StringHelper.capitalizeWords("", *)              = ""
	 * StringHelper.capitalizeWords(*, new char[0])     = *
	 * StringHelper.capitalizeWords("i am fine", null)  = "I Am Fine"
	 * StringHelper.capitalizeWords("i aM.fine", {'.'}) = "I aM.Fine"
	 * </pre>
	 * 
	 * @param str
	 *            the String to capitalize, may be null
	 * @param delimiters
	 *            set of characters to determine capitalization, null means
	 *            whitespace
	 * @return capitalized String, {@code null} if null String input
	 * @see #uncapitalizeWords(String, char...)
	 * @see #capitalizeWords(String)
	 */
	public static String capitalizeWords(String str, char... delimiters) {
		int delimLen = (delimiters == null ? -1 : delimiters.length);
		if (StringUtils.isEmpty(str) || delimLen == 0) {
			return str;
		}
		char[] buffer = str.toCharArray();
		boolean capitalizeNext = true;
		for (int i = 0; i < buffer.length; i++) {
			char ch = buffer[i];
			if (isSeparator(ch, delimiters)) {
				capitalizeNext = true;
			} else if (capitalizeNext) {
				buffer[i] = Character.toTitleCase(ch);
				capitalizeNext = false;
			}
		}
		return new String(buffer);
	}

	/**
	 * <p>
	 * Converts all the delimiter separated words in a String into capitalized
	 * words, that is each word is made up of a titlecase character and then a
	 * series of lowercase characters.
	 * </p>
	 * 
	 * <p>
	 * The delimiters represent a set of characters understood to separate
	 * words. The first string character and the first non-delimiter character
	 * after a delimiter will be capitalized.
	 * </p>
	 * 
	 * <p>
	 * Whitespace is defined by {@link Character#isWhitespace(char)}. A
	 * {@code null} input String returns {@code null}. Capitalization uses the
	 * Unicode title case, normally equivalent to upper case.
	 * </p>
	 * 
	 * <pre>
	 * StringHelper.capitalizeFully(null, *)            = null
	 * StringHelper.capitalizeFully("", *)              = ""
	 * StringHelper.capitalizeFully(*, new char[0])     = *
	 * StringHelper.capitalizeFully("i aM.fine", {'.'}) = "I am.Fine"
	 * </pre>
	 * 
	 * @param str
	 *            the String to capitalize fully, may be null
	 * @param delimiters
	 *            set of characters to determine capitalization, null means
	 *            whitespace
	 * @return capitalized String, {@code null} if null String input
	 */
	public static String capitalizeFully(String str, char... delimiters) {
		int delimLen = (delimiters == null ? -1 : delimiters.length);
		if (StringUtils.isEmpty(str) || delimLen == 0) {
			return str;
		}
		str = str.toLowerCase();
		return capitalizeWords(str, delimiters);
	}

	/**
	 * <p>
	 * Converts all the whitespace separated words in a String into capitalized
	 * words, that is each word is made up of a titlecase character and then a
	 * series of lowercase characters.
	 * </p>
	 * 
	 * <p>
	 * Whitespace is defined by {@link Character#isWhitespace(char)}. A
	 * {@code null} input String returns {@code null}. Capitalization uses the
	 * Unicode title case, normally equivalent to upper case.
	 * </p>
	 * 
	 * <pre>
	 * StringHelper.capitalizeFully(null)  = null
	 * StringHelper.capitalizeFully("")    = ""
	 * StringHelper.capitalizeFully("i am FINE")  = "I Am Fine"
	 * </pre>
	 * 
	 * @param str
	 *            the String to capitalize fully, may be null
	 * @return capitalized String, {@code null} if null String input
	 */
	public static String capitalizeFully(String str) {
		return capitalizeFully(str, null);
	}

	/**
	 * <p>
	 * Uncapitalizes all the whitespace separated words in a String. Only the
	 * first letter of each word is changed.
	 * </p>
	 * 
	 * <p>
	 * Whitespace is defined by {@link Character#isWhitespace(char)}. A
	 * {@code null} input String returns {@code null}.
	 * </p>
	 * 
	 * <pre>
	 * StringHelper.uncapitalizeWords(null)  = null
	 * StringHelper.uncapitalizeWords("")    = ""
	 * StringHelper.uncapitalizeWords("I Am FINE")  = "i am fINE"
	 * </pre>
	 * 
	 * @param str
	 *            the String to uncapitalize, may be null
	 * @return uncapitalized String, {@code null} if null String input
	 * @see #capitalizeWords(String)
	 * @see #uncapitalizeWords(String, char...)
	 */
	public static String uncapitalizeWords(String str) {
		return uncapitalizeWords(str, null);
	}

	/**
	 * <p>
	 * Uncapitalizes all the delimiter separated words in a String. Only the
	 * first letter of each word is changed.
	 * </p>
	 * 
	 * <p>
	 * The delimiters represent a set of characters understood to separate
	 * words. The first string character and the first non-delimiter character
	 * after a delimiter will be uncapitalized.
	 * </p>
	 * 
	 * <p>
	 * Whitespace is defined by {@link Character#isWhitespace(char)}. A
	 * {@code null} input String returns {@code null}.
	 * </p>
	 * 
	 * <pre>
	 * StringHelper.uncapitalizeWords(null, *)            = null
	 * StringHelper.uncapitalizeWords("", *)              = ""
	 * StringHelper.uncapitalizeWords(*, new char[0])     = *
	 * StringHelper.uncapitalizeWords("I Am.Fine", {'.'}) = "i Am.fine"
	 * </pre>
	 * 
	 * @param str
	 *            the String to uncapitalize, may be null
	 * @param delimiters
	 *            set of characters to determine uncapitalization, null means
	 *            whitespace
	 * @return uncapitalized String, {@code null} if null String input
	 * @see #capitalizeFully(String)
	 */
	public static String uncapitalizeWords(String str, char... delimiters) {
		int delimLen = (delimiters == null ? -1 : delimiters.length);
		if (StringUtils.isEmpty(str) || delimLen == 0) {
			return str;
		}
		char[] buffer = str.toCharArray();
		boolean uncapitalizeNext = true;
		for (int i = 0; i < buffer.length; i++) {
			char ch = buffer[i];
			if (isSeparator(ch, delimiters)) {
				uncapitalizeNext = true;
			} else if (uncapitalizeNext) {
				buffer[i] = Character.toLowerCase(ch);
				uncapitalizeNext = false;
			}
		}
		return new String(buffer);
	}

	/**
	 * <p>
	 * Extracts the initial letters from each word in the String.
	 * </p>
	 * 
	 * <p>
	 * The first letter of the string and all first letters after the defined
	 * delimiters are returned as a new string. Their case is not changed.
	 * </p>
	 * 
	 * <p>
	 * If the delimiters array is null, then Whitespace is used. Whitespace is
	 * defined by {@link Character#isWhitespace(char)}. A {@code null} input
	 * String returns {@code null}. An empty delimiter array returns an empty
	 * String.
	 * </p>
	 * 
	 * <pre>
	 * StringHelper.initials(null, *)                = null
	 * StringHelper.initials("", *)                  = ""
	 * StringHelper.initials("Ben John Lee", null)   = "BJL"
	 * StringHelper.initials("Ben J.Lee", null)       = "BJ"
	 * StringHelper.initials("Ben J.Lee", [' ','.']) = "BJL"
	 * StringHelper.initials(*, new char[0])         = ""
	 * </pre>
	 * 
	 * @param str
	 *            the String to get initials from, may be null
	 * @param delimiters
	 *            set of characters to determine words, null means whitespace
	 * @return String of initial characters, {@code null} if null String input
	 * @see #initials(String)
	 */
	public static String initials(String str, char... delimiters) {
		if (StringUtils.isEmpty(str)) {
			return str;
		}
		if (delimiters != null && delimiters.length == 0) {
			return "";
		}
		int strLen = str.length();
		char[] buf = new char[strLen / 2 + 1];
		int count = 0;
		boolean lastWasGap = true;
		for (int i = 0; i < strLen; i++) {
			char ch = str.charAt(i);

			if (isSeparator(ch, delimiters)) {
				lastWasGap = true;
			} else if (lastWasGap) {
				buf[count++] = ch;
				lastWasGap = false;
			}
		}
		return new String(buf, 0, count);
	}

	/**
	 * <p>
	 * Extracts the initial letters from each word in the String.
	 * </p>
	 * 
	 * <p>
	 * The first letter of the string and all first letters after whitespace are
	 * returned as a new string. Their case is not changed.
	 * </p>
	 * 
	 * <p>
	 * Whitespace is defined by {@link Character#isWhitespace(char)}. A
	 * {@code null} input String returns {@code null}.
	 * </p>
	 * 
	 * <pre>
	 * StringHelper.initials(null)           = null
	 * StringHelper.initials("")             = ""
	 * StringHelper.initials("Ben John Lee") = "BJL"
	 * </pre>
	 * 
	 * @param str
	 *            the String to get initials from, may be null
	 * @return String of initial letters, {@code null} if null String input
	 * @see #initials(String, char[])
	 */
	public static String initials(String str) {
		return initials(str, null);
	}

	/**
	 * <p>
	 * Swaps the case of a String changing upper and title case to lower case,
	 * and lower case to upper case.
	 * </p>
	 * 
	 * <ul>
	 * <li>Upper case character converts to Lower case</li>
	 * <li>Title case character converts to Lower case</li>
	 * <li>Lower case character converts to Upper case, or to Title case at
	 * the start of the string or after whitespace</li>
	 * </ul>
	 * 
	 * <p>
	 * Whitespace is defined by {@link Character#isWhitespace(char)}. A
	 * {@code null} input String returns {@code null}.
	 * </p>
	 * 
	 * <pre>
	 * StringHelper.swapCase(null)                 = null
	 * StringHelper.swapCase("")                   = ""
	 * StringHelper.swapCase("The dog has a BONE") = "tHE DOG HAS A bone"
	 * </pre>
	 * 
	 * @param str
	 *            the String to swap case, may be null
	 * @return the changed String, {@code null} if null String input
	 */
	public static String swapCase(String str) {
		if (StringUtils.isEmpty(str)) {
			return str;
		}
		char[] buffer = str.toCharArray();

		boolean whitespace = true;

		for (int i = 0; i < buffer.length; i++) {
			char ch = buffer[i];
			if (Character.isUpperCase(ch)) {
				buffer[i] = Character.toLowerCase(ch);
				whitespace = false;
			} else if (Character.isTitleCase(ch)) {
				buffer[i] = Character.toLowerCase(ch);
				whitespace = false;
			} else if (Character.isLowerCase(ch)) {
				if (whitespace) {
					buffer[i] = Character.toTitleCase(ch);
					whitespace = false;
				} else {
					buffer[i] = Character.toUpperCase(ch);
				}
			} else {
				whitespace = Character.isWhitespace(ch);
			}
		}
		return new String(buffer);
	}
}
