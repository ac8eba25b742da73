/*
 * Dashboard screen shown to a distributor: it displays a time-based greeting, the available limit
 * amount, the last sync time and the agent name, and offers tiles that open the ledger report,
 * agent creation, manual debit/credit and a limit refresh. onCreateView inflates the layout, binds
 * the views with ButterKnife and then calls initView, so bound fields are null until that point.
 * The balance, sync time and name are not loaded here; they arrive from outside through
 * setBalanceDashBoard. Most actions are delegated to the host activity, which is cast to
 * MainActivity.
 */
package com.obvoria.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaiselrahman.filepicker.model.MediaFile;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obvoria.R;
import com.obvoria.activity.LedgerReportActivity;
import com.obvoria.activity.MainActivity;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Debug;
import com.obvoria.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class DashBoardDistributorFragmentNew extends Fragment {

    /**
     * Kept so the inflated layout can be returned from onCreateView and used after it.
     */
    public View rootView;
    /**
     * Created in onCreateView before binding, so the catch blocks there and in initView can show
     * an error dialog.
     */
    public AlertMessages alertMessages;

    @BindView(R.id.llDashLedgerReport)
    public LinearLayout llDashLedgerReport;
    @BindView(R.id.llDashCreateAgent)
    public LinearLayout llDashCreateAgent;
    @BindView(R.id.llDashManualDebitCredit)
    public LinearLayout llDashManualDebitCredit;

    @BindView(R.id.tvLastSyncTimeShow)
    public AppCompatTextView tvLastSyncTimeShow;
    @BindView(R.id.tvRefreshLimitAmt)
    public AppCompatTextView tvRefreshLimitAmt;
    @BindView(R.id.tvMsgBasedOnTime)
    public AppCompatTextView tvMsgBasedOnTime;


    @BindView(R.id.relProfileContainer)
    public RelativeLayout relProfileContainer;
    @BindView(R.id.ivProfilePic)
    public RoundedImageView ivProfilePic;
    @BindView(R.id.tvAgentName)
    public AppCompatTextView tvAgentName;

    private File PROFILE_FILE;

    /**
     * Autofill is disabled only on Android O and later because the framework autofill API was
     * added in that version. Any failure is shown to the user as an error message instead of
     * crashing the screen. The trailing + "" turns a null greeting into the text "null" instead of
     * passing null to setText.
     */
    private void initView(View view) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(getActivity());
            }

            tvMsgBasedOnTime.setText(Utils.getMessageBasedOnTime(getActivity()) + "");
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    @OnClick(R.id.llDashLedgerReport)
    public void OnClickLedgerReport() {
        try {
            Intent intent = new Intent(getActivity(), LedgerReportActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.llDashCreateAgent)
    public void OnClickCreateAgent() {
        try {
            ((MainActivity) getActivity()).startCreateAgentWebViewActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.llDashManualDebitCredit)
    public void OnClickManualDebitCredit() {
        try {
            ((MainActivity) getActivity()).startManualDebitCreditWebViewActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If this is called before onCreateView has bound the views, the text fields are still null.
     * The resulting exception is caught and printed, so the values are silently dropped. The name
     * view is hidden rather than left blank when agentName is null or empty.
     */
    public void setBalanceDashBoard(String availBalBankingPayout, String lastSyncUpTime, String agentName) {
        try {
            tvRefreshLimitAmt.setText(availBalBankingPayout);
            tvLastSyncTimeShow.setText(lastSyncUpTime);
            tvAgentName.setText(agentName);
            if (Utils.isNotEmpty(agentName)) {
                tvAgentName.setVisibility(View.VISIBLE);
            } else {
                tvAgentName.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @OnClick(R.id.llRefreshLimitContainer)
    public void OnClickRefreshLimit() {
        try {
            Debug.e("call", "OnClickRefreshLimit");
            ((MainActivity) getActivity()).callAPIGetAvailableBal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.relProfileContainer)
    public void OnClickProfileContainer() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            ArrayList<MediaFile> selectedMediaFileList;
            switch (requestCode) {
                case 22222:
                    selectedMediaFileList = data.getParcelableArrayListExtra("MEDIA_FILES");
                    if (selectedMediaFileList != null && selectedMediaFileList.size() > 0) {
                        ivProfilePic.setImageURI(selectedMediaFileList.get(0).getUri());
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        rootView = inflater.inflate(R.layout.fragment_dashboard_distributor_v2, container, false);
        alertMessages = new AlertMessages(getActivity());
        try {
            // Binding must come before initView, because initView writes to tvMsgBasedOnTime,
            // which stays null until ButterKnife assigns it.
            ButterKnife.bind(this, rootView);
            initView(rootView);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
        return rootView;

    }


}
