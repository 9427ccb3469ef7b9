/*
 * Runs a configured function when a view is clicked. The function info's target type picks one of
 * two paths. On the Context path, a method named by the function is called on the view's Context,
 * with the view, the widget info and the function info as its arguments. On every other path, the
 * named method is called on the view itself, with argument types and values read from the function
 * info. Both paths build index-aligned type and value arrays and hand them to
 * CommonHelper.invokeMethod.
 */
package fenlatro.oep.entity.appdynamic;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.entity.appdynamic.enums.AppDynamicWidgetFunctionTargetType;
import fenlatro.oep.utils.AppDynamicWidgetHelper;
import fenlatro.oep.utils.CommonHelper;

public class AppDynamicWidgetFunctionClick   implements android.view.View.OnClickListener
{
    /**
     * When this is null, onClick returns without invoking anything.
     */
    AppDynamicWidgetFunctionInfo functionInfo;
    /**
     * Used only on the Context path, where it is passed as the second argument.
     */
    AppDynamicWidgetInfo widgetInfo;

    public AppDynamicWidgetFunctionClick(AppDynamicWidgetInfo widgetInfo, AppDynamicWidgetFunctionInfo functionInfo)
    {
        this.widgetInfo = widgetInfo;
        this.functionInfo = functionInfo;
    }

    @Override
    public void onClick(View v)
    {
        if(this.functionInfo == null)
        {
            return;
        }

        AppDynamicWidgetFunctionTargetType targetType = this.functionInfo.getFunctionTargetType();
        // Only the Context target type reaches the context path; every other value, Undefined
        // included, invokes on the view itself.
        switch(targetType)
        {
            case Context:{
                applyContextFunction(v.getContext(), v,widgetInfo, this.functionInfo);
            }
            break;
            default:{
                applyViewFunction(v, this.functionInfo);
            }
            break;
        }//end switch
    }

    //通过反射调用上下文中的同名方法，参数为 (控件, 控件信息, 函数信息)
    private void applyContextFunction(Context context, View appliedView, AppDynamicWidgetInfo widgetInfo, AppDynamicFunctionInfo functionInfo)
    {
        if(functionInfo == null || context == null || appliedView == null)
        {
            return;
        }
        String methodName = functionInfo.getFunctionName();
        List<Class> paramsTypes = new ArrayList<Class>();
        List<Object> paramsValues = new ArrayList<Object>();
        // The first parameter type comes from AppDynamicWidgetHelper.getClassForView rather than a
        // fixed class, so the lookup depends on the class that helper reports for this view.
        paramsTypes.add(AppDynamicWidgetHelper.getClassForView(appliedView));
        paramsValues.add(appliedView);
        paramsTypes.add(AppDynamicWidgetInfo.class);
        paramsValues.add(widgetInfo);
        // The type recorded here is the base class AppDynamicFunctionInfo, not the subclass of the
        // value actually passed.
        paramsTypes.add(AppDynamicFunctionInfo.class);
        paramsValues.add(functionInfo);

        // Types and values stay index-aligned because every add to one list is paired with an add
        // to the other.
        Class[] classes = paramsTypes.toArray(new Class[paramsTypes.size()]);
        Object[] obvalues = paramsValues.toArray(new Object[paramsValues.size()]);

        CommonHelper.invokeMethod(context, methodName, obvalues, classes);
    }
    private void applyViewFunction( View appliedView, AppDynamicFunctionInfo functionInfo)
    {
        if(functionInfo == null )
        {
            return;
        }
        String methodName = functionInfo.getFunctionName();
        ArrayList<AppDynamicFunctionArgumentInfo> FunctionArguments = functionInfo.getFunctionArguments();
        // Both arrays start empty, so a function with no arguments is invoked as a zero-argument
        // method.
        Class[] classes = new Class[0];
        Object[] obvalues = new Object[0];
        if(FunctionArguments != null && FunctionArguments.size() > 0)
        {
            //构造参数
            try
            {
                List<Class> paramsTypes = new ArrayList<Class>();
                List<Object> paramsValues = new ArrayList<Object>();
                for(AppDynamicFunctionArgumentInfo item : FunctionArguments)
                {
                    // Null entries are skipped in both lists together; for example, arguments [a,
                    // null, b] give two types and two values.
                    if(item == null)
                    {
                        continue;
                    }
                    paramsTypes.add(item.getArgumentValueType());
                    paramsValues.add(item.getArgumentValueObject());
                }
                classes = paramsTypes.toArray(new Class[paramsTypes.size()]);
                obvalues = paramsValues.toArray(new Object[paramsValues.size()]);
            }catch(Exception e)
            {
                //清空参数
                classes = new Class[0];
                // Both arrays are reset together, so a failure while reading any argument falls
                // back to a zero-argument call instead of a partial list.
                obvalues = new Object[0];
            }
        }

        //exec
        CommonHelper.invokeMethod(appliedView, methodName, obvalues, classes);
    }
}
