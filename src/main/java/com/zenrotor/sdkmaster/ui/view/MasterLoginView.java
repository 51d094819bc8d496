/*
 * Builds a login form in code and turns its clicks into callbacks. init reads the last saved login
 * from UserLoginInfodao and prefills the account field. It also prefills the saved password,
 * unless the name passes HuoPhoneUtil.isChinaPhoneLegal. It then lays out a title bar and a 350dp
 * form holding the account field, the password field, a forgot-password link and three buttons.
 * onClick checks the account format and hands the credentials to OnMLLoginListener, taking a phone
 * path when a stored fas value exists; the other controls only forward to their own listeners. The
 * account field's more-user action toggles a drop-down of saved logins, where choosing an entry
 * refills the fields and deleting one removes its saved record.
 */
package com.zenrotor.sdkmaster.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.UserInfo;
import com.zenrotor.sdkmaster.ui.view.edit.MasterEditText;
import com.zenrotor.sdkmaster.ui.view.edit.MasterPwEditText;
import com.zenrotor.sdkmaster.utils.Decorator;
import com.zenrotor.sdkmaster.utils.HuoPhoneUtil;
import com.zenrotor.sdkmaster.utils.ID;
import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.zenrotor.sdkmaster.utils.RUtils;
import com.zenrotor.sdkmaster.utils.ResourceLoader;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登陆框
 */
public class MasterLoginView extends BasicView implements View.OnClickListener, MasterEditText.OnETmoreUserClickListener{
	private static final int LOGIN_ACCOUNT_ID = ID.next();//登录用户的id
	/**
	 * Used as the password field's id and as the BELOW anchor for the forgot-password link, so the
	 * link's position depends on this id.
	 */
	private static final int PASSWORD_ID = ID.next();//登录用户密码id
	/**
	 * Id of the forgot-password link; the enter-game button is placed BELOW it by this id.
	 */
	private static final int FORGET_PASSWORD_ID = ID.next();//忘记密码id
	private static final int REGIST_PASSWORD_ID = ID.next();//注册密码id
	private static final int REGISTER_BUTTON_ID = ID.next();//注册用户id
	private static final int LOGIN_BUTTON_ID = ID.next();//登录id
	
	private TextView forgetPasswordText,reg_tx;
	private MasterEditText accountEdit;//账号
	private MasterPwEditText password;//密码
	private Button entergame_Button,tryPlayButton,phonequick_PlayButton;//登陆，试玩，快捷登录
	private Context context;
	ImageButton im_close;//关闭按钮
	TextView tv_Uname;//用户名
	/**
	 * Saved logins shared by the popup and RecordUserAdapter; userselect reloads it from
	 * UserLoginInfodao each time the popup opens, and it is null until then.
	 */
	List<UserInfo> userInfoList;
	RecordUserAdapter pw_adapter;//适配器
	/**
	 * Created lazily on the first more-user click and kept for later toggles.
	 */
	private PopupListView popupListView;
	//主布局
	RelativeLayout mainLayout;
	LinearLayout ll_roots;
    private PopupWindow pw_select_user;
    /**
     * Password stored for the last logged-in user, filled in during init and used to prefill the
     * password field for non-phone accounts.
     */
    private String mlastPwd;
	/**
	 * Each listener field stays null until its setter is called; every dispatch checks for null,
	 * so an unset listener makes that control do nothing.
	 */
	private OnMLLoginListener onMLLoginListener;//登陆
	private OnMLOtherLoginListener onMLOtherLoginListener;//其他登陆
	private OnMLTryPlayListener onMLTryPlayListener;//试玩
	private OnMLFogotpwdListener onMLFogotpwdListener;//忘记密码
	private OnMLMoreUserListener onMLMoreUserListener;//更多用户
	public MasterLoginView(Activity context) {
		super(context);
	}

