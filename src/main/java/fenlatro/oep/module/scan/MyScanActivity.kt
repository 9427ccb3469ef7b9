/*
 * Full-screen camera scanner built on the HMS ScanKit RemoteView, with an optional path that
 * decodes a picture picked from the gallery. onCreate first checks the camera and storage
 * permissions, and only once both are granted does initData build the RemoteView over a centred
 * square, add it to the rim FrameLayout and wire the back, gallery and flashlight buttons. The
 * live callback and the picked-image decode both feed the first HmsScan into analyzeScanResult,
 * which forwards its originalValue to AnalysisMyScanResultActivity and closes this screen. Every
 * lifecycle callback is forwarded to remoteView, which stays null until permissions are granted.
 */
package fenlatro.oep.module.scan

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView

import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions

import java.io.IOException

import kr.co.namee.permissiongen.PermissionFail
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

import fenlatro.oep.R
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.view.dialog.SimpleAlertDialog

private const val MY_PERMISSIONS_REQUEST = 100

//自定义界面的用户代码示例（界面布局请查看activity_my_scan.xml文件）
class MyScanActivity : BaseActivity() {

    //Get screenWidth and screenHeight
    var mScreenWidth: Int = 0
    var mScreenHeight: Int = 0

    //    定义识别区域的边长

    val SCAN_FRAME_SIZE = 240

    /**
     * Null until initData runs after permission is granted, so the ?. calls make any earlier
     * lifecycle forwarding a no-op.
     */
    var remoteView: RemoteView? = null
    private var savedInstanceState: Bundle? = null

