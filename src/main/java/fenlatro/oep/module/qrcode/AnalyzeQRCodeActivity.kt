/*
 * Reads a URI from the launching intent, pulls the QRCodePageType, QRCodePageParams and Token
 * query parameters, and routes by page type. Types "2" and "3" both pass the params string to
 * QRCodeToWatchLiveUtil and start it. Type "1" and any other value only log, and the token reaches
 * handleData without changing which branch runs.
 */
package fenlatro.oep.module.qrcode

import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import fenlatro.android.commonutilities.utilities.Logger
import fenlatro.oep.R
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.QRCodeToWatchLiveUtil

class AnalyzeQRCodeActivity : BaseActivity() {
    private val tag = "AnalyzeQRCodeActivity"

    //region override methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_analyze_qrcode)

        // A launch without a data URI skips all parsing; the layout is still shown.
        intent.data?.let { uri ->
            Logger.getInstance().i(tag, "host = " + uri.host + " path = " + uri.path + " query = " + uri.query)
            val strQRCodePageType = uri.getQueryParameter("QRCodePageType")
            val strQRCodePageParams = uri.getQueryParameter("QRCodePageParams")
            val strToken = uri.getQueryParameter("Token")

            if (!TextUtils.isEmpty(strQRCodePageType))
                handleData(strQRCodePageType, strQRCodePageParams, strToken)
            else
                Log.d(tag, "strQRCodePageType is empty value")
        }
    }

    //endregion

    private fun handleData(strQRCodePageType: String?, strQRCodePageParams: String?, strToken: String?) {
        // Matching is on the exact string, so a value such as "02" or " 2" falls to the else
        // branch.
        when (strQRCodePageType) {
            "1" -> {
                //no handling for this page type
            }
            "2" -> {
                QRCodeToWatchLiveUtil(this, strQRCodePageParams).start()
            }
            "3" -> {
                QRCodeToWatchLiveUtil(this, strQRCodePageParams).start()
            }
            else -> {
                Log.d(tag, "strQRCodePageType : $strQRCodePageType")
            }
        }
    }
}
