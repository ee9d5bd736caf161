package com.ixredex.app.api.request.verification;

import android.content.Context;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.models.network.requestmodels.user.PhoneCodeBody;
import com.ixredex.app.models.network.requestmodels.user.VerificationBody;
import com.ixredex.app.models.network.responsemodels.account.EmailsResponse;
import com.ixredex.app.models.network.responsemodels.account.LogoutResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import backend.AccountFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The verification client as ForgotEmailActivity calls it: the sent SMS code and the e-mails it unlocks reach
 * onActionResult, and so do the refusals (unknown phone 403, wrong code) with their status.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationApiImplTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Object[] result = new Object[1];
    private final CallbackRecorder<VerificationApi.VerificationType> callback = new CallbackRecorder<>(result);

    @Test
    public void answersReachTheCallback() throws Exception {
        assertTrue(((LogoutResponse) recover("+15550100100")).getSuccess());
        EmailsResponse emails = (EmailsResponse) verifyCode("+15550100100", AccountFixture.smsCode("5550100100"));
        assertTrue(emails.getSuccess());
        assertEquals(Collections.singletonList("demo@example.com"), emails.emails);

        LogoutResponse unknown = (LogoutResponse) recover("+15550000001");
        assertFalse(unknown.getSuccess());
        assertEquals(Integer.valueOf(403), unknown.getCode());

        // the code is spent once used
        EmailsResponse wrong = (EmailsResponse) verifyCode("+15550100100", "000000");
        assertFalse(wrong.getSuccess());
        assertEquals("This code is not valid.", wrong.getMessage());
    }

    private Object recover(String phone) throws Exception {
        PhoneCodeBody body = new PhoneCodeBody();
        body.phone = phone;
        return call(VerificationApi.VerificationType.RECOVER_EMAIL, body);
    }

    private Object verifyCode(String phone, String code) throws Exception {
        VerificationBody body = new VerificationBody();
        body.phone = phone;
        body.code = code;
        return call(VerificationApi.VerificationType.SMS_CODE_VERIFY, body);
    }

    private Object call(VerificationApi.VerificationType type, Object body) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        result[0] = null;
        new VerificationApiImpl(callback, context).verify(type, body);
        assertTrue(app.await(() -> result[0] != null));
        return result[0];
    }
}
