// The phone, for a run of the app here: Robolectric is the app's host. This starts the portal stand-in,
// points the app's base URLs at it, launches the manifest's launcher activity, grants what it asks for,
// follows the screens that open (a fresh start: the region and the first park picked, then 确定) and prints
// what each screen shows. Run it with the README's start command; it is no test of the app.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import com.talroto.hyq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class Phone {

    @Test
    public void run() throws Exception {
        // A phone's VM names itself Dalvik; Retrofit then hands its replies to the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        PortalServer portal = PortalServer.start(0);
        portal.applyToApp();
        System.out.println("portal on " + portal.baseUrl());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity screen = show(Robolectric.buildActivity(loadClass(launch), launch).setup().get());
        screen = follow(screen);
        if (screen.findViewById(R.id.tv_select_city) != null) {
            // 切换城市: the picker opens on the first province, city and area; 确定 loads their parks.
            screen.findViewById(R.id.tv_select_city).performClick();
            idle(300);
            Dialog picker = ShadowDialog.getLatestDialog();
            if (picker instanceof AlertDialog) {
                ((AlertDialog) picker).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            ListView parks = screen.findViewById(R.id.listview_park);
            for (int i = 0; i < 100 && (parks.getAdapter() == null || parks.getAdapter().getCount() == 0); i++) {
                idle(50);
            }
            show(screen);
            if (parks.getAdapter() != null && parks.getAdapter().getCount() > 0) {
                parks.performItemClick(parks.getAdapter().getView(0, null, parks), 0, 0);
                screen.findViewById(R.id.tv_sure).performClick();
                idle(300);
                screen = follow(screen);
            }
        }
        idle(1500);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("-- dialog --");
                System.out.print(texts(dialog.getWindow().getDecorView()));
            }
        }
        portal.stop();
    }

    private static ShadowActivity.PermissionsRequest answered;

    /** Grants what the screen asks for and goes to each screen it starts, until none starts. */
    private static Activity follow(Activity screen) throws Exception {
        for (int n = 0; n < 10; n++) {
            idle(500);
            ShadowActivity.PermissionsRequest ask = shadowOf(screen).getLastRequestedPermission();
            if (ask != null && ask != answered) {
                answered = ask;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
                int[] granted = new int[ask.requestedPermissions.length];
                java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
                idle(1000);
            }
            Intent next = null;
            for (int wait = 0; wait < 600 && next == null; wait++) {
                next = shadowOf(screen).getNextStartedActivity();
                while (next != null && next.getComponent() == null) {
                    next = shadowOf(screen).getNextStartedActivity();
                }
                if (next == null && screen.isFinishing()) {
                    break;
                }
                idle(50);
            }
            if (next == null) {
                return screen;
            }
            screen = show(Robolectric.buildActivity(loadClass(next), next).setup().get());
        }
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> loadClass(Intent intent) throws ClassNotFoundException {
        return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static Activity show(Activity screen) throws InterruptedException {
        idle(500);
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        System.out.print(texts(screen.getWindow().getDecorView()));
        return screen;
    }

    private static void idle(int millis) throws InterruptedException {
        // The phone's clock moves with real time, so delayed work (timeouts, splash delays) runs.
        for (int t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible text under the view, one a line. */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append("  ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }
}
