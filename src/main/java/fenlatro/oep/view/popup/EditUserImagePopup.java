/*
 * A bottom menu for the user's picture, reusing the dialog_discuss layout with three actions. It
 * can show the image at imgPath, pick a local photo through Crop, or take a photo through
 * PhotoUtils. Every tap, including cancel, ends in dismiss. The pick and camera actions first
 * check runtime permissions. When one is missing, they send a PermissionGen request instead, and
 * on that path this class neither picks nor captures anything.
 */
package fenlatro.oep.view.popup;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kr.co.namee.permissiongen.PermissionGen;

import fenlatro.oep.R;
import fenlatro.oep.module.other.bigImgActivity;
import fenlatro.oep.utils.ImageCrop.Crop;
import fenlatro.oep.utils.PhotoUtils;
import fenlatro.oep.utils.ConstantUtil;
import fenlatro.oep.view.popup.base.BasePopup;

public class EditUserImagePopup extends BasePopup<EditUserImagePopup> implements View.OnClickListener {
    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * Starts as the empty string rather than null. The caller sets it through setImgPath before
     * the view action is used.
     */
    public String imgPath="";

    public static EditUserImagePopup create(){
        return new EditUserImagePopup();
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.dialog_discuss);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setDimValue(0.5f);
    }

    @Override
    protected void initViews(View view, EditUserImagePopup popup) {
        TextView tvOperation1 = (TextView) findViewById(R.id.tvOperation1);
        tvOperation1.setText("查看");
        tvOperation1.setOnClickListener(this);
        TextView tvOperation2 = (TextView) findViewById(R.id.tvOperation2);
        tvOperation2.setText("选择本地照片");
        tvOperation2.setOnClickListener(this);
        TextView tvOperation3 = (TextView) findViewById(R.id.tvOperation3);
        // Set visible explicitly, so the third row appears whatever visibility the layout gives
        // it.
        tvOperation3.setVisibility(View.VISIBLE);
        tvOperation3.setText("拍照");
        tvOperation3.setOnClickListener(this);
        TextView tvCancel = (TextView) findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCancel);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvOperation1:// 查看
                // Passes imgPath together with the default avatar drawable and the user_img string
                // to bigImgActivity.startAty.
                bigImgActivity.startAty(mContext, imgPath, R.drawable.ic_default_user_logo, mContext.getResources().getString(R.string.user_img));
                break;

            case R.id.tvOperation2://选择本地照片
                requestPickImgPermissions();
                break;

            case R.id.tvOperation3:// 拍照
                requestCameraPermission();
                break;
        }
        // Runs after every case, so cancel needs no case of its own, and each action closes the
        // menu once it has been started.
        dismiss();
    }

    private void requestCameraPermission() {
        // If CAMERA is missing, a request is sent under the camera request code and no photo is
        // taken here. Otherwise takePhoto runs. Both branches cast mContext to Activity, so the
        // context must be one.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionGen
                    .with((Activity)mContext)
                    .addRequestCode(ConstantUtil.REQUESTCODE_PERMISSION_CAMERA_EXTERNAL_STORAGE)
                    .permissions(Manifest.permission.CAMERA)
                    .request();
        } else {
            PhotoUtils.takePhoto((Activity) mContext);
        }
    }

    private void requestPickImgPermissions() {
        // A request for both storage permissions is sent if either one is missing. Only when both
        // are held does Crop.pickImage open the picker.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionGen
                    .with((Activity)mContext)
                    .addRequestCode(ConstantUtil.REQUESTCODE_PERMISSION_READ_WRITE_EXTERNAL_STORAGE)
                    .permissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
        } else {
            Crop.pickImage((Activity) mContext);
        }
    }

}
