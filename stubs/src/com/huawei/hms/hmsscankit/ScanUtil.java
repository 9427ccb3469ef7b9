// Stand-in for Huawei HMS Scan Kit (not served by the registry): only the members this app calls, written from its callers.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    /**
     * Decodes the barcodes in a picture. The decoder is part of the Huawei service, which has no
     * counterpart here, so no barcode is ever found.
     */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        return new HmsScan[0];
    }
}
