/*
 * Tests the barcode readers on synthetic rows built by ZXing writers. Codabar checks cover its
 * text, its format and the start/stop hint. UPC-E checks cover decoding, expansion to UPC-A and
 * the check digit. Blank rows must throw NotFoundException. For CodeDecoder, a blank 30×33 matrix
 * must throw FormatException and a seeded noise matrix must throw ChecksumException.
 */
package barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.OneDimensionalCodeWriter;
import com.google.zxing.oned.UPCEWriter;

import java.util.Collections;

import org.junit.Test;

public class BarcodeReaderTest {
    // The symbol's modules, one pixel each, with 20 white pixels on either side.
    private static BitArray row(OneDimensionalCodeWriter writer, String contents) {
        // encode returns one boolean per module, and true marks a bar.
        boolean[] modules = writer.encode(contents);
        // The row is 40 bits longer than the symbol: 20 white bits on each side give the readers a
        // quiet zone around the bars.
        BitArray row = new BitArray(modules.length + 40);
        for (int i = 0; i < modules.length; i++) {
            if (modules[i]) {
                row.set(i + 20);
            }
        }
        return row;
    }

    @Test
    public void aCodabarRowDecodesToItsDigitsWithTheStartAndEndCharactersOnlyWhenAsked() throws Exception {
        // A and B are the Codabar start and stop characters around the data 40156-$:.
        BitArray row = row(new CodaBarWriter(), "A40156-$:B");

        Result plain = new CodabarReader().decodeRow(0, row, null);
        Result full = new CodabarReader().decodeRow(0, row,
                Collections.singletonMap(DecodeHintType.RETURN_CODABAR_START_END, Boolean.TRUE));

        // Without the RETURN_CODABAR_START_END hint, the start and stop characters are dropped
        // from the text.
        assertEquals("40156-$:", plain.getText());
        assertEquals("A40156-$:B", full.getText());
        assertEquals(BarcodeFormat.CODABAR, plain.getBarcodeFormat());
    }

    @Test
    public void aUpcERowDecodesWithItsNumberSystemAndCheckDigitAndExpandsToUpcA() throws Exception {
        Result result = new UpcEReader().decodeRow(0, row(new UPCEWriter(), "01234565"), null);

        assertEquals("01234565", result.getText());
        assertEquals(BarcodeFormat.UPC_E, result.getBarcodeFormat());
        // The middle digits 123456 end in 6, so the number expands as 12345, then 0000, then 6,
        // between number system 0 and check digit 5. In the same way 123005 ends in 5, giving
        // 012300000057.
        assertEquals("012345000065", UpcEReader.expandUpcE("01234565"));
        assertEquals("012300000057", UpcEReader.expandUpcE("01230057"));
    }

    @Test
    public void aWrongCheckDigitFailsTheChecksum() throws Exception {
        // Expanded, 01234565 is 01234500006 with check 5. The odd-position digits sum to 12, times
        // 3 gives 36, plus 9 from the even positions makes 45, so the check digit is 10 − 5 = 5. A
        // last digit of 6 must therefore fail.
        assertTrue(new UpcEReader().checkChecksum("01234565"));
        assertFalse(new UpcEReader().checkChecksum("01234566"));
    }

    @Test(expected = NotFoundException.class)
    public void aBlankRowHoldsNoCodabar() throws Exception {
        new CodabarReader().decodeRow(0, new BitArray(200), null);
    }

    @Test(expected = NotFoundException.class)
    public void aBlankRowHoldsNoUpcE() throws Exception {
        new UpcEReader().decodeRow(0, new BitArray(200), null);
    }

    @Test(expected = com.google.zxing.FormatException.class)
    public void aMaxiCodeSymbolWithoutModulesHasNoKnownMode() throws Exception {
        // The matrix is left entirely clear, so it has no set modules at all.
        new barcode.decoder.CodeDecoder().decodeSimple(new com.google.zxing.common.BitMatrix(30, 33));
    }

    @Test(expected = com.google.zxing.ChecksumException.class)
    public void aMaxiCodeSymbolOfNoiseFailsTheErrorCorrection() throws Exception {
        com.google.zxing.common.BitMatrix noise = new com.google.zxing.common.BitMatrix(30, 33);
        // A fixed seed gives the same noise on every run, so the expected ChecksumException is
        // reproducible.
        java.util.Random random = new java.util.Random(7);
        for (int y = 0; y < 33; y++) {
            for (int x = 0; x < 30; x++) {
                if (random.nextBoolean()) {
                    noise.set(x, y);
                }
            }
        }
        new barcode.decoder.CodeDecoder().decodeSimple(noise);
    }
}
