package com.ixredex.app.api.user2;

import android.content.Context;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.models.network.requestmodels.address.AddressRequest;
import com.ixredex.app.models.network.requestmodels.user.SignupBody;
import com.ixredex.app.models.network.responsemodels.account.TokenResponse;
import com.ixredex.app.models.network.responsemodels.account.UsersResponse;
import com.ixredex.app.models.network.responsemodels.addresses.AddressResponse;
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

/** The user client as RegistrationActivity calls it: register, profile and address answers, and a refused e-mail, reach onActionResult. */
@RunWith(RobolectricTestRunner.class)
public class UserApiClientTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Object[] result = new Object[1];
    private final CallbackRecorder<UserApi.UserAction> callback = new CallbackRecorder<>(result);

    @Test
    public void answersReachTheCallback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String email = "client" + System.nanoTime() + "@example.com";
        TokenResponse token = (TokenResponse) request(context, UserApi.UserAction.REGISTER_USER, signup(email));
        assertTrue(token.getSuccess());
        assertNotNull(token.token);

        AppPreferences.getInstance(context).setBearerToken(token.token);
        UsersResponse users = (UsersResponse) request(context, UserApi.UserAction.USER_SHOW, null);
        assertEquals(email, users.users.get(0).email);
        assertEquals("Ada", users.users.get(0).firstName);

        AddressRequest address = new AddressRequest("800 California St", "", "Mountain View", "CA", "94041", "", false, "Home", 37.3937, -122.0789);
        address.setDropOffLat(37.3937);
        address.setDropOffLon(-122.0789);
        AddressResponse saved = (AddressResponse) request(context, UserApi.UserAction.ADDRESS_CREATE, address);
        assertTrue(saved.getSuccess());
        assertNotNull(saved.address.getId());

        // the same e-mail again: the HTTP status and the server's message come back as an answer
        TokenResponse refused = (TokenResponse) request(context, UserApi.UserAction.REGISTER_USER, signup(email));
        assertFalse(refused.getSuccess());
        assertEquals(Integer.valueOf(409), refused.getCode());
        assertEquals("An account with this email already exists.", refused.getMessage());
    }

    private SignupBody signup(String email) {
        SignupBody body = new SignupBody();
        body.email = email;
        body.password = "secret12";
        body.firstName = "Ada";
        body.lastName = "Lovelace";
        body.phone = "+15550109999";
        body.referralCode = "";
        return body;
    }

    private Object request(Context context, UserApi.UserAction action, Object body) throws Exception {
        result[0] = null;
        new UserApiClient(callback, context).request(action, body);
        assertTrue(app.await(() -> result[0] != null));
        return result[0];
    }
}
