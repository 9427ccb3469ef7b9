/*
 * Shows each dynamic widget as a menu tile whose name, icon and red-dot flag come from the
 * arguments of the widget's last function entry, and a click runs that same function through
 * AppDynamicWidgetFunctionClick. Names starting with @string/ and icon names are looked up as
 * resources of the app package. The two setRed methods find menus by their resolved display text
 * and rewrite the isRed argument held in the data, then rebind the list so convert reads the new
 * value.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.appdynamic.AppDynamicFunctionArgumentInfo;
import fenlatro.oep.entity.appdynamic.AppDynamicWidgetFunctionClick;
import fenlatro.oep.entity.appdynamic.AppDynamicWidgetFunctionInfo;
import fenlatro.oep.entity.appdynamic.AppDynamicWidgetInfo;
import fenlatro.oep.utils.AppDynamicWidgetHelper;

public class DynamicMenuAdapter extends BaseQuickAdapter<AppDynamicWidgetInfo,BaseViewHolder> {

    public DynamicMenuAdapter(Context context,ArrayList<AppDynamicWidgetInfo> data){
        super(R.layout.item_main_funtion,data);
        // Every resource lookup in this class goes through mContext, which is set from the
        // argument here.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppDynamicWidgetInfo item) {
        ArrayList<AppDynamicWidgetFunctionInfo> functionInfos = item.getWidgetFunctions();
        // Rows with no functions, or with a null last function, are left as inflated, with no
        // text, icon or click listener set.
        if(functionInfos == null || functionInfos.size()<=0){return;}
        if(functionInfos.get(functionInfos.size()-1) == null){return;}
        AppDynamicWidgetFunctionInfo functionInfo = functionInfos.get(functionInfos.size() - 1);
        // The indices below take the result in the order of the names asked for: 0 is menuName, 1
        // imgResID and 2 isRed, each a String or null.
        Object[] menuNaviItemInfo =  (Object[]) AppDynamicWidgetHelper.getArgValueByArgName(functionInfo.getFunctionArguments(), "menuName", "imgResID", "isRed");
        if(menuNaviItemInfo == null){return;}
        //菜单名称拼接
        setMenuName(helper, menuNaviItemInfo[0]);
        //菜单ICON
        setMenuIconResID(helper, menuNaviItemInfo[1]);
        //菜单是否为新消息
        setMenuIsRed(helper, menuNaviItemInfo[2]);

        //菜单点击
        helper.itemView.setOnClickListener(new AppDynamicWidgetFunctionClick(item,functionInfo));
    }

    /**
     * 菜单名称拼接
     * @param helper
     * @param valueObj
     */
    private void setMenuName(BaseViewHolder helper, Object valueObj){
        if(valueObj == null){return;}
        String menuName = (String) valueObj;
        if(TextUtils.isEmpty(menuName)){return;}

        // A name with the @string/ prefix is resolved with getIdentifier and set by resource id;
        // any other text is shown as it is.
        if(menuName.startsWith("@string/")){
            helper.setText(R.id.tv_function,mContext.getResources().getIdentifier(menuName,"string", mContext.getPackageName()));
        }else{
            helper.setText(R.id.tv_function,menuName);
        }

    }

    /**
     * 菜单ICON
     * @param helper
     * @param valueObj
     */
    private void setMenuIconResID(BaseViewHolder helper,Object valueObj){
        if(valueObj == null){return;}
        String imgResName = (String) valueObj;
        if(TextUtils.isEmpty(imgResName)){return;}
        // Icon names are drawable resource names; a name with no match gives 0, and the icon is
        // left unchanged.
        int imgResId = mContext.getResources().getIdentifier(imgResName,"drawable", mContext.getPackageName());
        if(imgResId == 0){return;}
        ImageView imageView = helper.getView(R.id.iv_function);
        Picasso.with(mContext).load(imgResId).into(imageView);
    }

    private void setMenuIsRed(BaseViewHolder helper,Object valueObj){
        if(valueObj == null){return;}
        String isRed = (String) valueObj;
        if(!TextUtils.isEmpty(isRed)){
            // parseBoolean is true only for "true" in any letter case, so values such as "1" or
            // "yes" hide the dot; null or empty leaves it as it was.
            helper.setGone(R.id.iv_new,Boolean.parseBoolean(isRed));
        }
    }

    /**
     * 根据菜单名称是否显示小红点
     * @param isRed
     * @param menuNames
     */
    public void setRed(boolean isRed,Integer... menuNames){
        // Each given string resource is turned into its text and compared with the text of every
        // menu's name resource, so a match is by displayed wording rather than by id, and one name
        // can match several menus. A match stores "true" or "false" as the isRed argument, which
        // convert reads on the next bind.
        if(menuNames == null || menuNames.length == 0){return;}
        List<AppDynamicWidgetInfo> dynamicWidgetInfos = getData();
        boolean isSet = false;
        String menuNameTemp;
        for (Integer menuNameId: menuNames){
            if(menuNameId == null){continue;}
            menuNameTemp = getString(menuNameId);
            for(AppDynamicWidgetInfo d :  dynamicWidgetInfos){
                ArrayList<AppDynamicWidgetFunctionInfo> functionInfos = d.getWidgetFunctions();
                if(functionInfos == null || functionInfos.size() <= 0){continue;}
                if(functionInfos.get(functionInfos.size() - 1) == null){continue;}
                AppDynamicWidgetFunctionInfo functionInfo = functionInfos.get(functionInfos.size() - 1);
                // Only entries with both a menuName and an isRed argument count, taken as index 0
                // and 1; a menu whose name is not a string resource gives id 0 and is skipped.
                ArrayList<AppDynamicFunctionArgumentInfo> menuNameAndIsRedArg =  AppDynamicWidgetHelper.getArgByArgName(functionInfo.getFunctionArguments(), "menuName", "isRed");
                if(menuNameAndIsRedArg == null){continue;}
                if(menuNameAndIsRedArg.size() != 2){continue;}
                String menuNameVal = menuNameAndIsRedArg.get(0).getArgumentValue();
                int menuNameResId = mContext.getResources().getIdentifier(menuNameVal,"string", mContext.getPackageName());
                if(menuNameResId == 0){continue;}
                //只有名称相同的才设置
                if(menuNameTemp.equals(getString(menuNameResId))){
                    menuNameAndIsRedArg.get(1).setArgumentValue(Boolean.toString(isRed));
                    isSet = true;
                }
            }
        }
        // The list is rebound only when at least one menu changed.
        if(isSet){
            notifyDataSetChanged();
        }
    }

    /**
     * 根据菜单名称是否显示小红点
     * @param isRed
     * @param menuNames
     */
    public void setRed(boolean isRed,String... menuNames){
        // Same search as the Integer overload, but each argument is already the display text to
        // match: setRed(false, "Mail") clears the dot of every menu whose name resource reads
        // Mail.
        if(menuNames == null || menuNames.length == 0){return;}
        List<AppDynamicWidgetInfo> dynamicWidgetInfos = getData();
        boolean isSet = false;
        for (String menuNameTemp: menuNames){
            if(menuNameTemp == null){continue;}
            for(AppDynamicWidgetInfo d :  dynamicWidgetInfos){
                ArrayList<AppDynamicWidgetFunctionInfo> functionInfos = d.getWidgetFunctions();
                if(functionInfos == null || functionInfos.size() <= 0){continue;}
                if(functionInfos.get(functionInfos.size() - 1) == null){continue;}
                AppDynamicWidgetFunctionInfo functionInfo = functionInfos.get(functionInfos.size() - 1);
                ArrayList<AppDynamicFunctionArgumentInfo> menuNameAndIsRedArg =  AppDynamicWidgetHelper.getArgByArgName(functionInfo.getFunctionArguments(), "menuName", "isRed");
                if(menuNameAndIsRedArg == null){continue;}
                if(menuNameAndIsRedArg.size() != 2){continue;}
                String menuNameVal = menuNameAndIsRedArg.get(0).getArgumentValue();
                int menuNameResId = mContext.getResources().getIdentifier(menuNameVal,"string", mContext.getPackageName());
                if(menuNameResId == 0){continue;}
                //只有名称相同的才设置
                if(menuNameTemp.equals(getString(menuNameResId))){
                    menuNameAndIsRedArg.get(1).setArgumentValue(Boolean.toString(isRed));
                    isSet = true;
                }
            }
        }
        if(isSet){
            notifyDataSetChanged();
        }
    }

    private String getString(int stringResourceID){
        return mContext.getString(stringResourceID);
    }

}
