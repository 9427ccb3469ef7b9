/*
 * Lists the targets a widget function can act on. valueOf(name, ignoreCase) falls back to
 * Undefined, so "self" resolves to Self only when ignoreCase is true.
 */
package fenlatro.oep.entity.appdynamic.enums;

public enum AppDynamicWidgetFunctionTargetType {
	Undefined,
	Self,
	Context;
	public static AppDynamicWidgetFunctionTargetType valueOf(String name,boolean ignoreCase)
	{
		if(name!=null && !name.trim().isEmpty())
		{
			for(AppDynamicWidgetFunctionTargetType item : values())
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
