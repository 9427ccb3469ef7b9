/*
 * Lists widget function kinds with a name lookup that falls back to Undefined. The constant is
 * spelled Initialze, so the text "Initialize" matches nothing and yields Undefined.
 */
package fenlatro.oep.entity.appdynamic.enums;

public enum AppDynamicWidgetFunctionType {
	Undefined,
	Initialze,
	Ready,
	Click;
	public static AppDynamicWidgetFunctionType valueOf(String name,boolean ignoreCase)
	{
		if(name!=null && !name.trim().isEmpty())
		{
			for(AppDynamicWidgetFunctionType item : values())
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
