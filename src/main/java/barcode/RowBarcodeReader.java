package barcode;

import com.google.zxing.oned.OneDReader;

// A reader of one-dimensional barcodes, one pixel row at a time.
public abstract class RowBarcodeReader extends OneDReader {
}
