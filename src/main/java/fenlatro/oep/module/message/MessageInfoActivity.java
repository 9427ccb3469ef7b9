/*
 * Hosts the message list pages. Teachers get a compose icon that opens EditMessageActivity, plus
 * two tabs, received and sent, backed by MessageFragment instances created with 1 and 2. Other
 * users get a single MessageFragment(1) page with no tabs and no compose icon. The user type is
 * read from preferences on first use and cached. ReplaceFaceImg is a standalone static helper that
 * turns face image tags in HTML into emoji characters.
 */
package fenlatro.oep.module.message;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.message.messageFragment.MessageFragment;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.MyViewPager;

public class MessageInfoActivity extends BaseActivity implements MessageFragment.OnFragmentInteractionListener {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.viewPager)
    private MyViewPager viewPager;
    @ViewInject(R.id.tabLayout)
    private TabLayout tabLayout;
    @ViewInject(R.id.img_condition)
    private ImageView imgPushMsg;

    private PagerAdapter mFragmentAdapter;

    private UserType mUserType = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_message);
        x.view().inject(this);
        initView();
    }


    private void initView() {
        tv_title.setText(fenlatro.oep.R.string.message_list);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }
        // The pages are chosen once, when the view is built, from the cached user type.
        if (isTeacherUserType()) {
            imgPushMsg.setVisibility(View.VISIBLE);
            imgPushMsg.setImageResource(fenlatro.oep.R.drawable.ic_add_msg);
            imgPushMsg.setOnClickListener(v -> {
                startActivity(EditMessageActivity.class);
            });
            tabLayout.setVisibility(View.VISIBLE);
            // LinkedHashMap keeps insertion order, so the received tab comes before the sent tab,
            // and the keys serve as tab titles.
            LinkedHashMap<String, Fragment> fragmentMap = new LinkedHashMap<String, Fragment>() {
                {
                    put("我收到的通知", MessageFragment.newInstance(1));
                    put("我发送的通知", MessageFragment.newInstance(2));
                }
            };
            // Fixed mode spreads the two tabs across the full width.
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentMap);
            viewPager.setAdapter(mFragmentAdapter);
            tabLayout.setupWithViewPager(viewPager);
        } else {


            imgPushMsg.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            //  非教师账号，只显示一页Fragment
            ArrayList<Fragment> fValues = new ArrayList<Fragment>() {
                {
                    add(MessageFragment.newInstance(1));
                }
            };
            // Anonymous adapter over the one-element list; position 0 is its only valid index.
            mFragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return fValues.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return fValues.get(position);
                }
            };
            viewPager.setAdapter(mFragmentAdapter);
        }

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Returns early without an adapter or pages; otherwise it casts the fragment at the current
     * page to MessageFragment and calls onRefresh. The anonymous adapter's getItem hands back the
     * stored instance from fValues.
     */
    private void refreshCurFragmentUI() {
        if (mFragmentAdapter == null || mFragmentAdapter.getCount() <= 0 || viewPager == null) {
            return;
        }

        if (mFragmentAdapter instanceof FragmentAdapter) {
            int currentItem = viewPager.getCurrentItem();
            MessageFragment item = (MessageFragment) ((FragmentAdapter) mFragmentAdapter).getItem(currentItem);
            item.onRefresh();
        } else if (mFragmentAdapter instanceof FragmentPagerAdapter) {
            int currentItem = viewPager.getCurrentItem();
            MessageFragment item = (MessageFragment) ((FragmentPagerAdapter) mFragmentAdapter).getItem(currentItem);
            item.onRefresh();
        }
    }

    /**
     * Parses the stored type name on the first call and caches it; Enum.valueOf throws if the name
     * matches no constant.
     */
    public UserType getUserType() {
        if (mUserType == null) {
            mUserType = UserType.valueOf(PreferencesUtils.getUserType());
        }
        return mUserType;
    }

    public boolean isTeacherUserType() {
        return getUserType() == UserType.Teacher;
    }

    /**
     * Replaces each self-closing <img .../> tag with an emoji chosen by a keyword in the tag. Tags
     * that match no keyword are kept as they are. The src value is read up to its closing
     * double quote, when the tag has one.
     */
    public static String ReplaceFaceImg(String val) {
        String result = val;
        // Needs whitespace after img and a closing "/>", so tags ending in a bare ">" are not
        // matched.
        Pattern pattern = Pattern.compile("<img\\s[^>]+/>");
        Matcher matcher = pattern.matcher(val);
        // Matching runs over the original input while replacements go into result, so earlier
        // replacements never shift the matcher.
        while (matcher.find()) {
            String imgTag = matcher.group();
            int srcStart = imgTag.indexOf("src=");
            // Skips the five characters of src= and its opening quote. For example,
            // src="f/smile.gif" leaves f/smile.gif" and the cut at the quote gives f/smile.gif. A
            // tag with no src gives an empty string.
            String src = srcStart >= 0 ? imgTag.substring(srcStart + 5) : "";
            int srcEnd = src.indexOf("\"");
            String fileName = srcEnd >= 0 ? src.substring(0, srcEnd) : src;
            String faceImg = null;
            // Keywords are tested in this order against the whole tag, and the first hit wins;
            // several keywords map to the same emoji.
            if (imgTag.contains("smile")) {
                faceImg = "😊";
            } else if (imgTag.contains("tongue")) {
                faceImg = "😜";
            } else if (imgTag.contains("titter")) {
                faceImg = "😃";
            } else if (imgTag.contains("laugh")) {
                faceImg = "😄";
            } else if (imgTag.contains("sad")) {
                faceImg = "😔";
            } else if (imgTag.contains("wronged")) {
                faceImg = "😖";
            } else if (imgTag.contains("fastcry")) {
                // Must stay ahead of cry, because any tag containing fastcry also contains cry.
                faceImg = "😞";
            } else if (imgTag.contains("cry")) {
                faceImg = "😢";
            } else if (imgTag.contains("wail")) {
                faceImg = "😭";
            } else if (imgTag.contains("mad")) {
                faceImg = "😠";
            } else if (imgTag.contains("knock")) {
                faceImg = "😧";
            } else if (imgTag.contains("curse")) {
                faceImg = "😶";
            } else if (imgTag.contains("crazy")) {
                faceImg = "😤";
            } else if (imgTag.contains("angry")) {
                faceImg = "😡";
            } else if (imgTag.contains("ohmy")) {
                faceImg = "😮";
            } else if (imgTag.contains("awkward")) {
                faceImg = "😶";
            } else if (imgTag.contains("panic")) {
                faceImg = "😰";
            } else if (imgTag.contains("shy")) {
                faceImg = "😳";
            } else if (imgTag.contains("cute")) {
                faceImg = "😶";
            } else if (imgTag.contains("envy")) {
                faceImg = "😍";
            } else if (imgTag.contains("proud")) {
                faceImg = "😎";
            } else if (imgTag.contains("struggle")) {
                faceImg = "😣";
            } else if (imgTag.contains("quiet")) {
                faceImg = "😯";
            } else if (imgTag.contains("shutup")) {
                faceImg = "😶";
            } else if (imgTag.contains("doubt")) {
                faceImg = "😕";
            } else if (imgTag.contains("despise")) {
                faceImg = "😶";
            } else if (imgTag.contains("sleep")) {
                faceImg = "😴";
            } else if (imgTag.contains("bye")) {
                faceImg = "😶";
            }

            if (faceImg != null && !faceImg.isEmpty()) {
                // String.replace swaps every identical copy of the tag at once, so later finds of
                // the same tag text change nothing.
                result = result.replace(imgTag, faceImg);
            }

        }

        return result;
    }
}
