package com.ixredex.app.api.user;

import android.content.Context;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.models.network.requestmodels.user.LoginBody;
import com.ixredex.app.models.network.responsemodels.account.ExtendedTokenResponse;
import com.ixredex.app.models.network.responsemodels.account.UsersResponse;
import com.ixredex.app.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The user client as LoginActivity calls it: sign-in and profile answers, and a refused sign-in, reach onActionResult. */
@RunWith(RobolectricTestRunner.class)
public class UserRequestHandlerTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Object[] result = new Object[1];
    private final CallbackRecorder<UserActions.UserAction> callback = new CallbackRecorder<>(result);

    @Test
    public void answersReachTheCallback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ExtendedTokenResponse token = auth(context, "demo@example.com", "password1");
        assertTrue(token.getSuccess());
        assertNotNull(token.token);

        AppPreferences.getInstance(context).setBearerToken(token.token);
        result[0] = null;
        new UserRequestHandler(callback, context).request(UserActions.UserAction.USER_SHOW, null);
        assertTrue(app.await(() -> result[0] != null));
        assertEquals("demo@example.com", ((UsersResponse) result[0]).users.get(0).email);

        // a wrong password: the HTTP status and the server's message come back as an answer
        ExtendedTokenResponse refused = auth(context, "demo@example.com", "wrong");
        assertFalse(refused.getSuccess());
        assertEquals(Integer.valueOf(401), refused.getCode());
        assertEquals("The email or password you entered is incorrect.", refused.getMessage());
    }

    private ExtendedTokenResponse auth(Context context, String email, String password) throws Exception {
        result[0] = null;
        LoginBody body = new LoginBody();
        body.email = email;
        body.password = password;
        new UserRequestHandler(callback, context).request(UserActions.UserAction.USER_AUTH, body);
        assertTrue(app.await(() -> result[0] != null));
        return (ExtendedTokenResponse) result[0];
    }
}
