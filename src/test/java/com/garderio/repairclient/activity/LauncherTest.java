/*
 * Drives the launcher's agreement dialog and its later routing. The first test accepts, then
 * relaunches with more saved state each time: without guide_enter it goes to the guide, with enter
 * it goes to login, and with a token as well it goes home. The second test declines and expects
 * the dialog again on the next launch.
 */
package com.garderio.repairclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher: agreement dialog once, then guide, login or home.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static String next(SplashActivity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // getNextStartedActivity consumes what it returns, so each call reports a newer start, or
        // null when there is none.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void agreementOnceThenGuideLoginOrHome() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView tip = dialog.findViewById(R.id.dialog_tip);
        Spanned text = (Spanned) tip.getText();
        assertTrue(text.toString().contains("《用户协议》及《隐私政策》"));
        // Both links open the agreement page, "xieyi" then "yinsi".
        for (String type : new String[]{"xieyi", "yinsi"}) {
            int at = text.toString().indexOf(type.equals("xieyi") ? "《用户协议》" : "《隐私政策》");
            // Runs the span found at the first character of each link text, as a tap on that link
            // would.
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(tip);
            Intent page = shadowOf(splash).getNextStartedActivity();
            assertEquals(MySettingWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(type, page.getStringExtra("webType"));
        }
        // Opening the links must not route on while the dialog still waits.
        assertNull(next(splash));

        dialog.findViewById(R.id.dialog_sure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(GuideActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        // Accepted once: not asked again; the guide until "guide_enter" is "enter".
        int dialogs = ShadowDialog.getShownDialogs().size();
        assertEquals(GuideActivity.class.getName(), next(launch()));
        SPUtils.getInstance(splash).putStringData("guide_enter", "enter");
        assertEquals(LoginActivity.class.getName(), next(launch()));
        AccountHelper.saveToken(splash, "token-1");
        // A saved token sends the launcher home even with guide_enter set.
        assertEquals(MainActivity.class.getName(), next(launch()));
        // Comparing against the count taken before the three relaunches proves that none of them
        // showed the agreement.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void decliningClosesAndAsksAgain() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        // Declining closes the launcher without starting any screen.
        assertTrue(splash.isFinishing());
        assertNull(next(splash));

        SplashActivity again = launch();
        // Declining stored no acceptance, so a new launch asks again and stays open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(again.isFinishing());
    }
}
