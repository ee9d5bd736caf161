package com.ixredex.app.api.variables;

import android.content.Context;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.models.network.responsemodels.cart.VariableResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.AccountFixture;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The variables client as SplashActivity calls it: the minimum build, or the backend's refusal, reaches onActionResult. */
@RunWith(RobolectricTestRunner.class)
public class VariablesApiClientTest {
    private static final String KEY = "app_minimum_application_build_android";

    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Object[] result = new Object[1];
    private final CallbackRecorder<VariablesApi.VariablesAction> callback = new CallbackRecorder<>(result);

    @Test
    public void answersReachTheCallback() throws Exception {
        VariableResponse build = request();
        assertTrue(build.getSuccess());
        assertEquals("0", build.variable);

        String value = AccountFixture.removeVariable(KEY);
        try {
            VariableResponse missing = request();
            assertFalse(missing.getSuccess());
            assertEquals(Integer.valueOf(404), missing.getCode());
        } finally {
            BackendServer.setVariable(KEY, value);
        }
    }

    private VariableResponse request() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        result[0] = null;
        new VariablesApiClient(callback, context).request(VariablesApi.VariablesAction.ANDROID_BUILD_VERSION);
        assertTrue(app.await(() -> result[0] != null));
        return (VariableResponse) result[0];
    }
}
