/*
 * Binds teacher rows in a contact-style list and lets the list be indexed by the first letter of
 * each teacher's name spelling. For each row, convert works out the row's section from
 * getStandingInitialChar and compares the row's position with getPositionForSection. The letter
 * header is shown only on the first row that has that initial. canCheck decides whether the row
 * shows a checkbox or an expand icon, and it can be changed later through setCanCheck.
 */
package fenlatro.oep.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.utils.CommonHelper;

public class Teacher_ThestaffAlumniAdapter extends BaseQuickAdapter<StdTeachersVirtual, BaseViewHolder> implements SectionIndexer {

    /**
     * A boxed Boolean that convert passes to setGone as a primitive, so it should never be set to
     * null.
     */
    private Boolean canCheck = false; //默认为不选择功能

    public Teacher_ThestaffAlumniAdapter(ArrayList<StdTeachersVirtual> list) {
        super(R.layout.item_classmatealumni, list);
    }

    public Teacher_ThestaffAlumniAdapter(ArrayList<StdTeachersVirtual> list, Boolean canCheck) {
        super(R.layout.item_classmatealumni, list);
        this.canCheck = canCheck;
    }

    public Boolean getCanCheck() {
        return canCheck;
    }

    public void setCanCheck(Boolean canCheck) {
        this.canCheck = canCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, StdTeachersVirtual item) {
        int position = helper.getLayoutPosition();//获取当前position
        // A section is the character code of the initial; for example the spelling "zhang" gives
        // 'Z', which is 90.
        int section = getSectionForPosition(position);//根据position获取分类的首字母的char ascii值
        //如果当前位置等于该分类首字母的char的位置 ，则视为首字母位置，显示该分类首字母
        if (position == getPositionForSection(section)) {
            // In this helper, true makes the view visible and false sets it to GONE.
            helper.setGone(R.id.Rl_Subject, true);
        } else {
            helper.setGone(R.id.Rl_Subject, false);
        }

        //用字母表示姓名的首字母
        String first_word=String.valueOf(getStandingInitialChar(item.getTeacherNameSpell()));
        helper.setText(R.id.catalog,first_word);

        helper.setText(R.id.title, CommonHelper.getVal(item.getTeacherName(),""));
        String phone = CommonHelper.getVal(item.getMobile(), "");
        helper.setText(R.id.tvMobilePhone, phone);
        // The phone number is filled in and then hidden straight away, so it stays in the view but
        // is not shown.
        helper.setGone(R.id.tvMobilePhone, false);

        // The checkbox and the expand icon take opposite visibility, so a row shows exactly one of
        // the two.
        helper.setGone(R.id.cb_check,canCheck);
        helper.setChecked(R.id.cb_check,item.isCheck());
        helper.setGone(fenlatro.oep.guangdong.yangjiang.production.R.id.imgExpand, !canCheck);//当没有选择功能时，显示

        CommonHelper.loadUserCircleImage(mContext,item.getImageFile(),R.drawable.ic_default_user_logo,
                (ImageView) helper.getView(fenlatro.oep.guangdong.yangjiang.production.R.id.imgUser));
    }

    //根据当前位置获取分类的首字母的Char ascii值
    @Override
    public int getSectionForPosition(int position) {
        // Returns 0 when there is no item at the position, which never equals a letter or '#'.
        StdTeachersVirtual item = getItem(position);
        char initial;
        if(item!=null) {
            String spell = item.getTeacherNameSpell();
            initial = getStandingInitialChar(spell);
            return initial;
        }
        return 0;
    }

    //根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
    @Override
    public int getPositionForSection(int section) {
        // Scans from the top on each call and returns the first row whose initial matches the
        // section, or -1 when none does.
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            StdTeachersVirtual item = getItem(i);
            if(item!=null) {
                char initial = getStandingInitialChar(item.getTeacherNameSpell());
                if (initial == section) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 判断首字母是否为英文，是则返回该大写字母，否则返回'#'
     */
    public char getStandingInitialChar(String mProverb) {
        // The initial is the first character of the trimmed spelling, upper-cased. Null or blank
        // input, digits and non-Latin letters all give '#'; for example " li" gives 'L' and "3a"
        // gives '#'.
        String letter = "";
        if (mProverb != null && !mProverb.trim().isEmpty()) {
            String proverb = mProverb.trim();
            letter = proverb.substring(0, 1);
            letter = letter.toUpperCase();
        }
        if (letter.matches("[A-Z]")) {//是否英文
            return letter.charAt(0);
        }
        return '#';
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    static final class ViewHolder {
        TextView tvLetter; //显示联系人首字母
        TextView tvTitle; //显示联系人姓名
        TextView tvMobilePhone; //显示联系人电话
        CheckBox cb; //单选框
        ImageView imgUser; //联系人的头像
        RelativeLayout RlSubject;
        ImageView imgExpand;
    }
}
