/*
 * Takes a raw scanned string, sends it to StdSystemBLL.AnalyzeQRCode on a background task, and
 * routes by the page type in the returned pair. startAty puts the string in the extras under
 * "scanValue", onCreate reads it back and calls analyzeQRCode, and the task's onPostExecute passes
 * the result to analyze. Both live-player types start QRCodeToWatchLiveUtil with the page params
 * turned into a string by toString. The scan-login type opens LibUserScanLoginActivity with the
 * original string and the page info, then finishes.
 */
package fenlatro.oep.module.scan

import android.content.Intent
import android.os.Bundle
import android.util.Pair

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.QRCodePageInfo
import fenlatro.oep.entity.QRCodePageParamsInfo
import fenlatro.oep.entity.enums.QRCodePageType
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.library.libUserScanLogin.LibUserScanLoginActivity
import fenlatro.oep.utils.QRCodeToWatchLiveUtil

class AnalysisMyScanResultActivity : BaseActivity() {
    companion object {
        /**
         * A null activity makes this a no-op; a null scanValue still launches the screen, which
         * then analyzes a null string.
         */
        fun startAty(aty: BaseActivity?, scanValue: String?) {
            if (aty == null)
                return

            val intent = Intent(aty, AnalysisMyScanResultActivity::class.java)
            val bundle = Bundle()
            scanValue?.let {
                bundle.putString("scanValue", scanValue)
            }
            intent.putExtras(bundle)
            aty.startActivity(intent)
        }
    }

    private val systemBLL by lazy { StdSystemBLL() }

    private var taskAnalysis: CustomAsyncTask<*, *>? = null
    private var scanValue: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scanValue = intent?.extras?.getString("scanValue")

        analyzeQRCode(scanValue)
    }

    private fun analyzeQRCode(strQRCode: String?) {
        // A task that is still pending or running blocks a second start; a new task is created
        // only when none exists or the last one has finished.
        if (taskAnalysis != null) {
            if (taskAnalysis!!.status != CustomAsyncTask.Status.FINISHED) {
                return
            }
        }

        taskAnalysis = object : CustomAsyncTask<Any, Any>() {
            override fun doInBackground(objects: Array<Any>): Any? {
                // When offline the task returns null, which onPostExecute treats like any non-Pair
                // result and reports with a failure toast.
                return if (IsNetWorkConnected()) {
                    systemBLL.AnalyzeQRCode(strQRCode)
                } else {
                    null
                }
            }

            override fun onPostExecute(o: Any?) {
                super.onPostExecute(o)
                dismissLoadingDialog()

                if (o is Pair<*, *>) {
                    // Only the runtime type Pair is checked; its generic arguments are cast
                    // without checking.
                    analyze(strQRCode, (o as Pair<Boolean, QRCodePageInfo<QRCodePageParamsInfo>>))
                } else
                    showToast("获取数据失败!")
            }
        }

        taskAnalysis?.let { AddTask(it) }
        ExecutePendingTask()
    }

    private fun analyze(strQRCode: String?, result: Pair<Boolean, QRCodePageInfo<QRCodePageParamsInfo>>?) {
        if (result?.first != true)
            finish()

        val pageInfo = result?.second
        val pageType = result?.second?.qrCodePageType

        when (pageType) {
            QRCodePageType.GuestLivePlayer.value() ->
                QRCodeToWatchLiveUtil(this, pageInfo?.qrCodePageParams?.toString()).start()

            QRCodePageType.GuestLiveCampaignPlayer.value() -> {
                QRCodeToWatchLiveUtil(this, pageInfo?.qrCodePageParams?.toString()).start()
            }

            QRCodePageType.OEPUserScanLogin.value() -> {
                LibUserScanLoginActivity.startAty(this, strQRCode, (result!!.second))
                finish()
            }
            else -> finish()
        }
    }
}
