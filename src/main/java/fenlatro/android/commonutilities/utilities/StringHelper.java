package fenlatro.android.commonutilities.utilities;

public class StringHelper {
	private StringHelper(){
		
	}
	
	/***
	 * 从左侧填充文本
	 * @param strSource 文本
	 * @param intTotalLength 总长度
	 * @param charPad 用于填充的字符
	 * @return 填充后的文本
	 */
	public static String StringPadLeft(final String strSource,final int intTotalLength,final char charPad){
		// With a null source the full length is padded and the result ends in the text "null". For
		// example ("7", 3, '0') gives "007".
		if(strSource != null && strSource.length() >= intTotalLength)
			return strSource;
		else
		{
			// Never negative here, since an equal or longer source has already returned unchanged.
			int intLength = intTotalLength - (strSource != null ? strSource.length() : 0);
			StringBuilder sbFill = new StringBuilder();
            for(int i = 0; i < intLength; i += 1)
            	sbFill.append(charPad);
            return sbFill.toString() + strSource;
		}
	}
	
	/***
	 * 从右侧填充文本
	 * @param strSource 文本
	 * @param intTotalLength 总长度
	 * @param charPad 用于填充的字符
	 * @return 填充后的文本
	 */
	public static String StringPadRight(final String strSource,final int intTotalLength,final char charPad){
		// Same rules as StringPadLeft, but the padding goes on the end. For example ("ab", 4, '-')
		// gives "ab--".
		if(strSource != null && strSource.length() >= intTotalLength)
			return strSource;
		else
		{
			int intLength = intTotalLength - (strSource != null ? strSource.length() : 0);
			StringBuilder sbFill = new StringBuilder();
            for(int i = 0; i < intLength; i += 1)
            	sbFill.append(charPad);
            return strSource + sbFill.toString();
		}
	}
}