	public MasterLoginView(Activity context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MasterLoginView(Activity context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MasterLoginView(Context context) {
		super(context);
	}

	/**
	 * Returns the raw text without trimming, unlike onClick, which trims both values before
	 * validating or sending them.
	 */
	public String getLoginAccount()
	{
		return accountEdit.getText().toString();
	}
	
	public String getPassword()
	{
		return password.getText().toString();
	}

	/**
	 * Acts as a toggle: a click while the popup is showing closes it, and otherwise the list is
	 * refreshed and shown under accountEdit.
	 */
	private void userselect(View view, int width){
		// The popup is created once and reused. Its listeners capture accountEdit and password, so it must
		// not be built before init has created them.
		if (popupListView == null){
			popupListView = new PopupListView(context);
			popupListView.setOnPopupListItemClickListener(new PopupListView.OnPopupListItemClickListener() {
				@Override
				public void onItemDelete(UserInfo item, PopupListView.OnItemDeleteOperate operate) {
					// Removes the saved record first, then operate.delete() lets the popup drop
					// the row, so the store and the visible list stay in step.
					UserLoginInfodao.getInstance(context).deleteUserLoginByName(item.username);
					operate.delete();
				}
				
				@Override
				public void onItemSelect(UserInfo item) {
					accountEdit.setEText(item.username);
					// A phone-number entry gets an empty password and the password-free hint; any
					// other entry gets its saved password back and the plain "密码" hint, undoing an
					// earlier phone selection.
					if(HuoPhoneUtil.isChinaPhoneLegal(item.username))
					{
						password.setEText("");
						password.setHint("手机号已注册可以免密登录");
					}else 
					{
						password.setEText(item.password);
						password.setHint("密码");
					}
					popupListView.dismiss();
				}
			});
		}
		if (popupListView.isShowing()){
			popupListView.dismiss();
		}else {
			// Reloaded from the store on every opening, so records deleted or added since the last
			// opening show correctly; the trimmed current account text is passed along with the
			// list.
			userInfoList= UserLoginInfodao.getInstance(Utils.getApp()).getUserLoginInfo();
			popupListView.showAsDropDown(accountEdit, userInfoList, accountEdit.getText().toString().trim());
		}

	}
	@Override
	protected void init(Context context) {
		this.context = context;
		// Read once here and used to prefill both fields; a null record or empty username leaves
		// both fields blank with their default hints.
		UserInfo lastLoginUserInfo = UserLoginInfodao.getInstance(Utils.getApp()).getUserInfoLast();
		//设置布局参数
		this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		//设置主布局的背景
		Drawable drawable = context.getResources().getDrawable(RUtils.drawable(context, "huo_login_bg"));
		this.setBackgroundDrawable(drawable);
		//设置主布局的内边距
		int padding = MetricUtil.getDip(context, 3);
		// 3dp padding on all four sides keeps the title bar and form off the edges of the
		// background drawable.
		this.setPadding(padding, padding, padding, padding);

		//标题布局设置
		RelativeLayout title = new RelativeLayout(context);
		int titleId = ID.next();//标题布局id存入 titleId
		title.setId(titleId);
		// Title bar fixed at 50dp and pinned to the top; the form below is attached to it through
		// titleId.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, MetricUtil.getDip(context, 50));
		param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		title.setLayoutParams(param);
		this.addView(title);

		//标题布局字体设置
		TextView text = new TextView(context);
		// Left empty on purpose: it serves only as the centred anchor between the logo and the
		// label.
		text.setText("");
		int textId = ID.next();//标题字体id存入 textId
        text.setId(textId);
		text.setTextColor(Color.WHITE);
		text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		text.setLayoutParams(layoutParams);
		title.addView(text);
		//标题布局的logo位置
		ImageView imageView = new ImageView(context);
		RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		imageViewParams.setMargins(MetricUtil.getDip(context, 60), MetricUtil.getDip(context, 3), 0, MetricUtil.getDip(context, 3));
		imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The logo sits to the left of the centred, empty title text, and the "用户登陆" label sits to
		// its right. This is why textId must be set before either is laid out.
		imageViewParams.addRule(RelativeLayout.LEFT_OF, textId);//位于标题字体左侧
		imageView.setLayoutParams(imageViewParams);
		Drawable logo = ResourceLoader.getBitmapDrawableFromAssets(context, "zenrotor_logo.png");
		imageView.setImageDrawable(logo);
		title.addView(imageView);
		//标题第二个字体设置
		text = new TextView(context);
		text.setText("用户登陆");
		text.setTextColor(Color.BLACK);
		text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(MetricUtil.getDip(context, 3), 0, 0, 0);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		layoutParams.addRule(RelativeLayout.RIGHT_OF, textId);
		text.setLayoutParams(layoutParams);
		title.addView(text);

		//主布局设置
		mainLayout = new RelativeLayout(context);
		// 15dp horizontal inner padding is taken from the 350dp form width, leaving 320dp for the
		// full-width fields and the enter-game button.
		int innerPadding = MetricUtil.getDip(context, 15);
		mainLayout.setPadding(innerPadding, 0, innerPadding, 0);
		//主布局设置层级
		RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
				MetricUtil.getDip(context, 350), RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The form is placed below the 50dp title bar by its id, so titleId must be assigned before
		// this rule is added.
		mainLayoutParams.addRule(RelativeLayout.BELOW, titleId);
		mainLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		mainLayout.setLayoutParams(mainLayoutParams);
		this.addView(mainLayout);

		//账号框设置
		accountEdit=new MasterEditText(context);
		accountEdit.setId(ID.next());
		//设置参数框大小
		RelativeLayout.LayoutParams username_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, MetricUtil.getDip(context, 47));
		username_params.setMargins(0, MetricUtil.getDip(context, 3), 0, 0);
		username_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		accountEdit.setLayoutParams(username_params);
		//文本框内边距
		accountEdit.setPadding(MetricUtil.getDip(context, 10), 0, MetricUtil.getDip(context, 10), 0);
		//账号输入框属性设置
		accountEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		accountEdit.setHint("用户名");
		accountEdit.setHintTextColor(Color.GRAY);
		accountEdit.setOnETmoreUserClickListener(this);
		if(lastLoginUserInfo != null && !TextUtils.isEmpty(lastLoginUserInfo.username))
		{
			accountEdit.setEText(lastLoginUserInfo.username);//输入账号
			// Moves the cursor to the end of the prefilled name so typing continues after it.
			accountEdit.setSelection(accountEdit.getText().length());//光标移到末尾
			//获得密码
			mlastPwd = UserLoginInfodao.getInstance(Utils.getApp())
					.getPwdByUsername(lastLoginUserInfo.username);
		}
		accountEdit.setCompoundDrawablePadding(MetricUtil.getDip(context, 10));//编辑框中，文本和compoundDrawables之间的距离。

		mainLayout.addView(accountEdit);

		//密码
		password=new MasterPwEditText(context);
		password.setId(PASSWORD_ID);
		//密码框大小
		RelativeLayout.LayoutParams password_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, MetricUtil.getDip(context, 47));
		password_params.addRule(RelativeLayout.BELOW, accountEdit.getId());//输入框文本下面
		password_params.addRule(RelativeLayout.CENTER_HORIZONTAL);//水平居中
		password.setLayoutParams(password_params);
		password.setPadding(MetricUtil.getDip(context, 10), 0, MetricUtil.getDip(context, 10), 0);//内边距
		//密码输入框属性设置
		password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		password.setHint("密码");
		password.setHintTextColor(Color.GRAY);
		// Example: a last user "player_01" gets the saved password with the cursor placed after
		// it, while a name accepted by isChinaPhoneLegal gets an empty field and the password-free
		// hint instead.
		if(lastLoginUserInfo != null && !TextUtils.isEmpty(lastLoginUserInfo.username))
		{
			//获得密码
			mlastPwd = UserLoginInfodao.getInstance(Utils.getApp())
					.getPwdByUsername(lastLoginUserInfo.username);
			// 手机号账号免密登录
			if(HuoPhoneUtil.isChinaPhoneLegal(lastLoginUserInfo.username))
			{
				password.setEText("");//输入密码
				password.setHint("手机号已注册可以免密登录");
			}else
			{
				password.setEText(mlastPwd);//输入密码
				password.setHint("密码");
				password.setSelection(password.getText().length());//光标移到末尾
			}

		}
		password.setCompoundDrawablePadding(MetricUtil.getDip(context, 10));
		mainLayout.addView(password);

		//忘记密码
		forgetPasswordText = new TextView(context);
		forgetPasswordText.setId(FORGET_PASSWORD_ID);
		RelativeLayout.LayoutParams fp_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);//内容包裹
		fp_params.setMargins(0, MetricUtil.getDip(context, 10), 0, 0);
		// Sits 10dp under the password field at the right edge, leaving the left side of that row
		// empty.
		fp_params.addRule(RelativeLayout.BELOW, PASSWORD_ID);
		fp_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//靠右对齐
		forgetPasswordText.setLayoutParams(fp_params);
		forgetPasswordText.setText("忘记密码？");
		forgetPasswordText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		forgetPasswordText.setTextColor(Color.GRAY);
		forgetPasswordText.setOnClickListener(this);
		// This replaces all paint flags with the subpixel flag alone, so the underline starts off;
		// the touch listener adds and removes it later.
		forgetPasswordText.setPaintFlags(Paint.SUBPIXEL_TEXT_FLAG);
		//点击忘记密码事件
		forgetPasswordText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					forgetPasswordText.setTextColor(Color.BLUE);
					forgetPasswordText.setPaintFlags(forgetPasswordText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);// 设置下划线
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					forgetPasswordText.setTextColor(Color.GRAY);
					forgetPasswordText.setPaintFlags(forgetPasswordText.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);// 取消下划线

				}
				// Returning false leaves the event unconsumed, so the view's normal handling still
				// runs and onClick fires on release.
				return false;
			}
		});
		mainLayout.addView(forgetPasswordText);//将控件添加到RelativeLayout

		//进入游戏按钮
		entergame_Button = new Button(context);
		entergame_Button.setId(ID.next());
		entergame_Button.setText("进入游戏");
		entergame_Button.setTextColor(Color.WHITE);
		entergame_Button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		Drawable gameDrawable = ResourceLoader.getBitmapDrawableFromAssets(context,"zenrotor_sdk_nor.png"); //这个方法已经处理好路径，请注意上传资源包的路径
		Drawable gamePressedDrawable = ResourceLoader.getBitmapDrawableFromAssets(context,"zenrotor_sdk_click.png"); //这个方法已经处理好路径，请注意上传资源包的路径
		// The normal image goes in the first and third slots and the click image in the middle, so
		// only that state looks different.
		Decorator.setStateImage(entergame_Button, gameDrawable, gamePressedDrawable, gameDrawable);
		RelativeLayout.LayoutParams loginParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, MetricUtil.getDip(context, 45));
		loginParams.setMargins(0, MetricUtil.getDip(context, 3), 0, 0);
		// Placed below the forgot-password link, so the link's 10dp top margin and text height add
		// to the gap above the button.
		loginParams.addRule(RelativeLayout.BELOW, FORGET_PASSWORD_ID);
		entergame_Button.setLayoutParams(loginParams);
		entergame_Button.setOnClickListener(this);
		mainLayout.addView(entergame_Button);

		//试玩按钮
		tryPlayButton = new Button(context);
		tryPlayButton.setId(REGISTER_BUTTON_ID);
		tryPlayButton.setText("一键试玩");
		tryPlayButton.setTextColor(Color.WHITE);
		tryPlayButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		Drawable tryDrawable = ResourceLoader.getBitmapDrawableFromAssets(context,"zenrotor_sdk_nor.png"); //这个方法已经处理好路径，请注意上传资源包的路径
		Drawable tryPressedDrawable = ResourceLoader.getBitmapDrawableFromAssets(context,"zenrotor_sdk_click.png"); //这个方法已经处理好路径，请注意上传资源包的路径
		Decorator.setStateImage(tryPlayButton, tryDrawable, tryPressedDrawable, tryDrawable);
		// Fixed at 100dp wide and aligned right under the enter-game button; the quick-login
		// button mirrors it on the left, so both share one row.
		RelativeLayout.LayoutParams tryPlayParams = new RelativeLayout.LayoutParams(MetricUtil.getDip(context, 100), MetricUtil.getDip(context, 45));
		tryPlayParams.setMargins(0, MetricUtil.getDip(context, 5), 0, MetricUtil.getDip(context, 5));
		tryPlayParams.addRule(RelativeLayout.BELOW, entergame_Button.getId());
		tryPlayParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//靠右对齐
		tryPlayButton.setLayoutParams(tryPlayParams);
		tryPlayButton.setOnClickListener(this);
		mainLayout.addView(tryPlayButton);

		//快捷登录按钮
		phonequick_PlayButton = new Button(context);
		phonequick_PlayButton.setId(REGISTER_BUTTON_ID);
		phonequick_PlayButton.setText("快捷登录");
		phonequick_PlayButton.setTextColor(Color.WHITE);
		phonequick_PlayButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		Drawable quickDrawable = ResourceLoader.getBitmapDrawableFromAssets(context,"zenrotor_sdk_nor.png"); //这个方法已经处理好路径，请注意上传资源包的路径
		Drawable quickPressedDrawable = ResourceLoader.getBitmapDrawableFromAssets(context,"zenrotor_sdk_click.png"); //这个方法已经处理好路径，请注意上传资源包的路径
		Decorator.setStateImage(phonequick_PlayButton, quickDrawable, quickPressedDrawable, quickDrawable);
		RelativeLayout.LayoutParams quickPlayParams = new RelativeLayout.LayoutParams(MetricUtil.getDip(context, 100), MetricUtil.getDip(context, 45));
		quickPlayParams.setMargins(0, MetricUtil.getDip(context, 5), 0, MetricUtil.getDip(context, 5));
		// Anchored to the enter-game button's id, just as the try-play button is, and aligned left
		// so the two sit side by side.
		quickPlayParams.addRule(RelativeLayout.BELOW, entergame_Button.getId());
		quickPlayParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);//靠左对齐
		phonequick_PlayButton.setLayoutParams(quickPlayParams);
		phonequick_PlayButton.setOnClickListener(this);
		mainLayout.addView(phonequick_PlayButton);

	}

	@Override
	public void onClick(View v) {
		if(v == entergame_Button)
		{
			String account = accountEdit.getText().toString().trim();
			String pwd = password.getText().toString().trim();

			// Anchored with ^ and $, so find() needs the whole trimmed account to match. For
			// example, "abc12" (5 characters) and "a-b-c-d" (hyphens) show the toast and stop,
			// while "player_01" passes.
			String regExp = "^[a-zA-Z0-9_]{6,20}$";//6-20位字母、数字或下划线组成账号
			Pattern p = Pattern.compile(regExp);
			Matcher m = p.matcher(account);
			if(!m.find())
			{
				Toast.makeText(getContext(), "请输入6-20位的英文字符或数字作为帐号", Toast.LENGTH_LONG)
						.show();
				return;
			}

			UserLoginInfodao.getInstance(
					Utils.getApp()).getPwdByUsername(account);
			// 已保存免密凭证的手机号走手机登录
			if (!TextUtils.isEmpty(UserLoginInfodao.getInstance(
					Utils.getApp()).getFasByUsername(account))
					&& HuoPhoneUtil.isChinaPhoneLegal(account)) {
				String fas = UserLoginInfodao.getInstance(getContext())
						.getFasByUsername(account);
				if (onMLLoginListener != null) {
					onMLLoginListener.onMLPLogin(account, fas,fas);
				}
			} else {
				// Every other account sends the trimmed account and password; an empty password is
				// not rejected here and is passed on as is.
				if (onMLLoginListener != null) {
					onMLLoginListener.onMLLogin(account, pwd);
				}
			}

		}else if(v == forgetPasswordText)
		{
			if(onMLFogotpwdListener != null)
			{
				onMLFogotpwdListener.onMLFogotpwd();
			}
		}else if(v == reg_tx)
		{
			// 注册文字点击不做处理
		}
		else if(v==tryPlayButton){
			if(onMLTryPlayListener!=null){
				onMLTryPlayListener.onMLTryPlay();
			}
		}else if(v==phonequick_PlayButton){
			if(onMLOtherLoginListener!=null){
				onMLOtherLoginListener.onMLotherLogin();
			}
		}
	}

	@Override
	public void onETmoreUserClick() {
        // The popup is toggled before the listener is told, so onMLMore fires both when the list
        // opens and when it closes.
        userselect(mainLayout, mainLayout.getWidth());
		if (onMLMoreUserListener != null) {
			onMLMoreUserListener.onMLMore();
		}
	}

	//完成用户名和密码的输入
	public void setLoginAccount(String account)
	{
		// Only sets the text; unlike selecting an entry from the popup, it leaves the password
		// hint and cursor as they are.
		accountEdit.setEText(account);
	}

	public void setPassword(String password)
	{
		this.password.setEText(password);
	}

	public void setOnMLFogotpwdListener(
			OnMLFogotpwdListener onMLFogotpwdListener) {
		this.onMLFogotpwdListener = onMLFogotpwdListener;
	}

	public void setOnMLLoginListener(OnMLLoginListener onMLLoginListener)
	{
		this.onMLLoginListener = onMLLoginListener;
	}

	public void setOnMLOtherLoginListener(OnMLOtherLoginListener onMLOtherLoginListener){
		this.onMLOtherLoginListener=onMLOtherLoginListener;
	}
	public void setOnMLTryPlayListener(OnMLTryPlayListener onMLTryPlayListener){
		this.onMLTryPlayListener=onMLTryPlayListener;
	}

	public void setOnMLMoreUserListener(OnMLMoreUserListener onMLMoreUserListener)
	{
		this.onMLMoreUserListener = onMLMoreUserListener;
	}

	public interface OnMLLoginListener{
		public void onMLLogin(String account , String password);//登录
		/**
		 * onClick calls this with the account and the stored fas value passed twice.
		 */
		public void onMLPLogin(String pphone , String fas ,String safas);//手机号登录

	}
	public interface OnMLOtherLoginListener{
		public void onMLotherLogin();//其他方式登录
	}
	public interface OnMLTryPlayListener{
		public void onMLTryPlay();//试玩
	}
	public interface OnMLFogotpwdListener
	{
		public void onMLFogotpwd();//忘记密码
	}

	public interface OnMLMoreUserListener{
		public void onMLMore();// 更多用户回调
	}

	/**
	 * 记录用户适配器
	 */
	private class RecordUserAdapter extends BaseAdapter {

		/**
		 * The count comes from the shared userInfoList, so the adapter needs userselect to have
		 * loaded the list before it is asked for rows.
		 */
		@Override
		public int getCount() {
			return userInfoList.size();
		}

		@Override
		public Object getItem(int position) {
			return userInfoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are simply positions, so they shift when an entry above is removed.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {//该方法保证下拉列表View在内存中的复用
				//整个item一个横向的LinearLayout
				LinearLayout ll_item = new LinearLayout(context);
				convertView = ll_item;
				ll_item.setId(ID.next());
				ll_item.setOrientation(LinearLayout.HORIZONTAL);//改变LinearLayout的布局摆放方向
				ll_item.setGravity(Gravity.CENTER_VERTICAL);//设置LinearLayout里面的view的对齐方式
				ll_item.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						MetricUtil.getDip(context, 50)));
				//左侧的点击图标
				ImageView im_iocn = new ImageView(context);
				im_iocn.setId(ID.next());
				im_iocn.setAdjustViewBounds(true);
				RelativeLayout.LayoutParams imParams = new RelativeLayout.LayoutParams(
						MetricUtil.getDip(context, 20), MetricUtil.getDip(
						context, 20));
				int margin_left = MetricUtil.getDip(context, 12);
				int margin_right = MetricUtil.getDip(context, 14);
				imParams.setMargins(margin_left, 0, margin_right, 0);
				imParams.addRule(RelativeLayout.CENTER_VERTICAL);

				//设置左侧图标
				im_iocn.setLayoutParams(imParams);
				//设置图片
				Drawable userIcon = ResourceLoader.getBitmapDrawableFromAssets(context,"zenrotor_et_user_icon.png");
				im_iocn.setImageDrawable(userIcon);
				ll_item.addView(im_iocn);
				//用户名
				tv_Uname = new TextView(context);
				tv_Uname.setId(ID.next());
				RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(
						MetricUtil.getDip(context, 80), MetricUtil.getDip(
						context, 50));
				tvParams.addRule(RelativeLayout.CENTER_VERTICAL);
				tv_Uname.setLayoutParams(tvParams);
				ll_item.addView(tv_Uname);

				//添加删除按钮
				im_close = new ImageButton(context);
				im_close.setId(ID.next());
				// A focusable child in a list row would take item clicks away from the row, so the
				// button is kept out of focus in both touch and key modes.
				im_close.setFocusable(false);//设置焦点，false时，表示不会获取焦点。
				im_close.setClickable(false);//设置是否可以被点击，false时，表示不可以被单击
				im_close.setFocusableInTouchMode(false);//该控件不能获取焦点，且不能在Touch模式设置获取焦点
				RelativeLayout.LayoutParams delParams = new RelativeLayout.LayoutParams(
						MetricUtil.getDip(context, 30), MetricUtil.getDip(
						context, 30));
				delParams.addRule(RelativeLayout.CENTER_VERTICAL);
				im_close.setLayoutParams(delParams);
				Drawable closeImage = ResourceLoader.getBitmapDrawableFromAssets(context,"zenrotor_et_user_icon.png");
				im_close.setImageDrawable(closeImage);
				ll_item.addView(im_close);
			}


			// 再次获取自定义下拉列表的View
			TextView tv_name = convertView
					.findViewById(tv_Uname.getId());
			// 从自定义下拉列表中获取"删除"按钮，并添加其点击事件
			ImageButton closeButton = convertView
					.findViewById(im_close.getId());
			// Clicking the delete button clears both fields when the current account text equals
			// this entry, deletes the saved record by name, then removes the entry from the list.
			// The name is read before remove(position) because afterwards that position holds the
			// next entry.
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (accountEdit.getText().toString().trim()
							.equals(userInfoList.get(position).username)) {
						accountEdit.setEText("");
						password.setEText("");
					}
					//保存中把用户名密码删除
					UserLoginInfodao.getInstance(context)
							.deleteUserLoginByName(
									userInfoList.get(position).username);
					userInfoList.remove(position);
					if (pw_adapter != null) {
						// When the last entry is deleted the popup is closed instead of being left
						// empty; otherwise the list is redrawn without the removed row.
						if (userInfoList.isEmpty()) {
							pw_select_user.dismiss();
						}
						RecordUserAdapter.this.notifyDataSetChanged();
					}
				}
			});
			// Set on every call, so a recycled row shows the username for its current position and
			// not one left over from earlier.
			tv_name.setText(userInfoList.get(position).username);
			return convertView;
		}

	}

}
