/*
 * Binds student rows with name, mobile, avatar and an uppercase initial, and shows a letter header
 * only on the first row of each initial group. Each row's section is the character code of its
 * initial, taken from the name spelling. getPositionForSection scans the data for the first row
 * with that code, so headers come out right only when the list is already grouped by initial.
 */
package fenlatro.oep.adapter;

import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.utils.CommonHelper;

public class Student_ClassmateAlumniAdapter extends BaseQuickAdapter<StdStudentsVirtual, BaseViewHolder> implements SectionIndexer {

    public Student_ClassmateAlumniAdapter(ArrayList<StdStudentsVirtual> data) {
        super(R.layout.item_classmatealumni, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StdStudentsVirtual item) {
        int position = helper.getLayoutPosition();
        int section = getSectionForPosition(position);
        int mPosition=getPositionForSection(section);
        // The header shows only when this row is the first index with its initial; e.g. rows "li",
        // "liu", "wang" give initials L, L, W, so headers appear at 0 and 2.
        helper.setGone(R.id.Rl_Subject, position == mPosition);
        helper.setText(R.id.catalog,String.valueOf(getStandingInitialChar(item.getStudentNameSpell())));
        helper.setText(R.id.title, CommonHelper.getVal(item.getStudentName(),""));
        helper.setText(R.id.tvMobilePhone,CommonHelper.getVal(item.getMobile(),""));
        CommonHelper.loadUserCircleImage(mContext ,item.getImageFile() ,R.drawable.ic_default_user_logo ,(ImageView)helper.getView(fenlatro.oep.guangdong.yangjiang.production.R.id.imgUser));
    }

    @Override
    public int getSectionForPosition(int position) {
        //获取当前位置条目的内容，并获取，将内容进行ASCII码转换成int
       StdStudentsVirtual item=getItem(position);
        if (item != null) {
            return getStandingInitialChar(item.getStudentNameSpell());
        }
        return -1;
    }

    @Override
    public int getPositionForSection(int section) {
        //循环所有条目的第一个字符的int值，与当前的section对比
        for (int i = 0; i < getItemCount(); i++) {
           // A linear scan over all rows on each call, so every bind costs O(n); the first match
           // wins and -1 means no row has that initial.
           StdStudentsVirtual item=getItem(i);
            if (item != null) {
               if(getStandingInitialChar(item.getStudentNameSpell())==section)
               {
                   return i;
               }
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
    /**
     * 获取大写的首字母
     */
    public char getStandingInitialChar(String standingName) {
        String firstChar = "";
        if (standingName != null && !standingName.trim().isEmpty()) {
            firstChar = standingName.trim().substring(0, 1).toUpperCase();
        }
        // Takes the trimmed first letter, upper-cased: " wang" gives 'W', while null, blank, a
        // digit or a non-Latin first character give '#'.
        if (firstChar.matches("[A-Z]")) {
            return firstChar.charAt(0);
        } else {
            return '#';
        }
    }

}
