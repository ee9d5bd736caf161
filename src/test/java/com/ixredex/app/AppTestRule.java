package com.ixredex.app;

import android.content.Context;
import android.net.Uri;

import com.ixredex.app.api.user.UserActions;
import com.ixredex.app.api.user.UserRequestHandler;
import com.ixredex.app.models.datamodel.UserProfile;
import com.ixredex.app.models.network.requestmodels.user.LoginBody;
import com.ixredex.app.models.network.responsemodels.account.ExtendedTokenResponse;
import com.ixredex.app.models.network.responsemodels.account.UsersResponse;
import com.ixredex.app.utils.AppPreferences;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in for a test, and runs the app's main looper as time passes until an answer arrives.
 */
public class AppTestRule extends ExternalResource {
    @Override
    protected void before() {
        // The port comes from api_base_url, so the backend listens where the app's requests
        // already go.
        BackendServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
    }

    /** Signs the demo account of the stand-in's seed in, through the app's own user requests, as LoginActivity does. */
    public UserProfile signIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences preferences = AppPreferences.getInstance(context);
        // One slot, shared with the recorder; the callback writes it and the lambdas below only
        // read it.
        final Object[] result = new Object[1];
        CallbackRecorder<UserActions.UserAction> callback = new CallbackRecorder<>(result);
        LoginBody body = new LoginBody();
        body.email = "demo@example.com";
        body.password = "password1";
        new UserRequestHandler(callback, context).request(UserActions.UserAction.USER_AUTH, body);
        // An error or offline answer arrives as a String, so the cast below would then fail.
        await(() -> result[0] != null);
        preferences.setBearerToken(((ExtendedTokenResponse) result[0]).token);
        // Cleared so the next await waits for the USER_SHOW answer, not the login's.
        result[0] = null;
        // Sent only after the bearer token is stored.
        new UserRequestHandler(callback, context).request(UserActions.UserAction.USER_SHOW, null);
        await(() -> result[0] != null);
        UserProfile profile = ((UsersResponse) result[0]).users.get(0);
        preferences.setPersonalInfo(profile);
        preferences.setLoggedStatus(2);
        return profile;
    }

    /** Runs the main looper until the condition holds or ten seconds pass; returns whether it held. */
    public boolean await(Callable<Boolean> condition) throws Exception {
        // Up to 100 rounds: 20 s of looper time and 10 s of real sleep. A condition that already
        // holds still costs one 200 ms idle.
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            if (condition.call()) return true;
            // idleFor advances only the looper's clock; the sleep gives background threads real
            // time to answer.
            Thread.sleep(100);
        }
        return false;
    }
}
