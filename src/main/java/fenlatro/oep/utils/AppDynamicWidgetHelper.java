/*
 * Turns server-supplied widget descriptions into Android views: createView instantiates a view
 * class by name, applyProperties sets the view's own attributes, and createLayoutParams builds
 * parameters for the parent the view will join. Attribute values are strings in layout-XML form,
 * such as resource references, dimensions with units, colours and gravity flags, parsed by the to*
 * helpers; a value that fails to parse only skips that attribute. The one shared state is the
 * generated-id map, so the same id name gives the same id across widgets and calls, which relative
 * rules rely on. Tab text colours are gathered during the property loop and set after it, since
 * both colours go in one call.
 */
package fenlatro.oep.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.appdynamic.AppDynamicFunctionArgumentInfo;
import fenlatro.oep.entity.appdynamic.AppDynamicWidgePropertyInfo;
import fenlatro.oep.entity.appdynamic.enums.AppDynamicWidgePropertyNameType;
import fenlatro.oep.entity.appdynamic.enums.AppDynamicWidgePropertyValueType;

/**
 * Helpers for the server-described (dynamic) widgets of the main screen: argument lookup for the
 * widget functions, view creation from a widget type name and applying the widget properties.
 * Properties named after ConstraintLayout attributes are ignored, because that layout is not part
 * of this app.
 */
public class AppDynamicWidgetHelper {

    /**
     * Ids named by the server that are not compiled into R get a generated id, kept by name so
     * relative rules can refer to them.
     */
    private static final HashMap<String, Integer> GENERATED_IDS = new HashMap<>();

    /**
     * 按参数名称获取参数值。
     * One name gives that argument's typed value, or "" when the argument is missing or has no
     * value. Several names give an Object[] with one slot per name in the order asked for; a
     * missing argument leaves its slot null. A null argument list gives null.
     */
    public static Object getArgValueByArgName(ArrayList<AppDynamicFunctionArgumentInfo> args, String... argNames) {
        // No names at all also gives null rather than an empty array, so the return is null, a
        // single value or an Object[] depending on how many names were asked for.
        if (args == null || argNames == null || argNames.length == 0) {
            return null;
        }
        Object[] values = new Object[argNames.length];
        for (int i = 0; i < argNames.length; i++) {
            AppDynamicFunctionArgumentInfo arg = findArg(args, argNames[i]);
            values[i] = arg != null ? arg.getArgumentValueObject() : null;
        }
        if (argNames.length == 1) {
            // Example: with args holding only "url", asking for "url" gives its value, asking for
            // "title" gives "", and asking for both gives an array of that value and null.
            return values[0] != null ? values[0] : "";
        }
        return values;
    }

    /**
     * 按参数名称获取参数对象。
     * Returns the found arguments in the order the names were asked for; missing names are left
     * out, so the list may be shorter than the names given.
     */
    public static ArrayList<AppDynamicFunctionArgumentInfo> getArgByArgName(ArrayList<AppDynamicFunctionArgumentInfo> args, String... argNames) {
        // Unlike getArgValueByArgName, an empty name list here gives an empty list, not null.
        if (args == null || argNames == null) {
            return null;
        }
        ArrayList<AppDynamicFunctionArgumentInfo> result = new ArrayList<>();
        for (String argName : argNames) {
            // A name given twice adds the same argument object twice.
            AppDynamicFunctionArgumentInfo arg = findArg(args, argName);
            if (arg != null) {
                result.add(arg);
            }
        }
        return result;
    }

    /**
     * Case-sensitive linear scan that returns the first match, so a later argument with the same
     * name is never seen; null entries and arguments without a name are skipped.
     */
    private static AppDynamicFunctionArgumentInfo findArg(ArrayList<AppDynamicFunctionArgumentInfo> args, String argName) {
        for (AppDynamicFunctionArgumentInfo arg : args) {
            if (arg != null && arg.getArgumentName() != null && arg.getArgumentName().equals(argName)) {
                return arg;
            }
        }
        return null;
    }

    /**
     * The parameter type under which a view is passed to the context functions. Those functions
     * declare their first parameter as View, so every view is passed as View.
     */
    public static Class getClassForView(View view) {
        // Reflective method lookups need exact parameter types, so passing View.class finds
        // methods declared with View for a TextView or an ImageView alike; the argument itself is
        // not used.
        return View.class;
    }

