/*
 * Lists students with name, mobile, an invite checkbox and an alphabetical section header, using
 * BaseQuickAdapter with a single layout. For each row convert takes the initial of the name spell
 * and asks getPositionForSection for the first row with the same initial; only that row shows the
 * catalog header, giving one header per letter when the data is ordered by spell. Check state is
 * stored on each StdUsersVirtual item rather than in the views.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.view.CharacterParser;

public class Teacher_MateAlumniAdapter extends BaseQuickAdapter<StdUsersVirtual, BaseViewHolder> {
    private Context mContext;

    public Teacher_MateAlumniAdapter(Context mContext, ArrayList<StdUsersVirtual> data) {
        super(R.layout.item_mate_alumni, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StdUsersVirtual item) {
        // The initial is passed as a one-character string and normalised again by the private
        // getStandingInitialChar before comparing.
        int position = getPositionForSection("" + CharacterParser.getStandingInitialChar(item.getRealNameSpell()));
        // The catalog header is visible only when this row is the first one carrying its initial.
        helper.setGone(R.id.ll_catalog, helper.getAdapterPosition() == position);
        helper.setText(R.id.tv_name, item.getRealName())
                .setText(R.id.tv_mobile, item.getMobile())
                .setText(R.id.tv_catalog, "" + CharacterParser.getStandingInitialChar(item.getRealNameSpell()));
        CheckBox cb_invite = helper.getView(R.id.cb);
        // The check state is written back to the item so it lives in the data, not in the recycled
        // view. It is restored from the item after this row's listener is set.
        cb_invite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheck(isChecked);
            }
        });
        cb_invite.setChecked(item.isCheck());
    }

    /**
     * Linear scan returning the first index whose spell initial equals the initial of s, or -1 if
     * none; e.g. spells "ab", "ac", "bd" with s "a" give 0. Null or empty spells and s both map to
     * '#'.
     */
    public int getPositionForSection(String s) {
        ArrayList<StdUsersVirtual> data = (ArrayList<StdUsersVirtual>) getData();
        for (int i = 0; i < data.size(); i++) {
            char itemInitial = data.get(i).getRealNameSpell() == null || data.get(i).getRealNameSpell().isEmpty() ? getStandingInitialChar("") : getStandingInitialChar(data.get(i).getRealNameSpell());
            char sectionInitial = s == null || s.isEmpty() ? getStandingInitialChar("") : getStandingInitialChar(s);
            if (itemInitial == sectionInitial) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Trims, upper-cases the first character and keeps it only if it is A to Z, else '#'; e.g. "
     * wang" gives 'W', while "3x" and "" give '#'.
     */
    private char getStandingInitialChar(String name) {// 通过名称产生首字母
        String firststr = "";
        if (name != null && !name.trim().isEmpty())
            firststr += name.trim().substring(0, 1).toUpperCase();

        return (firststr.matches("[A-Z]")) ? firststr.charAt(0) : '#';
    }
}
