/*
 * Binds function entries, each an icon, a title resolved from a string resource and a red badge
 * flag. Items are identified by their title's string resource id, which addItemByPermission uses
 * to avoid duplicates and setRed uses to find the entries to mark.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.Function;
import fenlatro.oep.utils.CommonHelper;

public class FunctionAdapter extends BaseQuickAdapter<Function, BaseViewHolder> {

    private int mTextColorId;
    private boolean showItemRightLine;


    public FunctionAdapter(Context context) {
        // No data list is passed, so items are added afterwards through getData.
        this(context,0,false);
    }
    public FunctionAdapter(Context mContext, int mTextColorId, boolean showItemRightLine) {
        super(R.layout.item_main_funtion);
        this.mContext = mContext;
        this.mTextColorId = mTextColorId;
        this.showItemRightLine = showItemRightLine;
    }

    @Override
    protected void convert(BaseViewHolder helper, Function item) {
        // The badge view is shown when the item's red flag is set.
        helper.setText(R.id.tv_function, item.getSubject()).setGone(R.id.iv_new, item.isRed());
        Picasso.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_function));
        // A colour id of 0 keeps the layout's text colour.
        if(mTextColorId!=0){
            helper.setTextColor(R.id.tv_function,mContext.getResources().getColor(mTextColorId));
        }
    }

    public FunctionAdapter addItem(int name, int iconId) {
        // Appends without a duplicate check and without notifying the adapter.
        getData().add(createItem(iconId, name,false));
        return this;
    }

    public FunctionAdapter addItemByPermission(Boolean permission,int name, int iconId) {
        List<Function> data = getData();
        // Adds only when the permission resolves to true, with false as the fallback given to
        // CommonHelper.getVal, and only if no item has this id yet.
        if (CommonHelper.getVal(permission, false)) {

            if (!isExistItem(data,name)) {
                data.add(createItem(iconId, name,false));
            }
        }
        return this;
    }




    private String getString(int resuri) {
       return mContext.getString(resuri);
    }



    public Function createItem(int iconid, int name,boolean red) {
        Function functopm = new Function();
        functopm.setImg(iconid);
        functopm.setRed(red);
        functopm.setSubject(getString(name));
        // The string resource id doubles as the item id.
        functopm.setId(name);
        return functopm;
    }

    public boolean isExistItem(List<Function> datas, int name) {
        for (Function data : datas) {
            if (data.getId()==name) {
                return true;
            }
        }
        return false;
    }

    public void setRed(boolean red, int... name) {
        if(name==null ||name.length==0)
            return;
        List<Function> data = getData();
        boolean has = false;
        // Every item matching any given id is updated; the adapter refreshes only if at least one
        // matched.
        for (int i : name) {
            for (Function function : data) {
                if (function.getId() == i) {
                    function.setRed(red);
                    has = true;
                }
            }
        }
        if(has)
            notifyDataSetChanged();


    }


}
