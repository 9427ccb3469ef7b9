/*
 * Registration screen that collects a community user's details, loads the ID-type and gender pick
 * lists from StdPickListBLL in background tasks, and submits one RegisterEduCommunityUsersVirtual
 * through EduCommunityUsersBLL. onCreate injects the views, sets up the toolbar, starts the
 * ID-type load, then wires the listeners. The pick-list tasks write the chosen SysIDs into the
 * displayName and gender fields, which the register click reads later. Each text field has a clear
 * icon that is visible only while that field has focus, and blur handlers check password length,
 * password match and mobile format. A successful registration opens LoginActivity.
 */
package fenlatro.oep.module.cmm.cmmMine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.bll.EduCommunityUsersBLL;
import fenlatro.oep.bll.StdPickListBLL;
import fenlatro.oep.entity.RegisterEduCommunityUsersVirtual;
import fenlatro.oep.entity.StdPickListVirtual;
import fenlatro.oep.entity.enums.PickListCategory;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.sign.LoginActivity;
import fenlatro.oep.view.dialog.LoadingDialog;

public class MineRegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Injected views are filled by x.view().inject in onCreate. Each EditText pairs with an
     * ImageView that empties it through onClick and is shown only while that field has focus.
     */
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.sp_IDType)
    private Spinner sp_IDType;

    @ViewInject(R.id.tv_userName)
    private EditText tv_userName;
    @ViewInject(R.id.iv_attachments)
    private ImageView iv_attachments;
    @ViewInject(R.id.tv_userRealName)
    private EditText tv_userRealName;
    @ViewInject(R.id.iv_steUserRealName)
    private ImageView iv_steUserRealName;
    @ViewInject(R.id.tv_userAccount)
    private EditText tv_userAccount;
    @ViewInject(R.id.iv_userAccount)
    private ImageView iv_userAccount;
    @ViewInject(R.id.tv_userPassword)
    private EditText tv_userPassword;
    @ViewInject(R.id.iv_userPassword)
    private ImageView iv_userPassword;
    @ViewInject(R.id.tv_register)
    private TextView tv_register;
    @ViewInject(R.id.rg_gender)
    private RadioGroup rg_gender;
    @ViewInject(R.id.tv_Password)
    private EditText tv_Password;
    @ViewInject(R.id.iv_Password)
    private ImageView iv_Password;
    @ViewInject(R.id.tv_IDCardNo)
    private EditText tv_IDCardNo;
    @ViewInject(R.id.iv_IDCardNo)
    private ImageView iv_IDCardNo;
    @ViewInject(R.id.tv_Telephone)
    private EditText tv_Telephone;
    @ViewInject(R.id.iv_Telephone)
    private ImageView iv_Telephone;
    @ViewInject(R.id.tv_Mobile)
    private EditText tv_Mobile;
    @ViewInject(R.id.iv_Mobile)
    private ImageView iv_Mobile;
    @ViewInject(R.id.tv_Email)
    private EditText tv_Email;
    @ViewInject(R.id.iv_Email)
    private ImageView iv_Email;
    @ViewInject(R.id.et_address)
    private EditText et_address;
    @ViewInject(R.id.iv_address)
    private ImageView iv_address;
    @ViewInject(R.id.tv_description)
    private EditText tv_description;
    @ViewInject(R.id.iv_Description)
    private ImageView iv_Description;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    /**
     * A new instance is created for each register click that passes both the required-field check
     * and the password-match check.
     */
    TaskRegister taskRegister;
    /**
     * Built from the ID-type display names in TaskIDType, so spinner positions line up with the
     * loaded list's indexes.
     */
    private ArrayAdapter<String> adapter;
    /**
     * 证件类型的SysID
     */
    Integer displayName;
    /**
     * 证件类型的名称
     */
    String IDisplayName;
    /**
     * 性别存储
     */
    Integer gender;
    /**
     * Replaced by a new task on every gender change; strgender holds the checked RadioButton's
     * label, which the task matches against pick-list display names.
     */
    TaskGender taskGender;
    String strgender;
    /**
     * Created in onCreate and dismissed by TaskRegister when it finishes or is cancelled.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before initViw and the listener setup, because both dereference the injected
        // fields and would hit null views otherwise.
        x.view().inject(this);
        initViw();
        // The load is asynchronous, so the spinner stays empty and displayName stays null until
        // TaskIDType delivers its list.
        stmIDType();
        initClickListener();
        dialog = new LoadingDialog(this, this.getResources().getString(R.string.changeloading));
    }
    /**
     * Kept as a field so stmIDType can tell whether an earlier load is still running.
     */
    TaskIDType taskIDType;
    /**
     * 初始化
     */
    private void initViw() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Clearing the ActionBar title leaves the custom tv_title as the only visible heading.
        actionBar.setTitle(null);
        tv_title.setText("用户注册");
    }

    @Override
    public void onClick(View v) {
        // Each clear icon empties only its own field; note that iv_attachments is paired with
        // tv_userName. Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.iv_steUserRealName:
                tv_userRealName.setText("");
                break;
            case R.id.iv_userAccount:
                tv_userAccount.setText("");
                break;
            case R.id.iv_userPassword:
                tv_userPassword.setText("");
                break;
            case R.id.iv_Password:
                tv_Password.setText("");
                break;
            case R.id.iv_IDCardNo:
                tv_IDCardNo.setText("");
                break;
            case R.id.iv_Telephone:
                tv_Telephone.setText("");
                break;
            case R.id.iv_Mobile:
                tv_Mobile.setText("");
                break;
            case R.id.iv_Email:
                tv_Email.setText("");
                break;
            case R.id.iv_Description:
                tv_description.setText("");
                break;
            case R.id.iv_address:
                et_address.setText("");
                break;
            case R.id.iv_attachments:
                tv_userName.setText("");
                break;
        }
    }

    /**
     * 获取下拉数据
     */
    private void stmIDType() {
        // A new load starts only when none exists or the previous one has finished, so two ID-type
        // loads never overlap; the task is queued and then the pending queue is run.
        if (taskIDType == null || taskIDType.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskIDType = new TaskIDType();
            AddTask(taskIDType);
            ExecutePendingTask();
        }
    }

    /**
     * SP数据绑定
     */
    private class TaskIDType extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            StdPickListBLL stdPickListBLL = new StdPickListBLL();
            // Runs off the UI thread and returns the pick list for the IDType category, read as an
            // ArrayList in onPostExecute.
            return stdPickListBLL.GetCommunityPickListLimitedListWhere(PickListCategory.IDType);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            final ArrayList<StdPickListVirtual> list = (ArrayList<StdPickListVirtual>) o;
            if (list != null) {
                // Index i of texts is the display name of list entry i, so spinner position N
                // corresponds to list.get(N).
                String[] texts = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    texts[i] = list.get(i).getDisplayName();
                }
                adapter = new ArrayAdapter<>(MineRegisterActivity.this, android.R.layout.simple_spinner_item, texts);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_IDType.setAdapter(adapter);
            }
            // The spinner normally reports its initial selection once the adapter is set, so
            // displayName can be filled with the first entry's SysID without user action.
            sp_IDType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Example: if the list holds entries with SysID 1 and SysID 2, choosing
                    // position 1 sets displayName to 2 and IDisplayName to that entry's display
                    // name.
                    displayName=list.get(position).getSysID();
                    IDisplayName=list.get(position).getDisplayName();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    private void initClickListener() {
        /**
         * 性别选择的点击事件
         */
        rg_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the newly checked button, and its label must equal a Gender
                // pick-list display name exactly for a SysID to be found.
                RadioButton rb = (RadioButton) findViewById(checkedId);
                strgender = rb.getText().toString();
                // gender changes only when this task's onPostExecute finds a match, so until then
                // it keeps its earlier value, which is null at first.
                taskGender = new TaskGender(strgender);
                taskGender.execute();

            }
        });
        /**
         * 注册点击事件
         */
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every value is trimmed, so a field holding only spaces counts as empty in the
                // required check below.
                String userName = tv_userName.getText().toString().trim();
                String userRealName = tv_userRealName.getText().toString().trim();
                String userAccount = tv_userAccount.getText().toString().trim();
                String userPassword = tv_userPassword.getText().toString().trim();
                String Password = tv_Password.getText().toString().trim();
                String IDCardNo = tv_IDCardNo.getText().toString().trim();
                String Mobile = tv_Mobile.getText().toString().trim();
                String Telephone = tv_Telephone.getText().toString().trim();
                String Email = tv_Email.getText().toString().trim();
                // The required check needs userName, userPassword and Mobile, plus either real
                // name or account and either the confirm password or the ID number; e.g. a form
                // with an account, ID number and mobile but an empty confirm field passes that
                // check and then fails the equality test.
                String Description = tv_description.getText().toString().trim();
                //必填项
                if (!TextUtils.isEmpty(userName) && (!TextUtils.isEmpty(userRealName) || !TextUtils.isEmpty(userAccount)) && !TextUtils.isEmpty(userPassword) && (!TextUtils.isEmpty(Password) || !TextUtils.isEmpty(IDCardNo)) && !TextUtils.isEmpty(Mobile)) {
                    //两次密码一样
                    if (userPassword.equals(Password)) {
                        //需要注册的数据
                        RegisterEduCommunityUsersVirtual strCmmUsers = new RegisterEduCommunityUsersVirtual();
                        strCmmUsers.getUserName(userName);
                        strCmmUsers.setUserRealName(userRealName);
                        strCmmUsers.setUserAccount(userAccount);
                        // gender and displayName come from the asynchronous pick-list lookups and
                        // are null if those lookups have not completed or found nothing.
                        strCmmUsers.setGender(gender);
                        strCmmUsers.setIDType(displayName);
                        strCmmUsers.setIDCardNo(IDCardNo);
                        strCmmUsers.setTelephone(Telephone);
                        strCmmUsers.setMobile(Mobile);
                        strCmmUsers.setEmail(Email);
                        strCmmUsers.setDescription(Description);
                        // The confirm field's value is sent; at this point it has just been
                        // checked to equal userPassword.
                        strCmmUsers.setPassword(Password);
                        taskRegister = new TaskRegister(strCmmUsers);
                        // The task is run directly rather than through the pending-task queue used
                        // by stmIDType.
                        taskRegister.execute();
                    } else {
                        Toast.makeText(getBaseContext(), "二次输入的密码不一样", Toast.LENGTH_SHORT).show();
                        // Only the confirm field is cleared; the first password is kept so the
                        // user retypes just the second entry.
                        tv_Password.setText("");
                    }
                } else {
                    Toast.makeText(getBaseContext(), "带有红*的为必填项,请您按要求填写", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // All focus listeners use INVISIBLE rather than GONE, so the icon keeps its space and the
        // field layout does not shift when focus moves.
        tv_userAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_userAccount.setVisibility(View.VISIBLE);
                } else {
                    iv_userAccount.setVisibility(View.INVISIBLE);
                }
            }
        });
        tv_userPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_userPassword.setVisibility(View.VISIBLE);
                } else {
                    iv_userPassword.setVisibility(View.INVISIBLE);

                    // On blur, any entry shorter than six characters is cleared; e.g. "abc12" (5
                    // characters) is cleared while "abc123" is kept.
                    if (tv_userPassword.length() < 6) {
                        Toast.makeText(getBaseContext(), "请输入6-20位密码", Toast.LENGTH_SHORT).show();
                        tv_userPassword.setText("");
                    }
                }
            }
        });
        tv_Password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_Password.setVisibility(View.VISIBLE);
                } else {
                    iv_Password.setVisibility(View.INVISIBLE);

                    // Compares the raw, untrimmed texts, unlike the register click, and runs only
                    // when the confirm field loses focus, so a mismatch clears the confirm field
                    // straight away.
                    if (!tv_userPassword.getText().toString().equals(tv_Password.getText().toString())) {
                        Toast.makeText(getBaseContext(), "二次输入的密码不一样", Toast.LENGTH_SHORT).show();
                        tv_Password.setText("");
                    }
                }
            }
        });
        tv_userName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_attachments.setVisibility(View.VISIBLE);
                } else {
                    iv_attachments.setVisibility(View.INVISIBLE);
                }
            }
        });
        tv_userRealName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_steUserRealName.setVisibility(View.VISIBLE);
                } else {
                    iv_steUserRealName.setVisibility(View.INVISIBLE);
                }
            }
        });
        tv_IDCardNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_IDCardNo.setVisibility(View.VISIBLE);
                } else {
                    iv_IDCardNo.setVisibility(View.INVISIBLE);
                }
            }
        });
        tv_Telephone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_Telephone.setVisibility(View.VISIBLE);
                } else {
                    iv_Telephone.setVisibility(View.INVISIBLE);
                }
            }
        });
        tv_Mobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_Mobile.setVisibility(View.VISIBLE);
                } else {
                    iv_Mobile.setVisibility(View.INVISIBLE);
                    String numberStr = tv_Mobile.getText().toString();
                    // Accepts exactly eleven digits starting with 1: "13812345678" passes, while
                    // "1381234567" (ten digits), "+8613812345678" or an empty field fails and is
                    // cleared.
                    String regex = "^(1)\\d{10}$";
                    tv_Mobile.length();
                    if (!numberStr.matches(regex)) {
                        Toast.makeText(getBaseContext(), "请输入正确的移动电话", Toast.LENGTH_SHORT).show();
                        tv_Mobile.setText("");

                    }
                }
            }
        });



        et_address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_address.setVisibility(View.VISIBLE);
                } else {
                    iv_address.setVisibility(View.INVISIBLE);
                }
            }
        });
        tv_description.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_Description.setVisibility(View.VISIBLE);
                } else {
                    iv_Description.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Every clear icon shares this activity's onClick, which dispatches on the view id.
        iv_attachments.setOnClickListener(this);
        iv_steUserRealName.setOnClickListener(this);
        iv_userAccount.setOnClickListener(this);
        iv_userPassword.setOnClickListener(this);
        iv_Password.setOnClickListener(this);
        iv_IDCardNo.setOnClickListener(this);
        iv_Telephone.setOnClickListener(this);
        iv_Mobile.setOnClickListener(this);
        iv_Email.setOnClickListener(this);
        iv_Description.setOnClickListener(this);
        iv_address.setOnClickListener(this);
    }

    /**
     * 注册功能
     */
    private class TaskRegister extends CustomAsyncTask {
        /**
         * The record built by the register click; it is wrapped in a one-element list before
         * submission.
         */
        private RegisterEduCommunityUsersVirtual strCmmUsers;

        TaskRegister(RegisterEduCommunityUsersVirtual strCmmUsers) {
            this.strCmmUsers = strCmmUsers;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            EduCommunityUsersBLL cmmUsersBLL = new EduCommunityUsersBLL();
            // When offline the server is not called and null is returned directly.
            boolean isconn = IsNetWorkConnected();
            if (isconn) {
                ArrayList<RegisterEduCommunityUsersVirtual> listCmmUser = new ArrayList<>();
                listCmmUser.add(strCmmUsers);
                // The result is expected to be a Boolean, which onPostExecute casts and
                // interprets.
                return cmmUsersBLL.RegisterCommunityUsers(listCmmUser);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Three outcomes: true opens the login screen with a success message, false reports a
            // duplicate account, and null (the offline path) reports a network problem.
            Boolean b = (Boolean) o;
            String text = "";
            if (b != null) {
                if (b) {
                    // LoginActivity is started on top of this screen without finishing it.
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    text = "注册成功";
                } else {
                    text = "注册失败,账号重复";
                }
            } else {
                text = "注册失败,请检查网络";
            }
            // Dismissed on every outcome, before the toast is shown.
            dialog.dismiss();
            Toast.makeText(getBaseContext(), text, Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Cancellation skips onPostExecute, so the dialog is dismissed here as well.
            dialog.dismiss();
        }
    }

    private class TaskGender extends CustomAsyncTask {
        /**
         * The label of the checked RadioButton, compared against pick-list display names.
         */
        String strGmmUsers;

        TaskGender(String strGmmUsers) {
            this.strGmmUsers = strGmmUsers;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            StdPickListBLL stdPickListBLL = new StdPickListBLL();
            // Loads the whole Gender pick list on every change instead of caching it.
            return stdPickListBLL.GetCommunityPickListLimitedListWhere(PickListCategory.Gender);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            ArrayList<StdPickListVirtual> list = (ArrayList<StdPickListVirtual>) o;
            if (list != null) {
                // Scans in list order and keeps the first entry whose display name equals the
                // label; e.g. entries "X" (SysID 3) and "Y" (SysID 4) with label "Y" set gender to
                // 4.
                for (int i = 0; i < list.size(); i++) {
                    //名称进行参照  获取sysid
                    String disName = list.get(i).getDisplayName();
                    //与所选性别的名称比较
                    if (strGmmUsers.equals(disName)) {
                        //保存对应的主键
                        gender = list.get(i).getSysID();
                        // Stops at the first match; if nothing matches, or the list is null,
                        // gender keeps its previous value.
                        return;
                    }
                }
            }
        }
    }
}
