/*
 * Drives LoginActivity under Robolectric against the stub server, checking what happens before a
 * login is sent: the get-code button's sixty-second lock, the three outcomes of the invite dialog,
 * the agreement checkbox that gates the permission request, the privacy page link, and back
 * finishing other open screens. setUp starts the server and builds a fresh, resumed activity for
 * each test. The main looper is idled between bound clicks so that the next click is not dropped.
 */
package com.garderio.repairclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.garderio.repairclient.R;
import com.garderio.repairclient.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

/**
 * Login screen before the login itself: get-code lockout, invite dialog, agreement, back.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    private static final String PHONE = "13800000000";
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so its click handling is in place when the views are
        // bound.
        TestSupport.enableClicks();
        TestSupport.startServer();
        // setup() takes the activity through create, start and resume, so its views are bound and
        // visible before any test touches them.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** After a bound click, ButterKnife drops every further click until the main looper has run. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void codeRequestReachesServerAndLocksSixtySeconds() {
        // With an empty phone field the button is disabled; typing a number is enough to enable
        // it.
        assertFalse(login.btn_getcode.isEnabled());
        login.mUserNumber.setText(PHONE);
        assertTrue(login.btn_getcode.isEnabled());

        login.btn_getcode.performClick();
        // The request is asynchronous, so the wait ends only when the server has recorded a code
        // for this phone and the button has locked.
        TestSupport.idleUntil(() -> StubServer.lastCode(PHONE) != null && !login.btn_getcode.isEnabled());
        assertEquals("获取成功，请注意查收", ShadowToast.getTextOfLatestToast());
        // Accepts 60 or 59 because the countdown may already have ticked once while idleUntil ran;
        // the trailing space is part of the label.
        assertTrue(login.btn_getcode.getText().toString().matches("(60|59)s后重新获取 "));

        // 57 seconds in, the button is still locked. Three more seconds make the full 60, and it
        // unlocks with a new label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(57));
        assertFalse(login.btn_getcode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(login.btn_getcode.isEnabled());
        assertEquals("重新获取", login.btn_getcode.getText().toString());
    }

    @Test
    public void inviteDialogBranches() {
        login.mUserNumber.setText(PHONE);
        login.tv_yaoqing.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.edit_code);

        // An empty invite code is rejected locally with a toast and no request.
        dialog.findViewById(R.id.dialog_sure).performClick();
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());
        // Half a second later there is still only one toast, so no server answer followed the
        // empty submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, ShadowToast.shownToastCount());

        code.setText("NOSUCH");
        dialog.findViewById(R.id.dialog_sure).performClick();
        // An unknown code reaches the server, whose refusal is the second toast; the dialog stays
        // open so the user can retry.
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(dialog.isShowing());

        code.setText("DEMO02");
        dialog.findViewById(R.id.dialog_sure).performClick();
        // A valid code closes the dialog, with a third toast.
        TestSupport.idleUntil(() -> !dialog.isShowing());
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void loginNeedsTheAgreementWhichHasTwoPages() {
        login.mUserNumber.setText(PHONE);
        login.mUserCode.setText("123456");
        // The agreement checkbox is unchecked, so login stops at a toast and asks for no
        // permission.
        login.btn_Login.performClick();
        assertEquals("请先同意闪速服务用户协议以及隐私声明", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getLastRequestedPermission());

        // Each click is followed by idle() so that the next click is not dropped.
        idle();
        login.findViewById(R.id.checkbox).performClick();
        idle();
        login.btn_Login.performClick();
        // Once the checkbox is ticked, the same click moves on to the permission request.
        assertNotNull(shadowOf(login).getLastRequestedPermission());

        idle();
        login.findViewById(R.id.tvYSSM).performClick();
        // tvYSSM opens the web screen with webType "yinsi".
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(MySettingWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("yinsi", page.getStringExtra("webType"));
        idle();
    }

    @Test
    public void backSendsExitThatFinishesOpenScreens() {
        // A second activity is open while back is pressed on the login screen.
        HelpInfoActivity other = Robolectric.buildActivity(HelpInfoActivity.class).setup().get();
        login.onBackPressed();
        // The exit is delivered through the looper, so both screens finish only after this idle.
        idle();
        assertTrue(login.isFinishing());
        assertTrue(other.isFinishing());
    }
}
