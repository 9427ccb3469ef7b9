/*
 * Confirms a login requested by scanning a QR code. The scanned string and page info arrive as
 * intent extras. A background task then loads the cache entry for that code and the current user,
 * marks it as scanned, and shows the content view only if an entry came back. Tapping login sets
 * that entry's status to authorized and sends it in a second task, while back and cancel just
 * close the screen. Both tasks skip a new run while the previous one is unfinished, then register
 * with AddTask, run with ExecutePendingTask and dismiss the loading dialog in onPostExecute.
 */
package fenlatro.oep.module.library.libUserScanLogin

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.RelativeLayout
import java.util.HashMap
import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.QRCodePageInfo
import fenlatro.oep.entity.QRCodePageParamsInfo
import fenlatro.oep.entity.UserScanLoginCacheInfo
import fenlatro.oep.entity.enums.UserScanLoginCacheStatus
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.utils.ViewUtil

class LibUserScanLoginActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * The bundle keys "QrCode" and "QRCodePageInfo" must match the keys read in initView, and
         * qrCodeStr may be null.
         */
        fun startAty(aty: BaseActivity, qrCodeStr: String?, info: QRCodePageInfo<QRCodePageParamsInfo>) {
            val bundle = Bundle()
            bundle.putSerializable("QRCodePageInfo", info)
            bundle.putString("QrCode", qrCodeStr)

            val intent = Intent(aty, LibUserScanLoginActivity::class.java)
            intent.putExtras(bundle)
            aty.startActivity(intent)
        }
    }

    private val systemBLL: StdSystemBLL by lazy { StdSystemBLL() }
    /**
     * Computed once on first access, which happens inside the fetch task's doInBackground; a
     * stored ID of zero or below becomes null, so the request then carries a null UserID.
     */
    private val userID: Int? by lazy {
        val userID: Int = PreferencesUtils.getUserID()

        if (userID <= 0) null else userID
    }


    //region Private Field

    private var taskGetUserScanLoginCacheInfo: CustomAsyncTask<*, *>? = null
    /**
     * Each task field keeps the last task started so its status can be checked before starting
     * another.
     */
    private var taskSettingUserScanLoginCacheInfo: CustomAsyncTask<*, *>? = null

    /**
     * Stays null until the fetch succeeds, and while it is null a login tap does nothing.
     */
    private var cacheInfo: UserScanLoginCacheInfo? = null
    private var qrCodeStr: String? = null
    private var qrCodePageInfo: QRCodePageInfo<QRCodePageParamsInfo>? = null

    //endregion


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lib_user_scan_login)

        initView()

        // The dialog shown here is dismissed in the fetch task's onPostExecute, whatever the
        // result.
        showLoadingDialog()
        getUserScanLoginCacheInfo()
    }


    private fun initView() {
        qrCodeStr = intent?.extras?.getString("QrCode")
        // The as? cast gives null when the extra is missing or of another type instead of
        // throwing.
        qrCodePageInfo = intent?.extras?.getSerializable("QRCodePageInfo") as? QRCodePageInfo<QRCodePageParamsInfo>

        setBarColor(R.color.white)

        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvLogin).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvLoginCancel).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            fenlatro.oep.guangdong.yangjiang.production.R.id.imgBack -> //返回
                finish()

            fenlatro.oep.guangdong.yangjiang.production.R.id.tvLogin -> {
                //登录
                val entity = cacheInfo

                entity?.let {
                    showLoadingDialog()
                    // This changes the same object held in cacheInfo, so the status set here stays
                    // on it.
                    entity.status = UserScanLoginCacheStatus.AuthorizedLogin.value()

                    settingUserScanLoginCacheInfo(entity)
                }
            }

            fenlatro.oep.guangdong.yangjiang.production.R.id.tvLoginCancel -> //登录取消
                finish()

        }
    }

    /**
     * 获取 UserScanLoginCacheInfo 实体
     */
    private fun getUserScanLoginCacheInfo() {

        // A null field means no fetch has run yet; otherwise this returns early while the earlier
        // fetch is pending or running, so duplicate requests are not sent.
        taskGetUserScanLoginCacheInfo?.let {
            if (it.status != CustomAsyncTask.Status.FINISHED) {
                return
            }
        }

        taskGetUserScanLoginCacheInfo = object : CustomAsyncTask<Any, Any>() {

            override fun doInBackground(objects: Array<out Any>): Any? {

                //网络请求
                if (IsNetWorkConnected()) {
                    val param = HashMap<String, Any?>()
                    param["QRCode"] = qrCodeStr
                    param["UserID"] = userID

                    // The fetched entry is written straight back with ScanSuccess status; the
                    // write's result is ignored, so the entry is returned even if that write
                    // fails.
                    val info = systemBLL.GetUserScanLoginCacheInfo(param)
                    info?.let {
                        info.status = UserScanLoginCacheStatus.ScanSuccess.value()
                        systemBLL.SettingUserScanLoginCacheInfo(info)
                    }
                    return info
                }
                // With no network this returns null, which onPostExecute handles the same way as a
                // failed fetch.
                return null
            }

            override fun onPostExecute(o: Any?) {
                super.onPostExecute(o)
                dismissLoadingDialog()

                (o as? UserScanLoginCacheInfo)?.let {
                    // Only a UserScanLoginCacheInfo result is kept and shows the content; null or
                    // any other result hides it, shows a toast and closes the screen.
                    this@LibUserScanLoginActivity.cacheInfo = o
                    ViewUtil.setGone(findViewById<RelativeLayout>(R.id.rlContentView), false)

                } ?: run {
                    ViewUtil.setGone(findViewById<RelativeLayout>(R.id.rlContentView), true)

                    showToast("获取数据失败，请重试")
                    finish()
                }
            }
        }

        // AddTask registers the task and ExecutePendingTask then runs it.
        AddTask(taskGetUserScanLoginCacheInfo)
        ExecutePendingTask()
    }

    /**
     * 设置 UserScanLoginCacheInfo 实体
     */
    private fun settingUserScanLoginCacheInfo(cacheInfo: UserScanLoginCacheInfo) {

        taskSettingUserScanLoginCacheInfo?.let {
            if (it.status != CustomAsyncTask.Status.FINISHED) {
                return
            }
        }

        taskSettingUserScanLoginCacheInfo = object : CustomAsyncTask<Any, Any>() {

            override fun doInBackground(objects: Array<out Any>): Any? {

                //网络请求
                if (IsNetWorkConnected()) {
                    // The setting call's result is passed to onPostExecute as o.
                    return systemBLL.SettingUserScanLoginCacheInfo(cacheInfo)
                }
                return null
            }

            override fun onPostExecute(o: Any?) {
                super.onPostExecute(o)
                dismissLoadingDialog()

                // Only a Boolean true counts as success; false, null from the offline branch or
                // any other value shows the failure toast, and the screen closes in both cases.
                if (o == true) {
                    showToast("登录成功")
                    finish()
                } else {
                    showToast("获取数据失败，请重试")
                    finish()
                }
            }
        }

        AddTask(taskSettingUserScanLoginCacheInfo)
        ExecutePendingTask()
    }
}
