/*
 * A full-screen debug panel for switching the backend the app talks to. Two text fields start with
 * the current web service URL and image-server path from WebServiceHelper. Each field can be
 * refilled from a radio list of named environments. The confirm button writes both values back
 * through setDebugServerUrl. Environments live in a lazily built LinkedHashMap keyed by display
 * name, each holding a pair of web service URL and image path. A cached key array turns a radio
 * position into a map lookup. The checkbox ties the image path to whichever web environment is
 * chosen.
 */
package fenlatro.oep.view.popup;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.LinkedHashMap;

import fenlatro.oep.R;
import fenlatro.oep.utils.ToastUtil;
import fenlatro.oep.utils.WebServiceHelper;
import fenlatro.oep.view.dialog.SimpleAlertDialog;
import fenlatro.oep.view.popup.base.BasePopup;

public class DebugPopup extends BasePopup<DebugPopup> implements View.OnClickListener {

    private EditText etWebServerURL;
    private EditText etServerImagePath;
    private CheckBox cbAutoSelectServerImagePath;

    /**
     * Remembered radio positions for the two lists. Both start at 0, so the first environment is
     * preselected even when the fields show a different saved value.
     */
    private int indexWebServerURL;
    private int indexServerImagePath;

    /**
     * Sets the context up front so the radio dialogs and toasts below can use mContext.
     */
    public DebugPopup(Context context) {
        setContext(context);
    }

