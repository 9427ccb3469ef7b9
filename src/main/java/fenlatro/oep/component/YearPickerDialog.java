/*
 * A DatePickerDialog that hides one view inside the picker's first nested layout, which it reaches
 * by fixed child indices. It also overrides onStop with an empty body, so the parent's onStop
 * never runs.
 */
package fenlatro.oep.component;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

/**
 * 自定义时间选择器（按年份）
 */
public class YearPickerDialog extends DatePickerDialog {

    public YearPickerDialog(Context context, int theme, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {

        super(context, theme, callBack, year, monthOfYear, dayOfMonth);

        // Both getChildAt(0) results are cast to ViewGroup, so a picker with a different view
        // layout fails here with a ClassCastException.
        if(((ViewGroup) ((ViewGroup) getDatePicker().getChildAt(0)).getChildAt(0)).getChildAt(2) != null){
            ((ViewGroup) ((ViewGroup) getDatePicker().getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        }

    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
    }


    @Override
    protected void onStop() {// 不调用父类的 onStop
    }


}
