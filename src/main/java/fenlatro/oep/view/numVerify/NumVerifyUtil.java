/*
 * Generates random digit codes and random coordinates for a numeric verification image, and checks
 * typed input against a generated code: createCheckNum supplies the digits, getLine, getPoint and
 * getPositon place drawn elements, and checkNum validates the answer.
 */
package fenlatro.oep.view.numVerify;

import android.text.TextUtils;

public class NumVerifyUtil {
	
	
	public static int[] createCheckNum(int length){
		int[] mCheckNum  = new int[length];
		
		for (int i=0;i<length;i++) {
			mCheckNum [i] =  (int)(Math.random()*10);
		}
		
		return mCheckNum ;
	}
	
	public static int[] getLine(int height,int width) {
		int[] mReutnInt = new int[]{0,0,0,0};
		for (int i=0;i<4;i++) {
			if (i%2==0) {
				mReutnInt[i] = (int) (Math.random()*width);
			}else {
				mReutnInt[i] = (int) (Math.random()*height);
			}
		}
		
		return mReutnInt;
	}
	
	public static int[] getPoint(int height,int width) {
		int[] mReutnInt = new int[]{0,0,0,0};
		for (int i=0;i<2;i++) {
			if (i%2==0) {
				mReutnInt[i] = (int) (Math.random()*width);
			}else {
				mReutnInt[i] = (int) (Math.random()*height);
			}
		}
		return mReutnInt;
	}
	
	/**
	 * Joins the digits into a string, e.g. {3,0,7,1} becomes "3071", so input must match in length
	 * and order; empty input, a null code or an empty code all return false.
	 */
	public static boolean checkNum(String str,int[] mCheckNum){
		if (TextUtils.isEmpty(str) || mCheckNum==null || mCheckNum.length==0) {
			return false;
		}else {
			if (str.length()!=mCheckNum.length) {
				return false;
			}else {
				StringBuilder mSbNum = new StringBuilder();
				for (int i=0;i<mCheckNum.length;i++) {
					mSbNum.append(mCheckNum[i]);
				}
				if (str.equals(mSbNum.toString())) {
					return true;
				}else {
					return false;
				}
			}
		}
	}
	
	/**
	 * Draws a value in [0, coonut) and shifts any value below min up by min, e.g. coonut 200, min
	 * 60, draw 25 gives 85, so results fall in [min, coonut).
	 */
	public static int getPositon(int coonut,int min) {
		int mPositin = (int) (Math.random()*coonut);
		if (mPositin<min) {
			mPositin = mPositin+min;
		}
		return mPositin;
	}
}
