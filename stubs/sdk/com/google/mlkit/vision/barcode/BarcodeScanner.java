// Stand-in for ML Kit's BarcodeScanner (com.google.mlkit.vision.barcode), which is not served by any
// registry here. Written from its caller (BarcodeScannerProcessor). The decoding is zxing core's
// (com.google.zxing, on the classpath through zxing-android-embedded).
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the barcodes in an image. The image's pixels are handed to zxing core, and every code it
 * decodes comes back as a Barcode; an image without a readable code gives an empty list.
 */
public class BarcodeScanner {

    BarcodeScanner() {
    }

    /** The decoding runs at once; the task is already complete when it is returned. */
    public Task<List<Barcode>> process(InputImage image) {
        try {
            Bitmap bitmap = image.getBitmapInternal();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);

            List<Barcode> barcodes = new ArrayList<>();
            try {
                Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binaryBitmap, hints);
                for (Result result : results) {
                    // Raw and display values are both zxing's text here; ML Kit can give a display
                    // value formatted for reading.
                    barcodes.add(new Barcode(result.getText(), result.getText(), formatOf(result.getBarcodeFormat())));
                }
            } catch (NotFoundException e) {
                // zxing's detector misses some clean, code-only images; read those as a pure code.
                try {
                    hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
                    Result result = new MultiFormatReader().decode(binaryBitmap, hints);
                    barcodes.add(new Barcode(result.getText(), result.getText(), formatOf(result.getBarcodeFormat())));
                } catch (NotFoundException none) {
                    // No code in this image: the list stays empty.
                }
            }
            return Tasks.forResult(barcodes);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static int formatOf(BarcodeFormat format) {
        switch (format) {
            case AZTEC: return Barcode.FORMAT_AZTEC;
            case CODABAR: return Barcode.FORMAT_CODABAR;
            case CODE_39: return Barcode.FORMAT_CODE_39;
            case CODE_93: return Barcode.FORMAT_CODE_93;
            case CODE_128: return Barcode.FORMAT_CODE_128;
            case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
            case EAN_8: return Barcode.FORMAT_EAN_8;
            case EAN_13: return Barcode.FORMAT_EAN_13;
            case ITF: return Barcode.FORMAT_ITF;
            case PDF_417: return Barcode.FORMAT_PDF417;
            case QR_CODE: return Barcode.FORMAT_QR_CODE;
            case UPC_A: return Barcode.FORMAT_UPC_A;
            case UPC_E: return Barcode.FORMAT_UPC_E;
            default: return Barcode.FORMAT_UNKNOWN;
        }
    }
}
