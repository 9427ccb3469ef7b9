/*
 * Shows one card per course module, with the required, elective, other and total credit targets
 * beside the credits already earned. onBindViewHolder reads each module and turns a null number
 * into 0 and a null name into empty text. It then writes the values and colours the earned figures
 * through setCreditTextColor, taking the warning colour from the Term given to the constructor. A
 * finish marker appears when the earned total reaches the module threshold, and row taps go to the
 * listener from setItemClickListener if it was set before the row was bound.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import fenlatro.oep.Interface.OnRecyclerItemClickListener;
import fenlatro.oep.R;
import fenlatro.oep.entity.CourseModule;

public class ModuleDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "ModuleDataAdapter";

    private OnRecyclerItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        // The row count is the size of the module list passed to the constructor.
        return CourseModule.size();
    }

    private ArrayList<CourseModule> CourseModule;
    private Context mContext;
    /**
     * Term picks the warning colour: 1 to 4 uses the mild warning colour, 5 or 6 the strong one,
     * and any other value white.
     */
    private int Term;

    public ModuleDataAdapter(Context context, ArrayList<CourseModule> list, int Term) {
        this.CourseModule = list;
        this.mContext = context;
        this.Term = Term;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so the type is always 0, the only type
        // onCreateViewHolder inflates.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moduledata, parent, false);
            viewHolder = new ItemViewHolder(v);
        } else {
            return null;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            if (CourseModule == null) {
                return;
            }
            CourseModule Module = CourseModule.get(position);

            // Each null field becomes "" or 0, so the text shows 0.0 rather than null and the
            // comparisons below never unbox a null.
            String ModuleName = Module.getModuleName() != null ? Module.getModuleName() : "";
            double Required = Module.getAllRequiredCourseCredit() != null ? Module.getAllRequiredCourseCredit() : 0;
            double Elective = Module.getAllElectiveCourseCredit() != null ? Module.getAllElectiveCourseCredit() : 0;
            double Others = Module.getAllOtherCourseCredit() != null ? Module.getAllOtherCourseCredit() : 0;
            double Threshold = Module.getMinGraduateGrades() != null ? Module.getMinGraduateGrades() : 0;

            double FinishedRequired = Module.getFinishedRequiredCourseCredit() != null ? Module.getFinishedRequiredCourseCredit() : 0;
            double FinishedElective = Module.getFinishedElectiveCourseCredit() != null ? Module.getFinishedElectiveCourseCredit() : 0;
            double FinishedOthers = Module.getFinishedOtherCourseCredit() != null ? Module.getFinishedOtherCourseCredit() : 0;
            double FinishedThreshold = Module.getFinishedCourseCredit() != null ? Module.getFinishedCourseCredit() : 0;

            // A double joined to "" prints with a decimal point, so 12 credits shows as "12.0".
            viewHolder.tvFinishedRequiredCourseCredit.setText(FinishedRequired + "");
            viewHolder.tvFinishedElectiveCourseCredit.setText(FinishedElective + "");
            viewHolder.tvFinishedOtherCourseCredit.setText(FinishedOthers + "");
            viewHolder.tvFinishedAllCourseCredit.setText(FinishedThreshold + "");

            viewHolder.tvRequiredCourseCredit.setText(Required + "");
            viewHolder.tvElectiveCourseCredit.setText(Elective + "");
            viewHolder.tvOtherCourseCredit.setText(Others + "");
            viewHolder.tvMinGraduateGrades.setText(Threshold + "");

            viewHolder.tvModuleName.setText(ModuleName);
            // 显示该模块完成标识
            if (FinishedThreshold > 0 && Threshold>0 && FinishedThreshold >= Threshold) {
                // Both values must be positive, so a threshold of 0 hides the marker even when
                // credits are earned; threshold 80 with 82 earned shows it.
                viewHolder.tvmodulefinish.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvmodulefinish.setVisibility(View.GONE);
            }

            //按学期设置已修学分的文字颜色
            if (Term > 0 && Term < 5) {
                // In terms 1 to 4, an earned figure below its target gets the mild warning colour,
                // and one at or over its target turns white.
                setCreditTextColor(Required, FinishedRequired, viewHolder.tvFinishedRequiredCourseCredit, R.color.mdf_credit_smallwarn);
                setCreditTextColor(Elective, FinishedElective, viewHolder.tvFinishedElectiveCourseCredit, R.color.mdf_credit_smallwarn);
                setCreditTextColor(Others, FinishedOthers, viewHolder.tvFinishedOtherCourseCredit, R.color.mdf_credit_smallwarn);
                setCreditTextColor(Threshold, FinishedThreshold, viewHolder.tvFinishedAllCourseCredit, R.color.mdf_credit_smallwarn);
            } else if (Term == 5 || Term == 6) {
                setCreditTextColor(Required, FinishedRequired, viewHolder.tvFinishedRequiredCourseCredit, R.color.mdf_credit_warn);
                setCreditTextColor(Elective, FinishedElective, viewHolder.tvFinishedElectiveCourseCredit, R.color.mdf_credit_warn);
                setCreditTextColor(Others, FinishedOthers, viewHolder.tvFinishedOtherCourseCredit, R.color.mdf_credit_warn);
                setCreditTextColor(Threshold, FinishedThreshold, viewHolder.tvFinishedAllCourseCredit, R.color.mdf_credit_warn);
            } else {
                setCreditTextColor(Required, FinishedRequired, viewHolder.tvFinishedRequiredCourseCredit, R.color.white);
                setCreditTextColor(Elective, FinishedElective, viewHolder.tvFinishedElectiveCourseCredit, R.color.white);
                setCreditTextColor(Others, FinishedOthers, viewHolder.tvFinishedOtherCourseCredit, R.color.white);
                setCreditTextColor(Threshold, FinishedThreshold, viewHolder.tvFinishedAllCourseCredit, R.color.white);
            }

            // Once the earned total equals the threshold and the earned required credits equal the
            // required credits, or the module has no required credits, every figure with a nonzero
            // target is set white, overriding the term colour chosen above. For example, threshold
            // 80 with 80 earned and required 40 with 40 earned gives all white.
            if ((FinishedThreshold == Threshold && FinishedRequired == Required) || Required == 0) {
                setCreditTextColor(Required, FinishedRequired, viewHolder.tvFinishedRequiredCourseCredit, R.color.white);
                setCreditTextColor(Elective, FinishedElective, viewHolder.tvFinishedElectiveCourseCredit, R.color.white);
                setCreditTextColor(Others, FinishedOthers, viewHolder.tvFinishedOtherCourseCredit, R.color.white);
                setCreditTextColor(Threshold, FinishedThreshold, viewHolder.tvFinishedAllCourseCredit, R.color.white);
            }

            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read from the holder at click time, so a row that moved
                        // after binding still reports where it now sits.
                        int pos = holder.getLayoutPosition();
                        itemClickListener.onItemClick(holder.itemView, pos);
                    }
                });

            }
        }
    }

    /**
     * Callers pass the target first and the earned amount second. With a target of 0 the colour is
     * left as it was. Otherwise, earned at or above the target gives white and below it gives
     * colorid, so a target of 40 with 32 earned gives colorid.
     */
    private void setCreditTextColor(Double FinishedCredit, Double Credit, TextView textView, int colorid){
        if (FinishedCredit != 0) {
            if (Credit >= FinishedCredit) {
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                textView.setTextColor(mContext.getResources().getColor(colorid));
            }
        }
    }

    public void setItemClickListener(OnRecyclerItemClickListener itemClickListener) {
       this.itemClickListener = itemClickListener;
    }

    /**
     * Holds the ten TextViews of item_moduledata, looked up once per inflated view so binding does
     * not search the layout again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvModuleName;
        private TextView tvmodulefinish;
        private TextView tvFinishedRequiredCourseCredit;
        private TextView tvFinishedElectiveCourseCredit;
        private TextView tvFinishedOtherCourseCredit;
        private TextView tvFinishedAllCourseCredit;

        private TextView tvRequiredCourseCredit;
        private TextView tvElectiveCourseCredit;
        private TextView tvOtherCourseCredit;
        private TextView tvMinGraduateGrades;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvModuleName = (TextView) itemView.findViewById(R.id.tvModuleName);
            tvmodulefinish =(TextView) itemView.findViewById(R.id.modulefinish);
            tvFinishedRequiredCourseCredit = (TextView) itemView.findViewById(R.id.tvFinishedRequiredCourseCredit);
            tvFinishedElectiveCourseCredit = (TextView) itemView.findViewById(R.id.tvFinishedElectiveCourseCredit);
            tvFinishedOtherCourseCredit = (TextView) itemView.findViewById(R.id.tvFinishedOtherCourseCredit);
            tvFinishedAllCourseCredit = (TextView) itemView.findViewById(R.id.tvFinishedAllCourseCredit);

            tvRequiredCourseCredit = (TextView) itemView.findViewById(R.id.tvRequiredCourseCredit);
            tvElectiveCourseCredit = (TextView) itemView.findViewById(R.id.tvElectiveCourseCredit);
            tvOtherCourseCredit = (TextView) itemView.findViewById(R.id.tvOtherCourseCredit);
            tvMinGraduateGrades = (TextView) itemView.findViewById(R.id.tvMinGraduateGrades);
        }
    }

    public void changeMoreStatus(int status) {
        // Redraws every row from the current list.
        notifyDataSetChanged();
    }
}
