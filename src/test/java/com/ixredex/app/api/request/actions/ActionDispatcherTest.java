package com.ixredex.app.api.request.actions;

import android.content.Context;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.CallbackRecorder;
import com.ixredex.app.models.network.requestmodels.location.LocationBody;
import com.ixredex.app.models.network.responsemodels.addresses.AddressListResponse;
import com.ixredex.app.models.network.responsemodels.kitchens.KitchenResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The dispatcher as the address screens call it: the stand-in's answers, good or refused, reach onActionResult.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Object[] result = new Object[1];
    private final CallbackRecorder<ActionTypes.Action> callback = new CallbackRecorder<>(result);

    @Test
    public void answersReachTheCallback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        app.signIn();
        new ActionDispatcher(callback, context).dispatch(ActionTypes.Action.ADDRESS_ALL_USER, null);
        assertTrue(app.await(() -> result[0] != null));
        AddressListResponse list = (AddressListResponse) result[0];
        assertTrue(list.getSuccess());
        assertFalse(list.addresses.isEmpty());

        // a place no kitchen serves: the refusal comes back as an answer with code 8
        result[0] = null;
        LocationBody location = new LocationBody();
        location.lat = 40.0;
        location.lon = -100.0;
        new ActionDispatcher(callback, context).dispatch(ActionTypes.Action.KITCHEN_SERVICE, location);
        assertTrue(app.await(() -> result[0] != null));
        KitchenResponse kitchen = (KitchenResponse) result[0];
        assertFalse(kitchen.getSuccess());
        assertEquals(Integer.valueOf(8), kitchen.getCode());
    }
}
