/*
 * Decodes one pixel row of a UPC/EAN-style barcode in fixed steps. It finds a start guard with
 * white before it, lets the subclass read the digits, then finds the end guard and the white after
 * it. Last, it checks the length and the check digit. The static helpers measure runs of pixels
 * and score them against module-width patterns under the same two variance limits. Subclasses
 * supply the format and the middle section, and may replace the end-guard search.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;

import java.util.Map;

// The UPC/EAN family: a start guard (bar, space, bar), the digits, an end guard, and a mod-10 check digit.
public abstract class LinearBarcodeReader extends RowBarcodeReader {
    /**
     * Largest average mismatch a guard or digit may show and still match; a score must fall
     * strictly below it.
     */
    private static final float MAX_AVG_VARIANCE = 0.48f;
    /**
     * Largest mismatch allowed for any single run before the pattern is rejected outright.
     */
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;
    static final int[] startEndPattern = {1, 1, 1};

    // Module widths of each digit: 0-9 with odd parity ("L"), then 10-19 with even parity ("G", the L widths reversed).
    static final int[][] digitPatterns = new int[20][];

    static {
        int[][] odd = {{3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
                {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};
        for (int digit = 0; digit < 10; digit++) {
            digitPatterns[digit] = odd[digit];
            int[] reversed = new int[4];
            for (int i = 0; i < 4; i++) {
                reversed[i] = odd[digit][3 - i];
            }
            // Entry d + 10 is entry d read backwards, so digit 0's {3, 2, 1, 1} reappears at index
            // 10 as {1, 1, 2, 3}.
            digitPatterns[digit + 10] = reversed;
        }
    }

    abstract BarcodeFormat getBarcodeFormat();

    /**
     * Must append the decoded digits to result and return the pixel offset where the end-guard
     * search begins.
     */
    protected abstract int decodeMiddle(BitArray row, int[] startRange, StringBuilder result) throws NotFoundException;

    // The guard after the digits; the standard one by default.
    protected int[] findStartGuard(BitArray row, int endStart) throws NotFoundException {
        return findGuardPattern(row, endStart, false, startEndPattern);
    }

    @Override
    public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        int[] startRange = findStartGuardWithQuietZone(row);
        StringBuilder result = new StringBuilder(20);
        int endStart = decodeMiddle(row, startRange, result);
        int[] endRange = findStartGuard(row, endStart);
        // The white after the end guard must be as wide as the guard: a guard at [100, 106) needs
        // pixels 106 to 111 white and a row longer than 112 pixels.
        int quietEnd = endRange[1] + (endRange[1] - endRange[0]);
        if (quietEnd >= row.getSize() || !row.isRange(endRange[1], quietEnd, false)) {
            throw NotFoundException.getNotFoundInstance();
        }
        String text = result.toString();
        // Fewer than eight digits fails as a format error before the check digit is tested.
        if (text.length() < 8) {
            throw FormatException.getFormatInstance();
        }
        if (!checkChecksum(text)) {
            throw ChecksumException.getChecksumInstance();
        }
        // The result points are the centres of the two guards on this row; a start guard at [10,
        // 13) gives x = 11.5.
        float left = (startRange[0] + startRange[1]) / 2.0f;
        float right = (endRange[0] + endRange[1]) / 2.0f;
        return new Result(text, null, new ResultPoint[]{new ResultPoint(left, rowNumber), new ResultPoint(right, rowNumber)},
                getBarcodeFormat());
    }

    // The start guard, with white before it at least as wide as the guard itself.
    private static int[] findStartGuardWithQuietZone(BitArray row) throws NotFoundException {
        int next = 0;
        while (true) {
            int[] range = findGuardPattern(row, next, false, startEndPattern);
            int start = range[0];
            // A guard at [10, 16) needs pixels 4 to 9 white; a guard at [3, 9) would need white
            // from -3 and is passed over.
            int quietStart = start - (range[1] - start);
            if (quietStart >= 0 && row.isRange(quietStart, start, false)) {
                return range;
            }
            // The search resumes after the rejected guard; once no guard is left, the
            // NotFoundException from findGuardPattern ends the loop.
            next = range[1];
        }
    }

    // Mod-10 check: digits in odd places from the right count three times.
    protected boolean checkChecksum(String digits) throws FormatException {
        int length = digits.length();
        if (length == 0) {
            return false;
        }
        int sum = 0;
        for (int i = length - 2; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            // A non-digit character throws a format error instead of returning false, and an empty
            // string returns false.
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += ((length - 2 - i) % 2 == 0) ? 3 * digit : digit;
        }
        int check = digits.charAt(length - 1) - '0';
        if (check < 0 || check > 9) {
            throw FormatException.getFormatInstance();
        }
        // For "96385074", the weighted sum of the first seven digits is 86, so the check is (10 -
        // 6) % 10 = 4, which matches the last digit.
        return (10 - sum % 10) % 10 == check;
    }

    // The digit whose module widths best fit the next four runs from rowOffset.
    static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns) throws NotFoundException {
        recordPattern(row, rowOffset, counters);
        // Starting from the limit means a match must score strictly below it, and on a tie the
        // lower index is kept. With digitPatterns, the index also gives parity: 13 means digit 3
        // with even parity.
        float best = MAX_AVG_VARIANCE;
        int match = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = patternMatchVariance(counters, patterns[i], MAX_INDIVIDUAL_VARIANCE);
            if (variance < best) {
                best = variance;
                match = i;
            }
        }
        if (match < 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        return match;
    }

    // The first run of bars and spaces from rowOffset (starting white if whiteFirst) that fits the pattern.
    static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern) throws NotFoundException {
        int width = row.getSize();
        // Skips to the first pixel of the requested colour; if there is none, the loop never runs
        // and NotFoundException follows.
        int offset = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
        int[] counters = new int[pattern.length];
        int position = 0;
        int patternStart = offset;
        boolean white = whiteFirst;
        for (int x = offset; x < width; x++) {
            if (row.get(x) != white) {
                counters[position]++;
                continue;
            }
            if (position == counters.length - 1) {
                // Runs are tested only when the next colour change closes the last one, so a
                // pattern that touches the row's right edge is never returned. The returned end x
                // is the first pixel after the pattern.
                if (patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                    return new int[]{patternStart, x};
                }
                // On a miss, the window drops its first bar and space and moves patternStart past
                // them, so it still starts with the same colour. For example, counters {2, 1, 2}
                // become {2, 1, 0}, and the new run is counted from 1 at position 1.
                patternStart += counters[0] + counters[1];
                System.arraycopy(counters, 2, counters, 0, counters.length - 2);
                counters[counters.length - 2] = 0;
                counters[counters.length - 1] = 0;
                position--;
            } else {
                position++;
            }
            counters[position] = 1;
            white = !white;
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
