/*
 * The activity keeps the edit and select-all flags and mirrors them in the toolbar texts and the
 * bottom bar, while the fragment owns the list and its selection. Calls go both ways: the activity
 * drives the fragment through BaseDownloadDetailFragment's methods and
 * OnActivityInteractionListener, and the fragment answers through onFragmentInteraction. mFragment
 * is set in onCreate, and every click handler relies on it.
 */
package fenlatro.oep.module.setting.download;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.setting.download.adapter.DownloadMangerAdapter;
import fenlatro.oep.module.setting.download.fragment.BaseDownloadDetailFragment;
import fenlatro.oep.module.setting.download.fragment.DownloadCourseDetailFragment;
import fenlatro.oep.module.setting.download.fragment.DownloadOACaseDetailFragment;

/**
 * 下载详情：the downloaded files of one course (item type 1) or one OA case category (item type 2),
 * shown by the matching detail fragment. The toolbar's edit switch, select-all and delete act on
 * that fragment's list; deleting sends the fragment the action "deleteFile" with the selection
 * under "selectList".
 */
public class DownloadDetailActivity extends BaseActivity implements BaseDownloadDetailFragment.OnFragmentInteractionListener {

    /**
     * Intent extra keys shared by startDownloadDetailActivity and onCreate.
     */
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_ITEM_TYPE = "itemType";

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar mToolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView mTvTitle;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_condition)
    private TextView mTvCondition;
    @ViewInject(R.id.selectAll)
    private TextView mSelectAllView;
    @ViewInject(R.id.delete)
    private TextView mDeleteView;
    @ViewInject(R.id.edit)
    private LinearLayout mEditLsView;

    private BaseDownloadDetailFragment mFragment;
    private OnActivityInteractionListener mListener;
    /**
     * Both flags start false and are reset together by setNonEditable and when edit mode is
     * switched off.
     */
    private boolean mIsEdit = false, mIsSelectAll = false;

    /**
     * @param id       course ID (type 1) or OA case category ID (type 2)
     * @param itemType 1 course, 2 OA case category
     */
    public static void startDownloadDetailActivity(Activity activity, Long id, int itemType) {
        Intent intent = new Intent(activity, DownloadDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ITEM_TYPE, itemType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_detail);
        x.view().inject(this);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }

        // Missing extras read as 0. Any item type other than TYPE_OACASE, including a missing one,
        // shows the course fragment.
        long id = getIntent().getLongExtra(EXTRA_ID, 0L);
        int itemType = getIntent().getIntExtra(EXTRA_ITEM_TYPE, 0);
        if (itemType == DownloadMangerAdapter.TYPE_OACASE) {
            mTvTitle.setText("事务附件");
            mFragment = DownloadOACaseDetailFragment.newInstance(id);
        } else {
            mTvTitle.setText("课程下载");
            mFragment = DownloadCourseDetailFragment.newInstance(id);
        }
        // Both detail fragments must implement OnActivityInteractionListener, or this cast throws
        // ClassCastException.
        mListener = (OnActivityInteractionListener) mFragment;
        // commit is asynchronous, so the fragment may not be attached yet when initEdit runs; the
        // handlers that use it run only on later clicks.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_download_detail_container, mFragment)
                .commit();

        initEdit();
    }

    private void initEdit() {
        mTvCondition.setVisibility(View.VISIBLE);
        mTvCondition.setText("编辑");
        mTvCondition.setOnClickListener(v -> {
            // Edit mode can only be switched on when the list has items.
            if (mIsEdit || mFragment.getListSize() > 0) {
                // With items present a tap switches edit on, and a tap while editing switches it
                // off even if the list has since emptied.
                mIsEdit = !mIsEdit;
                mTvCondition.setText(mIsEdit ? "取消" : "编辑");
                mFragment.setIsEdit(mIsEdit);
                mEditLsView.setVisibility(mIsEdit ? View.VISIBLE : View.GONE);
                // Leaving edit mode also clears select-all and the fragment's selection, so the
                // next edit starts with nothing selected.
                if (!mIsEdit) {
                    mIsSelectAll = false;
                    mFragment.setSelectList(false);
                    mSelectAllView.setText("全选");
                }
            } else {
                showToast("没有数据可以编辑哦");
            }
        });

        mSelectAllView.setOnClickListener(v -> {
            // Select-all toggles; the text shows the action the next tap will take.
            mIsSelectAll = !mIsSelectAll;
            mSelectAllView.setText(mIsSelectAll ? "取消全选" : "全选");
            mFragment.setSelectList(mIsSelectAll);
        });

        mDeleteView.setOnClickListener(v -> showDeleteDialog());
    }

    private void showDeleteDialog() {
        // The selection is read when delete is tapped, not when the dialog is confirmed.
        final List<MultiItemEntity> selectList = mFragment.getSelectList();
        if (selectList != null && selectList.size() > 0) {
            new AlertDialog.Builder(this).setTitle("").setMessage("是否删除选择的文件:共" + selectList.size() + "条")
                    .setPositiveButton("确定", (DialogInterface dialog, int which) -> {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("action", "deleteFile");
                        // The copy is Serializable and stays intact when setNonEditable clears the
                        // fragment's selection right after.
                        bundle.putSerializable("selectList", (Serializable) new ArrayList<>(selectList));
                        // The bundle reaches the fragment before setNonEditable, so the fragment
                        // gets the selection before it is cleared.
                        mListener.onActivityInteraction(bundle);
                        setNonEditable();
                    })
                    .setNegativeButton("取消", (DialogInterface dialog, int which) -> dialog.dismiss())
                    .show();
        } else {
            // A null or empty selection shows a toast instead of a dialog.
            showToast("请选择文件");
        }
    }

    /**
     * Leaves edit mode and clears the selection.
     */
    private void setNonEditable() {
        mIsEdit = false;
        mIsSelectAll = false;
        mTvCondition.setText("编辑");
        mSelectAllView.setText("全选");
        mEditLsView.setVisibility(View.GONE);
        // Both calls are needed to bring the fragment's selection and its edit state back in line
        // with the toolbar.
        mFragment.setSelectList(false);
        mFragment.setEditAndAllSelect(false, false);
    }

    /**
     * Messages from the detail fragment; "setNonEditable" is sent when its list changes.
     */
    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // Other actions are ignored; a bundle without an action reads as empty text and matches
        // nothing.
        if ("setNonEditable".equals(bundle.getString("action", ""))) {
            setNonEditable();
        }
    }

    /**
     * Implemented by the detail fragments to receive actions from this screen.
     */
    public interface OnActivityInteractionListener {
        void onActivityInteraction(Bundle bundle);
    }
}
