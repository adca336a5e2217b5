/*
 * Launches AppStart under Robolectric and follows each screen it opens, printing the visible texts
 * of each. It first starts StandInServer, clears its request log, logs out and deletes the cached
 * splash ad, then expects the guide, the login screen and the main screen in turn. open takes the
 * intent the previous screen started and builds the next activity from it. After the login tap it
 * pumps the main looper for up to 15 seconds until a new screen is started, prints what the server
 * received, and then checks that each of the four tabs shows its fragment embedded in fl_content.
 */
package com.lorlaro.healtht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lorlaro.healtht.modules.guide.widget.GuideActivity;
import com.lorlaro.healtht.modules.login.LoginActivity;
import com.lorlaro.healtht.modules.main.fragment.HealthManagerFragment;
import com.lorlaro.healtht.modules.main.fragment.MainFragment;
import com.lorlaro.healtht.modules.main.fragment.TeacherSayFragment;
import com.lorlaro.healtht.modules.main.widget.MainActivity;
import com.lorlaro.healtht.modules.personal.widget.PersonalSettingFragment;
import com.lorlaro.healtht.utils.ValueUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * Runs the app from its launcher on the host (Robolectric) against the backend stand-in and prints
 * each screen it reaches with the texts it shows: the intro, the login with the privacy consent,
 * then the main screen of the stand-in's teacher (teacher01) and each of its four tabs, which must
 * come up inside the main screen (in fl_content), not as a dialog.
 * Not a test of its own (the tests are the *Test classes); run it with
 * mvn -B test -Dtest=AppStartRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartRun {

    @Test
    public void run() throws Exception {
        StandInServer.start();
        // Clearing the log makes the requests printed after login those of this run alone.
        StandInServer.clearRequests();
        System.out.println("Backend stand-in on " + StandInServer.BASE_URL + "; a first start (no login kept, no splash ad cached).");
        // Without a kept login or cached splash ad the launcher is expected to lead to the guide,
        // as on a first start.
        AppContext.getInstance().logout();
        ValueUtils.delete("SplashAdBean");

        // setup() drives the activity through create, start and resume and makes it visible.
        Activity start = Robolectric.buildActivity(AppStart.class).setup().get();
        show("AppStart (launcher)", start);

        GuideActivity guide = open(start, GuideActivity.class);
        // open already printed slide 1, so the loop covers slides 2 and 3, letting 300 ms of
        // looper time pass for each slide change.
        for (int slide = 2; slide <= 3; slide++) {
            act("taps the next button");
            guide.findViewById(R.id.appintro_next).performClick();
            idle(300);
            show("GuideActivity, intro slide " + slide + " of 3", guide);
        }
        act("taps the done button");
        guide.findViewById(R.id.appintro_done).performClick();

        LoginActivity login = open(guide, LoginActivity.class);
        DialogFragment policy = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("policy");
        // The consent dialog is only handled when the login screen added it under the tag policy.
        if (policy != null) {
            System.out.println("  dialog: " + texts(policy.requireView()));
            act("agrees to the privacy policy");
            policy.requireView().findViewById(R.id.tv_confirm).performClick();
            idle(0);
        }
        act("types the account teacher01, taps the initial-password button, ticks the consent box and taps the login button");
        ((EditText) login.findViewById(R.id.et_name)).setText("teacher01");
        login.findViewById(R.id.tv_initial).performClick();
        login.findViewById(R.id.iv_check).performClick();
        show("LoginActivity, filled in", login);
        login.findViewById(R.id.tv_login).performClick();
        // Login waits on the server, so the loop drains the looper and sleeps until another
        // activity has been started or 15 seconds pass; peek leaves the intent for open to take.
        long end = System.currentTimeMillis() + 15000;
        while (shadowOf(login).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            idle(50);
            Thread.sleep(20);
        }
        for (StandInServer.Recorded request : StandInServer.requests()) {
            System.out.println("  stand-in saw: " + request);
        }
        // A toast, if any, is printed as the last message the user saw.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  last message: " + ShadowToast.getTextOfLatestToast());
        }

        MainActivity main = open(login, MainActivity.class);
        // tabs[i] and pages[i] pair each tab button with the fragment class it must show, so both
        // arrays keep the same order.
        int[] tabs = {R.id.ll_main, R.id.ll_art_act, R.id.ll_teacher_say, R.id.ll_personal_setting};
        Class<?>[] pages = {MainFragment.class, HealthManagerFragment.class, TeacherSayFragment.class, PersonalSettingFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            act("taps tab " + (i + 1) + " of 4");
            main.findViewById(tabs[i]).performClick();
            settle();
            DialogFragment page = null;
            // If several fragments match, the last one listed is the one checked.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (pages[i].isInstance(fragment)) {
                    // The cast needs each tab page to be a DialogFragment; getShowsDialog then
                    // separates an embedded page from a dialog.
                    page = (DialogFragment) fragment;
                }
            }
            assertNotNull(pages[i].getSimpleName() + " is not added", page);
            assertTrue(pages[i].getSimpleName() + " is not shown", page.isVisible());
            assertFalse(pages[i].getSimpleName() + " came up as a dialog", page.getShowsDialog());
            // The page's root view must sit directly in fl_content.
            assertSame(pages[i].getSimpleName() + " is not in the main screen", main.findViewById(R.id.fl_content), page.requireView().getParent());
            show("MainActivity, tab " + (i + 1) + " (" + pages[i].getSimpleName() + ")", main);
        }
    }

    /** Lets the stand-in's answers arrive (they come back on OkHttp's threads and are posted to the main thread). */
    private static void settle() throws InterruptedException {
        // Twenty rounds of a 100 ms sleep and a looper drain, about two seconds, let posted
        // answers arrive and run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            idle(0);
        }
    }

    /** Takes the next screen that from started, checks its class, and starts it the way the app asked for it. */
    private static <T extends Activity> T open(Activity from, Class<T> expected) {
        idle(0);
        // getNextStartedActivity consumes the intent, so each started screen is opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", intent);
        // Compares the target class name, so opening an unexpected screen fails here.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the app's own intent hands its extras to the new screen.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle(0);
        show(expected.getSimpleName() + (expected == GuideActivity.class ? ", intro slide 1 of 3" : ""), activity);
        return activity;
    }

    private static void idle(long millis) {
        if (millis > 0) {
            // idleFor advances the looper clock, also running delayed posts that fall due within
            // millis; idle runs only what is due now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        } else {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void act(String what) {
        System.out.println("  -> the user " + what);
    }

    private static void show(String title, Activity activity) {
        System.out.println("== " + title);
        System.out.println("  " + texts(activity.getWindow().getDecorView()));
    }

    /** The texts of the visible TextViews (buttons and fields too) under root, in layout order. */
    private static String texts(View root) {
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found.isEmpty() ? "(no text)" : String.join(" | ", found);
    }

    private static void collect(View view, List<String> found) {
        // Skipping a view that is not visible skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString().trim();
            if (view instanceof EditText) {
                CharSequence hint = textView.getHint();
                if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    // Password fields print one asterisk per character instead of the text.
                    text = text.replaceAll(".", "*");
                }
                // Fields are bracketed and show their hint when empty, so an empty field with hint
                // h prints [h].
                found.add("[" + (text.isEmpty() ? (hint == null ? "" : hint.toString()) : text) + "]");
            } else if (!text.isEmpty()) {
                // Line breaks are flattened so each text stays on one printed line.
                found.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }
}
