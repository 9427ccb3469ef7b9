/*
 * Builds a chat input bar with an emoji panel, a voice-record panel and a row of menu buttons, and
 * hands button clicks to an OnIMMenuClickListener taken from the host activity or an attached
 * child fragment. onCreateView reads the arguments, looks up the views in initView, builds an
 * EmotionKeyboard bound to either the bar's EditText or a view supplied through bindToContentView,
 * then initDatas fills a ViewPager of emoji pages and a horizontal tab strip that switches between
 * them. contentView is read in onCreateView, so it has to be set before the view is created. Menu
 * button visibility is kept in boolean flags, so setters called before the views exist take effect
 * when initMenuVisible runs. The selected tab index is kept both in CurrentPosition and in
 * PreferencesUtils under CURRENT_POSITION_FLAG.
 */
package fenlatro.oep.view.emotion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.adapter.HorizontalRecyclerviewAdapter;
import fenlatro.oep.adapter.NoHorizontalScrollerVPAdapter;
import fenlatro.oep.application.MyApplication;
import fenlatro.oep.entity.extra.ImageModel;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.ViewUtil;
import fenlatro.oep.utils.audioRecord.MyRecordAudioView;
import fenlatro.oep.view.EmotionKeyboard;
import fenlatro.oep.view.NoHorizontalScrollerViewPager;

public class EmotionMainFragment extends Fragment {

    /**
     * Preferences key for the selected emoji tab index; the tab click handler reads the previous
     * index back from it.
     */
    private static final String CURRENT_POSITION_FLAG = "CURRENT_POSITION_FLAG";
    /**
     * Read with getBoolean and no default, so a missing key counts as false and the bar stays
     * visible.
     */
    public static final String HIDE_BAR_EDITTEXT_AND_BTN = "hide bar's editText and btn"; // 隐藏bar的输入框和发送按钮
    public static final String BIND_TO_EDITTEXT = "bind_to_edittext"; // 是否绑定 EditText
    /**
     * 绑定相关的内容布局，也就是除了表情布局剩余的界面内容
     */
    private View contentView;
    /**
     * 中间的表情切换容器
     */
    private NoHorizontalScrollerViewPager viewPager;
    /**
     * 水平切换表情的recyclerview
     */
    private RecyclerView recyclerview_horizontal;
    /**
     * recyclerview_horizontal的适配器
     */
    private HorizontalRecyclerviewAdapter horizontalRecyclerviewAdapter;
    /**
     * 隐藏bar的输入框和发送按钮
     */
    private boolean isHidenBarEditTextAndBtn = false;
    /**
     * 是否绑定bar的输入框
     */
    private boolean isBindToBarEditText = true;
    /**
     * bar的输入框
     */
    public EditText bar_edit_text;
    private LinearLayout rl_editbar_bg;
    /**
     * bar的发送按钮
     */
    private Button bar_btn_send;

    protected Bundle args;
    private EmotionKeyboard mEmotionKeyboard;
    /**
     * Index of the selected tab and pager page; it mirrors the value stored under
     * CURRENT_POSITION_FLAG.
     */
    private int CurrentPosition = 0;
    /**
     * Pager pages in tab order: index 0 is the emoji page and the pages after it come from the
     * loop in replaceFragment.
     */
    List<Fragment> fragments = new ArrayList<>();

    private AppCompatTextView tvMsgSendVoice;//语音
    private AppCompatTextView tvMsgSendEnableChange;
    private AppCompatTextView tvMsgSettingTopMenu;
    private AppCompatTextView tvMsgGroupNotice;
    private AppCompatTextView tvMsgSendAttachment;

    //默认全部隐藏
    private boolean tvMsgSendVoiceVisible = false;
    private boolean tvMsgSendEnableChangeVisible = false;
    private boolean tvMsgSettingTopMenuVisible = false;
    private boolean tvMsgSendAttachmentVisible = false;
    private boolean tvMsgGroupNoticeVisible = false;

    /**
     * Set by onAttach from the activity or by onAttachFragment from a child, and the last one
     * attached wins; every click handler checks it for null.
     */
    OnIMMenuClickListener mCallback;

    View rootView;
    /**
     * Passed to llRecordView only once, in initView, so setOnRecordAudioListener has to be called
     * before onCreateView for it to take effect.
     */
    private MyRecordAudioView.IRecordAudioListener recordAudioListener;

    private MyRecordAudioView llRecordView;

    public void setOnRecordAudioListener(MyRecordAudioView.IRecordAudioListener listener) {
        this.recordAudioListener = listener;
    }

