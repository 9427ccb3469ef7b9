/*
 * Lets the user answer a subjective question with free text, file attachments or both, each shown
 * only when the question's matching flag is set. Typed text is written into the inherited answer
 * record on every change, and the attachment grid shows that record's attachment list. The add
 * tile, the audio file picker and the recorder all start activities with
 * ExamUtil.REQUEST_CODE_ATTACHMENT. onActivityResult turns the returned URI into a file path and
 * hands the file to ExamUtil. Item clicks from both the attachment grid and the audio popup arrive
 * in one onItemClick handler.
 */
package fenlatro.oep.module.oep.exam.questionPaper.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.adapter.SubjectivityQuestionRelatedToQuestionsAttachmentAdapter;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestions;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual;
import fenlatro.oep.entity.enums.QuestionAnswerAttachmentTypeKeyItem;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.other.RecorderActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ExamUtil;
import fenlatro.oep.utils.FileUtils;
import fenlatro.oep.utils.PhotoUtils;
import fenlatro.oep.view.dialog.kDialog.UDialog;
import fenlatro.oep.view.popup.BottomListPopup;

public class SubjectivityQuestionFragment extends BaseQuestionFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @ViewInject(R.id.etAnswer)
    private EditText etAnswer;
    @ViewInject(R.id.recAttachments)
    private RecyclerView recAttachments;
    /**
     * Created only when attachments are enabled for the question; it stays null otherwise.
     */
    private SubjectivityQuestionRelatedToQuestionsAttachmentAdapter subjectivityQuestionAttachmentAdapter;
    //选择音频文件的pop
    private BottomListPopup mBottomListPopup = null;


    public static SubjectivityQuestionFragment newInstance(ExQuestionsVirtualDetails questionsDetails, int pagerIndex) {
        SubjectivityQuestionFragment fragment = new SubjectivityQuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable("question_detail", questionsDetails);
        args.putInt("pager_index", pagerIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_subjectivity, container, false);
        // Injection must come before initView, which reads etAnswer and recAttachments. The
        // inflated layout is returned instead of the base onCreateView's result.
        x.view().inject(this, view);
        initView();
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    private void initView() {
        // The text and attachment sections are set up independently, so a question can enable
        // either, both or neither.
        setQuestionAnswerUserTextAvailableView();
        setQuestionAnswerUserAttachmentAvailable();
    }

    /**
     * 设置是否可以编辑答案
     */
    private void setQuestionAnswerUserTextAvailableView() {
        // The flag read from the question decides both the edit box's visibility and whether it is
        // filled and watched; false is passed as the fallback value.
        boolean isQuestionAnswerUseTextAvailable = CommonHelper.getVal(mQuestions.getQuestionAnswerUseTextAvailable(), false);
        etAnswer.setVisibility(isQuestionAnswerUseTextAvailable ? View.VISIBLE : View.GONE);
        if (isQuestionAnswerUseTextAvailable) {
            // Pre-fills the saved answer, or clears the box when there is none.
            if (mQuestionPaperRelatedToQuestions != null && !TextUtils.isEmpty(mQuestionPaperRelatedToQuestions.getAnswer())) {
                etAnswer.setText(mQuestionPaperRelatedToQuestions.getAnswer());
            } else {
                etAnswer.setText("");
            }
            // The watcher is attached after setText, so the pre-fill does not write back into the
            // record; only later edits do.
            etAnswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change replaces the record's answer with the whole current text, and an
                    // emptied box stores "". Edits are not stored when there is no answer record.
                    if (mQuestionPaperRelatedToQuestions != null) {
                        String answer = !TextUtils.isEmpty(s) ? s.toString() : "";
                        mQuestionPaperRelatedToQuestions.setAnswer(answer);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * 设置附件是否可以编辑答案
     */
    private void setQuestionAnswerUserAttachmentAvailable() {
        // The question's attachment flag decides the grid's visibility and whether the adapter,
        // header and add tile are set up at all.
        boolean isQuestionAnswerUseAttachmentAvailable = CommonHelper.getVal(mQuestions.getQuestionAnswerUseAttachmentAvailable(), false);
        recAttachments.setVisibility(isQuestionAnswerUseAttachmentAvailable ? View.VISIBLE : View.GONE);
        if (isQuestionAnswerUseAttachmentAvailable) {
            // Five attachment tiles per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getAty(), 5);
            subjectivityQuestionAttachmentAdapter = new SubjectivityQuestionRelatedToQuestionsAttachmentAdapter();
            recAttachments.setLayoutManager(gridLayoutManager);
            recAttachments.setAdapter(subjectivityQuestionAttachmentAdapter);
            if (mQuestionPaperRelatedToQuestions != null) {
                // A null attachment list on the record is replaced with an empty one before it
                // reaches the adapter, so the adapter gets a non-null list. With no answer record,
                // the adapter keeps its own initial data.
                if (mQuestionPaperRelatedToQuestions.getExUserQuestionPaperSettingRelatedToQuestionsAttachments() == null) {
                    mQuestionPaperRelatedToQuestions.setExUserQuestionPaperSettingRelatedToQuestionsAttachments(new ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual>());
                }
                subjectivityQuestionAttachmentAdapter.setNewData(mQuestionPaperRelatedToQuestions.getExUserQuestionPaperSettingRelatedToQuestionsAttachments());
            }
            // This fragment handles item taps, child-view taps and long presses for the grid.
            subjectivityQuestionAttachmentAdapter.setOnItemClickListener(this);
            subjectivityQuestionAttachmentAdapter.setOnItemChildClickListener(this);
            subjectivityQuestionAttachmentAdapter.setOnItemLongClickListener(this);

            //设置附件头部
            View attachmentHeadView = ExamUtil.getSubjectivityAttachmentHeadView(getAty(), recAttachments, mQuestions);
            subjectivityQuestionAttachmentAdapter.addHeaderView(attachmentHeadView);

            // The footer is an add tile inflated from the attachment item layout and given a
            // rounded gray background. It is laid out in the grid flow as a single cell rather
            // than as a full-width row.
            View view = LayoutInflater.from(getAty()).inflate(R.layout.fragment_question_subjectivity_attachment_list_item, recAttachments, false);
            CommonHelper.setViewShape(view, R.color.gary9, 8);
            subjectivityQuestionAttachmentAdapter.addFooterView(view);
            subjectivityQuestionAttachmentAdapter.setFooterViewAsFlow(true);
            // Hands the question's attachment type to ExamUtil, which starts picking the matching
            // kind of file.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same request code that onActivityResult checks for.
                    ExamUtil.gotoAddRelatedToQuestionAttachment(SubjectivityQuestionFragment.this, mQuestions.getQuestionAnswerAttachmentTypeKeyItem(), ExamUtil.REQUEST_CODE_ATTACHMENT);

                }
            });
        }
    }


    /**
     * 区分选择文件类型
     */
    private void gotoAddRelatedToQuestionAttachment() {
        String questionAnswerAttachmentTypeKeyItem = CommonHelper.getVal(mQuestions.getQuestionAnswerAttachmentTypeKeyItem(), "");
        if (QuestionAnswerAttachmentTypeKeyItem.Audio.value().equals(questionAnswerAttachmentTypeKeyItem)) {
            showSelectAudioPop();
        } else if (QuestionAnswerAttachmentTypeKeyItem.Video.value().equals(questionAnswerAttachmentTypeKeyItem)) {
            startToFileManage("video/*");
        } else if (QuestionAnswerAttachmentTypeKeyItem.Other.value().equals(questionAnswerAttachmentTypeKeyItem)) {
            startToFileManage("*/*");
        }
    }

    private void showSelectAudioPop() {
        // The popup is built once on first use and reused afterwards. Its listener is this
        // fragment, so its menu taps arrive in onItemClick as the label strings.
        if (mBottomListPopup == null) {
            mBottomListPopup = BottomListPopup
                    .create()
                    .setContext(getAty())
                    .addMenu("选择语音文件")
                    .addMenu("点此录制音频")
                    .addMenu("取消")
                    .setOnItemClickListener(this)
                    .apply();
        }
        mBottomListPopup.showAtBottom();
    }


    /**
     * 列表item点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Serves two sources: attachment items from the grid are opened for viewing, and String
        // items are the popup labels added in showSelectAudioPop. Recording uses the same request
        // code as the file pickers, so a recorded file also returns through onActivityResult.
        Object o = adapter.getItem(position);
        if (o instanceof ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual) {
            ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual virtual = (ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual) o;
            ExamUtil.openRelatedToQuestionsAttachments(getAty(), virtual);
        } else if (o instanceof String) {
            String s = (String) o;
            switch (s) {
                case "选择语音文件":
                    startToFileManage("audio/*");
                    break;
                case "点此录制音频":
                    Intent intent = new Intent(getAty(), RecorderActivity.class);
                    startActivityForResult(intent, ExamUtil.REQUEST_CODE_ATTACHMENT);
                    break;
                case "取消":

                    break;
            }
            // The popup is closed after any label, including cancel, which does nothing else.
            if (mBottomListPopup != null) {
                mBottomListPopup.dismiss();
            }
        }
    }

    /**
     * 列表item中某个控件点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the delete icon is handled, by passing the tap to ExamUtil's delete dialog; other
        // child views do nothing.
        switch (view.getId()) {
            case R.id.imgDelete:
                ExamUtil.showDeleteAttachmentsDialog(adapter, view, position);
                break;
            default:
                break;
        }
    }

    /**
     * 列表item长按事件
     *
     * @param adapter
     * @param view
     * @param position
     * @return
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // A long press on an attachment opens the edit menu and consumes the event. Header, footer
        // or other items return false, so the press is not consumed.
        Object o = adapter.getItem(position);
        if (o instanceof ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual) {
            ExamUtil.showEditRelatedToQuestionsAttachmentsPopupMenu(adapter, view, position);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 弹出提示PopupMenu
     *
     * @param adapter
     * @param view
     * @param position
     */
    public void showDeleteRelatedToQuestionsAttachmentsPopupMenu(BaseQuickAdapter adapter, View view, final int position) {
        // The item and position are captured when the menu is built, so preview and delete act on
        // the row that was pressed. Preview casts the item to an attachment, so this menu expects
        // to be shown only for attachment rows.
        final Object item = adapter.getItem(position);
        final String[] itemArray = {"预览", "删除"};
        PopupMenu popupMenu = new PopupMenu(getAty(), view, Gravity.BOTTOM);
        for (String temp : itemArray
                ) {
            popupMenu.getMenu().add(temp);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                String title = menuItem.getTitle().toString();
                switch (title) {
                    case "预览":
                        ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual virtual = (ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual) item;
                        ExamUtil.openRelatedToQuestionsAttachments(getAty(), virtual);
                        break;
                    case "删除":
                        // Deletion asks for confirmation in a dialog that cannot be dismissed by
                        // tapping outside it. Only the confirm button removes the entry at the
                        // captured position; cancel just closes the dialog.
                        UDialog.builder(getAty())
                                .title("确定要从附件列表中删除吗？")
                                .button("删除", "取消")
                                .cancelable(false)
                                .confirmClick((button, dialog) -> {
                                    dialog.dismiss();
                                    adapter.remove(position);
                                })
                                .cancelClick((Dialog dialog) -> {
                                    dialog.dismiss();
                                })
                                .build();
                        break;
                    default:
                        break;
                }
                // Returns true for every menu item, marking the click as handled.
                return true;
            }
        });

        popupMenu.show();

    }

    private void startToFileManage(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);//设置类型
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Every picker and the recorder share request code REQUEST_CODE_ATTACHMENT, so any result
        // goes through the same attachment path.
        startActivityForResult(intent, ExamUtil.REQUEST_CODE_ATTACHMENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only attachment requests that return a data URI are handled; a result with no intent or
        // no URI is ignored.
        if (requestCode == ExamUtil.REQUEST_CODE_ATTACHMENT
                && data != null
                && data.getData() != null) {
            Uri uri = data.getData();
            // The URI is resolved to a filesystem path. A path that cannot be resolved, or that
            // points to no existing file, produces a toast instead of an attachment.
            String path = PhotoUtils.getPath(getAty(), uri);
            if (FileUtils.isExists(path)) {
                File file = new File(path);
                // The host activity must be a BaseActivity for this cast. Both the adapter and the
                // answer record are handed to ExamUtil together with the file for the addition.
                ExamUtil.addToAttachments((BaseActivity) getAty(), subjectivityQuestionAttachmentAdapter, mQuestionPaperRelatedToQuestions, file);
            } else {
                showToast("添加文件失败，获取文件路径失败或文件不存在！");
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 每答一道题目时，Call back
     *
     * @param result
     */
    @Override
    protected void settingUserQuestionPaperRelatedToQuestionsResult(Pair<Boolean, ArrayList<ExUserQuestionPaperSettingRelatedToQuestions>> result) {
        super.settingUserQuestionPaperRelatedToQuestionsResult(result);
    }
}
