/*
 * Bottom popup that shows answer statistics for one question of a live question paper. initViews
 * picks the layout from the question type: a list for single choice, multiple choice and gap
 * filling, or a four-column grid for subjective questions. getList then runs a background task
 * that queries ExQuestionPaperSettingsBLL with the paper setting, question and target IDs, and
 * onPostExecute fills the shared adapter. Choice counts are totalled locally, gap-filling summary
 * rows are shown as returned, and subjective answers are paged with load-more, where tapping one
 * opens it in QuestionPaperActivity. The page index, the IDs and the running task live in fields
 * shared by getList, the task and the adapter callbacks.
 */
package fenlatro.oep.view.popup;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.QuestionnaireStatisticsMultiAdapter;
import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.ExQuestionChoicesVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswersVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.enums.QuestionTypePickListKeyItem;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.oep.exam.questionPaper.QuestionPaperActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ExamUtil;
import fenlatro.oep.utils.NotNullValueMap;
import fenlatro.oep.view.popup.base.BasePopup;

public class LiveQuestionPaperStatisticsPopup extends BasePopup<fenlatro.oep.view.popup.LiveQuestionPaperStatisticsPopup> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The question being reported on; initViews and every query read their question type and IDs
     * from it, so it must be set before the views are built.
     */
    private ExQuestionsVirtualDetails mItem = null;
    /**
     * Only used as the fallback source of the semester end date when the paper settings carry
     * none.
     */
    private EduCurriculumScheduleVirtual mSchedule = null;

    /**
     * The current or last load task; getList starts a new one only when this is null or FINISHED,
     * so overlapping loads are never queued.
     */
    private CustomAsyncTask mCustomAsyncTask = null;
    private ExQuestionPaperSettingsBLL mExQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();

    private QuestionnaireStatisticsMultiAdapter mAdapter;
    /**
     * 1-based page of subjective answers to request next; it advances only after a full page
     * arrives, so a short page leaves it where it is.
     */
    private int mPageIndex = 1;
    /**
     * Page size for subjective answers; a page with fewer rows than this is taken as the last one.
     */
    private int mPageSize = 60;
    private int mQuestionPaperSettingUsingObjectID;//试卷发布目标ID
    private int mQuestionPaperSettingID;
    private int mQuestionID;

    /**
     * Requested popup height; zero or negative means wrap content, see initAttributes.
     */
    private int height;
    public LiveQuestionPaperStatisticsPopup(ExQuestionsVirtualDetails item, EduCurriculumScheduleVirtual schedule, int height) {
        super();
        setItem(item);
        setSchedule(schedule);
        setViewPagerHeight(height);
    }

    public void setViewPagerHeight(int viewPagerHeight) {
        this.height = viewPagerHeight;
    }

    public void setItem(ExQuestionsVirtualDetails item) {
        mItem = item;
    }

    public void setSchedule(EduCurriculumScheduleVirtual schedule) {
        mSchedule = schedule;
    }

    /**
     * Shows the popup anchored to the bottom of the screen via BasePopup.
     */
    public void show()
    {
        this.showAtBottom();
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.popup_live_question_paper_statistices);
        // A non-positive height falls back to WRAP_CONTENT, e.g. 0 gives a content-sized popup,
        // while 800 gives an 800-pixel one.
        int h = height <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(h)
                .setBackgroundDimEnable(true)
                .setDimValue(0.6f);
    }

    private TextView tvTitle = null;

    private RecyclerView recContentList = null;

    @Override
    protected void initViews(View view, fenlatro.oep.view.popup.LiveQuestionPaperStatisticsPopup popup){
        tvTitle = view.findViewById(R.id.tvTitle);

        recContentList = (RecyclerView) view.findViewById(R.id.recContentList);

        // The empty placeholder is inflated against the list's parent without attaching it, so the
        // adapter can later install it as its empty view.
        notDataView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup)recContentList.getParent(),false);

        // Without a question there is nothing to query, so the title is cleared and no load is
        // started.
        if(mItem == null || mItem.getExQuestions() == null)
        {
            tvTitle.setText("");
        }else
        {
            // A missing question type becomes "", which matches none of the branches below.
            String questionTypePickListKeyItem = CommonHelper.getVal(mItem.getExQuestions().getQuestionTypePickListKeyItem(), "");
            //初始化统计信息列表
            if(QuestionTypePickListKeyItem.ChoicesSingle.value().equals(questionTypePickListKeyItem)
                    || QuestionTypePickListKeyItem.ChoicesMulti.value().equals(questionTypePickListKeyItem)
                    || QuestionTypePickListKeyItem.GapFilling.value().equals(questionTypePickListKeyItem)
                    )
            {
                // Choice and gap-filling statistics are shown in one pass with no load-more or
                // item clicks; the title shows the correct answer built by ExamUtil.
                mAdapter = new QuestionnaireStatisticsMultiAdapter();
                mAdapter.setImgRightArrowVisible(false);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                recContentList.setLayoutManager(manager);
                recContentList.setAdapter(mAdapter);
                tvTitle.setText("正确答案：" + ExamUtil.getCorrectAnswer(mItem));
            }
            else if(QuestionTypePickListKeyItem.Subjectivity.value().equals(questionTypePickListKeyItem))
            {
                // Subjective answers are shown as a four-column grid with click-through and
                // load-more; the title starts at zero submitters and is replaced with the server's
                // total count once the first page arrives.
                mAdapter = new QuestionnaireStatisticsMultiAdapter();
                int spanCount = 4;
                GridLayoutManager manager = new GridLayoutManager(mContext, spanCount);
                recContentList.setLayoutManager(manager);
                recContentList.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(this);
                mAdapter.setOnLoadMoreListener(this ,recContentList);
                tvTitle.setText("0人提交答案");
            }

            // getList also runs for question types that matched no branch above; in that case the
            // task finds no matching type and returns null.
            getList();
        }
    }

    private View notDataView = null;


    /**
     * Reloads statistics for mItem: it first copies the three IDs into fields, then starts an
     * asynchronous task unless one is still running. For subjective questions it also serves as
     * the load-more handler, fetching page mPageIndex.
     */
    private void getList()
    {
        // The IDs are reset to 0 each call so a missing value never reuses an ID from an earlier
        // item; 0 later means "leave out of the filter".
        mQuestionPaperSettingID = 0;
        mQuestionID = 0;
        mQuestionPaperSettingUsingObjectID = 0;
        if (mItem != null && mItem.getExQuestionPaperSettings() != null && mItem.getExQuestionPaperSettings().getSysID() != null) {
            mQuestionPaperSettingID = mItem.getExQuestionPaperSettings().getSysID();
        }
        if (mItem != null && mItem.getExQuestions() != null && mItem.getExQuestions().getSysID() != null) {
            mQuestionID = mItem.getExQuestions().getSysID();
        }
        if (mItem != null && mItem.getExUserQuestionPaperSettingRelatedToQuestion() != null && mItem.getExUserQuestionPaperSettingRelatedToQuestion().getQuestionPaperSettingUsingObjectID() != null) {
            mQuestionPaperSettingUsingObjectID = mItem.getExUserQuestionPaperSettingRelatedToQuestion().getQuestionPaperSettingUsingObjectID();
        }
        // A load-more request that arrives while a task is still pending or running is dropped
        // here rather than queued.
        if(mCustomAsyncTask == null || mCustomAsyncTask.getStatus() == CustomAsyncTask.Status.FINISHED)
        {
            mCustomAsyncTask = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] objects) {
                    // The connectivity check's result is trusted only when it is Boolean true; any
                    // other result makes the task return null.
                    Object hasInternet = CommonHelper.invokeMethod(mContext, "IsNetWorkConnected");
                    if (hasInternet instanceof Boolean && (Boolean) hasInternet) {
                        NotNullValueMap filter = new NotNullValueMap();
                        // Only positive IDs become filter entries, e.g. with no paper settings
                        // SysID the ID stays 0 and QuestionPaperSettingID is not sent.
                        if (mQuestionPaperSettingID > 0) {
                            filter.put("QuestionPaperSettingID", mQuestionPaperSettingID);
                        }
                        if (mQuestionID > 0) {
                            filter.put("QuestionID", mQuestionID);
                        }
                        if (mQuestionPaperSettingUsingObjectID > 0) {
                            filter.put("QuestionPaperSettingUsingObjectID", mQuestionPaperSettingUsingObjectID);
                        }
                        String questionTypePickListKeyItem = CommonHelper.getVal(mItem.getExQuestions().getQuestionTypePickListKeyItem(), "");
                            if(QuestionTypePickListKeyItem.ChoicesSingle.value().equals(questionTypePickListKeyItem)
                                    || QuestionTypePickListKeyItem.ChoicesMulti.value().equals(questionTypePickListKeyItem))
                            {
                                // Single and multiple choice both fetch the full summary list;
                                // counts per choice are derived from it in onPostExecute.
                                ArrayList<ExUserQuestionPaperSettingAnswersVirtual> list = mExQuestionPaperSettingsBLL.GetTeacherQuestionPaperSettingUserAnswersSummaryAllListWhere(filter);
                                return list;
                            }
                            else if(QuestionTypePickListKeyItem.GapFilling.value().equals(questionTypePickListKeyItem))
                            {
                                ArrayList<ExUserQuestionPaperSettingAnswersVirtual> list = mExQuestionPaperSettingsBLL.GetTeacherQuestionPaperSettingUserAnswersSummaryAllListWhere(filter);
                                return list;
                            }
                            else if(QuestionTypePickListKeyItem.Subjectivity.value().equals(questionTypePickListKeyItem))
                            {
                                // Subjective answers are fetched one page at a time, using the
                                // current mPageIndex and mPageSize.
                                PagingInfo pagingInfo = mExQuestionPaperSettingsBLL.GetTeacherQuestionPaperSettingAnswerUsersPageListWhere(filter,mPageIndex,mPageSize);
                                return pagingInfo;
                            }
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);

                    // The question type is read again here to decide how to cast the result, so
                    // each branch must match the one chosen in doInBackground.
                    String questionTypePickListKeyItem = CommonHelper.getVal(mItem.getExQuestions().getQuestionTypePickListKeyItem(), "");
                        if(QuestionTypePickListKeyItem.ChoicesSingle.value().equals(questionTypePickListKeyItem)
                                || QuestionTypePickListKeyItem.ChoicesMulti.value().equals(questionTypePickListKeyItem))
                        {
                            // A choice result replaces the adapter data in full; when no choice
                            // survives the wrapping, the empty view is shown.
                            ArrayList<ExUserQuestionPaperSettingAnswersVirtual> list = (ArrayList<ExUserQuestionPaperSettingAnswersVirtual>)o;
                            mAdapter.getData().clear();
                            // Returns mItem's choices with per-choice user counts set, or null on
                            // missing data or any error.
                            ArrayList<ExQuestionChoicesVirtual> choicesList = setStatisticsInfo2ExQuestionChoices(list);
                            ArrayList<ExpChild<ExQuestionChoicesVirtual>> newList = ExpChild.createList(choicesList, 7);
                            if(newList != null && newList.size() > 0 )
                            {
                                mAdapter.addData(newList);
                            }else
                            {
                                mAdapter.setEmptyView(notDataView);
                            }
                        }
                        else if(QuestionTypePickListKeyItem.GapFilling.value().equals(questionTypePickListKeyItem))
                        {
                            // Gap-filling rows are wrapped and shown as returned, with tag 6
                            // passed to createList.
                            ArrayList<ExUserQuestionPaperSettingAnswersVirtual> list = (ArrayList<ExUserQuestionPaperSettingAnswersVirtual>)o;
                            mAdapter.getData().clear();
                            ArrayList<ExpChild<ExUserQuestionPaperSettingAnswersVirtual>> newList = ExpChild.createList(list, 6);
                            if(newList != null && newList.size() > 0 )
                            {
                                mAdapter.addData(newList);
                            }else
                            {
                                mAdapter.setEmptyView(notDataView);
                            }
                        }
                        else if(QuestionTypePickListKeyItem.Subjectivity.value().equals(questionTypePickListKeyItem))
                        {
                            // A null result (no network or a failed query) leaves both the list
                            // and rowCount empty, so the title reads "0人提交答案".
                            PagingInfo pageInfo = (PagingInfo) o;
                            ArrayList<ExUserQuestionPaperSettingAnswersVirtual> list = null;
                            int rowCount = 0;
                            if(pageInfo != null && pageInfo.getContent() != null)
                            {
                                list = (ArrayList<ExUserQuestionPaperSettingAnswersVirtual>)pageInfo.getContent();
                            }
                            // The title uses the server's total count, not the rows loaded so far;
                            // a negative total leaves it at 0.
                            if(pageInfo != null && pageInfo.getTotalCount() >= 0)
                            {
                                rowCount = pageInfo.getTotalCount();
                            }
                            tvTitle.setText(rowCount + "人提交答案");

                            if(list == null || list.size() == 0)
                            {

                                // An empty first page clears any earlier rows and shows the
                                // placeholder.
                                if(mPageIndex == 1){
                                    mAdapter.setEmptyView(notDataView);

                                    mAdapter.getData().clear();
                                    mAdapter.notifyDataSetChanged();
                                }else
                                {
                                    // On later pages, a real but empty result ends load-more,
                                    // while a null result reports a failure the user can retry.
                                    if(o != null)
                                    {
                                        mAdapter.loadMoreEnd();
                                    }else
                                    {
                                        mAdapter.loadMoreFail();
                                    }
                                }
                            }
                            else
                            {
                                // A first-page reload replaces any earlier rows, while later pages
                                // are appended.
                                if(mPageIndex == 1)
                                {
                                    //第一页要覆盖之前缓存的数据
                                    mAdapter.getData().clear();
                                }
                                ArrayList<ExpChild<ExUserQuestionPaperSettingAnswersVirtual>> newList = null;
                                newList = ExpChild.createList(list, 5);
                                mAdapter.addData(newList);

                                // A short page ends paging; passing mPageIndex == 1 hides the
                                // load-more footer when everything fit on the first page. Only a
                                // full page (60 rows) advances mPageIndex, e.g. 60 rows on page 1
                                // sets it to 2.
                                if(list.size() < mPageSize)
                                {
                                    mAdapter.loadMoreEnd(mPageIndex == 1);
                                }else
                                {
                                    mAdapter.loadMoreComplete();
                                    mPageIndex ++ ;
                                }
                            }
                        }
                }
            };

            // Inside a BaseActivity the task is handed to the activity's task queue; any other
            // context executes it directly.
            if(mContext instanceof BaseActivity)
            {
                ((BaseActivity) mContext).AddTask(mCustomAsyncTask);
                ((BaseActivity) mContext).ExecutePendingTask();
            }else {
                mCustomAsyncTask.execute();
            }
        }
    }

    /**
     * Totals submitters per choice: for each summary row it reads the JSON array of choice IDs in
     * its Answer and adds the row's CommitUserCount to each matching choice. For example, rows
     * [11] with count 3 and [11,12] with count 2 give choice 11 five users, choice 12 two and
     * every other choice zero. It sets the counts on the entries of mItem's choice list and
     * returns that list, or null when inputs are missing or anything throws.
     */
    private ArrayList<ExQuestionChoicesVirtual> setStatisticsInfo2ExQuestionChoices(ArrayList<ExUserQuestionPaperSettingAnswersVirtual> userAnswerList)
    {
        try
        {
            if(mItem != null && mItem.getExQuestionChoices() != null && userAnswerList != null)
            {
                ArrayList<ExQuestionChoicesVirtual> resultList = mItem.getExQuestionChoices();
                HashMap<Integer, Integer> choiceCounts = new HashMap<>();
                for(ExUserQuestionPaperSettingAnswersVirtual userAnswer  : userAnswerList)
                {
                    if(userAnswer != null && userAnswer.getAnswer() != null)
                    {
                        JSONArray answerListJson = ExamUtil.getJSONArray(userAnswer.getAnswer());
                        // Array elements that are not Integer are skipped, so choice IDs held as
                        // strings are not counted.
                        if(answerListJson != null && answerListJson.length() > 0)
                        {
                            for (int i = 0; i < answerListJson.length(); i++) {
                                if(answerListJson.get(i) instanceof Integer)
                                {
                                    Integer answerChoiceID = (Integer)answerListJson.get(i);
                                    for(ExQuestionChoicesVirtual choicesEntity : resultList)
                                    {
                                        if(choicesEntity != null && choicesEntity.getSysID() != null && choicesEntity.getSysID().equals(answerChoiceID))
                                        {
                                            // Counts from every summary row that contains the
                                            // choice ID are added together.
                                            Integer previousCount = choiceCounts.get(answerChoiceID);
                                            // A missing CommitUserCount adds 0, so that row still
                                            // marks the choice without raising its total.
                                            choiceCounts.put(answerChoiceID, (previousCount == null ? 0 : previousCount) + CommonHelper.getVal(userAnswer.getCommitUserCount(), 0));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Choices matched by no row get a count of 0.
                for(ExQuestionChoicesVirtual choicesEntity : resultList)
                {
                    if(choicesEntity != null)
                    {
                        // Choices with a null SysID are always set to 0.
                        Integer count = choicesEntity.getSysID() == null ? null : choiceCounts.get(choicesEntity.getSysID());
                        choicesEntity.setChoiceUserCount(count == null ? 0 : count);
                    }
                }
                return resultList;
            }
        }
        catch (Exception e)
        {}
        return null;
    }


    /**
     * Only subjective questions react to taps; the tapped item's wrapped answer row is opened in
     * QuestionPaperActivity together with the semester end date.
     */
    @Override
    public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {

        if(mItem != null && mItem.getExQuestions() != null && mItem.getExQuestions().getQuestionTypePickListKeyItem() != null
                && mItem.getExQuestions().getQuestionTypePickListKeyItem().equals(QuestionTypePickListKeyItem.Subjectivity.value())){
            //主观题
            ExpChild selectItem = (ExpChild)adapter.getItem(position);
            if(selectItem != null && selectItem.getEntity() != null)
            {
                ExUserQuestionPaperSettingAnswersVirtual item = (ExUserQuestionPaperSettingAnswersVirtual)selectItem.getEntity();
                QuestionPaperActivity.startActivity((Activity)mContext, item, getSemesterEnd());
            }
        }
    }

    /**
     * Prefers the semester end from the question's paper settings and falls back to the
     * schedule's; returns null when neither has one.
     */
    private Date getSemesterEnd() {
        if (mItem != null && mItem.getExQuestionPaperSettings() != null && mItem.getExQuestionPaperSettings().getSemesterEnd() != null) {
            return mItem.getExQuestionPaperSettings().getSemesterEnd();
        } else if (mSchedule != null && mSchedule.getSemesterEnd() != null) {
            return mSchedule.getSemesterEnd();
        }

        return null;
    }

    /**
     * Load-more simply reruns getList, which fetches page mPageIndex after the last full page
     * advanced it.
     */
    @Override
    public void onLoadMoreRequested() {
        getList();
    }
}
