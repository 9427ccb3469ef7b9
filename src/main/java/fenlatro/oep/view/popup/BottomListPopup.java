/*
 * A bottom popup that lists plain strings in a RecyclerView. The menu entries and an item-click
 * listener are collected through chainable setters and held in fields. When the views are built,
 * initViews hands them to a freshly created adapter. The setters therefore have to be called
 * before that point, because entries added later are not passed to the adapter by this class. Each
 * row is styled in code at bind time and shows one menu string.
 */
package fenlatro.oep.view.popup;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import fenlatro.oep.R;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ImageCrop.Crop;
import fenlatro.oep.utils.PhotoUtils;
import fenlatro.oep.utils.ConstantUtil;
import fenlatro.oep.view.popup.base.BasePopup;

public class BottomListPopup extends BasePopup<BottomListPopup> {
    private BottomListPopupAdapter mAdapter = null;
    private List<String> menus = null;
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    /**
     * Factory for fluent setup, e.g. create().addMenu("a").addMenu("b").setOnItemClickListener(l),
     * followed by showing the popup.
     */
    public static BottomListPopup create(){
        return new BottomListPopup();
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.popup_bottom_list);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth( ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.BottomPopAnim)

                .setDimValue(0.5f);
    }

    @Override
    protected void initViews(View view, BottomListPopup popup) {
        RecyclerView recMenu = (RecyclerView)findViewById(R.id.recMenu);
        recMenu.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mAdapter = new BottomListPopupAdapter();
        // menus stays null until setMenus or addMenu runs, and in that case the list shows zero
        // rows.
        if (null != menus){
            mAdapter.addData(menus);
        }
        recMenu.setAdapter(mAdapter);
        // Without a listener, tapping a row does nothing. The position the listener receives
        // follows the order in which the entries were added.
        if (null != onItemClickListener){
            mAdapter.setOnItemClickListener(onItemClickListener);
        }
    }


    public BottomListPopup setMenus(List<String> menus) {
        // Stores the caller's list reference itself, so a later addMenu appends into that
        // caller-owned list.
        this.menus = menus;
        return this;
    }

    public BottomListPopup addMenu(String menu) {
        // Creates the list on first use, so addMenu works with or without a prior setMenus call.
        if (null == this.menus){
            this.menus = new ArrayList<>();
        }
        this.menus.add(menu);
        return this;
    }

    public BottomListPopup setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Single-type adapter that inflates text_list_item for every string in its data.
     */
    class BottomListPopupAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public BottomListPopupAdapter() {
            super(R.layout.text_list_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, String val) {
            // Margin, background, size and padding are reapplied on every bind, so each row is
            // styled by this code rather than by the item layout's defaults.
            CommonHelper.setViewMargin(holder.itemView, 0,0);
            holder.itemView.setBackgroundResource(R.drawable.frame_bottom_line_gray);
            CommonHelper.setViewSize(holder.itemView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            CommonHelper.setViewPadding(holder.itemView, 4,20,4,20);
            // Passes the row's string to getVal with an empty string as the second argument before
            // it is set on tvText.
            holder.setText(R.id.tvText, CommonHelper.getVal(val, ""));
        }
    }

    private void requestCameraPermission() {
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
