// Stand-in for Huawei HMS Scan Kit (not served by the registry): only the members this app calls, written from its callers.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.EnumMap;
import java.util.Map;

public class ScanUtil {

    /**
     * Decodes the barcode in a picture with ZXing's reader (all formats). Returns one result
     * holding the barcode's text, or an empty array when the picture has no readable barcode.
     * In photo mode the reader spends more time on the still picture.
     */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (options != null && options.photoMode) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        try {
            // The context is unused and at most one barcode is reported per picture, whatever the
            // options ask for.
            Result result = new MultiFormatReader().decode(binaryBitmap, hints);
            HmsScan scan = new HmsScan();
            scan.originalValue = result.getText();
            return new HmsScan[]{scan};
        } catch (ReaderException e) {
            return new HmsScan[0];
        }
    }
}