    public void show() {
        showAtBottom();
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.popup_debug);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.6f);
    }


    @Override
    protected void initViews(View view, DebugPopup dialogPop) {
        findViewById(R.id.imgClose).setOnClickListener((v)-> dismiss());
        etWebServerURL = (EditText) findViewById(R.id.etWebServerURL);
        // The fields start from the values currently in effect, which may match no list entry.
        etWebServerURL.setText(WebServiceHelper.getWebServerURL());
        findViewById(R.id.btnSelectWebServerURL).setOnClickListener(this);

        etServerImagePath = (EditText) findViewById(R.id.etServerImagePath);
        etServerImagePath.setText(WebServiceHelper.getServerImagePath());
        findViewById(R.id.btnSelectServerImagePath).setOnClickListener(this);
        cbAutoSelectServerImagePath = (CheckBox) findViewById(R.id.cbAutoSelectServerImagePath);
        cbAutoSelectServerImagePath.setOnClickListener(this);
        findViewById(R.id.btnUpServerUrl).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnSelectServerImagePath:{
                // Fills only the image path, taking the second value of the chosen pair and
                // updating only indexServerImagePath. The web URL field is left as it is.
                SimpleAlertDialog.createRadioDialog(mContext, "",
                        getDatasKeys(),
                        indexServerImagePath,
                        (dialog, which) -> {
                            // which is a position in getDatasKeys(), whose order matches the map's
                            // put order, so which = 1 selects the second environment put into the
                            // map.
                            Pair p = getDatasWebServerURL().get(getDatasKeys()[which]);
                            etServerImagePath.setText((CharSequence) p.second);
                            indexServerImagePath = which;
                            dialog.dismiss();
                        }).show();
            }
                break;
            case R.id.btnSelectWebServerURL:{
                SimpleAlertDialog.createRadioDialog(mContext, "",
                        getDatasKeys(),
                        indexWebServerURL,
                        (dialog, which) -> {
                            Pair p = getDatasWebServerURL().get(getDatasKeys()[which]);
                            etWebServerURL.setText((CharSequence) p.first);
                            // With the checkbox on, the same environment's image path is copied
                            // too and its radio position is synced, so both lists point at the
                            // same entry.
                            if (cbAutoSelectServerImagePath.isChecked()) {
                                etServerImagePath.setText((CharSequence) p.second);
                                indexServerImagePath = which;
                            }
                            indexWebServerURL = which;
                            dialog.dismiss();
                        }).show();
            }
                break;
            case R.id.btnUpServerUrl:
                // Both fields must be non-empty. Text is saved exactly as typed, so a hand-edited
                // value that matches no list entry is accepted.
                if (!TextUtils.isEmpty(etWebServerURL.getText()) &&
                !TextUtils.isEmpty(etServerImagePath.getText())){
                    WebServiceHelper.setDebugServerUrl(
                            etWebServerURL.getText().toString(),
                            etServerImagePath.getText().toString()
                    );
                    ToastUtil.showToast(mContext, "修改成功！");
                    // Dismisses only on success, so after the empty-field toast the user can still
                    // correct the input.
                    dismiss();
                }else{
                    ToastUtil.showToast(mContext, "修改失败，不能为空！");
                }
                break;
            case R.id.cbAutoSelectServerImagePath:
                // Checking the box immediately aligns the image path with the current web choice:
                // with the web position at 3, the image path becomes the second value of the
                // fourth entry. Unchecking changes nothing.
                if (cbAutoSelectServerImagePath.isChecked()){
                    indexServerImagePath = indexWebServerURL;
                    Pair p = getDatasWebServerURL().get(getDatasKeys()[indexServerImagePath]);
                    etServerImagePath.setText((CharSequence) p.second);
                }
                break;
        }
    }

    /**
     * Built once from the map and reused, so a radio position refers to the same key on every
     * click.
     */
    private String[] datasKeys;
    private String[] getDatasKeys(){
        if (datasKeys == null){
            datasKeys = getDatasWebServerURL().keySet().toArray(new String[0]);
        }
        return datasKeys;
    }
    private LinkedHashMap<String, Pair<String, String>> datas;
    /**
     * Builds the environment table on first use. LinkedHashMap keeps entries in put order, which
     * both radio lists and the key array depend on. In each Pair, first is the web service URL and
     * second is the image-server base.
     */
    private LinkedHashMap<String, Pair<String, String>> getDatasWebServerURL(){
        if (datas == null){
            datas = new LinkedHashMap<>();

            datas.put("103开发环境", new Pair<>(
                    "http://10.27.1.103:7711/AppInterface/WebAPI.asmx",
                    "http://10.27.1.190:7712"));
            datas.put("190测试环境", new Pair<>(
                    "http://10.27.1.190:7711/AppInterface/WebAPI.asmx",
                    "http://10.27.1.190:7712"));

            datas.put("demo环境", new Pair<>(
                    "http://api.demo.edu-portal.example/AppInterface/WebAPI.asmx",
                    "http://res.demo.edu-portal.example"));

            datas.put("东莞uat环境", new Pair<>(
                    "http://api.site01.edu-portal.example/AppInterface/WebAPI.asmx",
                    "http://res.site01.edu-portal.example"));
            datas.put("东莞Production环境", new Pair<>(
                    "http://api.site02.edu-portal.example/AppInterface/WebAPI.asmx",
                    "http://res.site02.edu-portal.example"));

            datas.put("茂名环境", new Pair<>(
                    "http://api.site03.edu-portal.example/AppInterface/WebAPI.asmx",
                    "http://res.site03.edu-portal.example"));
            datas.put("佛山环境", new Pair<>(
                    "http://api.site04.edu-portal.example/AppInterface/WebAPI.asmx",
                    "http://res.site04.edu-portal.example"));
            datas.put("惠东环境", new Pair<>(
                    "http://api.site05.edu-portal.example/AppInterface/WebAPI.asmx",
                    "http://res.site05.edu-portal.example"));
            datas.put("湛江环境", new Pair<>(
                    "http://api.site06.edu-portal.example/AppInterface/WebAPI.asmx",
                    "http://res.site06.edu-portal.example"));
            datas.put("汕尾环境", new Pair<>(
                    "http://api.site07.edu-portal.example/AppInterface/WebAPI.asmx",
                    "http://res.site07.edu-portal.example"));
            datas.put("韶关环境", new Pair<>(
                    "http://api.site08.edu-portal.example/AppInterface/WebAPI.asmx",
                    "http://res.site08.edu-portal.example"));
            datas.put("珠海环境", new Pair<>(
                    "http://api.site09.edu-portal.example/AppInterface/WebAPI.asmx",
                    "http://res.site09.edu-portal.example"));
            datas.put("惠州环境", new Pair<>(
                    "http://api.site10.edu-portal.example/AppInterface/WebAPI.asmx",
                    "http://res.site10.edu-portal.example"));
            datas.put("江门环境", new Pair<>(
                    "http://api.site11.edu-portal.example/AppInterface/WebAPI.asmx",
                    "http://res.site11.edu-portal.example"));
            datas.put("云浮环境", new Pair<>(
                    "http://api.site12.edu-portal.example/AppInterface/WebAPI.asmx",
                    "http://res.site12.edu-portal.example"));
        }
        return datas;
    }
}
