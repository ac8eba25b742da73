/*
 * Hosts the dashboard fragment as the whole screen and carries out what the fragment asks for: it
 * opens backend pages in WebViewActivity and fetches the balance. onCreate sets the public
 * fragment field, which callAPIGetAvailableBal later writes to and tests read. Network work runs
 * on a new thread, and every view change goes back through runOnUiThread.
 */
package com.obvoria.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obvoria.R;
import com.obvoria.fragment.DashBoardDistributorFragmentNew;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Debug;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;

/**
 * The launcher: hosts the distributor dashboard and does the work that its tiles ask for.
 */
public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    public DashBoardDistributorFragmentNew dashBoardFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashBoardFragment = new DashBoardDistributorFragmentNew();
        // commit() is asynchronous, so the fragment's views exist only after the main looper runs
        // this transaction.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, dashBoardFragment).commit();
    }

    public void startCreateAgentWebViewActivity() {
        startWebViewActivity("agent/create");
    }

    public void startManualDebitCreditWebViewActivity() {
        startWebViewActivity("manual-debit-credit");
    }

    private void startWebViewActivity(String page) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The page path is appended to base_url as it is, for example base_url + "agent/create",
        // so any separator has to come from base_url.
        intent.putExtra(WebViewActivity.EXTRA_URL, getString(R.string.base_url) + page);
        startActivity(intent);
    }

    /**
     * Asks the backend for the available balance off the main thread and shows the answer, stamped
     * with the time it came, on the dashboard; a failure is shown in an error message.
     */
    public void callAPIGetAvailableBal() {
        String url = getString(R.string.base_url) + "balance";
        new Thread(() -> {
            try (InputStream in = new URL(url).openConnection().getInputStream()) {
                // The \\A delimiter makes Scanner return the whole body as one token. An empty
                // body makes next() throw, which ends in the error dialog.
                JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                String availBalBankingPayout = json.getString("availBalBankingPayout");
                // getString above throws when availBalBankingPayout is missing, but a missing
                // agentName only becomes an empty string.
                String agentName = json.optString("agentName");
                String lastSyncUpTime = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(new Date());
                runOnUiThread(() -> dashBoardFragment.setBalanceDashBoard(availBalBankingPayout, lastSyncUpTime, agentName));
            } catch (Exception e) {
                Debug.e(TAG, "callAPIGetAvailableBal: " + e);
                // Appending "" turns a null exception message into the text "null" instead of
                // passing null to the dialog.
                runOnUiThread(() -> new AlertMessages(this).showCustomErrorMessage(e.getMessage() + ""));
            }
        }).start();
    }
}
