/*
 * Lists the kinds of value a widget property can hold. Its valueOf(name, ignoreCase) scans the
 * constants by name and returns Undefined for null, blank or unknown text, never null.
 */
package fenlatro.oep.entity.appdynamic.enums;

public enum AppDynamicWidgePropertyValueType {
	Undefined,
	String,
	Dimen,
	Integer,
	Float,
	Color,
	Ref,
	Boolean,
	Base64,
	Drawable,
	Json;
	
	public static AppDynamicWidgePropertyValueType valueOf(String name,boolean ignoreCase)
	{
		if(name!=null && !name.trim().isEmpty())
		{
			for(AppDynamicWidgePropertyValueType item : values())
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
		return Undefined;
	}
}
