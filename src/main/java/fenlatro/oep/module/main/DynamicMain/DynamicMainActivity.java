/*
 * Handles the home screen's dynamically configured widgets. Each public method takes a widget's
 * view, widget info and function info, reads named arguments from the function info, and hands the
 * work to helpers inherited from the base activity. That work covers schedules, messages, campaign
 * lists, hint dialogs, browser navigation and launching activities. The first avatar ImageView it
 * sees is kept so onRestart can reload it. Permission results go through PermissionGen, which
 * calls the annotated private success or fail method for the update-download and install-package
 * request codes.
 */
package fenlatro.oep.module.main.DynamicMain;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import fenlatro.oep.R;
import fenlatro.oep.entity.appdynamic.AppDynamicFunctionArgumentInfo;
import fenlatro.oep.entity.appdynamic.AppDynamicFunctionInfo;
import fenlatro.oep.entity.appdynamic.AppDynamicWidgetInfo;
import fenlatro.oep.module.base.BaseDynamicMainActivity;
import fenlatro.oep.module.other.mainHint.BaseHintAbs;
import fenlatro.oep.module.other.mainHint.ShowHintUtil;
import fenlatro.oep.utils.AppDynamicWidgetHelper;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ConstantUtil;
import fenlatro.oep.utils.NotNullValueMap;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.ViewUtil;

/**
 * 首页
 *
 */
public class DynamicMainActivity extends BaseDynamicMainActivity {

