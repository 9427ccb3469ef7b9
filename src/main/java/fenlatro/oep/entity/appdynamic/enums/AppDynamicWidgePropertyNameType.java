/*
 * Lists widget property names, with Undefined as the fallback, and resolves text to one of them.
 * The two-argument valueOf scans values() in declaration order and returns the first constant
 * whose name matches, either exactly or ignoring case. Unlike the built-in valueOf(String), it
 * never throws and returns Undefined instead.
 */
package fenlatro.oep.entity.appdynamic.enums;

public enum AppDynamicWidgePropertyNameType {
	Undefined,
	id,layout_width,layout_height,paddingLeft,paddingRight,paddingTop,paddingBottom,padding
	,layout_marginStart,layout_marginEnd,layout_marginLeft,layout_marginRight,layout_marginTop,layout_marginBottom,layout_margin
	,background
	,enabled,selected,clickable
	,scaleX,scaleY
	,minWidth,minHeigth
	,visibility,text,textColor,textSize,textStyle,ellipsize,maxLines,gravity
	,drawableTop,drawableBottom,drawableLeft,drawableRight
	,src,scaleType,adjustViewBounds
	,layout_above,layout_alignBaseline,layout_alignBottom,layout_alignEnd,layout_alignLeft,layout_alignParentBottom,layout_alignParentEnd
	,layout_alignParentLeft,layout_alignParentRight,layout_alignParentStart,layout_alignParentTop,layout_alignRight,layout_alignStart,layout_alignTop
	,layout_alignWithParentIfMissing,layout_below,layout_centerHorizontal,layout_centerInParent,layout_centerVertical
	,layout_toEndOf,layout_toLeftOf,layout_toRightOf,layout_toStartOf
	,layout_gravity,layout_weight
	,weightSum,orientation	
	,layout_constraintLeft_toLeftOf,layout_constraintLeft_toRightOf
	,layout_constraintTop_toTopOf,layout_constraintTop_toBottomOf
	,layout_constraintRight_toLeftOf,layout_constraintRight_toRightOf
	,layout_constraintBottom_toTopOf,layout_constraintBottom_toBottomOf
	,layout_constraintStart_toStartOf,layout_constraintStart_toEndOf
	,layout_constraintEnd_toStartOf,layout_constraintEnd_toEndOf
	,tint,tabSelectedTextColor,tabIndicatorColor,tabTextColor
	,columnCount,rowCount,layout_columnWeight,layout_rowWeight,layout_column,layout_row,layout_columnSpan,layout_rowSpan
	,tag
	,function;
	/**
	 * With ignoreCase true, "LAYOUT_WIDTH" returns layout_width; with false the same text returns
	 * Undefined. Only the blank test trims, so " id" with a leading space matches nothing.
	 */
	public static AppDynamicWidgePropertyNameType valueOf(String name,boolean ignoreCase)
	{
		if(name!=null && !name.trim().isEmpty())
		{
			for(AppDynamicWidgePropertyNameType item : values())
			{
				if(ignoreCase)
				{
					if(item.name().equalsIgnoreCase(name))
					{
						return item;
					}
				}
				else
				{
					if(item.name().equals(name))
					{
						return item;
					}
				}
			}
		}
		// Null, blank and unmatched names all end here, so callers get Undefined, never null.
		return Undefined;
	}
}
