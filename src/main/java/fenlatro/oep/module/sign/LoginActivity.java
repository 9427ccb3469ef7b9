/*
 * Runs the sign-in screen: password login, login through WeChat, a dropdown of saved accounts, and
 * a hidden server-info dialog opened by repeated taps. onCreate reads the launch intent, injects
 * the views, and starts background tasks that fetch carousel HTML, app permissions and a tag
 * prefix; it also prefills the last stored account. The password button and the WeChat path both
 * end in TaskLogin. TaskLogin's result goes to handleLoginResultData, which saves the user per
 * type into shared preferences and records the credentials in the local account table. It then
 * either asks for a password change or starts the main activity named in resources, carrying
 * forward the launch intent's action and bundle.
 */
package fenlatro.oep.module.sign;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.Base64Encryptor;
import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.R;
import fenlatro.oep.adapter.UserRowAdapter;
import fenlatro.oep.bll.EduCarouselsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.component.ClearEditText;
import fenlatro.oep.db.UserRowDaoDB;
import fenlatro.oep.entity.AccessDeviceInfo;
import fenlatro.oep.entity.AppPermissionsInfo;
import fenlatro.oep.entity.CamTraineeDetailsVirtual;
import fenlatro.oep.entity.CommunityUserDetailsVirtual;
import fenlatro.oep.entity.EduCarousels;
import fenlatro.oep.entity.ResultInfo;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.UserDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.entity.WeChatLoginAuthorizationInfo;
import fenlatro.oep.entity.WeChatOAuthUserInfo;
import fenlatro.oep.entity.enums.HttpMessageCode;
import fenlatro.oep.entity.enums.PickListCategory;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.entity.table.UserRow;
import fenlatro.oep.eventbus.PushEvent;
import fenlatro.oep.module.base.BaseLoginActivity;
import fenlatro.oep.module.setting.ChangePwdActivity;
import fenlatro.oep.module.wx.api.WXApiHelper;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;
import fenlatro.oep.utils.ToastUtil;
import fenlatro.oep.utils.ViewUtil;
import fenlatro.oep.utils.WebServiceHelper;
import fenlatro.oep.view.dialog.LoadingDialog;
import fenlatro.oep.view.dialog.SimpleAlertDialog;
import fenlatro.oep.view.popup.DebugPopup;
import fenlatro.oep.view.popup.WXLoginBindPopup;

public class LoginActivity extends BaseLoginActivity implements View.OnClickListener {
	private static final String TAG = "LoginActivity";
	@ViewInject(R.id.etUid)
	private ClearEditText etUid;
	@ViewInject(R.id.etPwd)
	private EditText etPwd;
	@ViewInject(R.id.btnConfirm)
	private Button btnConfirm;
	@ViewInject(R.id.llUserID)
	private LinearLayout llUserID;
	@ViewInject(R.id.webView)
	private WebView mWebView;
	@ViewInject(R.id.tv_university_name)
	private TextView tvUniversity_name;
	@ViewInject(R.id.img_logos)
	private ImageView imgLogo;
	@ViewInject(R.id.account)
	private CardView accountView;
	@ViewInject(R.id.llLoginByWeiXin)
	private LinearLayoutCompat llLoginByWeiXin;

	/**
	 * Kept from getIntentData so that redirectToMainActivity and the change-password dialog can
	 * reuse its action and bundle extras later.
	 */
	private Intent mIntent;
	/**
	 * Never empty once getIntentData has run with an intent, because an empty extra falls back to
	 * action_jump_to_main.
	 */
	private String mAction;
	/**
	 * Set by the login button or by the WeChat result, then read by TaskLogin on its background
	 * thread and by saveAccountData afterwards.
	 */
	private String mLoginId;
	/**
	 * Null on the WeChat path, where oAuthCode takes its place in the login call.
	 */
	private String mLoginPwd;
	private LoadingDialog mDialog;
	/**
	 * Null until the first login attempt; its status is checked so that a second TaskLogin is not
	 * started while one is running.
	 */
	private TaskLogin taskLogin;
	private TaskGetPermissions taskGetPermissions;
	private TaskGetUmengTagPrefix taskGetUmengTagPrefix;
	private CustomAsyncTask<?, ?> taskGetWeChatLoginAuthorizationInfo = null;
	private CustomAsyncTask<?, ?> taskGetWeChatOAuthUserInfo = null;
	private StdSystemBLL systemBLL = null;
	/**
	 * Set only by the WeChat path and passed to every later TaskLogin; the password button does
	 * not reset it.
	 */
	private String oAuthCode = null;
	/**
	 * Written by TaskGetUmengTagPrefix on a background thread and posted in a PushEvent by
	 * saveUserInfoInLocal, so it is still null if login finishes before the fetch does.
	 */
	private String mUmengTagPrefix;
	private String mCode = "";                //微信登录返回的code码
	private BroadcastReceiver broadcastReceiver = null;
	/**
	 * Flipped on every click of the account field, so clicks alternate between opening and not
	 * opening the dropdown; picking an account resets it to true.
	 */
	private boolean shouldShowPopup = true;

