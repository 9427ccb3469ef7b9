package fenlatro.oep.entity;

import fenlatro.android.commonutilities.utilities.json.JSONConvertor;

/**
 * The common bound for page-specific parameter types.
 */
public class QRCodePageParamsInfo {

    /**
     * The parameters as the JSON text a QR link carries, the form QRCodeToWatchLiveUtil passes on.
     */
    @Override
    public String toString() {
        return JSONConvertor.ToJson(this);
    }
}
