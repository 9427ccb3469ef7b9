// Stand-in for Huawei HMS Scan Kit (not served by the registry): only the members this app calls, written from its callers.
package com.huawei.hms.ml.scan;

/** One decoded barcode. */
public class HmsScan {

    /** Format mask that accepts every barcode type. */
    public static final int ALL_SCAN_TYPE = 0;

    /** The text the barcode holds. */
    public String originalValue;
}
