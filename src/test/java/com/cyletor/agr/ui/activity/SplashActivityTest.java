package com.cyletor.agr.ui.activity;

import android.content.Intent;

import com.cyletor.agr.StandInTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends StandInTest {

    @Test
    public void withoutTokenMovesOnToLoginChoiceAfterPrivacyIsAccepted() {
        open(SplashActivity.class, null);
        idle(3000);
        assertNotNull("privacy dialog", findText(dialogView(), "同意"));
        findText(dialogView(), "同意").performClick();
        idle(3500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginSelectActivity.class.getName(), next.getComponent().getClassName());
    }
}