    /**
     * 构建初始化 EmotionMainFragment，如果 bundle 不用增加属性，传 null 即可
     */
    public static <T extends Fragment> T newInstance(Class clazz, Bundle bundle) {
        // The class needs an accessible no-argument constructor; if creating it fails, the stack
        // trace is printed and null is returned. The cast to T is unchecked.
        T mFragment = null;
        try {
            mFragment = (T) clazz.newInstance();
            mFragment.setArguments(bundle);
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept here and used in onCreateView, which runs after onCreate.
        args = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_emotion, container, false);
        // A missing BIND_TO_EDITTEXT keeps the field default of true.
        if (args != null) {
            isHidenBarEditTextAndBtn = args.getBoolean(HIDE_BAR_EDITTEXT_AND_BTN);
            isBindToBarEditText = args.getBoolean(BIND_TO_EDITTEXT, isBindToBarEditText);
        }
        initView(rootView);
        // The keyboard and the emoji page later both attach to the same EditText: the bar's own
        // field when binding is on, or contentView cast to EditText when it is off.
        mEmotionKeyboard = EmotionKeyboard.with(getActivity())
                .setEmotionView(rootView.findViewById(R.id.ll_emotion_layout))//绑定表情面板
                .bindToContent(contentView)//绑定内容view【这个必需是除了表情布局外的内容布局】
                .bindToEditText(!isBindToBarEditText ? (EditText) contentView :
                        (EditText) rootView.findViewById(R.id.bar_edit_text))//判断绑定那种EditView
                .bindToEmotionButton((TextView) rootView.findViewById(R.id.tvMsgTypeChange))//绑定表情按钮
                .build();
        initListener();
        initDatas();
        // When binding is off, contentView is bound to the keyboard a second time, after the pages
        // and tabs are built.
        if (!isBindToBarEditText) {
            mEmotionKeyboard.bindToEditText((EditText) contentView);
        }
        return rootView;
    }

    /**
     * 绑定contentView
     */
    public void bindToContentView(View contentView) {
        this.contentView = contentView;
    }

