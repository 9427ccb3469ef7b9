/*
 * Shows the second guide page, where a picture slides up into place and, when that slide finishes,
 * a reward image slides up after it. startAnimation hides both images and runs the sequence, and
 * stopAnimation clears the animations. A shared started flag makes the delayed restart and the end
 * listener do nothing once the page is stopped.
 */
package fenlatro.oep.module.guide;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import fenlatro.oep.R;

public class GuidePagerFragment2 extends GuidePagerFragment
{
	private ImageView iv_receive_apicture2;
	private ImageView iv_reward2;
	/**
	 * Set by startAnimation and cleared by stopAnimation; the delayed restart and the picture's
	 * end listener read it before acting.
	 */
	private boolean started;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View root = inflater.inflate(R.layout.guide_pager_layout2, null);
		iv_receive_apicture2 = (ImageView) root.findViewById(R.id.iv_receive_apicture_guide2);
		iv_reward2 = (ImageView) root.findViewById(R.id.iv_reward_guide2);
		// Starting here means the image fields are set before any outside call to stopAnimation,
		// which uses them directly.
		startAnimation();
		return root;
	}

	@Override
	public void stopAnimation()
	{
		started = false;
		iv_receive_apicture2.clearAnimation();
		iv_reward2.clearAnimation();
	}

	@Override
	public void startAnimation()
	{
		started = true;

		iv_receive_apicture2.setVisibility(View.GONE);
		iv_reward2.setVisibility(View.GONE);
		likeVideoAnimation();
		// Runs the picture slide a second time after 100 ms, unless stopAnimation has run by then.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (started)
					likeVideoAnimation();
			}
		}, 100);
	}

	private void likeVideoAnimation(){
		iv_receive_apicture2.setVisibility(View.VISIBLE);

		// Moves by absolute pixels: from 300 px below its laid-out position up to it, in 1000 ms
		// and without repeating.
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 300, 0);
		translateAnimation.setDuration(1000);
		translateAnimation.setRepeatCount(0);
		iv_receive_apicture2.startAnimation(translateAnimation);
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (started)
					thinkReward();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

	}

	private void thinkReward(){
		iv_reward2.setVisibility(View.VISIBLE);

		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 300, 0);
		translateAnimation.setDuration(1000);
		translateAnimation.setRepeatCount(0);
		iv_reward2.startAnimation(translateAnimation);
	}
}
