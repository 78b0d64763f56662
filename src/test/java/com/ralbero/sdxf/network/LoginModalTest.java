package com.ralbero.sdxf.network;

import com.erongdu.wireless.tools.encryption.MDUtil;
import com.ralbero.sdxf.MyApplication;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.LoginBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A model's call through RDClient reaches the server that the setting names, and its answer, an
 * error answer or a missing server each end in the matching callback.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginModalTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private final StringBuilder outcome = new StringBuilder();
    private LoginBean user;

    private Callback<LoginBean> callback() {
        return new Callback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                user = bean;
                outcome.append("success");
            }

            @Override
            public void onFailure(String s) {
                outcome.append("failure:").append(s);
            }

            @Override
            public void onError(String s) {
                outcome.append("error:").append(s);
            }

            @Override
            public void onComplete() {
                outcome.append("|complete");
            }
        };
    }

    private static String password(String plain) {
        return MDUtil.encode(MDUtil.TYPE.MD5, plain).toUpperCase();
    }

    @Test
    public void loginReachesServerAndStoresUser() throws Exception {
        LoginModal.login("admin", password("admin123"), callback());
        StubServerRule.await(() -> outcome.toString().endsWith("|complete"));

        assertEquals("success|complete", outcome.toString());
        assertEquals(4491, user.getUserId());
        assertTrue(user.getIsAdmin() > 0);
        assertTrue(MyApplication.isLogin);
        assertEquals(4491, LoginModal.getLoginInfo().getUserId());
    }

    @Test
    public void wrongPasswordEndsInFailureWithServerMessage() throws Exception {
        LoginModal.login("admin", password("wrong"), callback());
        StubServerRule.await(() -> outcome.toString().endsWith("|complete"));

        assertTrue(outcome.toString(), outcome.toString().startsWith("failure:"));
        assertTrue(outcome.length() > "failure:|complete".length());
        assertNull(user);
    }

    @Test
    public void noServerEndsInNetworkError() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("sdxf.server", "http://127.0.0.1:" + port + "/");
        LoginModal.login("admin", password("admin123"), callback());
        StubServerRule.await(() -> outcome.toString().endsWith("|complete"));

        assertEquals("error:网络连接失败，请检查网络设置|complete", outcome.toString());
    }
}
