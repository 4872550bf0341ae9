/*
 * Decodes a MaxiCode symbol from its bit matrix. Codewords are read from the matrix, Reed-Solomon
 * corrected over the 64-element MaxiCode field, and then the data codewords and the mode go to the
 * bit stream parser. The primary block (10 data and 10 check codewords) is corrected first because
 * its first codeword holds the mode that picks the secondary layout. The secondary block is
 * corrected as two interleaved halves.
 */
package barcode.decoder;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;

import com.google.zxing.common.DecoderResult;

import java.util.Map;

public final class CodeDecoder {

  private static final int ALL = 0;
  private static final int MODE_ONE = 1;
  private static final int MODE_TWO = 2;
  private final com.google.zxing.common.reedsolomon.ReedSolomonDecoder rsDecoder;

  public CodeDecoder() {
    rsDecoder = new com.google.zxing.common.reedsolomon.ReedSolomonDecoder(com.google.zxing.common.reedsolomon.GenericGF.MAXICODE_FIELD_64);
  }

  public DecoderResult decode(com.google.zxing.common.BitMatrix bits, Map<com.google.zxing.DecodeHintType,?> hints) throws FormatException, ChecksumException {

    BitMatrixParser parser = new BitMatrixParser(bits);
    byte[] codewords = parser.readCodewords();

    correctErrors(codewords, 0, 10, 10, ALL);

    // the low four bits of the first codeword select the layout
    int codewordFlag = codewords[0] & 0xF;

    byte[] dataCodewords;
    // Modes 2 to 4 use 84 data and 40 check codewords in the secondary block, and mode 5 uses 68
    // and 56; both total 124. Any other mode is a format error.
    switch (codewordFlag) {
      case 2:
      case 3:
      case 4:
        correctErrors(codewords, 20, 84, 40, MODE_ONE);
        correctErrors(codewords, 20, 84, 40, MODE_TWO);
        dataCodewords = new byte[94];
        break;
      case 5:
        correctErrors(codewords, 20, 68, 56, MODE_ONE);
        correctErrors(codewords, 20, 68, 56, MODE_TWO);
        dataCodewords = new byte[78];
        break;
      default:
        throw FormatException.getFormatInstance();
    }
    // The data is the 10 primary data codewords followed by the secondary data, which skips the
    // check codewords at 10 to 19. For example, modes 2 to 4 give 10 + 84 = 94.
    System.arraycopy(codewords, 0, dataCodewords, 0, 10);
    System.arraycopy(codewords, 20, dataCodewords, 10, dataCodewords.length - 10);

    return DecodedBitStreamParser.decode(dataCodewords, codewordFlag);
  }

  /**
   * Same as decode with no hints.
   */
  public DecoderResult decodeSimple(com.google.zxing.common.BitMatrix bits) throws ChecksumException, FormatException {
    return decode(bits, null);
  }

  // MODE_ONE and MODE_TWO correct only the even or the odd interleaved codewords
  private void correctErrors(byte[] codewordBytes, int start, int dataCodewords, int ecCodewords, int mode)
      throws ChecksumException {
    int codewords = dataCodewords + ecCodewords;
    // Each interleaved pass holds half the codewords and half the check codewords. For example,
    // 124 codewords with 40 check give 62 values with 20 check per pass.
    int divisor = mode == ALL ? 1 : 2;
    
    int[] codewordsInts = new int[codewords / divisor];
    for (int i = 0; i < codewords; i++) {
      // MODE_ONE takes even offsets and MODE_TWO odd ones, and i / divisor packs each half into
      // consecutive slots.
      if (mode == ALL || i % 2 == mode - 1) {
        codewordsInts[i / divisor] = codewordBytes[i + start] & 0xFF;
      }
    }
    try {
      // Correction is done in place on the int array, and a block that cannot be corrected is
      // raised as a ChecksumException.
      rsDecoder.decode(codewordsInts, ecCodewords / divisor);
    } catch (com.google.zxing.common.reedsolomon.ReedSolomonException rse) {
      throw ChecksumException.getChecksumInstance();
    }
    
    // Only data positions are written back, so the corrected check codewords stay as they were
    // read.
    for (int i = 0; i < dataCodewords; i++) {
      if (mode == ALL || i % 2 == mode - 1) {
        codewordBytes[i + start] = (byte) codewordsInts[i / divisor];
      }
    }
  }

}