    protected void initView(View rootView) {
        viewPager = (NoHorizontalScrollerViewPager) rootView.findViewById(R.id.vp_emotionview_layout);
        recyclerview_horizontal = (RecyclerView) rootView.findViewById(R.id.recyclerview_horizontal);
        bar_edit_text = (EditText) rootView.findViewById(R.id.bar_edit_text);
        bar_btn_send = (Button) rootView.findViewById(R.id.bar_btn_send);
        rl_editbar_bg = (LinearLayout) rootView.findViewById(R.id.rl_editbar_bg);
        // The send button gets a click listener only when the bar is shown.
        if (isHidenBarEditTextAndBtn) {
            bar_edit_text.setVisibility(View.GONE);
            bar_btn_send.setVisibility(View.GONE);
            rl_editbar_bg.setBackgroundResource(R.color.bg_edittext_color);
        } else {
            bar_edit_text.setVisibility(View.VISIBLE);
            bar_btn_send.setVisibility(View.VISIBLE);
            rl_editbar_bg.setBackgroundResource(R.drawable.shape_bg_reply_edittext);
            bar_btn_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text is passed on and the field is cleared even when there is no
                    // callback, so a tap with no listener discards the typed text.
                    if (mCallback != null) mCallback.onMenuSendClicked(bar_edit_text.getText().toString());
                    bar_edit_text.setText("");
                }
            });
        }
        llRecordView = rootView.findViewById(R.id.llRecordView);
        llRecordView.setRecordAudioListener(recordAudioListener);
        tvMsgSendEnableChange = rootView.findViewById(R.id.tvMsgSendEnableChange);
        tvMsgSendEnableChange.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onMenuSettingSendEnableClicked(v);
        });

        // 置顶菜单
        tvMsgSettingTopMenu = rootView.findViewById(R.id.tvMsgSettingTopMenu);
        tvMsgSettingTopMenu.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onMenuSettingSendTopClicked(v);
        });

        tvMsgSendVoice = rootView.findViewById(R.id.tvMsgSendVoice);
        // Tapping voice closes the emoji panel and then toggles the record panel, based on whether
        // it is shown on screen at that moment.
        tvMsgSendVoice.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onMenuSendVoiceClicked(v);

            // 收起表情面板，切换录音面板
            mEmotionKeyboard.hideEmotionLayout(false);
            setRecordViewVisible(!llRecordView.isShown());
        });
        // Tapping the text field closes the record panel so it does not sit on top of the
        // keyboard.
        bar_edit_text.setOnClickListener(v -> setRecordViewVisible(false));

        // 展开更多菜单
        tvMsgSendAttachment = rootView.findViewById(R.id.tvMsgSendAttachment);
        tvMsgSendAttachment.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onMenuSendAttachmentClicked(v);
        });

        tvMsgGroupNotice = rootView.findViewById(R.id.tvMsgGroupNotice);
        tvMsgGroupNotice.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onMenuGroupNoticeClicked(v);
        });

        MyEmotionLayout llTip = rootView.findViewById(R.id.ll_emotion_layout);
        // Keeps the two panels apart: when the emoji panel is set to VISIBLE, the record panel is
        // hidden.
        llTip.setOnVisibilityChangeListener(visibility -> {
            if (visibility == View.VISIBLE) {
                setRecordViewVisible(false);
            }
        });

        // Applies the flags set before the views existed; every menu button starts hidden unless a
        // setter turned it on.
        initMenuVisible();
    }

    public void setRecordViewVisible(boolean visible) {
        // setGone takes the opposite of visible, so true shows the record panel.
        ViewUtil.INSTANCE.setGone(llRecordView, !visible);
    }

    private void initMenuVisible() {
        setBtnMsgSendVoiceVisible(tvMsgSendVoiceVisible);
        setBtnMsgSendEnableVisible(tvMsgSendEnableChangeVisible);
        setBtnMsgSettingTopMenuVisible(tvMsgSettingTopMenuVisible);
        setBtnMsgSendAttachmentVisible(tvMsgSendAttachmentVisible);
        setBtnMsgGroupNoticeVisible(tvMsgGroupNoticeVisible);
    }

    /**
     * 语音按钮显示/隐藏
     */
    public void setBtnMsgSendVoiceVisible(boolean visible) {
        tvMsgSendVoiceVisible = visible;
        // The flag is stored before the null check, so a call made before onCreateView is applied
        // later by initMenuVisible.
        if (tvMsgSendVoice == null) return;
        tvMsgSendVoice.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 附件菜单显示/隐藏
     */
    public void setBtnMsgSendAttachmentVisible(boolean visible) {
        tvMsgSendAttachmentVisible = visible;
        if (tvMsgSendAttachment == null) return;
        tvMsgSendAttachment.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 群公告按钮显示/隐藏
     */
    public void setBtnMsgGroupNoticeVisible(boolean visible) {
        tvMsgGroupNoticeVisible = visible;
        if (tvMsgGroupNotice == null) return;
        tvMsgGroupNotice.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 群公告按钮红点显示/隐藏
     */
    public void setBtnMsgGroupNoticeRedDotVisible(boolean visible) {
        // No flag is stored here, so a call made before the view exists is lost. The chosen icon
        // is set as the left drawable.
        if (tvMsgGroupNotice == null) return;
        int resID = visible ? R.drawable.ic_group_notice_new : R.drawable.ic_group_notice;
        ViewUtil.INSTANCE.setDrawable(tvMsgGroupNotice, resID, null, null, null);
    }

    /**
     * 发言开关按钮显示/隐藏
     */
    public void setBtnMsgSendEnableVisible(boolean visible) {
        tvMsgSendEnableChangeVisible = visible;
        if (tvMsgSendEnableChange == null) return;
        tvMsgSendEnableChange.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 置顶菜单按钮显示/隐藏
     */
    public void setBtnMsgSettingTopMenuVisible(boolean visible) {
        tvMsgSettingTopMenuVisible = visible;
        if (tvMsgSettingTopMenu == null) return;
        tvMsgSettingTopMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean isBtnMsgSendEnable() {
        // The state is read back from the button's label: live_im_send_enable means true, and an
        // empty or unrecognized label means false.
        if (tvMsgSendEnableChange == null || TextUtils.isEmpty(tvMsgSendEnableChange.getText())) return false;

        String text = tvMsgSendEnableChange.getText().toString();
        if (getString(R.string.live_im_send_enable).equals(text)) {
            return true;
        } else if (getString(R.string.live_im_send_disable).equals(text)) {
            return false;
        }

        return false;
    }

    public void changeBtnMsgSendEnableState() {
        boolean enable = isBtnMsgSendEnable();
        // Flips the state read from the label; for example, a label equal to live_im_send_disable
        // gives false, so this sets the enabled state.
        changeBtnMsgSendEnableState(!enable);
    }

    public void changeBtnMsgSendEnableState(boolean enable) {
        if (tvMsgSendEnableChange == null) return;

        Drawable drawable;
        int resId;

        // When enabled, the label becomes live_im_send_enable, which isBtnMsgSendEnable reads back
        // as true; the icon uses the drawable with the opposite name, as set in each branch.
        if (enable) {
            resId = R.string.live_im_send_enable;
            drawable = MyApplication.getContext().getResources().getDrawable(R.drawable.ic_im_send_disable);
        } else {
            resId = R.string.live_im_send_disable;
            drawable = MyApplication.getContext().getResources().getDrawable(R.drawable.ic_im_send_enable);
        }

        tvMsgSendEnableChange.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        tvMsgSendEnableChange.setText(resId);
    }

    public void setMsgText(String text) {
    }

    /**
     * 初始化监听
     */
    protected void initListener() {
    }

    /**
     * Hides or shows the whole inflated layout; before onCreateView rootView is null and nothing
     * happens.
     */
    public void hideView(boolean isHide) {
        if (rootView != null) {
            rootView.setVisibility(isHide ? View.GONE : View.VISIBLE);
        }
    }

    public void hideView() {
        hideView(true);
    }

    public void showView() {
        hideView(false);
    }

    /**
     * Builds one tab per page in fragments. For example, with two pages the tabs are "经典笑脸",
     * selected and showing the emoji icon, and "其他笑脸1", unselected and showing ic_plus.
     */
    protected void initDatas() {
        replaceFragment();
        List<ImageModel> emotionImges = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == 0) {
                ImageModel item = new ImageModel();
                item.icon = getResources().getDrawable(R.drawable.ic_im_send_msg_type_emoji);
                item.flag = "经典笑脸";
                item.isSelected = true;
                emotionImges.add(item);
            } else {
                ImageModel item = new ImageModel();
                item.icon = getResources().getDrawable(R.drawable.ic_plus);
                item.flag = "其他笑脸" + i;
                item.isSelected = false;
                emotionImges.add(item);
            }
        }

        // The stored index is reset to 0 so that the click handler's previous index matches the
        // tab that starts selected.
        CurrentPosition = 0;
        PreferencesUtils.put(CURRENT_POSITION_FLAG, CurrentPosition);
        horizontalRecyclerviewAdapter = new HorizontalRecyclerviewAdapter(getActivity(), emotionImges);
        recyclerview_horizontal.setHasFixedSize(true);
        recyclerview_horizontal.setAdapter(horizontalRecyclerviewAdapter);
        // A single-row horizontal grid, which lays the tabs out in one scrolling line.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        recyclerview_horizontal.setLayoutManager(layoutManager);
        horizontalRecyclerviewAdapter.setOnClickItemListener(new HorizontalRecyclerviewAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(View view, int pos, List<ImageModel> mDatas) {
                // The previous index comes from preferences, not from the field. For example,
                // going from tab 0 to tab 1 deselects item 0, selects item 1, refreshes both rows
                // and switches the pager to page 1 without animation.
                int prestCurrentPosition = PreferencesUtils.getInt(CURRENT_POSITION_FLAG, 0);
                mDatas.get(prestCurrentPosition).isSelected = false;
                CurrentPosition = pos;
                mDatas.get(CurrentPosition).isSelected = true;
                PreferencesUtils.put(CURRENT_POSITION_FLAG, CurrentPosition);
                horizontalRecyclerviewAdapter.notifyItemChanged(prestCurrentPosition);
                horizontalRecyclerviewAdapter.notifyItemChanged(CurrentPosition);
                viewPager.setCurrentItem(pos, false);
            }

            @Override
            public void onItemLongClick(View view, int pos, List<ImageModel> mDatas) {

            }
        });
    }

    private void replaceFragment() {
        // The emoji page comes from the shared factory with key 1 and is attached to the same
        // EditText that the keyboard is bound to, so picked emoji go into that field.
        EmotiomComplateFragment eif = (EmotiomComplateFragment)FragmentFactory.getSingleFactoryInstance().getFragment(1);
        EditText attachEdit = (EditText) (isBindToBarEditText ? rootView.findViewById(R.id.bar_edit_text) : contentView);
        eif.attachToEditText(attachEdit);
        fragments.add(eif);
        // The loop runs once, so the pager ends up with two pages: the emoji page and one
        // EmotiomMoreFragment.
        for (int i = 0; i < 1; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("Interge", "待添加");
            EmotiomMoreFragment fragment = EmotiomMoreFragment.newInstance(EmotiomMoreFragment.class, bundle);
            fragments.add(fragment);
        }

        // The pager adapter uses the activity's fragment manager, not this fragment's child
        // fragment manager.
        NoHorizontalScrollerVPAdapter adapter = new NoHorizontalScrollerVPAdapter(getActivity().getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    /**
     * The keyboard is always asked first, with no short-circuit. The result is true if the
     * keyboard consumed the back press or if the record panel was showing, in which case it is
     * also hidden.
     */
    public boolean isInterceptBackPress() {
        boolean complate = mEmotionKeyboard.interceptBackPress();
        boolean record = false;
        if (llRecordView.isShown()) {
            record = true;
            setRecordViewVisible(false);
        }
        return complate || record;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // A child fragment that implements the listener replaces any callback taken from the
        // activity.
        if (childFragment instanceof OnIMMenuClickListener) {
            mCallback = (OnIMMenuClickListener)childFragment;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity becomes the callback if it implements the listener.
        if (context instanceof OnIMMenuClickListener) {
            mCallback = (OnIMMenuClickListener) context;
        }
    }
}
