package com.ralbero.sdxf.jobs.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbero.sdxf.MyApplication;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Jobs;
import com.ralbero.sdxf.main.MainActivity;
import com.ralbero.sdxf.main.personalCenter.LoginActivity;
import com.ralbero.sdxf.main.personalCenter.ResetPasswordActivity;
import com.ralbero.sdxf.main.personalCenter.RetrievePasswordActivity;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29 log in, J30 retrieve password, J31 change password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void loggedOut() {
        LoginModal.loginOut();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void awaitToast(String text) throws Exception {
        StubServerRule.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static LoginActivity login(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        type(login, R.id.account, name);
        assertFalse(login.findViewById(R.id.login).isEnabled());
        type(login, R.id.password, password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void loginStoresUserAndGoesHome() throws Exception {
        LoginActivity login = login("dangyuan", "dy123456");
        awaitToast("登录成功");
        assertTrue(MyApplication.isLogin);
        assertEquals(4490, LoginModal.getLoginInfo().getUserId());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordIsShownAndLoginCanBeRetried() throws Exception {
        LoginActivity login = login("dangyuan", "wrong");
        awaitToast("用户名或密码错误");
        TextView button = login.findViewById(R.id.login);
        assertEquals("登录", button.getText().toString());
        assertTrue(button.isEnabled());
        assertFalse(login.isFinishing());
        assertFalse(MyApplication.isLogin);
    }

    @Test
    public void retrievePasswordChecksNameAgainstEmail() throws Exception {
        RetrievePasswordActivity retrieve = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        type(retrieve, R.id.loginName, "dangyuan");
        type(retrieve, R.id.email, "lisi@example.com");
        retrieve.findViewById(R.id.confirm).performClick();
        awaitToast("用户名与邮箱不匹配");
        assertFalse(retrieve.isFinishing());

        type(retrieve, R.id.email, "zhangming@example.com");
        retrieve.findViewById(R.id.confirm).performClick();
        StubServerRule.await(retrieve::isFinishing);
    }

    private static ResetPasswordActivity change(String old, String password, String again) {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(reset, R.id.oldPassword, old);
        type(reset, R.id.password, password);
        type(reset, R.id.confirmPassword, again);
        reset.findViewById(R.id.confirm).performClick();
        return reset;
    }

    @Test
    public void changedPasswordLogsOutAndIsNeededNextTime() throws Exception {
        Jobs.member();
        ResetPasswordActivity reset = change("dy123456", "newpw123", "newpw123");
        awaitToast("修改成功，需要重新登录");
        assertFalse(MyApplication.isLogin);
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("need_go_home", false));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());

        Jobs.login("dangyuan", "newpw123");
        assertEquals(4490, LoginModal.getLoginInfo().getUserId());
    }

    @Test
    public void newPasswordRulesAndWrongOldPasswordAreShown() throws Exception {
        Jobs.member();
        change("dy123456", "newpw123", "newpw124");
        assertEquals("两次输入的新密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        change("dy123456", "short", "short");
        assertEquals("密码位数必须在6～16位之间", ShadowToast.getTextOfLatestToast());
        change("dy123456", "new<pw123", "new<pw123");
        assertEquals("密码不能包含特殊字符", ShadowToast.getTextOfLatestToast());
        change("wrongold", "newpw123", "newpw123");
        awaitToast("原密码错误");
        assertTrue(MyApplication.isLogin);
    }
}
