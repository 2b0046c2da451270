/*
 * Drives the app's cold start under Robolectric and checks where it leads. launch() grants the
 * runtime permissions, resolves the package's launcher intent, checks that it names SplashActivity
 * and starts it. It then polls next() until the splash starts another activity, checks that this
 * is MainActivity, and starts it with that very intent; the tests here and in other classes build
 * on launch() and clickTab(). The tests share static app state such as Constants.IS_LOGIN and the
 * dev server's data. Native graphics mode lets drawing the decor view into a bitmap give real
 * pixels for the screenshot.
 */
package com.alranor.alranor;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alranor.alranor.ui.LoginActivity;
import com.alranor.alranor.ui.MainActivity;
import com.alranor.alranor.ui.SplashActivity;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.webview.WebActivity;
import com.alranor.alranor.xiaomi.XiaoMiManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start, from the launcher: MyApp, SplashActivity, MainActivity. Also the README's start command. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    /** Launches the app as the launcher does and follows it to MainActivity. */
    static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting every permission the splash may ask for lets it go straight on. Without the
        // grants its first started intent is a permission request, as the denied-permission test
        // checks.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The package manager resolves this from the manifest's launcher entry, so the assertion
        // below fails if another activity becomes the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = start(SplashActivity.class, launcher);
        // This is a one-element array because the lambda cannot assign a local variable.
        // next(splash) gives null until the splash has started something, and the poll repeats
        // until then.
        Intent[] main = new Intent[1];
        waitUntil("MainActivity to start", () -> (main[0] = next(splash)) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        // Starting MainActivity with the intent the splash built keeps whatever extras it put
        // there.
        return start(MainActivity.class, main[0]);
    }

    @Test
    public void startAsGuest() throws IOException {
        MainActivity main = launch();
        // Both a goods title and a demand category must appear, so the screen is checked only once
        // the server's answers are shown.
        waitUntil("goods and demands from the server",
                () -> shows(main, "杭州西湖国宾馆湖景大床房2晚") && shows(main, "酒店交易"));
        // No logIn call came first, so the launch must leave the app in guest mode.
        assertTrue(!Constants.IS_LOGIN);
        View screen = main.getWindow().getDecorView();
        System.out.println("[start] screen texts: " + texts(screen));
        // The decor view gets its size from layout; with a zero width or height, createBitmap
        // would throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // the target folder is missing.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
    }

    @Test
    public void startGoesOnToMainActivityWhenPermissionsAreDenied() {
        Application app = RuntimeEnvironment.getApplication();
        // No permissions are granted here, so the splash's first started intent must be the
        // permission request.
        SplashActivity splash = start(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(splash).getAction());
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(splash).getLastRequestedPermission();
        // Each asked permission is marked as one whose rationale should be shown, which models a
        // plain denial rather than "don't ask again".
        for (String permission : asked.requestedPermissions) {
            Shadows.shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // The result matches the request's code and length, with every entry denied, as the system
        // would report it.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        Intent[] main = new Intent[1];
        // Even with every permission denied, the splash must still move on to MainActivity.
        waitUntil("MainActivity to start", () -> (main[0] = next(splash)) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
    }

    @Test
    public void startAsMemberShowsNicknameInPersonalCentre() {
        // Logging in before the launch leaves a token for the app to find when it starts.
        logIn("13800000001");
        MainActivity main = launch();
        waitUntil("log-in from the stored token", () -> Constants.IS_LOGIN);
        // Tab 4 is clicked again on every poll until the nickname shows in the personal centre.
        waitUntil("the member's nickname", () -> {
            clickTab(main, 4);
            return shows(main, "小艾");
        });
        clickTab(main, 1);
        waitUntil("the dynamics from the server", () -> shows(main, "西湖一日游路线"));
        clickTab(main, 3);
        waitUntil("MIMC online", () -> XiaoMiManager.getInstance().isLogin());
        clickTab(main, 2);
        // Tab 2 opens a dialog rather than a page, so the poll looks for the sendGoods text among
        // the latest dialog's views.
        waitUntil("the publish dialog", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.sendGoods)));
    }

    @Test
    public void guestLogsInFromPersonalCentreExitsAndLaunchesAgain() throws Exception {
        MainActivity main = launch();
        clickTab(main, 4);
        // In guest mode this edit icon leads to LoginActivity, which is started here from the
        // intent MainActivity sent.
        Screens.click(main.findViewById(R.id.iv_edit_fu));
        LoginActivity login = start(LoginActivity.class, Screens.started(main, "LoginActivity"));
        // The log-in form lives in a dialog, so its fields are found with Screens.inDialog.
        Screens.click(login.findViewById(R.id.tv_login_al));
        ((EditText) Screens.inDialog(login, R.id.et_name_dl)).setText("13800000001");
        ((EditText) Screens.inDialog(login, R.id.et_pwd_dl)).setText("123456");
        Screens.click(Screens.inDialog(login, R.id.tv_btn_dl));
        Intent back = Screens.started(login, "MainActivity");
        // Android hands the intent to the open MainActivity, not to a second one, as its manifest launch mode says.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // The intent is delivered to the existing activity, mirroring the single-task launch mode
        // asserted above. The same main is then checked for the member's nickname.
        controller(main).newIntent(back);
        waitUntil("the member's nickname", () -> shows(main, "小艾"));
        // The publish dialog is opened and closed first, so the back presses below reach the
        // activity itself.
        clickTab(main, 2);
        waitUntil("the publish dialog", () -> Screens.inDialog(main, R.id.iv_close_dp) != null);
        Screens.click(Screens.inDialog(main, R.id.iv_close_dp));
        // These are two full back presses, each a down and an up event; the assertion after them
        // requires the activity to be finishing.
        for (int press = 0; press < 2; press++) {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        assertTrue(main.isFinishing());
        // Driving the finishing activity through pause, stop and destroy models leaving the app
        // before the second launch.
        controller(main).pause().stop().destroy();
        MainActivity again = launch();
        waitUntil("the home tab", () -> shows(again, "杭州西湖国宾馆湖景大床房2晚"));
    }

    @Test
    public void job88_homeShortcutAndBannerOpenWebPages() {
        MainActivity main = launch();
        waitUntil("the home menu", () -> shows(main, "资讯攻略"));
        // The menu entry is found by its text and clicked; next(main) then gives the intent it
        // started.
        Screens.itemOf(main.getWindow().getDecorView(), "资讯攻略", true).performClick();
        Intent web = next(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("资讯攻略", web.getStringExtra(WebActivity.TITLE));
        // The banner view holds its pager as its first child.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_fu)).getChildAt(0);
        // Each poll taps the current page and checks that the started WebActivity carries the
        // title of the server's ad. When clickPage returns false, for instance before the pages
        // are laid out, the poll simply tries again.
        waitUntil("the server's ads in the banner", () -> banner.getAdapter().getCount() > 0 && clickPage(banner, main)
                && "冬季酒店特惠".equals(next(main).getStringExtra(WebActivity.TITLE)));
    }

    /** Taps the banner's current page; FastClickUtil drops taps closer than 500 ms, so the clock moves on first. */
    private static boolean clickPage(ViewPager pager, MainActivity main) {
        // Jumping without animation puts page 0 in place at once, so its left edge equals the
        // scroll offset checked below.
        pager.setCurrentItem(0, false);
        // Under Robolectric this advances the fake system clock instead of blocking.
        SystemClock.sleep(600);
        // The children need not be in page order, so the page on screen is the one whose left edge
        // equals the pager's scroll offset. When no child matches, the result is false.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page.performClick();
            }
        }
        return false;
    }

    static void clickTab(MainActivity main, int index) {
        com.gjn.bottombarlibrary.NavigationBarView bar = main.findViewById(R.id.bar_am);
        bar.getView(index).performClick();
    }
}
