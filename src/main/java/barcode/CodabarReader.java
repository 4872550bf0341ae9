package barcode;

import java.util.Arrays;
import java.util.Map;

import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

/**
 * Decodes Codabar barcodes.
 */
public final class CodabarReader extends RowBarcodeReader {
	private static final float avgVarianceRatio = (float) 2.0;
	private static final float individualVarianceRatio = (float) 1.5;
	private static final String alphabetString = "0123456789-$:/.+ABCD";
	static final char[] alphabet = alphabetString.toCharArray();
	static final int[] characterEncodings = {
			0x003, 0x006, 0x009, 0x060, 0x012, 0x042, 0x021, 0x024, 0x030, 0x048, // 0-9
			0x00c, 0x018, 0x045, 0x051, 0x054, 0x015, 0x01A, 0x029, 0x00B, 0x00E, // -$:/.+ABCD
	};
	private static final char[] startEndChars = {'A', 'B', 'C', 'D'};
	private static final int minCharacters = 3;
	private final StringBuilder decodedChars = new StringBuilder(20);
	private int counterCount = 0;
	private int[] counters = new int[80];

	/**
	 * Records the size of all runs of white and black pixels, starting with white.
	 * It records all the counters and uses our builtin "counters" member for storage.
	 */
	private void countRuns(final BitArray row)
			throws NotFoundException {
		int count = 0;
		counterCount = 0;
		int pos = row.getNextUnset(0);
		final int end = row.getSize();
		if (pos >= end) {
			throw NotFoundException.getNotFoundInstance();
		}
		boolean isWhite = true;
		while (pos < end) {
			if (row.get(pos) != isWhite) {
				count++;
			} else {
				addCounter(count);
				count = 1;
				isWhite = !isWhite;
			}
			pos++;
		}

		addCounter(count);
	}

	/**
	 * Finds the start pattern
	 */
	private int findStartPattern()
			throws NotFoundException {
		for (int i = 1; i < counterCount; i += 2) {
			final int charOffset = matchCharacter(i);
			if (charOffset != -1) {
				// Look for whitespace before start pattern, >= 50% of width of start pattern
				// We make an exception if the whitespace is the first element.
				if (arrayContains(startEndChars, alphabet[charOffset])) {
					int patternSize = 0;
					for (int j = i; j < i + 7; j++) {
						patternSize += counters[j];
					}
					if (i == 1 || counters[i - 1] >= patternSize / 2) {
						return i;
					}
				}
			}
		}
		throw NotFoundException.getNotFoundInstance();
	}

	/**
	 * @param array characters to search
	 * @param key character to look for
	 * @return true if key is contained in array
	 */
	static boolean arrayContains(final char[] array, final char key) {
		if (array != null) {
			for (char c : array) {
				if (c == key) {
					return true;
				}
			}
		}
		return false;
	}

	private void addCounter(final int count) {
		counters[counterCount] = count;
		counterCount++;
		if (counterCount >= counters.length) {
			final int[] temp = new int[counterCount << 1];
			System.arraycopy(counters, 0, temp, 0, counterCount);
			counters = temp;
		}
	}

