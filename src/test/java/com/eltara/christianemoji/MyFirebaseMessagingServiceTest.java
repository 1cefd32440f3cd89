/*
 * Checks that the app's manifest routes Firebase messaging events to MyFirebaseMessagingService.
 * It also checks that the service can handle an empty message.
 */
package com.eltara.christianemoji;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void pushMessagesReachTheService() {
        // The query is restricted to this package, so only the app's own services for the
        // MESSAGING_EVENT action are listed.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("com.eltara.christianemoji");
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), services.get(0).serviceInfo.name);
        // The message is built from an empty Bundle, and the test passes as long as
        // onMessageReceived throws nothing.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(new Bundle()));
    }
}