    /**
     * Stays null until setUserLogo receives an ImageView. While it is null, onRestart passes null
     * and setUserLogo does nothing.
     */
    private ImageView mImgUserLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Reloads the avatar when returning to this screen, because the image path stored in
        // preferences may have changed while it was hidden.
        setUserLogo(mImgUserLogo, null, null);
    }

    /**
     * 获取今日课表和明日课表
     */

    public void getTodayAndTomorrowSchedule(View objView, AppDynamicWidgetInfo widgetInfo, AppDynamicFunctionInfo functionInfo) {

        TabLayout tab = objView.findViewById(R.id.tab);
        ViewPager vp = objView.findViewById(R.id.view_pager);

        // A widget layout lacking either the tab strip or the pager is skipped without error.
        if (tab == null || vp == null)
            return;

        getTodayAndTomorrowSchedule(tab, vp);
    }

    /**
     * 消息模块
     */

    public void getMessage(View objView, AppDynamicWidgetInfo widgetInfo, AppDynamicFunctionInfo functionInfo) {

        getMessage(objView);
    }

    public void getCampaignList(View objView, AppDynamicWidgetInfo widgetInfo, AppDynamicFunctionInfo functionInfo) {

        // The widget view must be a RecyclerView, otherwise this cast throws ClassCastException. A
        // null view passes the cast and returns below.
        RecyclerView lv = (RecyclerView) objView;
        if (lv == null)
            return;

        if (functionInfo != null) {

            ArrayList<AppDynamicFunctionArgumentInfo> requestParams = functionInfo.getFunctionArguments();

            Object userID = AppDynamicWidgetHelper.getArgValueByArgName(requestParams, "UserID");
            Object userType = AppDynamicWidgetHelper.getArgValueByArgName(requestParams, "UserType");
            Object studentID = AppDynamicWidgetHelper.getArgValueByArgName(requestParams, "StudentID");
            Object teacherID = AppDynamicWidgetHelper.getArgValueByArgName(requestParams, "TeacherID");
            Object maxItems = AppDynamicWidgetHelper.getArgValueByArgName(requestParams, "MaxItems");

            // Each value uses the configured argument when it is numeric and otherwise falls back
            // to the base class's value for the current user. For example, MaxItems "5" gives 5,
            // while "abc" gives the default of 8.
            int userId = CommonHelper.isNumeric(userID.toString()) ? Integer.parseInt(userID.toString()) : getUserID();
            int userTypeValue = CommonHelper.isNumeric(userType.toString()) ? Integer.parseInt(userType.toString()) : getUserTypeValue();
            int currentStudentId = CommonHelper.isNumeric(studentID.toString()) ? Integer.parseInt(studentID.toString()) : getStudentID();
            int currentTeacherId = CommonHelper.isNumeric(teacherID.toString()) ? Integer.parseInt(teacherID.toString()) : getTeacherID();
            int currentMaxItems = CommonHelper.isNumeric(maxItems.toString()) ? Integer.parseInt(maxItems.toString()) : 8;

            NotNullValueMap params = new NotNullValueMap();
            params.put("UserID", userId);
            params.put("UserType", userTypeValue);
            // The request carries at most one of StudentID or TeacherID, chosen by CommonHelper's
            // user-type checks rather than by the UserType argument. Other user types send
            // neither.
            if (CommonHelper.isStudentUserType()) {
                params.put("StudentID", currentStudentId);
            } else if (CommonHelper.isTeacherUserType()) {
                params.put("TeacherID", currentTeacherId);
            }

            getCampaignList(lv, params, currentMaxItems);
        }
    }

    /**
     * 显示首页弹框
     */

    public void showMainHintDialog(View objView, AppDynamicWidgetInfo widgetInfo, AppDynamicFunctionInfo functionInfo) {

        if (functionInfo != null) {

            // Looking up three names returns an Object array in name order: the hint class name,
            // the empty-data tip text, then the loading flag string.
            Object obj = AppDynamicWidgetHelper.getArgValueByArgName(functionInfo.getFunctionArguments(), "HintClassName", "EmptyDataTips", "ShowLoadingUI");

            if (obj != null && ((Object[]) obj).length > 0) {

                Object[] param = (Object[]) obj;


                // Creates the hint object from its class name. Anything that is not a BaseHintAbs
                // is silently ignored and no dialog is shown.
                obj = CommonHelper.getInstance(CommonHelper.getVal(param[0], ""));
                if (obj instanceof BaseHintAbs) {

                    String tips = CommonHelper.getVal(param[1], "");
                    // The flag is cast to String and parsed. Only "true", in any letter case,
                    // turns on the loading UI, while null or any other text turns it off.
                    boolean loadingUI = param[2] != null && Boolean.parseBoolean((String) param[2]) ? true : false;

                    new ShowHintUtil(this).setRequest((BaseHintAbs) obj, tips)
                            .runTask(loadingUI);
                }
            }
        }
    }

    /**
     * 设置用户头像
     */

    public void setUserLogo(View objView, AppDynamicWidgetInfo widgetInfo, AppDynamicFunctionInfo functionInfo) {

        if (objView instanceof ImageView) {
            String logoUrl = PreferencesUtils.getImageFile();
            ImageView iv = (ImageView) objView;
            CommonHelper.loadUserCircleImage(this, logoUrl, R.drawable.ic_default_user_logo, iv);

            // Only the first ImageView is remembered. Later calls still load their own view, but
            // onRestart keeps refreshing the first one.
            if (mImgUserLogo == null)
                mImgUserLogo = iv;
        }
    }

    /**
     * 打开模块
     */

    public void openActivity(View objView, AppDynamicWidgetInfo widgetInfo, AppDynamicFunctionInfo functionInfo) {

        if (functionInfo != null) {

            ArrayList<AppDynamicFunctionArgumentInfo> requestParams = functionInfo.getFunctionArguments();

            if (requestParams != null && requestParams.size() > 0) {

                // Builds one Intent from every argument. ActivityClassName sets the target class,
                // requestCode picks the start mode, and each other argument becomes an extra. When
                // a name repeats, the later value replaces the earlier one.
                Intent intent = new Intent();
                Integer requestCode = null;

                for (AppDynamicFunctionArgumentInfo arg : requestParams) {

                    String argName = arg.getArgumentName();
                    String argValue = arg.getArgumentValue();

                    switch (argName) {

                        case "ActivityClassName":
                            intent.setClass(this, CommonHelper.getClass(argValue));
                            break;

                        case "requestCode":
                            // The value must be an integer string, otherwise parseInt throws
                            // NumberFormatException and nothing is started.
                            requestCode = Integer.parseInt(argValue);
                            break;

                        default:

                            // The declared type name is matched ignoring case. "Bundle" or
                            // "android.os.Bundle" turns a JSON value into a Bundle extra. An
                            // argument typed "int" with value "3" becomes an int extra of 3.
                            // Unknown or absent type names keep the value as a String.
                            if ("Bundle".equalsIgnoreCase(arg.getArgumentValueTypeName()) ||
                                    Bundle.class.getName().equalsIgnoreCase(arg.getArgumentValueTypeName())) {
                                intent.putExtra(argName, CommonHelper.json2Bundle(argValue));
                            } else if ("Integer".equalsIgnoreCase(arg.getArgumentValueTypeName()) || "int".equalsIgnoreCase(arg.getArgumentValueTypeName())) {
                                intent.putExtra(argName, Integer.parseInt(argValue));
                            } else if ("boolean".equalsIgnoreCase(arg.getArgumentValueTypeName())) {
                                intent.putExtra(argName, Boolean.parseBoolean(argValue));
                            } else if ("double".equalsIgnoreCase(arg.getArgumentValueTypeName())) {
                                intent.putExtra(argName, Double.parseDouble(argValue));
                            } else if ("float".equalsIgnoreCase(arg.getArgumentValueTypeName())) {
                                intent.putExtra(argName, Float.parseFloat(argValue));
                            } else if ("long".equalsIgnoreCase(arg.getArgumentValueTypeName())) {
                                intent.putExtra(argName, Long.parseLong(argValue));
                            } else if ("byte".equalsIgnoreCase(arg.getArgumentValueTypeName())) {
                                intent.putExtra(argName, Byte.parseByte(argValue));
                            } else if ("short".equalsIgnoreCase(arg.getArgumentValueTypeName())) {
                                intent.putExtra(argName, Short.parseShort(argValue));
                            } else {
                                intent.putExtra(argName, argValue);
                            }
                            break;
                    }
                }

                // With a request code the result comes back through onActivityResult. Without one
                // the activity is started plainly.
                if (requestCode != null) {
                    startActivityForResult(intent, requestCode);
                } else {
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * 浏览器内部打开
     */

    public void openBrowser(View objView, AppDynamicWidgetInfo widgetInfo, AppDynamicFunctionInfo functionInfo) {

        if (functionInfo == null)
            return;

        // The Url argument must be a non-empty String, otherwise a data-error toast is shown. Mode
        // 1 opens the page inside the app.
        Object obj = AppDynamicWidgetHelper.getArgValueByArgName(functionInfo.getFunctionArguments(), "Url");

        if (obj instanceof String && !TextUtils.isEmpty((String) obj)) {

            openBrowserByType(1, (String) obj);
        } else {
            showToast("数据错误，请稍后重试");
        }
    }

    /**
     * 浏览器外部打开
     */

    public void openBrowserByExternal(View objView, AppDynamicWidgetInfo widgetInfo, AppDynamicFunctionInfo functionInfo) {

        if (functionInfo == null)
            return;

        // Same check as openBrowser, but mode 2 opens the URL outside the app.
        Object obj = AppDynamicWidgetHelper.getArgValueByArgName(functionInfo.getFunctionArguments(), "Url");

        if (obj instanceof String && !TextUtils.isEmpty((String) obj)) {

            openBrowserByType(2, (String) obj);
        } else {
            showToast("数据错误，请稍后重试");
        }
    }

    /**
     * 浏览器内部打开
     */

    public void openBrowserJumpPagePath(View objView, AppDynamicWidgetInfo widgetInfo, AppDynamicFunctionInfo functionInfo) {

        if (functionInfo == null)
            return;

        // Collects every argument into a name-to-value map, where a repeated name keeps its last
        // value. A null or empty list passes an empty map to getJumpPagePath.
        HashMap<String, Object> argumentsMap = new HashMap<>();

        ArrayList<AppDynamicFunctionArgumentInfo> arrayList = functionInfo.getFunctionArguments();
        if (arrayList != null && arrayList.size() > 0) {
            for (AppDynamicFunctionArgumentInfo param : arrayList) {

                argumentsMap.put(param.getArgumentName(), param.getArgumentValueObject());
            }
        }

        // 1内部打开
        getJumpPagePath(1, argumentsMap);
    }

    /**
     * 浏览器外部打开
     */

    public void openBrowserJumpPagePathByExternal(View objView, AppDynamicWidgetInfo widgetInfo, AppDynamicFunctionInfo functionInfo) {

        if (functionInfo == null)
            return;

        // Builds the map the same way as openBrowserJumpPagePath, but asks getJumpPagePath for
        // mode 2.
        HashMap<String, Object> argumentsMap = new HashMap<>();

        ArrayList<AppDynamicFunctionArgumentInfo> arrayList = functionInfo.getFunctionArguments();
        if (arrayList != null && arrayList.size() > 0) {
            for (AppDynamicFunctionArgumentInfo param : arrayList) {

                argumentsMap.put(param.getArgumentName(), param.getArgumentValueObject());
            }
        }

        // 2外部打开
        getJumpPagePath(2, argumentsMap);
    }

    // 布局中GridLayout重新设置PaddingRight，让GridLayout和上方布局对齐
    public void initGridLayoutPadding(View objView, AppDynamicWidgetInfo widgetInfo, AppDynamicFunctionInfo functionInfo) {

        if (objView instanceof GridLayout) {
            GridLayout gridLayout = (GridLayout) objView;
            // Deferred with post so the measurement runs after the pending layout pass, when the
            // grid's layout params and children are in place.
            gridLayout.post(() -> {
                int columnCount = gridLayout.getColumnCount();
                int childCount = gridLayout.getChildCount();
                // Padding is added only when there are fewer children than columns, so a short row
                // lines up with the full-width content above. A full row is left as it is.
                if (childCount < columnCount) {
                    int screenWidth = CommonHelper.getScreenWidth();
                    // The grid's parent must be a LinearLayout, otherwise this cast throws
                    // ClassCastException.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridLayout.getLayoutParams();
                    int contentWidth = screenWidth - layoutParams.leftMargin - layoutParams.rightMargin;
                    // The padding is the width of the empty columns. For example, with a screen
                    // width of 1080, margins of 20 and 20 and four columns, contentWidth is 1040.
                    // With three children that gives 1040 - 3*1040/4 = 260 px, which is converted
                    // to dp before it is applied. The multiplication happens before the integer
                    // division, which limits rounding loss.
                    int paddingRight = contentWidth - childCount * contentWidth / columnCount;
                    ViewUtil.INSTANCE.setPaddingRight(gridLayout, CommonHelper.px2dip(this, paddingRight));
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen matches the request code against the annotated methods below and calls the
        // success or fail variant.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = ConstantUtil.UPTATE_VERSION_REQUESTCODE)
    private void requestUpVersionPermissionSuccess() {
        // Permission for the update was granted, so the download dialog is shown.
        appUpdateUtils.showDownloadDialog();
    }

    @PermissionFail(requestCode = ConstantUtil.UPTATE_VERSION_REQUESTCODE)
    private void requestUpVersionPermissionFail() {
        // Without the permission the update cannot continue, and the user only sees a toast.
        showToast(R.string.NotPermissible_UpdateVersion);
    }

    @PermissionSuccess(requestCode = ConstantUtil.INSTALL_PACKAGES_REQUESTCODE)
    private void requestInstallPackageSuccess() {
        Log.i(TAG, "requestInstallPackageSuccess---");
        // Permission to install packages was granted, so the update flow resumes through
        // checkIsAndroidO.
        appUpdateUtils.checkIsAndroidO();
    }

    @PermissionFail(requestCode = ConstantUtil.INSTALL_PACKAGES_REQUESTCODE)
    private void requestInstallPackageFail() {
        Log.i(TAG, "requestInstallPackageFail----------");

        // When the install permission is refused, the user is told why it is needed. They are then
        // sent to the system screen that controls unknown-source installs for this package, and
        // the result comes back under GET_UNKNOWN_APP_SOURCES.
        Toast.makeText(this, "为了正常升级“在线学习平台”APP,请允许“在线学习平台”安装未知来源应用，本功能只限用于版本升级", Toast.LENGTH_SHORT).show();
        startActivityForResult(new Intent (Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:"+ getPackageName())), ConstantUtil.GET_UNKNOWN_APP_SOURCES);
    }
}
