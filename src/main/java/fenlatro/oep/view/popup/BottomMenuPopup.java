/*
 * A bottom menu built from the dialog_discuss layout with one action row and a cancel row. The
 * action row shows a caller-chosen label, defaulting to "上传凭证". Tapping it dismisses the popup and
 * then either opens the front camera or requests the CAMERA permission. The cancel row is
 * relabelled "退出"; tapping it dismisses the popup and finishes the hosting Activity. The label is
 * read when the views are built, so it must be set before then.
 */
package fenlatro.oep.view.popup;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kr.co.namee.permissiongen.PermissionGen;

import fenlatro.oep.R;
import fenlatro.oep.utils.PhotoUtils;
import fenlatro.oep.utils.ConstantUtil;
import fenlatro.oep.view.popup.base.BasePopup;

/**
 * 底部菜单：拍照上传凭证，或退出当前页面
 */
public class BottomMenuPopup extends BasePopup<BottomMenuPopup> implements View.OnClickListener {

    /**
     * Label for the action row. When empty, it is replaced by the default, and the default stays
     * stored, so getCertificateTypeName returns it afterwards.
     */
    private String mCertificateTypeName;

    public BottomMenuPopup(String certificateTypeName) {
        mCertificateTypeName = certificateTypeName;
    }

    public BottomMenuPopup() {
    }

    public void showPopup(View view){
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void setCertificateTypeName(String certificateTypeName) {
        mCertificateTypeName = certificateTypeName;
    }

    public String getCertificateTypeName() {
        return mCertificateTypeName;
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.dialog_discuss);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth( ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(false)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setDimValue(0.6f);
    }

    @Override
    protected void initViews(View view, BottomMenuPopup popup) {
        TextView tvOperation = (TextView)findViewById(R.id.tvOperation1);
        TextView tvOperation2 = (TextView)findViewById(R.id.tvOperation2);
        // The shared layout's second operation row is hidden because this menu uses only one
        // action.
        tvOperation2.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mCertificateTypeName)) {
            mCertificateTypeName = "上传凭证";
        }
        tvOperation.setText(mCertificateTypeName);
        tvOperation.setOnClickListener(this);
        TextView tvCancel = (TextView)findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCancel);
        tvCancel.setText("退出");
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvOperation1) {
            // Dismissing first keeps the menu from staying open behind the permission dialog or
            // the camera screen.
            dismiss();
            requestCameraPermission();
        } else if (i == fenlatro.oep.guangdong.yangjiang.production.R.id.tvCancel) {
            dismiss();
            // With a non-Activity context, the cancel row only dismisses.
            if (mContext instanceof Activity){
                ((Activity)mContext).finish();
            }
        }
    }

    /**
     * 请求拍照权限
     */
    private void requestCameraPermission() {
        // If CAMERA is not granted, a request is sent under the camera request code and no photo
        // is taken on this path; the grant is reported to the Activity. mContext must be an
        // Activity in both branches because of the casts.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionGen
                    .with((Activity)mContext)
                    .addRequestCode(ConstantUtil.REQUESTCODE_PERMISSION_CAMERA_EXTERNAL_STORAGE)
                    .permissions(Manifest.permission.CAMERA)
                    .request();
        } else {
            PhotoUtils.takePhotoByFront((Activity) mContext);
        }
    }
}