	private PopupWindow popupWindow;
	/**
	 * Set the first time the window gains focus and never cleared; showListPopupWindow does
	 * nothing before then, so the dropdown is never anchored to a window that has not yet had
	 * focus.
	 */
	private boolean onWindowFocusHasFocus = false;
	private int mScrolldx;
	private int mScreenHeight;


	/**
	 * Holds the fetched authorization parameters; the broadcast receiver ignores codes until this
	 * is set, then passes its config ID and state along with the code.
	 */
	private WeChatLoginAuthorizationInfo weChatLoginAuthorizationInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Runs before view injection; it only reads extras and may show a toast or dialog, so it
		// does not touch the injected fields.
		getIntentData();
		x.view().inject(this);
		String CustomerName_CN = getResources().getString(R.string.CustomerName_CN);
		tvUniversity_name.setText(CustomerName_CN);
		String CustomerImage_Logo = getResources().getString(R.string.CustomerImage_Logo);
		// The logo is looked up by a resource name stored in a string resource, so changing the
		// string selects another mipmap without changing the code.
		int Image_Logo = this.getResources().getIdentifier(CustomerImage_Logo, "mipmap", this.getPackageName());
		imgLogo.setImageResource(Image_Logo);
		// Holds the uptimes of the last three taps on the name. Each tap shifts the array left and
		// appends the new time. For taps at 1000, 2000 and 4000 ms, mHits[0] is 1000, and 4000
		// minus 1000 is 3000, which is within 5000, so the dialog opens. Before three taps,
		// mHits[0] is still 0.
		final long[] mHits = new long[3];
		tvUniversity_name.setOnClickListener(v -> {
			System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
			mHits[mHits.length - 1] = SystemClock.uptimeMillis();
			if (SystemClock.uptimeMillis() - mHits[0] <= 5000) {
				// Shows the debug popup when WebServiceHelper allows it; otherwise shows a
				// read-only dialog with the server URL, image path and process name.
				if (WebServiceHelper.shouldShowDebugPopup()) {
					new DebugPopup(this).apply().show();
				} else {
					showDialog();
				}
			}
		});
		mDialog = new LoadingDialog(this, getResources().getString(R.string.loginloading));

		// Both tasks start right away without waiting on each other; their results reach the UI
		// thread independently.
		taskGetPermissions = new TaskGetPermissions();
		taskGetPermissions.execute();
		taskGetUmengTagPrefix = new TaskGetUmengTagPrefix();
		taskGetUmengTagPrefix.execute();

