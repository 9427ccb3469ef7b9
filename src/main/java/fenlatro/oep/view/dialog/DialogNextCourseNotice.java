/*
 * Builds a course notice dialog that shows a course name, time, date and location and closes
 * through an exit icon. The Builder inflates the layout and creates the dialog up front, and its
 * setters only store values. createNextCourseDialog then binds those values to the views and
 * returns the dialog.
 */
package fenlatro.oep.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fenlatro.oep.R;

public class DialogNextCourseNotice extends Dialog
{
    public DialogNextCourseNotice(Context context, int theme)
    {
        super(context, theme);
    }

    public static class Builder
    {
        private View layout;
        private DialogNextCourseNotice dialog;
        private View.OnClickListener positiveButtonClickListener;
        private View.OnClickListener negativeButtonClickListener;

        private String courseName, courseTime, courseDate, locationName;

        public Builder(Context context)
        {
            // There is one dialog per Builder, so repeated create calls rebind the views and
            // return the same object.
            dialog = new DialogNextCourseNotice(context, R.style.Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated with no parent, so its size comes from the layout params
            // passed to addContentView below.
            layout = inflater.inflate(R.layout.dialog_next_course_notice, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public Builder setCourseName(String courseName)
        {
            this.courseName = courseName;
            return this;
        }

        public Builder setCourseTime(String courseTime)
        {
            this.courseTime = courseTime;
            return this;
        }

        public Builder setCourseDate(String courseDate)
        {
            this.courseDate = courseDate;
            return this;
        }

        public Builder setLocationName(String locationName)
        {
            this.locationName = locationName;
            return this;
        }

        public Builder setPositiveButton(View.OnClickListener listener)
        {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(View.OnClickListener listener)
        {
            // A null listener is replaced by one that only dismisses. If this method is never
            // called, the exit icon is given a null listener in createNextCourseDialog.
            this.negativeButtonClickListener = listener != null ? listener : new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            };
            return this;
        }

        public DialogNextCourseNotice createNextCourseDialog()
        {

            // Text fields that were never set stay null, and a TextView shows null as empty text.
            layout.findViewById(R.id.ig_exit_dialog).setOnClickListener(negativeButtonClickListener);
            ((TextView) layout.findViewById(R.id.tv_course_name)).setText(courseName);
            ((TextView) layout.findViewById(R.id.tv_course_time)).setText(courseTime);
            ((TextView) layout.findViewById(R.id.tv_course_date)).setText(courseDate);
            ((TextView) layout.findViewById(R.id.tv_course_address)).setText(locationName);

            dialog.setContentView(layout);
            // The back key can close the dialog, but touches outside it cannot.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);

            return dialog;
        }

    }

}
