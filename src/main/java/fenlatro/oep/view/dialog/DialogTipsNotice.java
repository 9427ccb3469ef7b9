/*
 * Builds a tips dialog with a title, a list of content lines each in an optional color, an exit
 * icon and an optional underlined action text. The Builder inflates the layout and creates the
 * dialog in its constructor, and it collects settings through chained calls.
 * createNextCourseDialog binds them to the views and returns the one dialog the Builder owns. The
 * content lines fill a RecyclerView through a BaseQuickAdapter built on the Builder's list.
 */
package fenlatro.oep.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.ColorRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.EntityBase;

public class DialogTipsNotice extends Dialog
{
    public DialogTipsNotice(Context context, int theme)
    {
        super(context, theme);
    }

    public static class Builder
    {
        private View layout;
        private String title;
        private final Context context;
        /**
         * Content lines in the order they were added, one list row per line.
         */
        private List<Bean> beans = new ArrayList<>();
        private DialogTipsNotice dialog;
        private OnPositiveButtonClickListener positiveButtonClickListener;
        private View.OnClickListener negativeButtonClickListener;
        /**
         * An empty value keeps the action text hidden, and TextUtils.isEmpty treats null the same
         * way.
         */
        private String positiveText = "";

        public Builder(Context context)
        {
            this.context = context;
            dialog = new DialogTipsNotice(context, R.style.Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.dialog_tips_notice, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public Builder addTitle(String title)
        {
            this.title = title;
            return this;
        }

        public Builder addContent(String content)
        {
            beans.add(new Bean(content, 0));
            return this;
        }

        public Builder addContent(String content, @ColorRes int mRes)
        {
            beans.add(new Bean(content, mRes));
            return this;
        }

        /**
         * Holds one content line and its color resource id, where 0 means the row keeps the text
         * color from its item layout.
         */
        private class Bean extends EntityBase
        {
            private String value;
            private int textColor;

            public Bean(String value, int textColor)
            {
                this.textColor = textColor;
                this.value = value;
            }

            public String getValue()
            {
                return value;
            }

            public void setValue(String value)
            {
                this.value = value;
            }

            public int getTextColor()
            {
                return textColor;
            }

            public void setTextColor(int textColor)
            {
                this.textColor = textColor;
            }
        }

        public Builder setNegativeButton(View.OnClickListener listener)
        {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(OnPositiveButtonClickListener listener)
        {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder showPositiveButton(String text)
        {
            positiveText = text;
            return this;
        }

        public DialogTipsNotice createNextCourseDialog()
        {

            ((TextView) layout.findViewById(R.id.tvTitle)).setText(title);
            ImageView ig_exit_dialog = (ImageView) layout.findViewById(R.id.ig_exit_dialog);

            // The default close listener is chosen here, so passing null to setNegativeButton
            // still leaves a working exit icon.
            ig_exit_dialog.setOnClickListener(negativeButtonClickListener != null ?
                    negativeButtonClickListener : new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });

            // The action text view is made visible only when text was given; otherwise it keeps
            // the state it has in the layout.
            if (!TextUtils.isEmpty(positiveText))
            {
                TextView textView = (TextView) layout.findViewById(R.id.tvCondition);
                textView.setVisibility(View.VISIBLE);
                textView.setText(positiveText);
                // setFlags replaces all of the paint's flags with the underline flag alone, which
                // is why anti-aliasing is switched back on in the next line.
                textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                textView.getPaint().setAntiAlias(true);

                // Without a positive listener the text is shown, but clicks on it do nothing.
                if (positiveButtonClickListener != null)
                {
                    textView.setOnClickListener(new View.OnClickListener()
                    {//绑定点击事件
                        @Override
                        public void onClick(View v)
                        {
                            // The dialog is passed so the listener can close it, because the
                            // Builder does not dismiss on this click.
                            positiveButtonClickListener.click(dialog, v);
                        }
                    });
                }
            }

            // With no content lines, the RecyclerView gets no layout manager or adapter and stays
            // empty.
            if (beans.size() > 0)
            {
                RecyclerView mRecyclerView = (RecyclerView) layout.findViewById(R.id.rec);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                mRecyclerView.setAdapter(new BaseQuickAdapter<Bean, BaseViewHolder>(R.layout.dialog_tips_notice_list_item, beans)
                {


                    @Override
                    protected void convert(BaseViewHolder helper, Bean item)
                    {
                        TextView tvValue = helper.getView(R.id.tvValue);
                        tvValue.setText(item.getValue());
                        // mContext is the adapter's own context, and getColor resolves the
                        // resource id stored in the row.
                        if (item.getTextColor() != 0)
                            tvValue.setTextColor(mContext.getResources().getColor(item.getTextColor()));
                    }
                });
            }

            dialog.setContentView(layout);
            // The back key can close the dialog, but outside touches cannot.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);


            return dialog;
        }

    }

    /**
     * Receives the action-text click together with the dialog it belongs to.
     */
    public interface OnPositiveButtonClickListener
    {
        void click(Dialog dialog, View view);
    }

}
