/*
 * Plain data holder describing one dynamic widget: its type name, properties, child widgets,
 * container settings and the functions it exposes. Children are the same type, so widget
 * descriptions nest into a tree of any depth. Flags and counts are boxed, so unset values are null
 * rather than false or zero.
 */
package fenlatro.oep.entity.appdynamic;

import java.util.ArrayList;

public class AppDynamicWidgetInfo {
    private String WidgetTypeName;

    public String getWidgetTypeName() {
        return WidgetTypeName;
    }

    public void setWidgetTypeName(String value) {
        WidgetTypeName = value;
    }

    private ArrayList<AppDynamicWidgePropertyInfo> WidgetProperties;

    /**
     * Returns the stored list reference itself, so changes made by callers affect this widget.
     */
    public ArrayList<AppDynamicWidgePropertyInfo> getWidgetProperties() {
        return WidgetProperties;
    }

    public void setWidgetProperties(ArrayList<AppDynamicWidgePropertyInfo> value) {
        WidgetProperties = value;
    }

    private ArrayList<AppDynamicWidgetInfo> WidgetChildrens;

    public ArrayList<AppDynamicWidgetInfo> getWidgetChildrens() {
        return WidgetChildrens;
    }

    public void setWidgetChildrens(ArrayList<AppDynamicWidgetInfo> value) {
        WidgetChildrens = value;
    }

    /**
     * Boxed, so this is null when unset; unboxing it without a null check throws.
     */
    private Boolean IsWidgetContainer;

    public Boolean getIsWidgetContainer() {
        return IsWidgetContainer;
    }

    public void setIsWidgetContainer(Boolean value) {
        IsWidgetContainer = value;
    }

    /**
     * Null when unset; nothing here checks this against the size of WidgetChildrens.
     */
    private Integer MaxWidgetContainerChildrensCount;

    public Integer getMaxWidgetContainerChildrensCount() {
        return MaxWidgetContainerChildrensCount;
    }

    public void setMaxWidgetContainerChildrensCount(Integer value) {
        MaxWidgetContainerChildrensCount = value;
    }

    /**
     * Each entry's target type decides, on click, whether a method is invoked on the view's
     * context or on the view.
     */
    private ArrayList<AppDynamicWidgetFunctionInfo> WidgetFunctions;

    public ArrayList<AppDynamicWidgetFunctionInfo> getWidgetFunctions() {
        return WidgetFunctions;
    }

    public void setWidgetFunctions(ArrayList<AppDynamicWidgetFunctionInfo> value) {
        WidgetFunctions = value;
    }
}
