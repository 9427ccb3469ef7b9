/*
 * Adds multi-select to a quick adapter by toggling the check flag on each entity. In multi-select
 * mode the click wrappers toggle the clicked row instead of calling the supplied listeners. Every
 * bind rebuilds selectList from the entities' flags and reports it to OnMultiSelectListener.
 * selectList stays null until setMultiSelectMode runs or a bind happens in multi-select mode.
 */
package fenlatro.oep.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.entity.BaseMultiSelectEntity;

/**
 * function:一个可设置多选功能的Adapter
 */
public abstract class BaseMultiSelectItemAdapter<T extends BaseMultiSelectEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private OnMultiSelectListener multiSelectListener;  //多选监听回调
    private ArrayList<T> selectList; //存储当前选中的条目
    private boolean multiSelectMode = false; // 是否可以多选

    public BaseMultiSelectItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseMultiSelectItemAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseMultiSelectItemAdapter(List<T> data) {
        super(data);
    }

    public void setOnMultiSelectListener(OnMultiSelectListener multiSelectListener) {
        this.multiSelectListener = multiSelectListener;
    }

    public void setMultiModeItemClickListener(final OnMultiModeItemClickListener multiModeItemClickListener){
        // The wrapper becomes the adapter's item click listener. The supplied listener is reached
        // only while multi-select mode is off.
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(!isMultiSelectMode()) multiModeItemClickListener.onItemClick(adapter, view, position);//如果不是多选模式执行正常的点击
                else setItemSelect(position);//如果是多选模式，执行多选操作
            }
        });
    }

    public void setOnMultiModeItemChildClickListener(final OnMultiModeItemChildClickListener itemChildClickListener){
        // Works the same way for child-view clicks. A child click in multi-select mode toggles the
        // whole row.
        setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(!isMultiSelectMode()) itemChildClickListener.onItemChildClick(adapter, view, position);//如果不是多选模式执行正常的点击
                else setItemSelect(position);//如果是多选模式，执行多选操作
            }
        });
    }

    /**
     * 获取当前选中的条目列表，用于删除、提交等操作
     */
    public ArrayList<T> getSelectList() {
        // Returns the live list, not a copy. It is rebuilt on every bind in multi-select mode and
        // can be null before the first setMultiSelectMode call.
        return selectList;
    }

    /**
     * 获取当前选中条目的个数
     */
    public int getSelectCount() {
        if (selectList == null) return 0;
        else return selectList.size();
    }

    public void clearSelectList(){
        if(selectList!=null) selectList.clear();
    }

    public void removeOfSelectList(T entity){
        if(selectList!=null) selectList.remove(entity);
    }

    public void removeOfSelectList(int position){
        // This position indexes selectList, not the adapter's data.
        if(selectList!=null) selectList.remove(position);
    }

    /**
     * 当前是否可多选
     */
    public boolean isMultiSelectMode() {
        return multiSelectMode;
    }

    /**
     * 开启本 Adapter 的多选功能
     * @param multiSelectMode 是否可以多选
     */
    public void setMultiSelectMode(boolean multiSelectMode) {
        this.multiSelectMode = multiSelectMode;
        // The list is created lazily on the first mode change, whether the mode is turned on or
        // off.
        if(selectList==null) selectList = new ArrayList<>();
        if(!multiSelectMode){//如果不是多选模式，清空选中的条目列表，清空已点击选中的条目状态
            // Leaving multi-select clears the list and unchecks every entity. setAllSelect then
            // refreshes the whole list.
            selectList.clear();
            setAllSelect(false);
        }
        // The listener always gets hasSelect and isAllSelect as false here, even when entering the
        // mode.
        if(multiSelectListener!=null) multiSelectListener.multiSelect(selectList, false, false);//更新选中条目列表信息
    }

    /**
     * 切换某一条目选中[非选中]状态
     */
    public void setItemSelect(BaseMultiSelectEntity entity) {
        // The toggle depends on the caller passing the same entity held in the data: indexOf
        // decides which row is refreshed.
        if (((ArrayList<T>) getData()).size() > 0) {
            entity.setCheck(!entity.isCheck());
            notifyItemChanged(getData().indexOf(entity));
        }
    }

    public void setItemSelect(int itemPosition) {
        ArrayList<T> tempList = (ArrayList<T>) getData();
        // A position past the end of the data is ignored.
        if (tempList.size() > itemPosition) {
            T entity = tempList.get(itemPosition);
            entity.setCheck(!entity.isCheck());
            notifyItemChanged(itemPosition);
        }
    }

    /**
     * 设置Adapter所有条目都处于选中状态[非选中状态]
     *
     * @param isCheck 是否选中
     */
    public void setAllSelect(boolean isCheck) {
        ArrayList<T> tempList = (ArrayList<T>) getData();
        // Empty data leaves the flags alone and triggers no refresh.
        if (tempList != null && tempList.size() > 0) {
            for (int i = 0; i < tempList.size(); i++) {
                T entity = tempList.get(i);
                entity.setCheck(isCheck);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void remove(int position) {
        // The entity is taken out of the selection first, while it can still be read from getData
        // at this position.
        if(isMultiSelectMode()){
            T entity = getData().get(position);
            removeOfSelectList(entity);
        }
        super.remove(position);
    }

    @Override
    public void onBindViewHolder(K helper, int position) {
        super.onBindViewHolder(helper, position);
        // The selection is recomputed from every entity's flag on each bind. A toggle is therefore
        // reported after notifyItemChanged rebinds the row. For example, three items with two
        // checked give hasCheck true and isAllCheck false. Empty data gives hasCheck false and
        // isAllCheck true.
        if (isMultiSelectMode()) {
            //更新选中条目列表信息
            ArrayList<T> adapterList = (ArrayList<T>) getData();
            boolean hasCheck = false;
            boolean isAllCheck = true;
            if (selectList == null) {
                selectList = new ArrayList<>();
            } else {
                selectList.clear();
            }
            for (T entity : adapterList) {
                if (entity.isCheck()) {
                    selectList.add(entity);
                    hasCheck = true;
                } else {
                    selectList.remove(entity);
                    isAllCheck = false;
                }
            }
            if (multiSelectListener != null)
                multiSelectListener.multiSelect(selectList, hasCheck, isAllCheck);
        }
    }


    /**
     * 多任务选择回调监听
     */
    public interface OnMultiSelectListener {
        /**
         * Receives the current selection and whether any item, or every item, is checked.
         */
        void multiSelect(ArrayList selectArray, boolean hasSelect, boolean isAllSelect);
    }

    /**
     * 多任务模式中表项点击回调监听
     */
    public interface OnMultiModeItemClickListener extends BaseQuickAdapter.OnItemClickListener {}

    /**
     * 多任务模式中表项控件点击回调监听
     */
    public interface OnMultiModeItemChildClickListener extends BaseQuickAdapter.OnItemChildClickListener {}
}
