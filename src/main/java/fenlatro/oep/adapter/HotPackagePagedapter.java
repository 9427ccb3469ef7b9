/*
 * Binds one row per package: the row shows the package type name and holds a horizontal nested
 * RecyclerView fed by a new PackageDetailAdapter over that package's details.
 */
package fenlatro.oep.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.PackageDetailsVirtual;

public class HotPackagePagedapter extends BaseQuickAdapter<PackageDetailsVirtual, BaseViewHolder> {
    public HotPackagePagedapter(ArrayList<PackageDetailsVirtual> entity) {
        super(R.layout.item_main_packagevirtual, entity);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageDetailsVirtual item) {
        String coursepackage = item.getEduPackage().getPackageTypeName();
        RecyclerView rv = helper.getView(R.id.recyclerView);
        helper.setText(R.id.tvcoursepackage, coursepackage);
        // A new layout manager and adapter are made on every bind, so a recycled row replaces the
        // previous package's detail list instead of showing it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(layoutManager);
        PackageDetailAdapter packageDetailAdapter = new PackageDetailAdapter(item.getEduPackageDetails());
        rv.setAdapter(packageDetailAdapter);
    }
}
