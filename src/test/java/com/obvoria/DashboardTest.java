/*
 * Runs the launcher activity under Robolectric and checks the dashboard end to end. It covers the
 * launch wiring, the greeting, tile navigation, the picture result, ButterKnife unbinding, and the
 * balance refresh against a local HTTP server. Work posted to the main looper runs only when a
 * test idles it, which tap and refresh both do.
 */
package com.obvoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import backend.BalanceServer;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaiselrahman.filepicker.model.MediaFile;
import com.obvoria.activity.LedgerReportActivity;
import com.obvoria.activity.MainActivity;
import com.obvoria.activity.WebViewActivity;
import com.obvoria.fragment.DashBoardDistributorFragmentNew;
import com.obvoria.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private MainActivity activity;
    private DashBoardDistributorFragmentNew fragment;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume. The tests rely on the
        // fragment transaction from onCreate having run by then, so the fragment's views are
        // bound.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = activity.dashBoardFragment;
    }

    @Test
    public void launcherShowsBoundDashboardWithGreeting() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(activity.getApplication() instanceof MyApplication);
        // Any of the three greetings passes here because the hour the test runs at is not fixed.
        assertTrue(Arrays.asList(activity.getString(R.string.good_morning), activity.getString(R.string.good_afternoon),
                activity.getString(R.string.good_evening)).contains(fragment.tvMsgBasedOnTime.getText().toString()));
        assertEquals(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS,
                activity.getWindow().getDecorView().getImportantForAutofill());
    }

    @Test
    public void greetingFollowsHourOfDay() {
        // greetingAt changes the process-wide default time zone, so the original zone is saved
        // here and restored in finally for later tests.
        TimeZone zone = TimeZone.getDefault();
        try {
            assertEquals(activity.getString(R.string.good_morning), greetingAt(11));
            assertEquals(activity.getString(R.string.good_afternoon), greetingAt(12));
            assertEquals(activity.getString(R.string.good_evening), greetingAt(17));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The greeting with the clock moved, through the default time zone, to the given local hour. */
    private String greetingAt(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks the GMT offset, from -12 to +11, that moves the current UTC hour to the wanted
        // local hour. For hour 11 at UTC hour 20: -9 % 24 = -9, plus 36 is 27, 27 % 24 = 3, and
        // minus 12 gives GMT-9, so 20 - 9 = 11. Adding 36 keeps Java's signed remainder from going
        // negative.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", ((hour - utcHour) % 24 + 36) % 24 - 12)));
        return Utils.getMessageBasedOnTime(activity);
    }

    @Test
    public void ledgerTileOpensLedgerReport() {
        tap(fragment.llDashLedgerReport);
        assertEquals(LedgerReportActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webTilesLoadTheirPages() {
        String base = activity.getString(R.string.base_url);
        assertEquals(base + "agent/create", loadedUrl(fragment.llDashCreateAgent));
        assertEquals(base + "manual-debit-credit", loadedUrl(fragment.llDashManualDebitCredit));
    }

    private String loadedUrl(View tile) {
        tap(tile);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent starts a real WebViewActivity, so the test checks the URL that is
        // actually loaded, not just the extra.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void pickedPictureShowsFirstFileOnlyOnSuccess() {
        Intent data = new Intent().putParcelableArrayListExtra("MEDIA_FILES", new ArrayList<>(Arrays.asList(
                new MediaFile(Uri.parse("android.resource://com.obvoria/mipmap/ic_launcher_md_mmenterprise")),
                new MediaFile(Uri.parse("android.resource://com.obvoria/drawable/ic_stat_notification")))));
        fragment.onActivityResult(22222, Activity.RESULT_CANCELED, data);
        assertNull(fragment.ivProfilePic.getDrawable());
        fragment.onActivityResult(22222, Activity.RESULT_OK, data);
        assertEquals(48, fragment.ivProfilePic.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void unbindClearsBindingOnce() {
        // The view is kept before unbinding because unbind nulls the field, yet its listeners
        // still have to be checked.
        View tile = fragment.llDashLedgerReport;
        // Binding again returns a fresh Unbinder for the existing root view. Unbinding it must
        // null the bound fields and drop the click listeners.
        Unbinder unbinder = ButterKnife.bind(fragment, fragment.rootView);
        unbinder.unbind();
        assertNull(fragment.llDashLedgerReport);
        assertNull(fragment.tvAgentName);
        assertFalse(tile.hasOnClickListeners());
        // A second unbind on the same Unbinder throws, as ButterKnife's unbinders do once they are
        // cleared.
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }

    @Test
    public void refreshShowsBalanceFromBackendAndHidesEmptyAgentName() throws Exception {
        Path data = Files.createTempFile("balance", ".json");
        // The server rereads this file for every request, so rewriting it below changes the next
        // answer without a restart.
        Files.writeString(data, "{\"availBalBankingPayout\": \"1,250.00\", \"agentName\": \"Asha\"}");
        // The server listens on base_url's port, so the app's own request reaches it unchanged.
        HttpServer server = BalanceServer.start(backendPort(), data);
        try {
            refresh();
            assertEquals("1,250.00", fragment.tvRefreshLimitAmt.getText().toString());
            assertEquals("Asha", fragment.tvAgentName.getText().toString());
            assertEquals(View.VISIBLE, fragment.tvAgentName.getVisibility());
            Files.writeString(data, "{\"availBalBankingPayout\": \"900.00\", \"agentName\": \"\"}");
            refresh();
            assertEquals("900.00", fragment.tvRefreshLimitAmt.getText().toString());
            assertEquals(View.GONE, fragment.tvAgentName.getVisibility());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void refreshWithoutBackendShowsError() throws Exception {
        // No server listens on the port here, so the connection fails and the catch path shows the
        // dialog.
        refresh();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The balance text keeps its initial refresh_limit string because no answer arrived.
        assertEquals(activity.getString(R.string.refresh_limit), fragment.tvRefreshLimitAmt.getText().toString());
    }

    /** Taps like a user: the main looper then runs what the tap posted (the click debounce's reset too). */
    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int backendPort() {
        return Uri.parse(activity.getString(R.string.base_url)).getPort();
    }

    /** Taps the refresh container and waits for the backend's answer or the error message. */
    private void refresh() throws InterruptedException {
        // Clearing the sync time first lets the loop below notice the answer, whose arrival sets
        // that text again.
        fragment.tvLastSyncTimeShow.setText("");
        tap(fragment.rootView.findViewById(R.id.llRefreshLimitContainer));
        // Polls at most 100 times 50 ms, about 5 s, and stops once the sync time is set or a
        // dialog exists. Each pass idles the main looper so the background thread's runOnUiThread
        // posts run.
        for (int i = 0; i < 100 && fragment.tvLastSyncTimeShow.length() == 0 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
