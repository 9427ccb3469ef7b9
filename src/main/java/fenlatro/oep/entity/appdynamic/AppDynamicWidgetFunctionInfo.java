/*
 * Describes a widget function by adding function-type and target-type names, kept as strings, to
 * the base function info, and exposes each name as an enum. Each enum getter caches its parsed
 * value and reparses only when the current name differs from the name it last parsed. Because of
 * this, a value set through a setter takes effect on the next get without any explicit reset. The
 * target type is what the click listener uses to choose between invoking on the context and
 * invoking on the view.
 */
package fenlatro.oep.entity.appdynamic;

import fenlatro.oep.entity.appdynamic.enums.AppDynamicWidgetFunctionTargetType;
import fenlatro.oep.entity.appdynamic.enums.AppDynamicWidgetFunctionType;

public class AppDynamicWidgetFunctionInfo extends  AppDynamicFunctionInfo
{
    private String FunctionTypeName;
    public String getFunctionTypeName(){ return FunctionTypeName; }
    public void setFunctionTypeName(String value){FunctionTypeName = value; }

    private String FunctionTargetTypeName;
    public String getFunctionTargetTypeName(){return FunctionTargetTypeName;}
    public void setFunctionTargetTypeName(String value){FunctionTargetTypeName = value;}

    //FunctionType Enum
    private boolean _bHaveGetFunctionType = false;
    /**
     * Holds the name the cached enum was parsed from; each get compares it with FunctionTypeName.
     */
    private String _strOldGetFunctionTypeName  = "";
    /**
     * This Undefined value is never returned, because the first get always parses.
     */
    private AppDynamicWidgetFunctionType _emFunctionType = AppDynamicWidgetFunctionType.Undefined;
    //缓存解析结果，名称变化时重新解析
    public AppDynamicWidgetFunctionType getFunctionType()
    {
        boolean changed = true;
        // The cache is reused only after a prior parse with an equal name; when FunctionTypeName
        // is null, the stored name is null too, so every call reparses.
        if (_bHaveGetFunctionType && _strOldGetFunctionTypeName != null && _strOldGetFunctionTypeName.equals(FunctionTypeName))
        {
            changed = false;
        }
        if (changed)
        {
            // Parsing uses the enum's own two-argument valueOf overload, not the built-in
            // single-argument one.
            _emFunctionType = AppDynamicWidgetFunctionType.valueOf(FunctionTypeName, true);
            _bHaveGetFunctionType = true;
            _strOldGetFunctionTypeName = FunctionTypeName;
        }
        return _emFunctionType;
    }
    //controlfunction type
    private boolean _bHaveGetFunctionTargetType = false;
    private String _strOldGetFunctionTargetTypeName  = "";
    private AppDynamicWidgetFunctionTargetType _emFunctionTargetType = AppDynamicWidgetFunctionTargetType.Undefined;
    public AppDynamicWidgetFunctionTargetType getFunctionTargetType()
    {
        boolean changed = true;
        // Uses the same cache rule as getFunctionType, keyed on FunctionTargetTypeName.
        if (_bHaveGetFunctionTargetType && _strOldGetFunctionTargetTypeName != null && _strOldGetFunctionTargetTypeName.equals(FunctionTargetTypeName))
        {
            changed = false;
        }
        if (changed)
        {
            _emFunctionTargetType = AppDynamicWidgetFunctionTargetType.valueOf(FunctionTargetTypeName, true);
            _bHaveGetFunctionTargetType = true;
            _strOldGetFunctionTargetTypeName = FunctionTargetTypeName;
        }
        return _emFunctionTargetType;
    }
}
