package com.ixredex.app.api.request.password;

import android.content.Context;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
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
    private final CallbackRecorder<PasswordApi.PasswordType> callback = new CallbackRecorder<>(result);

    @Test
    public void answersReachTheCallback() throws Exception {
        Object sent = reset("demo@example.com");
        assertTrue(((LoginResponse) sent).getSuccess());

        assertEquals("error: We couldn't find an account with that email.", reset("nobody@example.com"));
        assertEquals("OK", callback.button);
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
