/*
 * Names one dynamically invoked function and holds its arguments in list order. Each argument is
 * an AppDynamicFunctionArgumentInfo that converts its own string value.
 */
package fenlatro.oep.entity.appdynamic;

import java.util.ArrayList;

public class AppDynamicFunctionInfo {
    private String FunctionName;

    public String getFunctionName() {
        return FunctionName;
    }

    public void setFunctionName(String functionName) {
        FunctionName = functionName;
    }

    /**
     * Null until setFunctionArguments is called; the getter returns the stored list itself, not a
     * copy.
     */
    private ArrayList<AppDynamicFunctionArgumentInfo> FunctionArguments;
    public ArrayList<AppDynamicFunctionArgumentInfo> getFunctionArguments() {
        return FunctionArguments;
    }
    public void setFunctionArguments(ArrayList<AppDynamicFunctionArgumentInfo> functionArguments) {
        FunctionArguments = functionArguments;
    }
}