	/**
	 * Attempts to decode a sequence of Codabar bits starting at counters[pos].
	 *
	 * @param pos An index into counters marking the beginning of the next character
	 * @return index of the matching character encoding, or -1 if none matches
	 */
	private int matchCharacter(final int pos) {
		final int end = pos + 7;
		if (end >= counterCount) {
			return -1;
		}
		final int[] counters = this.counters;
		int maxBar = 0;
		int minBar = Integer.MAX_VALUE;
		for (int j = pos; j < end; j += 2) {
			final int currentCounter = counters[j];
			if (currentCounter < minBar) {
				minBar = currentCounter;
			}
			if (currentCounter > maxBar) {
				maxBar = currentCounter;
			}
		}
		final int thresholdBar = (minBar + maxBar) / 2;
		maxBar = 0;
		minBar = Integer.MAX_VALUE;
		for (int j = pos + 1; j < end; j += 2) {
			final int currentCounter = counters[j];
			if (currentCounter < minBar) {
				minBar = currentCounter;
			}
			if (currentCounter > maxBar) {
				maxBar = currentCounter;
			}
		}
		final int thresholdSpace = (minBar + maxBar) / 2;
		int bitmask = 1 << 7;
		int pattern = 0;
		for (int i = 0; i < 7; i++) {
			final int threshold = (i & 1) == 0 ? thresholdBar : thresholdSpace;
			bitmask >>= 1;
			if (counters[pos + i] > threshold) {
				pattern |= bitmask;
			}
		}
		for (int i = 0; i < characterEncodings.length; i++) {
			if (characterEncodings[i] == pattern) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Verify that the Codabar bar sequence is legal
	 */
	private void validateRuns(int firstCounter)
			throws NotFoundException {
		// Sum the run widths and count the runs per category
		final int[] counters = this.counters;
		int position = firstCounter;
		final int[] runCount = new int[4];
		final int[] runSumCount = new int[4];
		int index = 0;
		int sequence = characterEncodings[decodedChars.charAt(index)];
		for (int i = 6; i >= 0; i--) {
			final int k = (i & 1) + ((sequence & 1) << 1);
			runCount[k] += counters[position + i];
			runSumCount[k]++;
			sequence >>= 1;
		}
		while (index < decodedChars.length() - 1) {
			position += 8;
			index++;
			sequence = characterEncodings[decodedChars.charAt(index)];
			for (int i = 6; i >= 0; i--) {
				final int k = (i & 1) + ((sequence & 1) << 1);
				runCount[k] += counters[position + i];
				runSumCount[k]++;
				sequence >>= 1;
			}
		}
		float[] lowerBound = new float[4];
		float[] upperBound = new float[4];
		for (int i = 0; i < 2; i++) {
			lowerBound[i] = 0.0f;
			lowerBound[i + 2] = ((float) runCount[i] / (float) runSumCount[i]
					+ (float) runCount[i + 2] / (float) runSumCount[i + 2]) / 2.0f;
			upperBound[i] = lowerBound[i + 2];
			upperBound[i + 2] = ((float) runCount[i + 2] * avgVarianceRatio
					+ individualVarianceRatio) / (float) runSumCount[i + 2];
		}
		index = 0;
		sequence = characterEncodings[decodedChars.charAt(index)];
		for (int i = 6; i >= 0; i--) {
			final int k = (i & 1) + ((sequence & 1) << 1);
			final float current = (float) counters[firstCounter + i];
			if (current < lowerBound[k] || current > upperBound[k]) {
				throw NotFoundException.getNotFoundInstance();
			}
			sequence >>= 1;
		}
		while (index < decodedChars.length() - 1) {
			firstCounter += 8;
			index++;
			sequence = characterEncodings[decodedChars.charAt(index)];
			for (int i = 6; i >= 0; i--) {
				final int k = (i & 1) + ((sequence & 1) << 1);
				final float current = counters[firstCounter + i];
				if (current < lowerBound[k] || current > upperBound[k]) {
					throw NotFoundException.getNotFoundInstance();
				}
				sequence >>= 1;
			}
		}
	}

	@Override
	public Result decodeRow(
			final int rowNumber,
			final BitArray row,
			final Map<DecodeHintType, ?> hints)
			throws NotFoundException {
		Arrays.fill(counters, 0);
		countRuns(row);
		int nextStart = findStartPattern();
		int startOffset = nextStart;
		decodedChars.setLength(0);
		int charOffset;
		do {
			charOffset = matchCharacter(nextStart);
			if (charOffset == -1) {
				throw NotFoundException.getNotFoundInstance();
			}
			decodedChars.append((char) charOffset);
			nextStart += 8;
			// Disallow stop/start characters anywhere but the first and last characters
			if (decodedChars.length() > 1 && arrayContains(startEndChars, alphabet[charOffset])) {
				break;
			}
		} while (nextStart < counterCount); // no fixed end pattern so keep on reading while data is available

		// Look for whitespace after pattern:
		int trailingWhitespace = counters[nextStart - 1];
		int lastPatternSize = 0;
		for (int i = -8; i < -1; i++) {
			lastPatternSize += counters[nextStart + i];
		}

		// We need to see whitespace equal to 50% of the last pattern size,
		// otherwise this is probably a false positive. The exception is if we are
		// at the end of the row. (I.e. the barcode barely fits.)
		if (nextStart < counterCount && trailingWhitespace < lastPatternSize / 2) {
			throw NotFoundException.getNotFoundInstance();
		}
		validateRuns(startOffset);
		// Translate character table offsets to actual characters.
		for (int i = 0; i < decodedChars.length(); i++) {
			decodedChars.setCharAt(i, alphabet[decodedChars.charAt(i)]);
		}
		// Ensure a valid start and end character
		final char startchar = decodedChars.charAt(0);
		if (!arrayContains(startEndChars, startchar)) {
			throw NotFoundException.getNotFoundInstance();
		}
		final char endchar = decodedChars.charAt(decodedChars.length() - 1);
		if (!arrayContains(startEndChars, endchar)) {
			throw NotFoundException.getNotFoundInstance();
		}
		// remove stop/start characters character and check if a long enough string is contained
		if (decodedChars.length() <= minCharacters) {
			// Almost surely a false positive ( start + stop + at least 1 character)
			throw NotFoundException.getNotFoundInstance();
		}

		if (hints == null || !hints.containsKey(DecodeHintType.RETURN_CODABAR_START_END)) {
			decodedChars.deleteCharAt(decodedChars.length() - 1);
			decodedChars.deleteCharAt(0);
		}

		int runningCount = 0;
		for (int i = 0; i < startOffset; i++) {
			runningCount += counters[i];
		}
		float left = (float) runningCount;
		for (int i = startOffset; i < nextStart - 1; i++) {
			runningCount += counters[i];
		}
		float right = (float) runningCount;
		final String resultString = decodedChars.toString();
		return new Result(
				resultString,
				null,
				new ResultPoint[]{
						new ResultPoint(left, (float) rowNumber),
						new ResultPoint(right,
								(float) rowNumber)},
				BarcodeFormat.CODABAR);
	}
}
