/*
 * Plays the third guide page's entrance sequence and then leads into the login screen. Three
 * images start hidden and slide up one after another, each waiting for the previous one-second
 * slide to end: first the picture, then the reward image, then the login button. The shared
 * started flag gates every chained step and the delayed restart, so stopAnimation halts the
 * sequence after whichever slide is running. Tapping the login button opens LoginActivity and
 * finishes the hosting activity.
 */
package fenlatro.oep.module.guide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import fenlatro.oep.R;
import fenlatro.oep.module.sign.LoginActivity;

public class GuidePagerFragment3 extends GuidePagerFragment {

    private ImageView iv_receive_apicture3, iv_reward3, btn_login3;
    /**
     * True from startAnimation until stopAnimation; read before each chained or delayed step runs.
     */
    private boolean started;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guide_pager_layout3, null);
        iv_receive_apicture3 = (ImageView) view.findViewById(R.id.iv_receive_apicture_guide3);
        iv_reward3 = (ImageView) view.findViewById(R.id.iv_reward_guide3);
        btn_login3 = (ImageView) view.findViewById(R.id.btn_login);
        // The views must be looked up before this call, because it hides and animates them
        // straight away.
        startAnimation();
        btn_login3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Finishing the host activity takes the guide off the back stack, so Back from the
                // login screen does not return here.
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void stopAnimation() {
        started = false;
        iv_receive_apicture3.clearAnimation();
        iv_reward3.clearAnimation();
        btn_login3.clearAnimation();
    }

    @Override
    public void startAnimation() {
        started = true;
        // Hiding all three first means a restart begins again from an empty page rather than from
        // where an earlier run left off.
        iv_receive_apicture3.setVisibility(View.GONE);
        iv_reward3.setVisibility(View.GONE);
        btn_login3.setVisibility(View.GONE);
        likeVideoAnimation();


        // Runs the first slide a second time 100 ms later, unless stopAnimation was called in
        // between.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    likeVideoAnimation();
                }
            }
        }, 100);
    }

    private void likeVideoAnimation() {
        iv_receive_apicture3.setVisibility(View.VISIBLE);

        // Moves from 300 px below the laid-out position (fromYDelta 300) to 0, with no horizontal
        // movement, so the view rises into place over 1000 ms.
        TranslateAnimation a = new TranslateAnimation(0, 0, 300, 0);
        a.setDuration(1000);
        a.setRepeatCount(0);
        iv_receive_apicture3.startAnimation(a);

        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Ends the chain here if the page was stopped while this slide played.
                if (started) {
                    VideoAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void VideoAnimation() {
        iv_reward3.setVisibility(View.VISIBLE);

        TranslateAnimation a = new TranslateAnimation(0, 0, 300, 0);
        a.setDuration(1000);
        a.setRepeatCount(0);
        iv_reward3.startAnimation(a);

        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (started) {
                    thinkReward();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void thinkReward() {
        // Last step of the chain: no listener is set, so nothing follows the button's slide.
        btn_login3.setVisibility(View.VISIBLE);

        TranslateAnimation a = new TranslateAnimation(0, 0, 300, 0);
        a.setDuration(1000);
        a.setRepeatCount(0);
        btn_login3.startAnimation(a);
    }
}
