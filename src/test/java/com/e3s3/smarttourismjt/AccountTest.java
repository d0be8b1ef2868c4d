/*
 * Drives the account screens through Robolectric against the stub server that AppTest starts fresh
 * for each test: registration, login, password recovery and change, the personal centre, the
 * profile and the avatar. Each test fills ChangedInputBox fields, presses the title bar's right
 * button or the login button, and lets settle run the requests. It then checks the latest toast,
 * LoginInfoDP's user, the activity result, or the server's users table read through
 * TestServer.rows. Tests that need a signed-in user call login, which sets the session without the
 * login screen.
 */
package com.e3s3.smarttourismjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.widget.ListView;

import com.e3s3.stubserver.TestServer;
import com.e3s3.smarttourismjt.android.controller.ForgetPwdActivity;
import com.e3s3.smarttourismjt.android.controller.LoginActivity;
import com.e3s3.smarttourismjt.android.controller.ModifyPwdActivity;
import com.e3s3.smarttourismjt.android.controller.OrderManagementActivity;
import com.e3s3.smarttourismjt.android.controller.RegistrationActivity;
import com.e3s3.smarttourismjt.android.controller.SelfCenterActivity;
import com.e3s3.smarttourismjt.android.controller.SelfInfoPerfectActivity;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.widget.ChangedInputBox;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

	/**
	 * Sets the text as if it were typed. The id must belong to a ChangedInputBox, or the cast
	 * fails.
	 */
	private static void fill(Activity activity, int id, String text) {
		((ChangedInputBox) activity.findViewById(id)).setInputText(text);
	}

	/** The title bar's right button: 注册, 确定, 提交, 保存. */
	private static void confirm(Activity activity) {
		titleBar(activity).getRightButton().performClick();
		// The press sends a request, so the test settles before it reads toasts or server rows.
		settle();
	}

	/**
	 * Searches the server's users table for a matching USERNAME and returns null when no row
	 * matches. That lets assertNotNull show that registration created the row.
	 */
	private static Map<String, Object> user(String name) {
		for (Map<String, Object> user : TestServer.rows("users")) {
			if (name.equals(user.get("USERNAME"))) {
				return user;
			}
		}
		return null;
	}

	@Test
	public void registeredUserIsLoggedInAndLogsInAgainByItself() {
		Activity register = start(RegistrationActivity.class, null);
		fill(register, R.id.inputBox_user, "traveller");
		fill(register, R.id.inputBox_email, "traveller@example.com");
		fill(register, R.id.inputBox_pwd, "secret12");
		fill(register, R.id.inputBox_pwd_again, "secret12");
		confirm(register);

		assertNotNull(user("traveller"));
		assertEquals("traveller", LoginInfoDP.getLoginInfoBean().getUserName());
		assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

		// Clearing the in-memory user and opening the login screen shows it logging in again
		// without input and finishing at once.
		LoginInfoDP.setLoginInfoBean(null);
		Activity login = start(LoginActivity.class, null);
		assertTrue(login.isFinishing());
		assertEquals("traveller", LoginInfoDP.getLoginInfoBean().getUserName());
	}

	@Test
	public void registrationChecksItsFieldsBeforeSending() {
		Activity register = start(RegistrationActivity.class, null);
		// The count is taken before any attempt, because the attempts refused on the device must
		// not add a user.
		int users = TestServer.rows("users").size();
		// Five characters is below the 6 to 30 range that the toast names.
		fill(register, R.id.inputBox_user, "short");
		confirm(register);
		assertEquals("请输入6-30字符的用户名", ShadowToast.getTextOfLatestToast());

		fill(register, R.id.inputBox_user, "traveller");
		fill(register, R.id.inputBox_email, "traveller@example.com");
		fill(register, R.id.inputBox_pwd, "secret12");
		fill(register, R.id.inputBox_pwd_again, "secret13");
		confirm(register);
		assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
		assertEquals(users, TestServer.rows("users").size());

		// This name already exists on the server, so the same form now fails there and shows the
		// server's message.
		fill(register, R.id.inputBox_user, "tourist01");
		fill(register, R.id.inputBox_pwd_again, "secret12");
		confirm(register);
		assertEquals("注册失败用户名已存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginShowsTheServersAnswerToAWrongPassword() {
		Activity login = start(LoginActivity.class, null);
		fill(login, R.id.inputBox_user, "tourist01");
		// An empty password is refused before any request is sent.
		fill(login, R.id.inputBox_pwd, "");
		login.findViewById(R.id.btn_bot_login).performClick();
		settle();
		assertEquals("请输入6-16字符的密码", ShadowToast.getTextOfLatestToast());

		fill(login, R.id.inputBox_pwd, "wrong-password");
		login.findViewById(R.id.btn_bot_login).performClick();
		settle();
		assertEquals("登录失败:用户名或密码错误", ShadowToast.getTextOfLatestToast());
		// A failed login must leave nobody logged in.
		assertFalse(LoginInfoDP.isLogin());

		fill(login, R.id.inputBox_pwd, "123456");
		login.findViewById(R.id.btn_bot_login).performClick();
		settle();
		assertTrue(LoginInfoDP.isLogin());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
	}

	@Test
	public void forgottenPasswordNeedsTheAccountsEmail() {
		Activity forget = start(ForgetPwdActivity.class, null);
		fill(forget, R.id.inputBox_account, "tourist01");
		fill(forget, R.id.inputBox_email, "some-one.else@example.travel");
		confirm(forget);
		assertEquals("提交失败，账号与邮箱不匹配", ShadowToast.getTextOfLatestToast());

		fill(forget, R.id.inputBox_email, "tourist01@example.com");
		confirm(forget);
		assertEquals("提交成功，请查收您的邮箱", ShadowToast.getTextOfLatestToast());
		// On success the screen closes itself.
		assertTrue(forget.isFinishing());
	}

	@Test
	public void changedPasswordNeedsTheOldOneAndLogsInAfterwards() throws Exception {
		login();
		Activity modify = start(ModifyPwdActivity.class, null);
		// This old password does not match the one the server holds, 123456.
		fill(modify, R.id.inputBox_pwd, "badold");
		fill(modify, R.id.inputBox_newPwd, "newpass1");
		fill(modify, R.id.inputBox_newPwd_again, "newpass1");
		confirm(modify);
		assertEquals("密码修改失败原密码错误", ShadowToast.getTextOfLatestToast());

		fill(modify, R.id.inputBox_pwd, "123456");
		confirm(modify);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

		// Logging in again with the new password shows that the server stored the change.
		LoginInfoDP.setLoginInfoBean(null);
		Activity login = start(LoginActivity.class, null);
		fill(login, R.id.inputBox_user, "tourist01");
		fill(login, R.id.inputBox_pwd, "newpass1");
		login.findViewById(R.id.btn_bot_login).performClick();
		settle();
		assertTrue(LoginInfoDP.isLogin());
	}

	@Test
	public void selfCentreShowsTheUserAndOpensItsRows() throws Exception {
		login();
		Activity centre = start(SelfCenterActivity.class, null);
		assertTrue(screen(centre).contains("tourist01"));

		ListView rows = (ListView) centre.findViewById(R.id.lv_selfcenter);
		// Row position 1 opens the password change screen.
		rows.performItemClick(rows.getChildAt(1), 1, 1);
		assertEquals(ModifyPwdActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void editedProfileIsHeldByTheServer() throws Exception {
		login();
		Activity profile = start(SelfInfoPerfectActivity.class, null);
		// The form starts from the signed-in user's stored name.
		assertEquals("林游", ((ChangedInputBox) profile.findViewById(R.id.inputBox_name)).getInputText());

		// Five digits fail the phone format check on the device.
		fill(profile, R.id.inputBox_mobile, "12345");
		confirm(profile);
		assertEquals("电话号码格式不正确", ShadowToast.getTextOfLatestToast());

		fill(profile, R.id.inputBox_name, "林 新名");
		fill(profile, R.id.inputBox_mobile, "13900000002");
		confirm(profile);
		// The server's row and the in-memory user both have to carry the edit.
		assertEquals("林 新名", user("tourist01").get("NAME"));
		assertEquals("13900000002", user("tourist01").get("PHONE"));
		assertEquals("林 新名", LoginInfoDP.getLoginInfoBean().getName());
	}

	@Test
	public void uploadedAvatarIsHeldByTheServer() throws Exception {
		login();
		Activity profile = start(SelfInfoPerfectActivity.class, null);
		Bitmap cropped = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		// Delivers a 100×100 bitmap in the data extra as the result for request code 2, the way
		// the crop step would.
		shadowOf(profile).callOnActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		// Up to 40 settles, each about 2 s of looper time, are run until the server's IMG no
		// longer names the default avatar.png. The settle after that lets the app handle the
		// answer.
		for (int i = 0; i < 40 && ((String) user("tourist01").get("IMG")).contains("avatar.png"); i++) {
			settle();
		}
		settle();

		String img = (String) user("tourist01").get("IMG");
		assertTrue(img, img.contains("/upload/"));
		assertEquals(img, LoginInfoDP.getLoginInfoBean().getImg());
		// The newest broadcast must carry updateImgAction.
		assertEquals("updateImgAction", shadowOf(profile.getApplication()).getBroadcastIntents()
				.get(shadowOf(profile.getApplication()).getBroadcastIntents().size() - 1).getAction());
	}

	@Test
	public void aPhotoTakenWhileTheScreenIsRebuiltIsTheOneCropped() throws Exception {
		login();
		ActivityController<SelfInfoPerfectActivity> controller = Robolectric.buildActivity(SelfInfoPerfectActivity.class).setup();
		settle();
		// Tapping the top row opens a popup, and its yes button starts the camera with an output
		// Uri.
		controller.get().findViewById(R.id.rlyt_selftop).performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		pop.getContentView().findViewById(R.id.btn_yes).performClick();
		Uri photo = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);

		// recreate rebuilds the activity as a rotation would. The camera's answer then reaches the
		// new instance with no data, so the photo Uri has to survive the rebuild for the crop
		// request to carry it.
		controller.recreate();
		shadowOf(controller.get()).callOnActivityResult(1, Activity.RESULT_OK, null);
		assertEquals(photo, shadowOf(controller.get()).getNextStartedActivity().getData());
	}

	@Test
	public void anInvalidSessionOpensTheLoginScreen() throws Exception {
		// login returns the same bean it stored in LoginInfoDP, so changing its session id leaves
		// a session the server rejects.
		login().setSessionId("expired");
		Activity orders = start(OrderManagementActivity.class, null);
		// A rejected session sends the user on to the login screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
	}
}
