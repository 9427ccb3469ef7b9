/*
 * Holds the three strings of one widget property and turns two of them into enums through each
 * enum's two-argument valueOf. Each enum getter keeps its last result together with the string it
 * was parsed from, and parses again only when that string differs. The setters never touch the
 * cache, so they can be called in any order.
 */
package fenlatro.oep.entity.appdynamic;

import fenlatro.oep.entity.appdynamic.enums.AppDynamicWidgePropertyNameType;
import fenlatro.oep.entity.appdynamic.enums.AppDynamicWidgePropertyValueType;

/**
 * One property of a dynamic widget, sent as a property name, a value kind and a value string. The
 * name and value kind are parsed into their enums on demand and cached while the strings stay the
 * same.
 */
public class AppDynamicWidgePropertyInfo {
    private String PropertyName;

    public String getPropertyName() {
        return PropertyName;
    }

    public void setPropertyName(String value) {
        PropertyName = value;
    }

    private String PropertyValueTypeName;

    public String getPropertyValueTypeName() {
        return PropertyValueTypeName;
    }

    public void setPropertyValueTypeName(String value) {
        PropertyValueTypeName = value;
    }

    /**
     * 属性值，以字符串String类型保存。
     */
    private String PropertyValue;

    public String getPropertyValue() {
        return PropertyValue;
    }

    public void setPropertyValue(String value) {
        PropertyValue = value;
    }

    /**
     * The flag starts false, so the first getPropertyNameType always parses, even though the old
     * name and the enum already hold starting values.
     */
    private boolean _bHaveGetPropertyNameType = false;
    private String _strOldGetPropertyName = "";
    private AppDynamicWidgePropertyNameType _emPropertyNameType = AppDynamicWidgePropertyNameType.Undefined;

    /**
     * 属性名称对应的枚举，名称不区分大小写
     */
    public AppDynamicWidgePropertyNameType getPropertyNameType() {
        // Example: after one call with name A, later calls return the cached enum; after
        // setPropertyName(B), the next call parses B. The comparison is case-sensitive, so a name
        // that differs only in case is parsed again. When PropertyName is null, the stored old
        // name becomes null and every later call parses again.
        if (!_bHaveGetPropertyNameType || _strOldGetPropertyName == null || !_strOldGetPropertyName.equals(PropertyName)) {
            _emPropertyNameType = AppDynamicWidgePropertyNameType.valueOf(PropertyName, true);
            _bHaveGetPropertyNameType = true;
            _strOldGetPropertyName = PropertyName;
        }
        return _emPropertyNameType;
    }

    private boolean _bHaveGetPropertyValueType = false;
    private String _strOldGetPropertyValueTypeName = "";
    private AppDynamicWidgePropertyValueType _emPropertyValueType = AppDynamicWidgePropertyValueType.Undefined;

    /**
     * 属性值类型对应的枚举，名称不区分大小写
     */
    public AppDynamicWidgePropertyValueType getPropertyValueType() {
        // Caches the same way as getPropertyNameType, keyed on PropertyValueTypeName.
        if (!_bHaveGetPropertyValueType || _strOldGetPropertyValueTypeName == null || !_strOldGetPropertyValueTypeName.equals(PropertyValueTypeName)) {
            _emPropertyValueType = AppDynamicWidgePropertyValueType.valueOf(PropertyValueTypeName, true);
            _bHaveGetPropertyValueType = true;
            _strOldGetPropertyValueTypeName = PropertyValueTypeName;
        }
        return _emPropertyValueType;
    }
}
