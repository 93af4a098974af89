/*
 * Drives the splash screen through its privacy dialog and checks where it leads: to login choice
 * when no token is saved, and to MainActivity when one is. The last two tests follow MainActivity
 * into the push service it starts. One of them builds ReceptionNettyService itself and waits for
 * the test server to count a socket. Every test reads the application shadow's queues of started
 * activities and services, so each queue is drained or cleared before the read that matters.
 */
package com.cyletor.agr.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.cyletor.agr.R;
import com.cyletor.agr.StandInTest;
import com.cyletor.agr.service.ReceptionNettyService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends StandInTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)     // text measured as drawn: the notice is longer than the short screen
    public void withoutTokenMovesOnToLoginChoiceAfterPrivacyIsAccepted() {
        open(SplashActivity.class, null);
        // Lets the splash delay pass so the privacy dialog is showing before it is searched for
        // 同意.
        idle(3000);
        View agree = findText(dialogView(), "同意");
        assertNotNull("privacy dialog", agree);
        // the text scrolls; the button shows its full height
        Rect shown = new Rect();
        agree.getGlobalVisibleRect(shown);
        // If the long notice pushed the button partly below the short screen, its visible
        // rectangle would be shorter than its height, and this would fail.
        assertEquals(agree.getHeight(), shown.height());
        agree.performClick();
        // Long enough for the splash to start its next activity once the privacy notice is
        // accepted.
        idle(3500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginSelectActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void skipTappedBeforePrivacyIsAcceptedAsksForItFirst() {
        Activity splash = open(SplashActivity.class, null);
        // Tapping progress is the skip gesture; before acceptance it must start nothing and raise
        // the privacy dialog instead.
        splash.findViewById(R.id.progress).performClick();
        idle(500);

        // getNextStartedActivity gives null when the queue is empty, so this proves the skip
        // started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("privacy dialog", findText(dialogView(), "同意"));
    }

    @Test
    public void withTokenEntersMainWhichStartsThePushService() throws Exception {
        // signed in on an earlier run: token, user and company are saved
        Activity picker = signIn();
        ((ViewGroup) picker.findViewById(R.id.recycler)).getChildAt(0).performClick();
        idle(500);
        // Drains the activity started by picking the company, so the next read returns what the
        // splash itself starts.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        open(SplashActivity.class, null);
        idle(3000);
        findText(dialogView(), "同意").performClick();
        idle(3500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // With the service queue emptied first, the next service read can only come from opening
        // MainActivity.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        open(MainActivity.class, next);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ReceptionNettyService.class.getName(), service.getComponent().getClassName());
        // the service opens the device push socket on the stand-in
        ServiceController<ReceptionNettyService> push = Robolectric.buildService(ReceptionNettyService.class, service).create();
        // Polls at most 50 times at 100 ms each, about five seconds, and stops as soon as one
        // socket is counted.
        for (int i = 0; i < 50 && server.sockets() == 0; i++) {
            idle(100);
        }
        assertTrue("push socket", server.sockets() > 0);
        push.destroy();
    }

    @Test
    public void mainStartsNoOtherPushServiceOnResume() throws Exception {
        Activity picker = signIn();
        ((ViewGroup) picker.findViewById(R.id.recycler)).getChildAt(0).performClick();
        idle(500);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        open(MainActivity.class, main);
        // resumed while its push service is not seen running, Main starts that same service again:
        // the one it stops when it closes
        Intent service;
        // Walks every queued service start; the test passes on an empty queue or on repeated
        // ReceptionNettyService starts, and any other service fails it.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            assertEquals(ReceptionNettyService.class.getName(), service.getComponent().getClassName());
        }
    }
}
