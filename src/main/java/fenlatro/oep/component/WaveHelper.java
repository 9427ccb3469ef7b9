/*
 * Animates a CreditView's wave by running three property animations on it together: a looping
 * horizontal shift, a single rise of the water level to the ratio given at construction, and an
 * amplitude that swells and shrinks. The constructor builds the AnimatorSet. start switches the
 * wave display on and then plays the set, and cancel ends the set.
 */
package fenlatro.oep.component;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class WaveHelper {
    private static final String TAG = "WaveHelper";
    private CreditView mWaveView;
    private AnimatorSet mAnimatorSet;
    private float mWaterLever = 0.5f;

    /**
     * waterLeverRatio is the level the water reaches at the end of its ten-second rise.
     * ObjectAnimator finds the matching setters on the view by the property names used below.
     */
    public WaveHelper(CreditView waveView, float waterLeverRatio) {
        mWaveView = waveView;
        mWaterLever = waterLeverRatio;
        initAnimation();
    }


    public void start() {
        mWaveView.setShowWave(true);
        if (mAnimatorSet != null) {
            mAnimatorSet.start();
        }
    }


    private void initAnimation() {
        List<Animator> animators = new ArrayList<>();
        // horizontal animation.
        // wave waves infinitely.
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(
                mWaveView, "waveShiftRatio", 0f, 1f);
        // The shift runs from 0 to 1 each second and then restarts, so the wave keeps moving
        // sideways.
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);

        // vertical animation.
        // water level increases from 0 to mWaterLever
        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(
                mWaveView, "waterLevelRatio", 0f, mWaterLever);
        // This animation plays once. The decelerating curve slows the rise as it nears the target
        // level.
        waterLevelAnim.setDuration(10000);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animators.add(waterLevelAnim);

        // amplitude animation.
        // wave grows big then grows small, repeatedly
        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(
                mWaveView, "amplitudeRatio", 0.0001f, 0.05f);
        amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE plays 0.0001 up to 0.05 and then back down, so one full swell-and-shrink cycle
        // takes 10 seconds.
        amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
        amplitudeAnim.setDuration(5000);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animators.add(amplitudeAnim);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animators);
    }

    public void cancel() {
        if (mAnimatorSet != null) {
            mAnimatorSet.end();
        }
    }
}