		//自动填充已保存用户的账号
		UserSettingInfo<UserDetailsVirtual> user = (UserSettingInfo<UserDetailsVirtual>)
				SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<UserDetailsVirtual>>() {
				}.getType());
		// Prefills the account from the stored user settings; the password is not prefilled here,
		// only from the dropdown.
		if (user != null && user.getUserInfo() != null) {
			String account = null;
			if (user.getUserInfo().getStdUsers() != null)
				account = user.getUserInfo().getStdUsers().getAccount();
			if (account != null)
				etUid.setText(account == null ? "" : account);
			etUid.clearFocus();
			etPwd.clearFocus();
		}

		//隐藏软键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(etUid.getWindowToken(), 0);

		InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm2.hideSoftInputFromWindow(etPwd.getWindowToken(), 0);

		//登录按钮的监听事件
		btnConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mLoginId = etUid.getText().toString();
				mLoginPwd = etPwd.getText().toString();
				if (TextUtils.isEmpty(mLoginPwd) || TextUtils.isEmpty(mLoginId)) {
					ToastUtil.showToastLong(LoginActivity.this, R.string.nameOrPwdCanNotbeNull);
				} else {
					// The loading dialog is shown before the task starts; TaskLogin dismisses it
					// in onPostExecute or in onCancelled.
					if (!mDialog.isShowing() && taskLogin == null || taskLogin.getStatus() == CustomAsyncTask.Status.FINISHED) {
						mDialog.show();
						taskLogin = new TaskLogin();
						taskLogin.execute();
					}
				}
			}
		});

		etUid.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				// Typing hides the saved-account dropdown so that it does not cover the field
				// while the user enters a new account.
				etUid.setClearIconVisible(!TextUtils.isEmpty(arg0));
				dismissListPopupWindow();
			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});
		// Sets the clear icon for prefilled text, since the watcher reacts only to later edits.
		etUid.setClearIconVisible(!TextUtils.isEmpty(etUid.getText()));
		etUid.setOnClickListener((View v) -> {
			if (shouldShowPopup) {
				showListPopupWindow();
			}
			shouldShowPopup = !shouldShowPopup;
		});
		// Gaining focus also opens the dropdown; showListPopupWindow reuses an existing hidden
		// popup instead of building a new one.
		etUid.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				showListPopupWindow();
			}
		});

		//微信登录
		llLoginByWeiXin.setOnClickListener(this);
		// Registered last; onDestroy unregisters it.
		registerReceiver();
	}

	/**
	 * The WeChat callback delivers its code through this broadcast. Only senders that hold the
	 * named permission reach the receiver, and the receiver stays registered until onDestroy.
	 */
	private void registerReceiver() {
		// 注册广播接收器
		broadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// A code is acted on only after getWeChatLoginAuthorizationInfo has stored its
				// result and when the code is non-empty; otherwise the broadcast is dropped.
				if (weChatLoginAuthorizationInfo != null && intent != null && !TextUtils.isEmpty(intent.getStringExtra("code"))) {
					mCode = intent.getStringExtra("code");
					getWeChatOAuthUserInfo(weChatLoginAuthorizationInfo.getConfigID(), mCode, weChatLoginAuthorizationInfo.getState());
				}
			}
		};
		registerReceiver(broadcastReceiver,
				new IntentFilter("broadcast.receiver.action.wx.login"),
				"fenlatro.oep.permission.RECEIVE_PERMISSION",
				null);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mDialog != null) mDialog.dismiss();
		if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
	}

	/**
	 * Reads the action and bundle that startLoginActivity puts into the intent and reacts to the
	 * flags inside the bundle.
	 */
	private void getIntentData() {
		mIntent = getIntent();
		if (mIntent != null) {
			mAction = mIntent.getStringExtra(getString(R.string.key_start_activity_action));
			if (TextUtils.isEmpty(mAction)) mAction = getString(R.string.action_jump_to_main);
			Bundle bundle = mIntent.getBundleExtra(getString(R.string.key_start_activity_bundle));
			boolean showUpPassword = false;
			if (bundle != null) {
				showUpPassword = bundle.getBoolean(getString(R.string.key_show_up_password_dialog), false);
			}
			// For the watch-live action a toast asks the user to sign in, unless the password
			// dialog will be shown instead.
			if (mAction.equals(getString(R.string.action_jump_to_watch_live))) {
				if (!showUpPassword)
					ToastUtil.showToast(this, "请先登录");
			} else if (mAction.equals(getString(R.string.action_jump_to_main))) {

			}
			// showUpPassword can be true only when the bundle is non-null, so reading the message
			// from the bundle here is guarded.
			if (showUpPassword) {
				showNeedUpPasswordDialog(bundle.getString(getString(R.string.key_show_up_password_dialog_msg), "请先修改密码！"));
			}
		}
	}

	@SuppressLint("InflateParams")
	private void showDialog() {
		setFinishOnTouchOutside(false);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_simple_text, null);
		TextView tv = view.findViewById(R.id.tv);
		tv.setText("WebServerURL:  " + WebServiceHelper.getWebServerURL() + "\n\n" + "ServerImagePath:  " + WebServiceHelper.getServerImagePath() + "\n\n" + "ApplicationInfo:  " + LoginActivity.this.getApplicationInfo().processName);
		dialogBuilder.setTitle("");
		dialogBuilder.setView(view);
		dialogBuilder.setPositiveButton("确定", (dialog, which) -> {
			dialog.dismiss();
		});
		dialogBuilder.show();
	}

	/**
	 * 取消PopuWindow
	 */
	private void dismissListPopupWindow() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			onWindowFocusHasFocus = true;
		}
	}

	/**
	 * Shows saved accounts, newest login first, below the account card. A popup that is already
	 * built is re-shown as it is; otherwise a new one is built with fresh rows.
	 */
	private void showListPopupWindow() {

		if (!onWindowFocusHasFocus) {
			return;
		}
		// With no saved rows nothing is shown, and any existing popup is left as it is.
		List<UserRow> userRows = UserRowDaoDB.queryAllByLoginTime(this);
		if (userRows == null || userRows.size() <= 0) {
			return;
		}
		// The re-show path keeps the adapter data from when the popup was built; rows are not
		// queried again here.
		if (accountView != null && popupWindow != null && popupWindow.getContentView() != null && !popupWindow.isShowing()) {
			// The 500 ms delay lets the layout settle before anchoring; isFinishing stops the
			// popup from being shown on a closing activity.
			accountView.postDelayed(() -> {
				if (!isFinishing()) {
					popupWindow.showAsDropDown(accountView);
				}
			}, 500L);
			return;
		}

		UserRowAdapter adapter = new UserRowAdapter((ArrayList<UserRow>) userRows);
		View filterView = LayoutInflater.from(this).inflate(R.layout.popup_window_login, null);
		RecyclerView recycler = filterView.findViewById(R.id.recycler);
		recycler.setAdapter(adapter);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
		recycler.setLayoutManager(linearLayoutManager);
		popupWindow = new PopupWindow(this, null, R.style.transparent_dialog_them);
		popupWindow.setContentView(filterView);
		// Matches the card width; this reads the measured width, so it is 0 if the card has not
		// been laid out yet.
		popupWindow.setWidth(accountView.getWidth());
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		// INPUT_METHOD_NEEDED lets the popup sit alongside the soft keyboard while the account
		// field is being edited.
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		accountView.postDelayed(() -> {
			if (!isFinishing()) {
				popupWindow.showAsDropDown(accountView);
			}
		}, 500L);
		popupWindow.setBackgroundDrawable(null);

		// A tap on the clear icon deletes the row from the table and from the list, and dismisses
		// the popup once the list is empty; a tap on an account fills both fields.
		adapter.setOnItemChildClickListener((adapter1, view, position) -> {
			UserRow row = (UserRow) adapter1.getData().get(position);
			switch (view.getId()) {
				case R.id.clear:
					UserRowDaoDB.deleteByKeyData(this, row.getId());
					adapter1.remove(position);
					if (adapter1.getData().size() == 0)
						popupWindow.dismiss();
					break;
				case R.id.tvAccount:
					// Reset so that the next click on the account field opens the dropdown again.
					shouldShowPopup = true;
					etUid.setText(row.getAccount());
					// The stored password goes through Base64Encryptor.Decode; saveAccountData
					// stores it through Base64Encryptor.Encrypt.
					etPwd.setText(Base64Encryptor.Decode(row.getPassWord()));
					popupWindow.dismiss();
					break;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.llLoginByWeiXin:
				getWeChatLoginAuthorizationInfo();
				break;
			default:
				break;
		}
	}

	/**
	 * 获取微信认证参数并调起微信登录
	 */
	private void getWeChatLoginAuthorizationInfo() {
		// Only one request runs at a time. The flow is: authorization info, then the WeChat app,
		// then a broadcast carrying the code, then getWeChatOAuthUserInfo.
		if (taskGetWeChatLoginAuthorizationInfo != null && taskGetWeChatLoginAuthorizationInfo.getStatus() != CustomAsyncTask.Status.FINISHED) {
			ToastUtil.showToast(LoginActivity.this, "正在处理上一个请求，请稍后");
			return;
		}
		taskGetWeChatLoginAuthorizationInfo = new CustomAsyncTask<Object, WeChatLoginAuthorizationInfo>() {
			@Override
			protected WeChatLoginAuthorizationInfo doInBackground(Object... params) {
				return getSystemBLL().GetWeChatLoginAuthorizationInfo(PickListCategory.OEPWeChatConfig);
			}

			@Override
			protected void onPostExecute(WeChatLoginAuthorizationInfo resultInfo) {
				super.onPostExecute(resultInfo);
				if (resultInfo != null) {
					// Stored before WeChat is launched so that the receiver can accept the code
					// that comes back.
					weChatLoginAuthorizationInfo = resultInfo;
					WXApiHelper.INSTANCE.callWXLogin(LoginActivity.this, resultInfo);
				} else {
					ToastUtil.showToast(LoginActivity.this, "获取数据失败，请重试");
				}
			}
		};
		// Queued and run through the base class task helpers rather than executed directly.
		AddTask(taskGetWeChatLoginAuthorizationInfo);
		ExecutePendingTask();
	}

	/**
	 * 微信用户授权登录参数验证
	 */
	private void getWeChatOAuthUserInfo(Integer configID, String mCode, String state) {
		// Only one request runs at a time. The parameter mCode shadows the field of the same name,
		// and the task uses the parameter.
		if (taskGetWeChatOAuthUserInfo != null && taskGetWeChatOAuthUserInfo.getStatus() != CustomAsyncTask.Status.FINISHED) {
			ToastUtil.showToast(LoginActivity.this, "正在处理上一个请求，请稍后");
			return;
		}
		taskGetWeChatOAuthUserInfo = new CustomAsyncTask<Object, WeChatOAuthUserInfo>() {
			@Override
			protected WeChatOAuthUserInfo doInBackground(Object... params) {
				return getSystemBLL().GetWeChatOAuthUserInfo(configID, mCode, state);
			}

			@Override
			protected void onPostExecute(WeChatOAuthUserInfo resultInfo) {
				super.onPostExecute(resultInfo);
				if (resultInfo != null) {
					//未绑定有效账号时弹出绑定界面，否则直接登录
					if (resultInfo.getUserID() == null || resultInfo.getUserID() <= 0 ||
							TextUtils.isEmpty(resultInfo.getUserAccount()) ||
							TextUtils.isEmpty(resultInfo.getUserLoginOAuthCode())) {
						new WXLoginBindPopup(LoginActivity.this, resultInfo).apply().show();
					} else {
						// The server's login code replaces the password. mLoginPwd is null, so
						// saveAccountData later stores the encrypted empty string for this
						// account.
						oAuthCode = resultInfo.getUserLoginOAuthCode();
						mLoginId = resultInfo.getUserAccount();
						mLoginPwd = null;
						if (!mDialog.isShowing() && taskLogin == null || taskLogin.getStatus() == CustomAsyncTask.Status.FINISHED) {
							mDialog.show();
							taskLogin = new TaskLogin();
							taskLogin.execute();
						} else {
							ToastUtil.showToast(LoginActivity.this, "正在处理上一个请求，请稍后");
						}
					}
				} else {
					ToastUtil.showToast(LoginActivity.this, "获取数据失败，请重试");
				}
			}
		};
		AddTask(taskGetWeChatOAuthUserInfo);
		ExecutePendingTask();
	}

	/**
	 * 处理登录结果
	 */
	public void handleLoginResultData(ResultInfo<HttpResponseMessage<UserDetailsVirtual, Integer>> resultInfo) {
		// A null result shows nothing, since TaskLogin always returns a ResultInfo.
		if (resultInfo == null) {
			return;
		}
		if (resultInfo.getSuccess()) {
			final HttpResponseMessage<UserDetailsVirtual, Integer> responseMessage = resultInfo.getResult();
			if (responseMessage != null && responseMessage.getContent() != null) {
				// The extra content carries the user type and defaults to 0 when absent; the same
				// value picks the stored record and the main activity.
				Integer userType = responseMessage.getExtraContent() != null ? responseMessage.getExtraContent().intValue() : 0;
				// The account is remembered and navigation happens only when the content matched
				// the user type's class; otherwise a failure toast is shown.
				if (saveUserInfoInLocal(userType, responseMessage)) {
					// Credentials are saved only when the user details include StdUsers; they are
					// saved before the password check, so an account that must change its password
					// is still remembered.
					if (responseMessage.getContent().getStdUsers() != null)
						saveAccountData(CommonHelper.getVal(mLoginId, ""),
								Base64Encryptor.Encrypt(CommonHelper.getVal(mLoginPwd, "")));
					// A NeedUpdatePassword code keeps the user on this screen with the
					// change-password dialog instead of redirecting.
					if (responseMessage.getMessageCode() == HttpMessageCode.NeedUpdatePassword.getValue()) {
						showNeedUpPasswordDialog(CommonHelper.getVal(responseMessage.getMessage(), "请先修改密码！"));
					} else
						startActivityByAction(userType);
				} else
					Toast.makeText(this, "登录失败，请重新输入", Toast.LENGTH_SHORT).show();
			} else {
				// The server reported success but sent no content, so a PushEvent(false) is posted
				// and a data-error toast is shown.
				EventBus.getDefault().post(new PushEvent(false));
				String message = getResources().getString(R.string.login_dataerror);
				Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

			}
		} else {
			// On failure the server message is used when a response exists; a null response, for
			// example after an exception in TaskLogin, shows the loginFail resource.
			if (resultInfo.getResult() != null)
				ToastUtil.showToast(this, CommonHelper.getVal(resultInfo.getMessage(), "登陆失败，请重试"));
			else {
				ToastUtil.showToast(this, R.string.loginFail);
			}
		}
	}

	private void startActivityByAction(int userType) {
		// The screen finishes only when the main activity was actually started, so a failed
		// redirect leaves the user on the login form.
		if (redirectToMainActivity(userType)) {
			finish();
		} else {
			Toast.makeText(this,
					"进入主界面失败，请联系相关负责人",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Writes, in order, the system settings, the generic user record, and the record for the
	 * matching user type. It returns true only when the content is an instance of that type's
	 * class; an unknown type writes no typed record and returns false.
	 */
	private boolean saveUserInfoInLocal(int userType, HttpResponseMessage<UserDetailsVirtual, Integer> responseMessage) {
		boolean result = false;
		SystemSettingInfo system = (SystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
		if (system == null) {
			system = new SystemSettingInfo();
		}
		// The unlogged flag mirrors the response's success flag, and the raw type value is stored
		// alongside it.
		system.setIsUnLogin(!responseMessage.getSuccess());
		system.setUserType(responseMessage.getExtraContent());
		system.setIsNotifyExamNotice(true);
		SharedPreferencesHelper.SaveSharedPreferences(SystemSettingInfo.class, system);
		PreferencesUtils.clearUserDate();
		UserSettingInfo<UserDetailsVirtual> user = (UserSettingInfo<UserDetailsVirtual>)
				SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<UserDetailsVirtual>>() {
				}.getType());

		if (user == null) {
			user = new UserSettingInfo<>();

		}
		// The generic record is always overwritten with the new content, even when the typed check
		// below fails.
		user.setUserInfo(responseMessage.getContent());
		SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<UserDetailsVirtual>>() {
		}.getType(), user);

		if (userType == UserType.Student.value()) {
			UserSettingInfo<StudentDetailsVirtual> studentUser = (UserSettingInfo<StudentDetailsVirtual>)
					SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
					}.getType());

			if (studentUser == null) {
				studentUser = new UserSettingInfo<>();

			}
			if (responseMessage.getContent() != null && responseMessage.getContent() instanceof StudentDetailsVirtual) {
				studentUser.setUserInfo((StudentDetailsVirtual) responseMessage.getContent());
				result = true;
			} else {
				// A mismatched content class stores null for this type, so the previous login's
				// data of this type does not remain.
				studentUser.setUserInfo(null);
			}
			SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
			}.getType(), studentUser);

		} else if (userType == UserType.Teacher.value()) {
			UserSettingInfo<TeacherDetailsVirtual> teacherUser = (UserSettingInfo<TeacherDetailsVirtual>)
					SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
					}.getType());

			if (teacherUser == null) {
				teacherUser = new UserSettingInfo<>();

			}
			if (responseMessage.getContent() != null && responseMessage.getContent() instanceof TeacherDetailsVirtual) {
				teacherUser.setUserInfo((TeacherDetailsVirtual) responseMessage.getContent());
				result = true;
			} else {
				teacherUser.setUserInfo(null);
			}
			SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
			}.getType(), teacherUser);

		} else if (userType == UserType.Community.value()) {
			UserSettingInfo<CommunityUserDetailsVirtual> communityUser = (UserSettingInfo<CommunityUserDetailsVirtual>)
					SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<CommunityUserDetailsVirtual>>() {
					}.getType());

			if (communityUser == null) {
				communityUser = new UserSettingInfo<>();

			}
			if (responseMessage.getContent() != null && responseMessage.getContent() instanceof CommunityUserDetailsVirtual) {
				communityUser.setUserInfo((CommunityUserDetailsVirtual) responseMessage.getContent());
				result = true;
			} else {
				communityUser.setUserInfo(null);
			}
			SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<CommunityUserDetailsVirtual>>() {
			}.getType(), communityUser);

		} else if (userType == UserType.CampaignTrainee.value()) {
			UserSettingInfo<CamTraineeDetailsVirtual> trainee = (UserSettingInfo<CamTraineeDetailsVirtual>)
					SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<CamTraineeDetailsVirtual>>() {
					}.getType());

			if (trainee == null) {
				trainee = new UserSettingInfo<>();

			}
			if (responseMessage.getContent() != null && responseMessage.getContent() instanceof CamTraineeDetailsVirtual) {
				trainee.setUserInfo((CamTraineeDetailsVirtual) responseMessage.getContent());
				result = true;
			} else {
				trainee.setUserInfo(null);
			}
			SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<CamTraineeDetailsVirtual>>() {
			}.getType(), trainee);

		}
		// Posted whether or not saving succeeded; the prefix is null if its task has not finished
		// yet.
		EventBus.getDefault().post(new PushEvent(mUmengTagPrefix));
		return result;
	}

	/**
	 * The dialog opens ChangePwdActivity and passes on mAction; for watch-live it forwards only
	 * the watch-live parameter from the original bundle. This screen is not finished.
	 */
	public void showNeedUpPasswordDialog(String msg) {
		SimpleAlertDialog.createConfirmDialog(this, msg, "", "去修改密码", "取消",
				(dialog, which) -> {
					dialog.dismiss();
					Intent intent = new Intent(LoginActivity.this, ChangePwdActivity.class);
					intent.putExtra(getString(R.string.key_start_activity_action), mAction);
					if (mAction.equals(getString(R.string.action_jump_to_watch_live))) {
						Bundle bundleExtra = mIntent.getBundleExtra(getString(R.string.key_start_activity_bundle));
						if (bundleExtra != null && !TextUtils.isEmpty(bundleExtra.getString(getString(R.string.key_jump_to_watch_live_param)))) {
							Bundle bundle = new Bundle();
							bundle.putString(getString(R.string.key_jump_to_watch_live_param), bundleExtra.getString(getString(R.string.key_jump_to_watch_live_param)));
							intent.putExtra(getString(R.string.key_start_activity_bundle), bundle);
						}
					} else if (mAction.equals(getString(R.string.action_jump_to_main))) {

					}
					startActivity(intent);
				})
				.show();
	}

	/**
	 * 根据用户类型，跳转到配置文件中指定的主界面Activity
	 */
	private boolean redirectToMainActivity(int userType) {
		boolean result = false;
		String activityName = "";
		if (userType == UserType.Student.value()) {
			activityName = getResources().getString(R.string.RedirectToActivity_MainActivity_Student);
		} else if (userType == UserType.Teacher.value()) {
			activityName = getResources().getString(R.string.RedirectToActivity_MainActivity_Teacher);
		} else if (userType == UserType.Community.value()) {
			activityName = getResources().getString(R.string.RedirectToActivity_MainActivity_Community);
		} else if (userType == UserType.CampaignTrainee.value()) {
			activityName = getResources().getString(R.string.RedirectToActivity_MainActivity_Teacher);
		}

		if (!activityName.isEmpty()) {
			try {
				Class<?> cls = Class.forName(activityName);
				Intent intent = new Intent(this, cls);
				// The original bundle and action are forwarded so that the main activity can
				// continue to the requested target, such as watch-live.
				Bundle bundle = mIntent.getBundleExtra(getString(R.string.key_start_activity_bundle));
				if (bundle != null)
					intent.putExtra(getString(R.string.key_start_activity_bundle), bundle);
				String action = mIntent.getStringExtra(getString(R.string.key_start_activity_action));
				if (!TextUtils.isEmpty(action)) {
					intent.putExtra(getString(R.string.key_start_activity_action), action);
				}
				startActivity(intent);
				result = true;
			} catch (Exception e) {//防止Class 未找到的错误
			}
		}
		return result;
	}

	/**
	 * 将用户名和密码保存到本地
	 */
	private void saveAccountData(String userId, String userPwd) {
		UserRow userRow = new UserRow();
		userRow.setAccount(userId);
		userRow.setPassWord(userPwd);
		userRow.setLoginTime(CommonConvertor.DateTimeToString(new Date()));
		boolean insert = true;
		List<UserRow> userList = UserRowDaoDB.queryAll(this);
		if (userId != null && userList != null && userList.size() > 0) {
			for (UserRow us : userList) {
				if (userId.equals(us.getAccount())) {
					insert = false;
					// Compares encrypted forms, so the same plain password produces no write.
					if (!userPwd.equals(us.getPassWord())) {
						userRow.setId(us.getId());
						UserRowDaoDB.updateData(this, userRow);
					}
				}
			}
		}
		if (insert)
			UserRowDaoDB.insertData(this, userRow);
	}

	/**
	 * Returns a ResultInfo wrapping the raw response; resultCode is always 0. mLoginId, mLoginPwd
	 * and oAuthCode are read on the background thread at the moment it runs.
	 */
	private class TaskLogin extends CustomAsyncTask {

		@Override
		protected Object doInBackground(Object[] params) {
			HttpResponseMessage<UserDetailsVirtual, Integer> result = null;
			int resultCode = 0;
			boolean success = false;
			String message;
			try {
				StdUserBLL userBLL = new StdUserBLL();
				AccessDeviceInfo accessDeviceInfo = CommonHelper.getAccessDeviceInfo();
				result = userBLL.UserLogin(mLoginId, mLoginPwd, accessDeviceInfo, oAuthCode);
				if (result != null && result.getSuccess())
					success = true;
				else
					success = false;
				if (success)
					message = getResources().getString(R.string.loginSuccess);
				else {
					if (result != null)
						message = result.getMessage();
					else
						message = getResources().getString(R.string.loginFail);
				}
			} catch (Exception e) {
				e.printStackTrace();
				message = getResources().getString(R.string.loginFail);
			}
			return new ResultInfo<>(success, message, result, resultCode);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			mDialog.dismiss();
		}

		@Override
		protected void onPostExecute(Object objResult) {
			super.onPostExecute(objResult);
			// The dialog is dismissed before the result is handled, so it does not stay on screen
			// while the next activity starts.
			mDialog.dismiss();
			ResultInfo<HttpResponseMessage<UserDetailsVirtual, Integer>> resultInfo
					= (ResultInfo<HttpResponseMessage<UserDetailsVirtual, Integer>>) objResult;
			handleLoginResultData(resultInfo);
		}

	}

	/**
	 * Both fields are filled on the background thread and read only in onPostExecute on the UI
	 * thread.
	 */
	private class TaskGetPermissions extends CustomAsyncTask {

		private ArrayList<EduCarousels> carouselsList = null;
		private AppPermissionsInfo permissionsInfo = null;

		@Override
		protected Object doInBackground(Object[] params) {
			EduCarouselsBLL bll = new EduCarouselsBLL();
			StdSystemBLL systemBLL = new StdSystemBLL();
			carouselsList = bll.GetAllValidCarousels();
			permissionsInfo = systemBLL.GetAppPermissionsDetail();
			return null;
		}

		@Override
		protected void onPostExecute(Object objResult) {
			super.onPostExecute(objResult);
			// Only the first carousel's body is shown; the web view is hidden when the list is
			// empty or null.
			if (carouselsList != null && carouselsList.size() > 0) {
				mWebView.setVisibility(View.VISIBLE);
				String appCarousels = carouselsList.get(0).getCarouselBody();
				if (appCarousels != null) {
					initWebView(appCarousels);
				}
			} else {
				mWebView.setVisibility(View.GONE);
			}
			// Runs even when the fetch failed; a null permissions object hides the WeChat button.
			setWXLoginPermission(permissionsInfo);
		}
	}

	private class TaskGetUmengTagPrefix extends CustomAsyncTask {
		@Override
		protected Object doInBackground(Object[] params) {
			StdSystemBLL bll = new StdSystemBLL();
			mUmengTagPrefix = bll.GetUmengTagPrefix();
			return mUmengTagPrefix;
		}

		@Override
		protected void onPostExecute(Object objResult) {
			super.onPostExecute(objResult);
			// A null prefix queues another fetch with AddTask, so retries continue until a value
			// arrives; there is no retry limit.
			if (mUmengTagPrefix == null) {
				AddTask(new TaskGetUmengTagPrefix());
			} else {
				Log.i(TAG, "mUmengTagPrefix:" + mUmengTagPrefix);
			}
		}
	}

	/**
	 * Loads the carousel HTML with a null base URL and no caching. The second client replaces the
	 * first and sends every link the user taps to an external ACTION_VIEW activity.
	 */
	private void initWebView(String appCarousels) {
		mWebView.setWebViewClient(new WebViewClient());
		WebSettings ws = mWebView.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

		ws.setDomStorageEnabled(true);
		ws.setDatabaseEnabled(true);
		ws.setAppCacheEnabled(true);
		ws.setAllowFileAccess(true);
		ws.setSupportZoom(false);
		ws.setBuiltInZoomControls(false);
		mWebView.setBackgroundColor(getResources().getColor(R.color.transparent));
		mWebView.loadDataWithBaseURL(null, appCarousels, "text/html", "utf-8", null);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				try {
					Intent intent_url = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent_url);
				} catch (Exception e) {
					Toast.makeText(LoginActivity.this, "跳转失败,可能是因为没有找到浏览器哦~", Toast.LENGTH_SHORT).show();
				}
				// Returning true keeps the embedded view on the carousel instead of navigating
				// inside it.
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			}
		});
	}

	/**
	 * 配置微信登录权限，如果有配置，即显示微信登录按钮
	 */
	private void setWXLoginPermission(AppPermissionsInfo permissionsInfo) {
		// The button is shown only when the permission flag is exactly Boolean true; a null info
		// object or a null flag hides it.
		boolean isPermission = permissionsInfo != null
				&& permissionsInfo.getOEPWeChatLoginPermission() != null
				&& permissionsInfo.getOEPWeChatLoginPermission() ? true : false;
		ViewUtil.INSTANCE.setGone(llLoginByWeiXin, !isPermission);
	}

	/**
	 * 跳转到登录页面.
	 *
	 * @param from   启动该Activity的Activity
	 * @param action 跳转到登录页面的动作
	 * @param bundle 要携带的参数
	 */
	public static void startLoginActivity(Activity from, String action, Bundle bundle) {
		// Uses needReset true, so by default the back stack is cleared.
		startLoginActivity(from, action, bundle, true);
	}

	public static void startLoginActivity(Activity from, String action, Bundle bundle, boolean needReset) {
		Intent intent = new Intent(from, LoginActivity.class);
		// CLEAR_TASK takes effect only together with NEW_TASK, so both flags are set, and login
		// becomes the only activity in a new task.
		if (needReset) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// The extras use the same string-resource keys that getIntentData and
		// redirectToMainActivity read.
		if (!TextUtils.isEmpty(action))
			intent.putExtra(from.getString(R.string.key_start_activity_action), action);
		if (bundle != null) {
			intent.putExtra(from.getString(R.string.key_start_activity_bundle), bundle);
		}
		from.startActivity(intent);
	}

	public void setBind() {

	}

	/**
	 * Created lazily and shared by both WeChat tasks; TaskGetPermissions creates its own instance.
	 */
	private StdSystemBLL getSystemBLL() {
		if (systemBLL == null) {
			systemBLL = new StdSystemBLL();
		}
		return systemBLL;
	}

}
