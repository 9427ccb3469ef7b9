/*
 * A bottom-anchored, full-width popup with two buttons, tvBtn1 and tvBtn2. Clicks on both buttons
 * go through one shared View.OnClickListener to a single OnBtnClickListener supplied by the
 * caller. The caller tells the buttons apart by the View it receives. showPopup shows the popup
 * only when the context is an Activity.
 */
package fenlatro.oep.view.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fenlatro.oep.R;
import fenlatro.oep.view.popup.base.BasePopup;

/**
 * 重新考试 选项
 */
public class AgainStartExamChoicesPopup
        extends BasePopup<AgainStartExamChoicesPopup> {

    /**
     * Receives both the popup and the clicked view, so one handler can check view.getId() and then
     * act on the popup.
     */
    public interface OnBtnClickListener {
        void onClick(AgainStartExamChoicesPopup popup, View view);
    }

    private OnBtnClickListener mListener;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            callListener(v);
        }
    };

    public void showPopup(){
        if (mContext instanceof Activity){
            final View decorView = ((Activity)mContext).getWindow().getDecorView();
            // Posting runs showAtLocation later, from the decor view's message queue, instead of
            // inside this call.
            decorView.post(() -> showAtLocation(decorView, Gravity.BOTTOM, 0, 0));
        }
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.popup_again_start_exam_choices);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth( ViewGroup.LayoutParams.MATCH_PARENT)
        .setBackgroundDimEnable(true)
        .setFocusAndOutsideEnable(false)
        .setAnimationStyle(R.style.BottomPopAnim)
        .setDimValue(0.6f);
    }

    private void callListener(View v) {
        // The listener is read at click time, so it may be set before or after the views are
        // wired. With none set, clicks are ignored.
        if (null != mListener){
            mListener.onClick(this, v);
        }
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void initViews(View view, AgainStartExamChoicesPopup dialogPop) {
        TextView tvBtn1 = (TextView) view.findViewById(R.id.tvBtn1);
        tvBtn1.setOnClickListener(onClickListener);
        TextView tvBtn2 = (TextView) view.findViewById(R.id.tvBtn2);
        tvBtn2.setOnClickListener(onClickListener);
    }

}
