/*
 * Describes one argument of a dynamically invoked function by its name, a type name and a value
 * kept as a string. It converts these on demand into a Java Class and a typed value.
 * getArgumentValueType resolves the type name by reflection and caches the Class until the name
 * changes. getArgumentValueObject uses that Class to parse ArgumentValue and caches the result
 * until the string changes. Failures are printed and yield null instead of throwing.
 */
package fenlatro.oep.entity.appdynamic;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;

public class AppDynamicFunctionArgumentInfo {

    public String getArgumentName() {
        return ArgumentName;
    }

    public void setArgumentName(String argumentName) {
        ArgumentName = argumentName;
    }

    public String getArgumentValueTypeName() {
        return ArgumentValueTypeName;
    }

    public void setArgumentValueTypeName(String argumentValueTypeName) {
        ArgumentValueTypeName = argumentValueTypeName;
    }

    public Boolean getIsPrimitiveArgumentValueType() {
        return IsPrimitiveArgumentValueType;
    }

    public void setIsPrimitiveArgumentValueType(Boolean isPrimitiveArgumentValueType) {
        IsPrimitiveArgumentValueType = isPrimitiveArgumentValueType;
    }

    /**
     * 参数值，以字符串String类型保存。
     */
    private String ArgumentValue;

    public String getArgumentValue() {
        return ArgumentValue;
    }

    public void setArgumentValue(String argumentValue) {
        ArgumentValue = argumentValue;
    }

    private String ArgumentName;
    private String ArgumentValueTypeName;
    private Boolean IsPrimitiveArgumentValueType;

    /**
     * Cache for getArgumentValueType: the flag records that a conversion has run, and the stored
     * name is the one it ran on. The flag alone forces the first call to convert.
     */
    private Class _clArgumentValueType;
    private boolean _bHaveGetArgumentValueType = false;
    private String _strOldGetArgumentValueTypeName = "";

    /**
     * 参数的类型
     */
    public Class getArgumentValueType() {
        // Recomputes when nothing is cached yet or the type name has changed. A null type name is
        // stored as null, so every later call converts again.
        if (!_bHaveGetArgumentValueType || _strOldGetArgumentValueTypeName == null || !_strOldGetArgumentValueTypeName.equals(ArgumentValueTypeName)) {
            _clArgumentValueType = convertArgumentValueType(ArgumentValueTypeName, IsPrimitiveArgumentValueType);
            _bHaveGetArgumentValueType = true;
            _strOldGetArgumentValueTypeName = ArgumentValueTypeName;
        }
        return _clArgumentValueType;
    }

    /**
     * 将参数类型的字符串形式转换为参数类型对象
     *
     * @param argumentValueTypeName 参数值类型的字符串形式
     * @param isPrimitiveType       参数值类型是否基元类型
     * @return 参数值类型
     */
    private Class convertArgumentValueType(String argumentValueTypeName, Boolean isPrimitiveType) {
        Class result = null;
        try {
            // A bare name such as Integer becomes java.lang.Integer, while a dotted name such as
            // java.util.Date is used unchanged. A null name throws here, and the catch returns
            // null.
            if (!argumentValueTypeName.contains("."))
                argumentValueTypeName = "java.lang." + argumentValueTypeName;
            result = Class.forName(argumentValueTypeName);
            // For a primitive, the wrapper's static TYPE field gives the primitive class, so
            // Integer with the flag set yields int.class. If there is no TYPE field, as with
            // String, the exception is caught and the class found above is returned.
            if (isPrimitiveType != null && isPrimitiveType) {
                result = (Class) result.getField("TYPE").get(null);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return result;
    }

    private Object _clArgumentValueObject;
    private boolean _bHaveGetArgumentValueObject = false;
    private String _strOldGetArgumentValue = "";

    /**
     * 参数的对象
     */
    public Object getArgumentValueObject() {
        // Only a change of ArgumentValue triggers a new conversion. Changing ArgumentValueTypeName
        // alone keeps returning the object converted for the earlier type.
        if (!_bHaveGetArgumentValueObject || _strOldGetArgumentValue == null || !_strOldGetArgumentValue.equals(ArgumentValue)) {
            _clArgumentValueObject = stringToObject(ArgumentValue, getArgumentValueType());
            _bHaveGetArgumentValueObject = true;
            _strOldGetArgumentValue = ArgumentValue;
        }
        return _clArgumentValueObject;
    }

    /**
     * 将参数值的字符串表现形式转换为与参数类型对应的真正的参数值。
     *
     * @param value 要转换的参数值的字符串表现形式
     * @param type  参数值将要转换为此Java类型
     * @return 与参数类型对应的特定参数值
     */
    private Object stringToObject(String value, Class type) {
        try {
            // Boxed and primitive forms are matched alike. A parse failure, such as Integer with
            // value abc, is caught and null is returned, while Boolean.parseBoolean yields false
            // for any text other than true, ignoring case.
            if (type == Integer.class || type == int.class)
                return Integer.parseInt(value);
            else if (type == Boolean.class || type == boolean.class)
                return Boolean.parseBoolean(value);
            else if (type == Double.class || type == double.class)
                return Double.parseDouble(value);
            else if (type == Float.class || type == float.class)
                return Float.parseFloat(value);
            else if (type == Long.class || type == long.class)
                return Long.parseLong(value);
            else if (type == Date.class)
                return CommonConvertor.StringToDateTime(value);
            else if (type == String.class)
                return value;
            else if (type == JsonObject.class)
                return new JsonParser().parse(value).getAsJsonObject();
            else if (type == JsonArray.class)
                return new JsonParser().parse(value).getAsJsonArray();
            else if (type == JsonElement.class)
                return new JsonParser().parse(value);
            else if (type == JSONObject.class)
                return new JSONObject(value);
            else if (type == JSONArray.class)
                return new JSONArray(value);
            else {
                // Any type not listed above, including a null type, is passed to JSONConvertor
                // together with the raw string.
                return JSONConvertor.ToObject(type, value);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return null;
    }
}
