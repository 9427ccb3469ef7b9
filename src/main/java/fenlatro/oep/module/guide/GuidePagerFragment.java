/*
 * Declares the start and stop hooks that every guide page fragment must provide.
 */
package fenlatro.oep.module.guide;

import android.support.v4.app.Fragment;

public abstract class GuidePagerFragment extends Fragment
{
	/**
	 * 开始播放导航页动画
	 */
	public abstract void startAnimation();
	/**
	 * 停止播放导航页动画
	 */
	public abstract void stopAnimation();
}
