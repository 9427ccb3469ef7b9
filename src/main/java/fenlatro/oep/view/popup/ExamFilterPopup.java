/*
 * A bottom popup built from popup_exam_filter with a filter list, a reset button and a submit
 * button. The popup registers itself as the click listener for both buttons. onClick dispatches on
 * view id to one of three branches: an image pick behind a storage-permission check, a direct
 * PhotoUtils.takePhoto call, or a plain dismiss. Every branch dismisses the popup. Both photo
 * branches cast mContext to Activity.
 */
package fenlatro.oep.view.popup;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import fenlatro.oep.R;
import fenlatro.oep.entity.FilterItemInfo;
import fenlatro.oep.utils.ImageCrop.Crop;
import fenlatro.oep.utils.PhotoUtils;
import fenlatro.oep.utils.ConstantUtil;
import fenlatro.oep.view.popup.base.BasePopup;

/**
 * 筛选
 */
public class ExamFilterPopup extends BasePopup<ExamFilterPopup> implements View.OnClickListener {
    public ExamFilterPopup(Context context, List<FilterItemInfo> filterItemInfoList) {
    }

    /**
     * Shows the popup at the bottom of the window that owns the given view, with zero x and y
     * offsets.
     */
    public void showPopup(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.popup_exam_filter);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f);
    }

    @Override
    protected void initViews(View view, ExamFilterPopup dialogPop) {
        RecyclerView recFilter = (RecyclerView) findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.recFilter);
        TextView tvReset = (TextView) findViewById(R.id.tvReset);
        TextView tvSubmit = (TextView) findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tvSubmit);
        tvReset.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // In the picker branch the permission check or picker runs before dismiss. The camera
        // branch calls takePhoto without checking any permission.
        if (i == R.id.tvOperation1) {
            requestPermissions();
            dismiss();
        } else if (i == R.id.tvOperation2) {
            PhotoUtils.takePhoto((Activity) mContext);
            dismiss();
        } else if (i == fenlatro.oep.guangdong.yangjiang.production.R.id.tvCancel) {
            dismiss();
        }
    }

    private void requestPermissions() {
        // A request is sent only when both storage permissions are missing; if either one is held,
        // Crop.pickImage runs. For example, with READ granted and WRITE denied, the picker opens.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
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