    /**
     * 根据控件类型名称创建控件。
     * A name without a package is looked up in android.widget, then android.view. Returns null
     * when the class cannot be found or has no (Context) constructor.
     */
    public static View createView(Context context, String widgetTypeName) {
        // Null or empty names return before any reflection is tried.
        if (TextUtils.isEmpty(widgetTypeName)) {
            return null;
        }
        // Example: "TextView" is found as android.widget.TextView; "SurfaceView" fails there and
        // is found as android.view.SurfaceView; a name with a dot, such as a support-library
        // class, is used exactly as given.
        String[] candidates = widgetTypeName.contains(".")
                ? new String[]{widgetTypeName}
                : new String[]{"android.widget." + widgetTypeName, "android.view." + widgetTypeName};
        for (String className : candidates) {
            try {
                Class<?> cls = Class.forName(className);
                // A class that is not a View is skipped rather than instantiated, and the loop
                // moves on to the next candidate.
                if (View.class.isAssignableFrom(cls)) {
                    return (View) cls.getConstructor(Context.class).newInstance(context);
                }
            } catch (Exception e) {
                // try the next candidate
            }
        }
        return null;
    }

    /**
     * 设置控件属性（布局参数除外）
     */
    public static void applyProperties(View view, ArrayList<AppDynamicWidgePropertyInfo> properties) {
        // A null view or list leaves the view untouched.
        if (view == null || properties == null) {
            return;
        }
        Context context = view.getContext();
        // Held until after the loop because setTabTextColors takes the normal and selected colours
        // together.
        String selectedTabColor = null, tabColor = null;
        for (AppDynamicWidgePropertyInfo property : properties) {
            // Null values are skipped, so a property cannot be cleared by sending null.
            if (property == null || property.getPropertyValue() == null) {
                continue;
            }
            // Trimmed before parsing; text and tag read the untrimmed value through toText
            // instead.
            String value = property.getPropertyValue().trim();
            // Each property gets its own try, so a bad value such as textSize "abc" skips only
            // that attribute and the loop carries on with the rest.
            try {
                // A null name type makes the switch throw NullPointerException, which the catch
                // handles like a malformed value.
                switch (property.getPropertyNameType()) {
                    case id:
                        // Resolves through getId, so "@+id/title" becomes the compiled id for
                        // title if one exists, else a generated id shared with any relative rule
                        // that names title.
                        view.setId(getId(context, value));
                        break;
                    case paddingLeft:
                        // Each one-side case keeps the other three current paddings, so order
                        // matters: a later padding entry overwrites all four sides set before it.
                        view.setPadding(toDimen(context, value), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                        break;
                    case paddingRight:
                        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), toDimen(context, value), view.getPaddingBottom());
                        break;
                    case paddingTop:
                        view.setPadding(view.getPaddingLeft(), toDimen(context, value), view.getPaddingRight(), view.getPaddingBottom());
                        break;
                    case paddingBottom:
                        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), toDimen(context, value));
                        break;
                    case padding: {
                        int padding = toDimen(context, value);
                        view.setPadding(padding, padding, padding, padding);
                    }
                    break;
                    case background: {
                        // A value that resolves to nothing, such as an unknown resource or bytes
                        // that are not an image, gives null and keeps the current background.
                        Drawable drawable = toDrawable(context, property);
                        if (drawable != null) {
                            view.setBackground(drawable);
                        }
                    }
                    break;
                    case enabled:
                        // parseBoolean is true only for "true" in any case; anything else,
                        // including "1", means false.
                        view.setEnabled(Boolean.parseBoolean(value));
                        break;
                    case selected:
                        view.setSelected(Boolean.parseBoolean(value));
                        break;
                    case clickable:
                        view.setClickable(Boolean.parseBoolean(value));
                        break;
                    case scaleX:
                        // A plain multiplier, e.g. "1.5" draws the view at 150 percent width
                        // around its pivot.
                        view.setScaleX(Float.parseFloat(value));
                        break;
                    case scaleY:
                        view.setScaleY(Float.parseFloat(value));
                        break;
                    case minWidth:
                        // TextView keeps its own minimum besides the one in View, so both are set
                        // from the same value.
                        view.setMinimumWidth(toDimen(context, value));
                        if (view instanceof TextView) {
                            ((TextView) view).setMinWidth(toDimen(context, value));
                        }
                        break;
                    case minHeigth:
                        view.setMinimumHeight(toDimen(context, value));
                        if (view instanceof TextView) {
                            ((TextView) view).setMinHeight(toDimen(context, value));
                        }
                        break;
                    case visibility:
                        // Accepts names or the numeric constants; anything unrecognised makes the
                        // view visible.
                        view.setVisibility(toVisibility(value));
                        break;
                    case tag:
                        // The tag is stored as a String, decoded from Base64 or resolved from a
                        // @string/ reference exactly as text is.
                        view.setTag(toText(context, property));
                        break;
                    case text:
                        if (view instanceof TextView) {
                            ((TextView) view).setText(toText(context, property));
                        }
                        break;
                    case textColor:
                        if (view instanceof TextView) {
                            ((TextView) view).setTextColor(toColor(context, value));
                        }
                        break;
                    case textSize:
                        if (view instanceof TextView) {
                            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, toDimen(context, value));
                        }
                        break;
                    case textStyle:
                        if (view instanceof TextView) {
                            ((TextView) view).setTypeface(null, toTextStyle(value));
                        }
                        break;
                    case ellipsize:
                        if (view instanceof TextView) {
                            ((TextView) view).setEllipsize(TextUtils.TruncateAt.valueOf(value.toUpperCase()));
                        }
                        break;
                    case maxLines:
                        if (view instanceof TextView) {
                            ((TextView) view).setMaxLines(Integer.parseInt(value));
                        }
                        break;
                    case gravity:
                        // Only these three types take gravity here; a Button counts as a TextView,
                        // and other views ignore the property.
                        if (view instanceof TextView) {
                            ((TextView) view).setGravity(toGravity(value));
                        } else if (view instanceof LinearLayout) {
                            ((LinearLayout) view).setGravity(toGravity(value));
                        } else if (view instanceof RelativeLayout) {
                            ((RelativeLayout) view).setGravity(toGravity(value));
                        }
                        break;
                    case drawableTop:
                    case drawableBottom:
                    case drawableLeft:
                    case drawableRight:
                        if (view instanceof TextView) {
                            // All four sides share one path; setCompoundDrawable picks the slot
                            // from the property name.
                            setCompoundDrawable((TextView) view, property.getPropertyNameType(), toDrawable(context, property));
                        }
                        break;
                    case src:
                        if (view instanceof ImageView) {
                            // Web addresses go to Picasso, which loads asynchronously; every other
                            // value resolves at once through toDrawable.
                            setImageSource((ImageView) view, property);
                        }
                        break;
                    case scaleType:
                        if (view instanceof ImageView) {
                            ((ImageView) view).setScaleType(toScaleType(value));
                        }
                        break;
                    case adjustViewBounds:
                        if (view instanceof ImageView) {
                            ((ImageView) view).setAdjustViewBounds(Boolean.parseBoolean(value));
                        }
                        break;
                    case tint:
                        if (view instanceof ImageView) {
                            ((ImageView) view).setColorFilter(toColor(context, value));
                        }
                        break;
                    case weightSum:
                        if (view instanceof LinearLayout) {
                            ((LinearLayout) view).setWeightSum(Float.parseFloat(value));
                        }
                        break;
                    case orientation:
                        if (view instanceof LinearLayout) {
                            ((LinearLayout) view).setOrientation("vertical".equalsIgnoreCase(value) || "1".equals(value)
                                    ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                        }
                        break;
                    case columnCount:
                        if (view instanceof GridLayout) {
                            ((GridLayout) view).setColumnCount(Integer.parseInt(value));
                        }
                        break;
                    case rowCount:
                        if (view instanceof GridLayout) {
                            ((GridLayout) view).setRowCount(Integer.parseInt(value));
                        }
                        break;
                    case tabIndicatorColor:
                        if (view instanceof TabLayout) {
                            ((TabLayout) view).setSelectedTabIndicatorColor(toColor(context, value));
                        }
                        break;
                    case tabSelectedTextColor:
                        // Raw strings are kept and parsed later, so a bad colour fails the
                        // combined tab step instead of this case.
                        selectedTabColor = value;
                        break;
                    case tabTextColor:
                        tabColor = value;
                        break;
                    default:
                        // Layout parameters are applied by applyLayoutParams; other names are not
                        // view properties.
                        break;
                }
            } catch (Exception e) {
                // A malformed value leaves that property unset.
                e.printStackTrace();
            }
        }
        // Runs only for a TabLayout that received at least one tab colour.
        if (view instanceof TabLayout && (selectedTabColor != null || tabColor != null)) {
            try {
                TabLayout tabLayout = (TabLayout) view;
                // A layout without a text colour list falls back to gray as the unselected colour.
                int defaultColor = tabLayout.getTabTextColors() != null ? tabLayout.getTabTextColors().getDefaultColor() : Color.GRAY;
                // Example: only tabTextColor "#999999" gives #999999 for both states; only
                // tabSelectedTextColor gives that colour for the selected tab and keeps the
                // layout's current default for the rest.
                int normal = tabColor != null ? toColor(context, tabColor) : defaultColor;
                int selected = selectedTabColor != null ? toColor(context, selectedTabColor) : normal;
                tabLayout.setTabTextColors(normal, selected);
            } catch (Exception e) {
                // A malformed value leaves the tab text colours unset.
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据父容器类型生成布局参数并设置 layout_* 属性。
     * The parameters class follows the parent: LinearLayout, RelativeLayout, GridLayout,
     * FrameLayout, otherwise plain margin parameters. Width and height default to wrap_content.
     */
    public static ViewGroup.LayoutParams createLayoutParams(Context context, ViewGroup parent, ArrayList<AppDynamicWidgePropertyInfo> properties) {
        // A first pass reads only the size, because the constructors below need width and height.
        int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (properties != null) {
            for (AppDynamicWidgePropertyInfo property : properties) {
                if (property == null || property.getPropertyValue() == null) {
                    continue;
                }
                if (property.getPropertyNameType() == AppDynamicWidgePropertyNameType.layout_width) {
                    // Example: "match_parent" gives MATCH_PARENT, and "48dp" gives 144 pixels at
                    // density 3.
                    width = toLayoutSize(context, property.getPropertyValue().trim());
                } else if (property.getPropertyNameType() == AppDynamicWidgePropertyNameType.layout_height) {
                    height = toLayoutSize(context, property.getPropertyValue().trim());
                }
            }
        }

        ViewGroup.MarginLayoutParams params;
        // Subclasses such as ScrollView, which extends FrameLayout, get the params of their base
        // type; a null parent falls through to the last branch.
        if (parent instanceof LinearLayout) {
            params = new LinearLayout.LayoutParams(width, height);
        } else if (parent instanceof RelativeLayout) {
            params = new RelativeLayout.LayoutParams(width, height);
        } else if (parent instanceof GridLayout) {
            // GridLayout's params have no width-and-height constructor, so the default one is used
            // and the size assigned afterwards.
            params = new GridLayout.LayoutParams();
            params.width = width;
            params.height = height;
        } else if (parent instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(width, height);
        } else {
            // Generic margin params can only take the margin cases below; gravity, weight and
            // rules are dropped for such parents.
            params = new ViewGroup.MarginLayoutParams(width, height);
        }
        // Null properties return here with wrap_content on both sides.
        if (properties == null) {
            return params;
        }

        // Grid values are collected first and turned into specs after the loop, since one spec
        // combines position, span and weight; UNDEFINED leaves the placement to GridLayout.
        int column = GridLayout.UNDEFINED, row = GridLayout.UNDEFINED, columnSpan = 1, rowSpan = 1;
        float columnWeight = 0f, rowWeight = 0f;
        // Boxed so that "not given" (null) differs from a gravity of 0.
        Integer gridGravity = null;
        for (AppDynamicWidgePropertyInfo property : properties) {
            if (property == null || property.getPropertyValue() == null) {
                continue;
            }
            String value = property.getPropertyValue().trim();
            try {
                switch (property.getPropertyNameType()) {
                    case layout_margin: {
                        int margin = toDimen(context, value);
                        // Sets all four sides; a side-specific margin that comes later overrides
                        // one side, while one that came earlier is overwritten.
                        params.setMargins(margin, margin, margin, margin);
                    }
                    break;
                    case layout_marginLeft:
                        params.leftMargin = toDimen(context, value);
                        break;
                    case layout_marginRight:
                        params.rightMargin = toDimen(context, value);
                        break;
                    case layout_marginTop:
                        params.topMargin = toDimen(context, value);
                        break;
                    case layout_marginBottom:
                        params.bottomMargin = toDimen(context, value);
                        break;
                    case layout_marginStart:
                        // Stored apart from left and right; the layout direction decides which
                        // physical side it ends up on.
                        params.setMarginStart(toDimen(context, value));
                        break;
                    case layout_marginEnd:
                        params.setMarginEnd(toDimen(context, value));
                        break;
                    case layout_gravity:
                        if (params instanceof LinearLayout.LayoutParams) {
                            ((LinearLayout.LayoutParams) params).gravity = toGravity(value);
                        } else if (params instanceof FrameLayout.LayoutParams) {
                            ((FrameLayout.LayoutParams) params).gravity = toGravity(value);
                        } else if (params instanceof GridLayout.LayoutParams) {
                            // setGravity rewrites the row and column specs, so it has to run after
                            // they are rebuilt below or the new specs would lose it.
                            gridGravity = toGravity(value);
                        }
                        break;
                    case layout_weight:
                        if (params instanceof LinearLayout.LayoutParams) {
                            ((LinearLayout.LayoutParams) params).weight = Float.parseFloat(value);
                        }
                        break;
                    case layout_column:
                        // Grid position, span and weight are read for any parent but used only
                        // when the params belong to a GridLayout.
                        column = Integer.parseInt(value);
                        break;
                    case layout_row:
                        row = Integer.parseInt(value);
                        break;
                    case layout_columnSpan:
                        columnSpan = Integer.parseInt(value);
                        break;
                    case layout_rowSpan:
                        rowSpan = Integer.parseInt(value);
                        break;
                    case layout_columnWeight:
                        columnWeight = Float.parseFloat(value);
                        break;
                    case layout_rowWeight:
                        rowWeight = Float.parseFloat(value);
                        break;
                    default:
                        // Every other name is tried as a RelativeLayout rule, including
                        // layout_width and layout_height, which match no rule there; for other
                        // parents these names are ignored.
                        if (params instanceof RelativeLayout.LayoutParams) {
                            applyRelativeRule(context, (RelativeLayout.LayoutParams) params, property.getPropertyNameType(), value);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (params instanceof GridLayout.LayoutParams) {
            GridLayout.LayoutParams gridParams = (GridLayout.LayoutParams) params;
            // Example: column 1 with span 2 and weight 0 fills columns 1 and 2; UNDEFINED with the
            // default span 1 lets GridLayout put the cell in the next free slot.
            gridParams.columnSpec = GridLayout.spec(column, columnSpan, columnWeight);
            gridParams.rowSpec = GridLayout.spec(row, rowSpan, rowWeight);
            if (gridGravity != null) {
                gridParams.setGravity(gridGravity);
            }
        }
        return params;
    }

    /**
     * Id rules resolve their anchor through getId, so a rule can name a sibling before that
     * sibling's id is set; both sides get the same id for the same name.
     */
    private static void applyRelativeRule(Context context, RelativeLayout.LayoutParams params, AppDynamicWidgePropertyNameType name, String value) {
        switch (name) {
            case layout_above:
                params.addRule(RelativeLayout.ABOVE, getId(context, value));
                break;
            case layout_below:
                params.addRule(RelativeLayout.BELOW, getId(context, value));
                break;
            case layout_alignBaseline:
                params.addRule(RelativeLayout.ALIGN_BASELINE, getId(context, value));
                break;
            case layout_alignBottom:
                params.addRule(RelativeLayout.ALIGN_BOTTOM, getId(context, value));
                break;
            case layout_alignTop:
                params.addRule(RelativeLayout.ALIGN_TOP, getId(context, value));
                break;
            case layout_alignLeft:
                params.addRule(RelativeLayout.ALIGN_LEFT, getId(context, value));
                break;
            case layout_alignRight:
                params.addRule(RelativeLayout.ALIGN_RIGHT, getId(context, value));
                break;
            case layout_alignStart:
                params.addRule(RelativeLayout.ALIGN_START, getId(context, value));
                break;
            case layout_alignEnd:
                params.addRule(RelativeLayout.ALIGN_END, getId(context, value));
                break;
            case layout_toLeftOf:
                params.addRule(RelativeLayout.LEFT_OF, getId(context, value));
                break;
            case layout_toRightOf:
                params.addRule(RelativeLayout.RIGHT_OF, getId(context, value));
                break;
            case layout_toStartOf:
                params.addRule(RelativeLayout.START_OF, getId(context, value));
                break;
            case layout_toEndOf:
                params.addRule(RelativeLayout.END_OF, getId(context, value));
                break;
            case layout_alignParentBottom:
                addBooleanRule(params, RelativeLayout.ALIGN_PARENT_BOTTOM, value);
                break;
            case layout_alignParentTop:
                addBooleanRule(params, RelativeLayout.ALIGN_PARENT_TOP, value);
                break;
            case layout_alignParentLeft:
                addBooleanRule(params, RelativeLayout.ALIGN_PARENT_LEFT, value);
                break;
            case layout_alignParentRight:
                addBooleanRule(params, RelativeLayout.ALIGN_PARENT_RIGHT, value);
                break;
            case layout_alignParentStart:
                addBooleanRule(params, RelativeLayout.ALIGN_PARENT_START, value);
                break;
            case layout_alignParentEnd:
                addBooleanRule(params, RelativeLayout.ALIGN_PARENT_END, value);
                break;
            case layout_centerHorizontal:
                addBooleanRule(params, RelativeLayout.CENTER_HORIZONTAL, value);
                break;
            case layout_centerVertical:
                addBooleanRule(params, RelativeLayout.CENTER_VERTICAL, value);
                break;
            case layout_centerInParent:
                addBooleanRule(params, RelativeLayout.CENTER_IN_PARENT, value);
                break;
            // Sets a field rather than a rule: when an anchor view is missing or gone, the parent
            // is used as the anchor instead.
            case layout_alignWithParentIfMissing:
                params.alignWithParent = Boolean.parseBoolean(value);
                break;
            default:
                break;
        }
    }

    /**
     * Only "true" adds the verb; "false" adds nothing and so cannot remove a rule set earlier.
     */
    private static void addBooleanRule(RelativeLayout.LayoutParams params, int verb, String value) {
        if (Boolean.parseBoolean(value)) {
            params.addRule(verb);
        }
    }

    /**
     * "@+id/name", "@id/name" or "name": the compiled id of that name, else an id generated once
     * per name.
     */
    public static int getId(Context context, String value) {
        // Everything after the first slash is the name; with no slash, indexOf gives -1 and
        // substring(0) keeps the whole value.
        String name = value.substring(value.indexOf('/') + 1);
        // getIdentifier returns 0 when the app package has no compiled id of that name.
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        if (id != 0) {
            return id;
        }
        // The lock makes lookup and insert one step, so concurrent calls for the same name cannot
        // receive two different ids.
        synchronized (GENERATED_IDS) {
            Integer generated = GENERATED_IDS.get(name);
            if (generated == null) {
                // generateViewId gives ids that do not clash with the compiled resource ids.
                generated = View.generateViewId();
                GENERATED_IDS.put(name, generated);
            }
            return generated;
        }
    }

    /**
     * "@type/name" resource reference: 0 when there is no such resource.
     */
    private static int getResId(Context context, String value, String defType) {
        // Example: "@drawable/icon" gives type drawable and name icon; "@icon" and "icon" keep
        // defType; an explicit type wins, so "@mipmap/x" asked for as a drawable is looked up in
        // mipmap.
        String name = value.startsWith("@") ? value.substring(1) : value;
        String type = defType;
        if (name.contains("/")) {
            type = name.substring(0, name.indexOf('/'));
            name = name.substring(name.indexOf('/') + 1);
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    private static int toLayoutSize(Context context, String value) {
        // These keywords are case-insensitive; anything else is parsed as a dimension.
        if ("match_parent".equalsIgnoreCase(value) || "fill_parent".equalsIgnoreCase(value)) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if ("wrap_content".equalsIgnoreCase(value)) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return toDimen(context, value);
    }

    /**
     * "@dimen/x", or a number with unit dp/dip/sp/px/pt/mm/in; a bare number counts as dp.
     */
    public static int toDimen(Context context, String value) {
        // An unknown resource gives id 0, and getDimensionPixelSize then throws, which the
        // callers' catch turns into a skipped property.
        if (value.startsWith("@")) {
            return context.getResources().getDimensionPixelSize(getResId(context, value, "dimen"));
        }
        String lower = value.toLowerCase();
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        String number = lower;
        // Each suffix maps to its TypedValue unit constant, kept as text and parsed back; the
        // first suffix the value ends with wins, and a value with none stays in dp.
        String[][] units = {{"dip", "" + TypedValue.COMPLEX_UNIT_DIP}, {"dp", "" + TypedValue.COMPLEX_UNIT_DIP},
                {"sp", "" + TypedValue.COMPLEX_UNIT_SP}, {"px", "" + TypedValue.COMPLEX_UNIT_PX},
                {"pt", "" + TypedValue.COMPLEX_UNIT_PT}, {"mm", "" + TypedValue.COMPLEX_UNIT_MM},
                {"in", "" + TypedValue.COMPLEX_UNIT_IN}};
        for (String[] u : units) {
            if (lower.endsWith(u[0])) {
                unit = Integer.parseInt(u[1]);
                // Example: "16dp" gives unit DIP and number "16", which is 32 px at density 2.0;
                // "12 sp" also works because the number part is trimmed.
                number = lower.substring(0, lower.length() - u[0].length()).trim();
                break;
            }
        }
        // Rounds rather than truncates, so 10.5dp at density 1.5, which is 15.75 px, gives 16.
        return Math.round(TypedValue.applyDimension(unit, Float.parseFloat(number), context.getResources().getDisplayMetrics()));
    }

    /**
     * "@color/x" or a #RRGGBB / #AARRGGBB colour.
     */
    public static int toColor(Context context, String value) {
        if (value.startsWith("@")) {
            // An unknown colour name gives id 0, and the lookup throws.
            return ContextCompat.getColor(context, getResId(context, value, "color"));
        }
        // parseColor also takes a few colour names such as "red"; anything else throws
        // IllegalArgumentException.
        return Color.parseColor(value);
    }

    /**
     * Reads the untrimmed value, so leading and trailing spaces in plain text are kept.
     */
    private static String toText(Context context, AppDynamicWidgePropertyInfo property) {
        String value = property.getPropertyValue();
        if (property.getPropertyValueType() == AppDynamicWidgePropertyValueType.Base64) {
            // Base64-typed values are decoded as UTF-8 text and never looked up as resources.
            return new String(Base64.decode(value, Base64.DEFAULT), Charset.forName("UTF-8"));
        }
        if (value.startsWith("@string/")) {
            int resId = getResId(context, value, "string");
            // A missing @string resource shows the reference text itself instead of failing.
            return resId != 0 ? context.getString(resId) : value;
        }
        return value;
    }

    /**
     * Colour values give a colour drawable, Base64 values a bitmap, anything else a drawable (or
     * colour) resource reference.
     */
    private static Drawable toDrawable(Context context, AppDynamicWidgePropertyInfo property) {
        String value = property.getPropertyValue().trim();
        AppDynamicWidgePropertyValueType type = property.getPropertyValueType();
        // Colour detection comes first, so a Color-typed value, a # literal or an @color/
        // reference always gives a ColorDrawable.
        if (type == AppDynamicWidgePropertyValueType.Color || value.startsWith("#") || value.startsWith("@color/")) {
            return new ColorDrawable(toColor(context, value));
        }
        if (type == AppDynamicWidgePropertyValueType.Base64) {
            byte[] bytes = Base64.decode(value, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, and the caller then
            // leaves the view unchanged.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
        }
        // A reference that names its own type, such as @mipmap/, is looked up under that type; a
        // bare name is looked up as a drawable.
        int resId = getResId(context, value, "drawable");
        return resId != 0 ? ContextCompat.getDrawable(context, resId) : null;
    }

    private static void setImageSource(ImageView imageView, AppDynamicWidgePropertyInfo property) {
        String value = property.getPropertyValue().trim();
        if (value.startsWith("http://") || value.startsWith("https://")) {
            Picasso.with(imageView.getContext()).load(value).into(imageView);
            return;
        }
        Drawable drawable = toDrawable(imageView.getContext(), property);
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    private static void setCompoundDrawable(TextView textView, AppDynamicWidgePropertyNameType name, Drawable drawable) {
        // Starts from the current four drawables so that setting one side keeps the others; the
        // slots are left, top, right, bottom.
        Drawable[] drawables = textView.getCompoundDrawables();
        switch (name) {
            case drawableLeft:
                drawables[0] = drawable;
                break;
            case drawableTop:
                drawables[1] = drawable;
                break;
            case drawableRight:
                drawables[2] = drawable;
                break;
            default:
                // drawableBottom is the only other name routed here, so it takes the default slot.
                drawables[3] = drawable;
                break;
        }
        // Intrinsic bounds size each drawable to its own width and height.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    private static int toVisibility(String value) {
        // Example: "gone" or "8" gives GONE, "INVISIBLE" or "4" gives INVISIBLE, and "visible",
        // "0" or any other text gives VISIBLE.
        if ("gone".equalsIgnoreCase(value) || String.valueOf(View.GONE).equals(value)) {
            return View.GONE;
        }
        if ("invisible".equalsIgnoreCase(value) || String.valueOf(View.INVISIBLE).equals(value)) {
            return View.INVISIBLE;
        }
        return View.VISIBLE;
    }

    private static int toTextStyle(String value) {
        String lower = value.toLowerCase();
        // Matches substrings in any case, so "bold|italic", "italic bold" and "BOLD" all work.
        boolean bold = lower.contains("bold");
        boolean italic = lower.contains("italic");
        if (bold && italic) {
            return Typeface.BOLD_ITALIC;
        }
        return bold ? Typeface.BOLD : italic ? Typeface.ITALIC : Typeface.NORMAL;
    }

    /**
     * Gravity flags joined by "|", e.g. "center_vertical|right".
     */
    public static int toGravity(String value) {
        int gravity = 0;
        // Parts are trimmed and lower-cased; unknown parts add nothing, so a value made only of
        // unknown parts gives 0, no gravity.
        for (String part : value.split("\\|")) {
            switch (part.trim().toLowerCase()) {
                case "top":
                    gravity |= Gravity.TOP;
                    break;
                case "bottom":
                    gravity |= Gravity.BOTTOM;
                    break;
                case "left":
                    gravity |= Gravity.LEFT;
                    break;
                case "right":
                    gravity |= Gravity.RIGHT;
                    break;
                case "start":
                    gravity |= Gravity.START;
                    break;
                case "end":
                    gravity |= Gravity.END;
                    break;
                case "center":
                    // CENTER already holds both centre flags, so adding center_vertical to it
                    // changes nothing.
                    gravity |= Gravity.CENTER;
                    break;
                case "center_vertical":
                    gravity |= Gravity.CENTER_VERTICAL;
                    break;
                case "center_horizontal":
                    gravity |= Gravity.CENTER_HORIZONTAL;
                    break;
                case "fill":
                    gravity |= Gravity.FILL;
                    break;
                case "fill_vertical":
                    gravity |= Gravity.FILL_VERTICAL;
                    break;
                case "fill_horizontal":
                    gravity |= Gravity.FILL_HORIZONTAL;
                    break;
                default:
                    break;
            }
        }
        return gravity;
    }

    private static ImageView.ScaleType toScaleType(String value) {
        // Switching on a String throws for null; applyProperties only passes trimmed, non-null
        // values here.
        switch (value) {
            case "matrix":
                return ImageView.ScaleType.MATRIX;
            case "fitXY":
                return ImageView.ScaleType.FIT_XY;
            case "fitStart":
                return ImageView.ScaleType.FIT_START;
            case "fitEnd":
                return ImageView.ScaleType.FIT_END;
            case "center":
                return ImageView.ScaleType.CENTER;
            case "centerCrop":
                return ImageView.ScaleType.CENTER_CROP;
            case "centerInside":
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.FIT_CENTER;
        }
    }
}
