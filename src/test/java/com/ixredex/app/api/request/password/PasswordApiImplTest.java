package com.ixredex.app.api.request.password;

import android.content.Context;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.models.network.requestmodels.user.EmailBody;
import com.ixredex.app.models.network.responsemodels.account.LoginResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The password client as ForgotPasswordActivity calls it: a sent link reaches onActionResult, an unknown e-mail onActionError. */
@RunWith(RobolectricTestRunner.class)
public class PasswordApiImplTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Object[] result = new Object[1];
    private final ActionCallback<PasswordApi.PasswordType> callback = new ActionCallback<PasswordApi.PasswordType>() {
        @Override
        public void onActionResult(PasswordApi.PasswordType action, Object response) {
            result[0] = response;
        }

        @Override
        public void onActionError(PasswordApi.PasswordType action, String message, String button) {
            result[0] = "error: " + message + " / " + button;
        }

        @Override
        public void onAction(PasswordApi.PasswordType action) {
            result[0] = "offline";
        }
    };

    @Test
    public void answersReachTheCallback() throws Exception {
        Object sent = reset("demo@example.com");
        assertTrue(((LoginResponse) sent).getSuccess());

        assertEquals("error: We couldn't find an account with that email. / OK", reset("nobody@example.com"));
    }

    private Object reset(String email) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        result[0] = null;
        EmailBody body = new EmailBody();
        body.email = email;
        new PasswordApiImpl(callback, context).submit(PasswordApi.PasswordType.PASSWORD_RESET, body);
        assertTrue(app.await(() -> result[0] != null));
        return result[0];
    }
}
