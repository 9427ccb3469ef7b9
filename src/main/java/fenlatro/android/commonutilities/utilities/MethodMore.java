/*
 * Mutable holder pairing a reflective Method with its input types and output type, all replaceable
 * through setters.
 */
package fenlatro.android.commonutilities.utilities;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * 方法扩展类
 */
public class MethodMore {

    public MethodMore(Method method,Type[] inputTypes,Type outputType){
        _Method = method;
        _InputTypes = inputTypes;
        _OutputType = outputType;
    }

    private Method _Method;
    public Method getMethod(){
        return _Method;
    }
    public void setMethod(Method value){
        _Method = value;
    }

    private Type _InputTypes[];
    /**
     * Null when no input types were given or the array is empty, otherwise the first entry.
     */
    public Type getFirstInputType(){
        if(_InputTypes != null && _InputTypes.length > 0)
            return _InputTypes[0];
        else
            return null;
    }
    public Type[] getInputTypes(){
        return _InputTypes;
    }
    public void setInputTypes(Type[] value){
        _InputTypes = value;
    }

    private Type _OutputType;
    public Type getOutputType(){return _OutputType;}
    public void setOutputType(Type value){_OutputType = value;}
}
