/*
 * Binds classmate rows with name, mobile and a letter catalog, and shows the catalog bar only on
 * the first row of each initial. The catalog comes from CharacterParser. getPositionForSection
 * scans the data for the first row whose spelling yields the same initial, so the grouping depends
 * on the data already being sorted by initial.
 */
package fenlatro.oep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.view.CharacterParser;

public class Student_MateAlumniAdapter extends BaseQuickAdapter<StdStudentsVirtual ,BaseViewHolder>{
    private Context mContext;
    public Student_MateAlumniAdapter(Context mContext ,ArrayList<StdStudentsVirtual> data) {
        super(R.layout.item_mate_alumni, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, StdStudentsVirtual item) {
        String catalog = "" + CharacterParser.getStandingInitialChar(item.getStudentNameSpell());
        int position = getPositionForSection(catalog);
        // The catalog bar is visible only when this row's adapter position equals that first
        // index.
        helper.setGone(R.id.ll_catalog, helper.getAdapterPosition() == position);
        helper.setText(R.id.tv_name, item.getStudentName()).
                setText(R.id.tv_mobile, item.getMobile()).
                setText(R.id.tv_catalog,catalog);
    }

    public int getPositionForSection(String catalog) {
        // The cast relies on the data list being an ArrayList, as the constructor requires.
        ArrayList<StdStudentsVirtual> data = (ArrayList<StdStudentsVirtual>) getData();
        for (int i = 0; i < data.size(); i++) {
            if(getStandingInitialChar(data.get(i).getStudentNameSpell())==getStandingInitialChar(catalog))
            {
                return i;
            }
        }
        return -1;
    }  /**
     * 获取大写的首字母
     */
    private char getStandingInitialChar(String standingName) {
        // Gives the trimmed first letter, upper-cased, or '#' when it is missing or not A to Z;
        // the catalog string passes through this too, so both sides are compared alike.
        String firstChar = "";
        if (standingName != null && !standingName.trim().isEmpty()) {
            firstChar = standingName.trim().substring(0, 1).toUpperCase();
        }
        if (firstChar.matches("[A-Z]")) {
            return firstChar.charAt(0);
        } else {
            return '#';
        }
    }
}
