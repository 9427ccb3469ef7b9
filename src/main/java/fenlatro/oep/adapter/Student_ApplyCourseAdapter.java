/*
 * Binds a list of course records to rows of a RecyclerView, each row showing the course name,
 * nature and credit plus an apply button. The button's label and background come from the record's
 * apply and playback flags, with a placeholder string wherever a field is null. The list is kept
 * by reference, so callers change it and then call changeMoreStatus to rebind. Click handlers are
 * attached during binding only if setItemClickListener was called first; rows bound earlier get
 * none until rebound.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.Interface.OnRecyclerItemClickListener;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduCoursePropertyVirtual;

public class Student_ApplyCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "ApplyExamAdapter";
    /**
     * Stored as passed by the constructor; getItemCount calls size() on it, so it must be non-null
     * before the RecyclerView asks for the count.
     */
    private List<EduCoursePropertyVirtual> Coursels;
    /**
     * Stays null until setItemClickListener is called; onBindViewHolder skips wiring clicks while
     * it is null.
     */
    private OnRecyclerItemClickListener itemClickListener;
    private Context mContext;

    public Student_ApplyCourseAdapter(Context context,List<EduCoursePropertyVirtual> applyCoursels){
        this.Coursels=applyCoursels;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return Coursels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // View type 0 is the only one produced, because getItemViewType returns 0 for every
        // position.
        if (viewType==0){
            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.student_item_applycourse, parent, false);
            return new ItemViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  ItemViewHolder){
            ItemViewHolder itemHolder= (ItemViewHolder) holder;
            if (Coursels!=null){
                // A failure while filling one row is logged and the row keeps whatever it showed
                // before; the click wiring after the catch still runs.
                try{
                    EduCoursePropertyVirtual virtual = Coursels.get(position);
                    if(virtual.getCourseName()!=null){
                        itemHolder.course_name.setText(virtual.getCourseName());
                    }else{
                        itemHolder.course_name.setText(mContext.getString(R.string.nothing));
                    }

                    if(virtual.getCourseNatureName()!=null){
                        itemHolder.course_xinzhi.setText(virtual.getCourseNatureName());
                    }else{
                        itemHolder.course_xinzhi.setText(mContext.getString(R.string.nothing));
                    }

                    if(virtual.getCourseCredit()!=null){
                        // Concatenating with an empty string turns the credit into its text form
                        // before it is set.
                        itemHolder.course_xuefen.setText(virtual.getCourseCredit()+"");
                    }else{
                        itemHolder.course_xuefen.setText(mContext.getString(R.string.nothing));
                    }
                    // A null playback flag counts as no playback.
                    boolean playBack = virtual.getPlayback() != null && virtual.getPlayback(); //是否补报
                    // Unboxed by the if below, so a null here throws and ends up in the catch,
                    // leaving the button as it was.
                    Boolean apply = virtual.isApply();//是否已报名
                    //如果已经报名视为已报名
                    if(apply){
                        itemHolder.apply_re.setBackgroundResource(R.drawable.btn_applycourse_gray);
                        itemHolder.apply_btn .setText(mContext.getString(R.string.applyCourse_yibao));
                    }else {
                        //不补报  FALSE  补报  TURE
                        if (playBack) {
                            itemHolder.apply_btn .setText(mContext.getString(R.string.applyCourse_bubao));//补报
                        } else {
                            itemHolder.apply_btn .setText(mContext.getString(R.string.applyCourse_baodu));//报读
                        }
                        //未报名
                        itemHolder.apply_re .setBackgroundResource(R.drawable.btn_applycourse_blue);
                    }
                    // Reapplied after the background change because setBackgroundResource replaces
                    // the view's padding with the drawable's padding.
                    itemHolder.apply_re.setPadding(2,2,2,2);
                }catch (Exception e){
                    Logger.getInstance().e(e);
                }
                if(itemClickListener!=null){
                    holder.itemView .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Read at click time rather than captured at bind time, so the index
                            // stays current if rows have moved since this holder was bound.
                            int pos = holder.getLayoutPosition();
                            itemClickListener.onItemClick(holder.itemView, pos);
                        }
                    });

                    itemHolder.apply_re .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int pos = holder.getLayoutPosition();
                            // Clicks on the apply container go to butClick, while clicks elsewhere
                            // on the row go to onItemClick.
                            itemClickListener.butClick(((ItemViewHolder) holder).apply_re, pos);
                        }
                    });
                }
            }
        }
    }

    public void setItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void changeMoreStatus(int status) {
        // Rebinds every row, which picks up any change made to the shared list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Looks up the five row views once per holder, so rebinding only sets their text and
     * background.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout apply_re;
        private TextView apply_btn;
        private TextView course_name;
        private TextView course_xinzhi;
        private TextView course_xuefen;

        public ItemViewHolder(View itemView) {
            super(itemView);
            apply_re = (RelativeLayout) itemView .findViewById(R.id.reApply);
            apply_btn = (TextView) itemView .findViewById(R.id.tvApply);
            course_name = (TextView) itemView .findViewById(R.id.course);
            course_xinzhi = (TextView) itemView .findViewById(R.id.tvCourseNature);
            course_xuefen = (TextView) itemView .findViewById(R.id.tvCourseCredit);
        }
    }
}
