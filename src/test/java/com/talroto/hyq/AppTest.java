package com.talroto.hyq;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.ui.user.LoginActivity;
import com.talroto.hyq.utils.SharedPreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import phone.Phone;
import portal.PortalServer;

/**
 * Test base: one portal stand-in for the JVM with the app's base URLs pointed at it, and the user's part:
 * start a screen as its caller does, tap, type, and wait for the replies the way a user waits.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final PortalServer PORTAL;

    static {
        // A phone's VM names itself Dalvik; Retrofit then hands its replies to the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        PORTAL = PortalServer.start(0);
        PORTAL.applyToApp();
    }

    /**
     * Each test gets a new phone with new storage folders; FileProvider keeps the folders of the first in a static
     * cache, as a phone's process would keep them for its life, so the cache goes with the old phone.
     */
    @Before
    public void newPhone() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets pending replies arrive for a moment, for checks that something did not happen. */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The next screen that the given one started, built and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent i = nextIntent(from);
        if (i == null || i.getComponent() == null || !expected.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + i);
        }
        return start(expected, i);
    }

    /** The next screen intent that the given one started; the system's permission prompts are skipped. */
    protected static Intent nextIntent(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        while (i != null && i.getComponent() == null) {
            i = shadowOf(from).getNextStartedActivity();
        }
        return i;
    }

    /** The user allows what the screen last asked for. */
    protected static void allow(Activity a) {
        ShadowActivity.PermissionsRequest ask = shadowOf(a).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        int[] granted = new int[ask.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        ReflectionHelpers.setField(a, "mHasCurrentPermissionsRequest", false); // the answer ends the request, so a next one is asked
        a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
        settle();
    }

    /** A tap; the app drops taps that come within 500 ms of the last, so the user waits that long. */
    protected static void tap(View v) {
        OnClickEvent.lastTime = 0;
        v.performClick();
        settle();
    }

    protected static void type(View v, String text) {
        ((EditText) v).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** 确定 on the latest AlertDialog (the pickers). */
    protected static void confirmDialog() {
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The first visible view under v that shows exactly the text, or null. */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on the text: on the text itself, or on the row around it that takes taps. */
    protected static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    protected static void tapText(Activity a, String text) {
        tapText(a.getWindow().getDecorView(), text);
    }

    /** The picker that the screen started for a result (by its action) answers with the data. */
    protected static void answer(Activity a, String action, Intent data) {
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        while (asked != null && !action.equals(asked.intent.getAction())) {
            asked = shadowOf(a).getNextStartedActivityForResult();
        }
        assertNotNull("nothing asked with " + action, asked);
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, data);
        settle();
    }

    /** A small photo on the phone. */
    protected static File png() throws Exception {
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** A small PDF on the phone. */
    protected static File pdf() throws Exception {
        File pdf = File.createTempFile("doc", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4\ntrailer<<>>\n%%EOF\n".getBytes("UTF-8"));
        return pdf;
    }

    /** The view of the screen's page (fragment, nested ones included) of the class, or null. */
    protected static View page(FragmentActivity a, Class<? extends Fragment> cls) {
        Fragment f = fragment(a.getSupportFragmentManager(), cls);
        return f == null ? null : f.getView();
    }

    protected static Fragment fragment(FragmentManager fm, Class<? extends Fragment> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
            Fragment inner = fragment(f.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Every visible text under the view, one a line. */
    protected static String texts(View v) {
        return Phone.texts(v);
    }

    protected static String texts(Activity a) {
        return Phone.texts(a.getWindow().getDecorView());
    }

    /** Logs in through LoginActivity as a user does: phone, its park (the first), password, 登录. */
    protected static void login(String phone, String password) {
        SharedPreferencesUtils.clearLoginInfo();
        LoginActivity a = start(LoginActivity.class);
        type(a.findViewById(R.id.et_phone), phone);
        type(a.findViewById(R.id.et_password), password);
        // The phone's parks come back from the portal: a choice shows only when there are several.
        View park = a.findViewById(R.id.ll_park);
        for (int i = 0; i < 10 && park.getVisibility() != View.VISIBLE; i++) {
            settle();
        }
        if (park.getVisibility() == View.VISIBLE) {
            tap(park);
            confirmDialog();
        }
        tap(a.findViewById(R.id.tv_login));
        waitFor(() -> SharedPreferencesUtils.getLoginToken() != null && !SharedPreferencesUtils.getLoginToken().isEmpty());
        settle();
    }

    /** The seeded user with an approved company (parks 1 and 3). */
    protected static void login() {
        login("13800000001", "123456");
    }
}
