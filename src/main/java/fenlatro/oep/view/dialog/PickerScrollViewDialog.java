/*
 * Shows a scroll picker over a list of Pickers items and, when the submit text is tapped, hands
 * the selected index and item to an OnActionListener, then closes. The views are wired in
 * onCreate, so the query and move methods act only after the dialog is first shown with a
 * non-empty list. Before that, they return defaults or do nothing.
 */
package fenlatro.oep.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.Pickers;
import fenlatro.oep.view.EasyPickerView;

public class PickerScrollViewDialog extends AlertDialog
{

    private OnActionListener listener;
    private EasyPickerView pickerView;
    private final List<Pickers> datas;
    private final Context context;


    public PickerScrollViewDialog(@NonNull Context context, List<Pickers> datas, OnActionListener l)
    {
        super(context);
        this.listener = l;
        this.context = context;
        // A null list becomes an empty one, and an empty list stops initView before the picker and
        // the submit button are wired.
        this.datas = null == datas ? new ArrayList<Pickers>() : datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_easy_picker);
        initView();
    }

    private void initView()
    {

        if (null == datas || datas.size() == 0)
            return;
        pickerView = (EasyPickerView) findViewById(R.id.pickerView);
        if (null != pickerView)
        {
            pickerView.setDataList(datas);
            pickerView.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener()
            {
                @Override
                public void onScrollChanged(int curIndex, Pickers curPickers)
                {

                }

                @Override
                public void onScrollFinished(int currentItem, Pickers result)
                {

                }
            });
        }
        TextView tvSubmit = (TextView) findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tvSubmit);
        if (null != tvSubmit)
        {
            // The selection is read here, at submit time, because the scroll callbacks above do
            // nothing.
            tvSubmit.setOnClickListener(v ->
            {

                if (null != listener)
                {
                    listener.onSubmitClicked(v, pickerView.getCurIndex(), pickerView.getCurPickers());
                }
                // The dialog is dismissed even when no listener is set.
                dismiss();
            });
        }
    }

    public Pickers getCurPickers()
    {
        if (null != pickerView)
        {
            return pickerView.getCurPickers();
        }
        return null;
    }

    public int getCurIndex()
    {
        if (null != pickerView)
        {
            return pickerView.getCurIndex();
        }
        // 0 is also returned when the picker was never set up.
        return 0;
    }

    public void moveTo(int index)
    {
        if (null != pickerView)
        {
            pickerView.moveTo(index);
        }
    }

    public void moveTo(String id)
    {
        if (null != pickerView)
        {
            pickerView.moveTo(id);
        }
    }

    public void setPickers(List<Pickers> pickers)
    {
        if (null != pickerView)
        {
            // Only the picker's list changes; the datas field keeps the list given to the
            // constructor.
            pickerView.setDataList(pickers);
        }
    }

    public interface OnActionListener
    {
        void onSubmitClicked(View view, int curIndex, Pickers curPickers);
    }

}