    companion object {

        /**
         * Request code for the gallery pick started by the picture-scan button and matched in
         * onActivityResult.
         */
        const val REQUEST_CODE_PHOTO = 0X1113

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_scan)
        // Kept because initData may run later from a permission callback and still has to pass the
        // original state to remoteView.onCreate.
        this.savedInstanceState = savedInstanceState
        checkPermissions()
    }

    private fun initData() {
        //get screen density to calculate viewfinder's rect
        val dm = resources.displayMetrics
        val density = dm.density
        //get screen size(px)
        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels
        // SCAN_FRAME_SIZE is in dp; at density 3.0 it becomes 720 px.
        val scanFrameSize = (SCAN_FRAME_SIZE * density).toInt()
        //set scanning area(Optional, rect can be null. If not configure, default is in the center of screen.)
        val rect = Rect()
        // Centres the square: on a 1080x1920 screen with a 720 px frame the rect is left 180,
        // right 900, top 600, bottom 1320.
        rect.left = mScreenWidth / 2 - scanFrameSize / 2
        rect.right = mScreenWidth / 2 + scanFrameSize / 2
        rect.top = mScreenHeight / 2 - scanFrameSize / 2
        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2

        /**
         * Initialize the RemoteView instance, and set callback for the scanning result.
         * 1. Context
         * 2. Set the bounding box for the scanning area(Optional. Rect: left, top, right, bottom. Left and right are the x coordinate, top and bottom are the y coordinate)
         * 3. Set scanning format (Optional.)
         * 4. Call build to create a RemoteView instance.
         */
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScan.ALL_SCAN_TYPE).build()
        // The code here only makes the flash button visible when the kit reports the callback as
        // visible, and never hides it again.
        remoteView?.setOnLightVisibleCallback { visible ->
            if (visible) {
                val mFlush = findViewById<View>(R.id.flushBtn) as ImageView?
                if (mFlush != null) {
                    mFlush.setVisibility(View.VISIBLE)
                }
            }
        }

        //Set callback for scanning result (Required).
        remoteView?.setOnResultCallback { result ->  //Check the result.
            if (result != null && result.size > 0 && result[0] != null && !android.text.TextUtils.isEmpty(result[0].originalValue)) {
                stopViewfinderAnimation()
                analyzeScanResult(result[0])
            }
        }
        remoteView?.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT)
        val frameLayout = findViewById<View>(R.id.rim) as FrameLayout?
        frameLayout?.addView(remoteView, params)

        // The buttons are wired and the viewfinder animation starts only after the RemoteView
        // exists, which means only after permissions are granted.
        setBackOperation()
        setPictureScanOperation()
        setFlashOperation()
        startViewfinderAnimation()
    }

    /**
     * This method will be called when a scanning completion callback is received to analyze the scanning result.
     *
     * @param hmsScan Scanning result.
     */
    private fun analyzeScanResult(hmsScan: HmsScan?) {
        // Every path finishes this activity, whether or not a value was forwarded to the analysis
        // screen.
        if (hmsScan != null) {
            hmsScan.originalValue?.let {
                AnalysisMyScanResultActivity.startAty(this, it)
                finish()
            } ?: finish()
        } else
            finish()
    }

    private fun startViewfinderAnimation() {
        findViewById<ViewfinderView>(R.id.viewfinderView).startAnimation()
    }

    private fun stopViewfinderAnimation() {
        findViewById<ViewfinderView>(R.id.viewfinderView).stopAnimation()
    }

    //flash status array
    val img = intArrayOf(R.drawable.flashlight_on, R.drawable.flashlight_off)

    private fun setBackOperation() {
        findViewById<ImageView>(R.id.back_img)?.setOnClickListener {
            finish()
        }
    }

    private fun setPictureScanOperation() {
        // userPictureScanOperation is false by default, so the gallery button stays hidden unless
        // it is set to true before initData runs.
        if (userPictureScanOperation) {
            findViewById<AppCompatImageView>(R.id.img_btn).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatImageView>(R.id.img_btn).visibility = View.GONE
        }

        // takeIf skips the listener when picture scanning is off; the picked image comes back
        // through onActivityResult under REQUEST_CODE_PHOTO.
        findViewById<AppCompatImageView>(R.id.img_btn)?.takeIf { userPictureScanOperation }?.setOnClickListener {
            val innerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(innerIntent, REQUEST_CODE_PHOTO)
        }
    }

    //是否有图片识别能力
    var userPictureScanOperation = false

    private fun setFlashOperation() {
        findViewById<ImageView>(R.id.flushBtn)?.setOnClickListener {

            // When the light is on it is switched off and the button shows img[1]
            // (flashlight_off); otherwise it is switched on and shows img[0].
            if (remoteView?.lightStatus == true) {
                remoteView?.switchLight()
                findViewById<ImageView>(R.id.flushBtn)?.setImageResource(img[1])
            } else {
                remoteView?.switchLight()
                findViewById<ImageView>(R.id.flushBtn)?.setImageResource(img[0])
            }
        }
    }

    //region Activity 生命周期
    /**
     * Manage the lifecycle of remoteView in activity lifecycle callbacks.
     * After the remoteView object is created, call its lifecycle callbacks.
     */
    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
        // The viewfinder animation is also stopped here, which covers exits that did not go
        // through a scan result.
        stopViewfinderAnimation()
    }
    //endregion

    //region 权限校验
    private fun isGranted(): Boolean {
        // Returns false at the first permission that is not granted, so both external-storage read
        // and camera are required.
        for (permission in REQUEST_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun showPermissionsDenieDialog() {
        // Retrying calls checkPermissions again, which asks again if a permission is still
        // missing; the other button closes the screen.
        SimpleAlertDialog.createConfirmDialog(this, "抱歉，您没有授予相机权限，扫码无法正常运行", "", "重新授权", "退出应用",
                DialogInterface.OnClickListener { _, _ -> checkPermissions() },
                DialogInterface.OnClickListener { _, _ -> finish() }).show()
    }

    private fun showWaringDialog() {
        // Opens this app's system settings page; returning from it comes back under
        // REQUEST_PERMISSION_SETTING, and onActivityResult then runs checkPermissions again.
        SimpleAlertDialog.createConfirmDialog(this, "抱歉，无法使用相机", "请前往设置->应用->${getString(R.string.app_name)}->权限中打开相机权限！", "去设置", "退出",
                DialogInterface.OnClickListener { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivityForResult(intent, REQUEST_PERMISSION_SETTING)
                }, DialogInterface.OnClickListener { _, _ -> finish() }).show()
    }

    /**
     * camera permission judgment
     */
    private fun checkPermissions() {
        if (isGranted()) {
            initData()
        } else {
            PermissionGen.with(this).addRequestCode(MY_PERMISSIONS_REQUEST).permissions(*REQUEST_PERMISSIONS).request()
        }
    }

    /**
     * Although declared after its use, this property initializer runs during construction, before
     * onCreate calls checkPermissions.
     */
    private val REQUEST_PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    private val REQUEST_PERMISSION_SETTING = 101

    @PermissionSuccess(requestCode = MY_PERMISSIONS_REQUEST)
    private fun PermissionSucces() {

    }

    /**
     * Handler for a failed MY_PERMISSIONS_REQUEST; it offers the retry-or-exit dialog.
     */
    @PermissionFail(requestCode = MY_PERMISSIONS_REQUEST)
    fun PermissionFai() {
        showPermissionsDenieDialog()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == MY_PERMISSIONS_REQUEST) {
            // The first denied permission decides which dialog appears: the retry dialog if the
            // system would still show a rationale, otherwise the settings dialog. initData runs
            // only when none are denied.
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]!!)) {//拒绝权限请求
                        showPermissionsDenieDialog()
                    } else {
                        showWaringDialog()
                    }
                    return
                }
            }
            initData()
        }
    }
    //endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the settings page checks permissions again whatever the resultCode.
        if (requestCode == REQUEST_PERMISSION_SETTING) {
            checkPermissions()
        } else if (requestCode == REQUEST_CODE_PHOTO && resultCode == Activity.RESULT_OK) {
            try {
                // Decodes the picked image in photo mode. A result with no non-empty value is
                // ignored and the screen stays open, and a read failure only prints the stack
                // trace.
                val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, data?.data)
                val scanResults: Array<HmsScan>? = ScanUtil.decodeWithBitmap(this,
                        bitmap,
                         HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create())

                if (scanResults != null && scanResults.isNotEmpty() && scanResults[0] != null
                        && !TextUtils.isEmpty(scanResults[0].originalValue)) {
                    analyzeScanResult(scanResults[0])
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
