/*
 * Decodes the six data digits of a UPC-E symbol from a scanned row, then recovers the number
 * system digit and check digit from which digits used the second pattern set. decodeMiddle reads
 * each digit with the inherited decodeDigit and builds a 6-bit mask of second-set digits.
 * appendParityChar looks that mask up in parityTable, prefixing the number system and appending
 * the check digit. checkChecksum expands the string to UPC-A with expandUpcE before calling the
 * base check, so the checksum is computed over the UPC-A form.
 */
package barcode;

import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.FormatException;

public final class UpcEReader extends LinearBarcodeReader {
    /**
     * Six runs of equal relative width, passed to findGuardPattern by findStartGuard.
     */
    private static final int[] guardPattern = {1, 1, 1, 1, 1, 1};
    /**
     * Scratch buffer for the four run widths decodeDigit measures; decodeMiddle resets it before
     * use.
     */
    private final int[] counters = new int[4];
    /**
     * Row index is the number system digit (0 or 1) and column index is the check digit. For
     * example, mask 0x38 (binary 111000) yields number system 0 and check digit 0.
     */
    static final int[][] parityTable = {
            {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
            {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}
    };

    /**
     * Expands a UPC-E value back into its full, equivalent UPC-A code value.
     *
     * @param upce UPC-E code as string of digits
     * @return equivalent UPC-A code as string of digits
     */
    public static String expandUpcE(String upce) {
        // Expects at least seven characters: the number system digit followed by six UPC-E digits.
        char[] upceChars = new char[6];
        upce.getChars(1, 7, upceChars, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upce.charAt(0));
        char lastChar = upceChars[5];
        // The sixth UPC-E digit decides where zeros are inserted. For example, "0123452" ends in
        // '2', giving "0" + "12" + "2" + "0000" + "345" = "01220000345".
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(upceChars, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(upceChars, 2, 3);
                break;
            case '3':
                result.append(upceChars, 0, 3);
                result.append("00000");
                result.append(upceChars, 3, 2);
                break;
            case '4':
                result.append(upceChars, 0, 4);
                result.append("00000");
                result.append(upceChars[4]);
                break;
            default:
                result.append(upceChars, 0, 5);
                result.append("0000");
                result.append(lastChar);
                break;
        }
        // Only append check digit in conversion if supplied
        if (upce.length() >= 8) {
            result.append(upce.charAt(7));
        }
        return result.toString();
    }

    private static void appendParityChar(StringBuilder result, int checkDigit) throws NotFoundException {
        // Scans row 0 before row 1. On a match, the row number is prepended as the number system
        // digit and the column is appended as the check digit. A mask absent from both rows means
        // the row is rejected.
        for (int parity = 0; parity <= 1; parity++) {
            for (int digit = 0; digit < 10; digit++) {
                if (checkDigit == UpcEReader.parityTable[parity][digit]) {
                    result.insert(0, (char) (parity + (int) '0'));
                    result.append((char) (digit + (int) '0'));
                    return;
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    protected boolean checkChecksum(String s) throws FormatException {
        return super.checkChecksum(UpcEReader.expandUpcE(s));
    }

    @Override
    BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_E;
    }

    @Override
    protected int decodeMiddle(BitArray row, int[] startRange, StringBuilder result) throws NotFoundException {

        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];

        int lgPatternFound = 0;

        // Stops after six digits or at the row end, whichever comes first.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = LinearBarcodeReader.decodeDigit(row, counters, rowOffset, LinearBarcodeReader.digitPatterns);
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            // Digit x sets bit 5 - x, so the first digit maps to the highest bit of the 6-bit mask
            // that appendParityChar matches against parityTable.
            if (bestMatch >= 10) {
                lgPatternFound |= 1 << (5 - x);
            }
        }

        appendParityChar(result, lgPatternFound);

        // The returned offset is the row position just after the last decoded digit.
        return rowOffset;
    }

    @Override
    protected int[] findStartGuard(BitArray row, int startPos) throws NotFoundException {
        return LinearBarcodeReader.findGuardPattern(row, startPos, true, UpcEReader.guardPattern);
    }

}
