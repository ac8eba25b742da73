/*
 * ButterKnife binding for DashBoardDistributorFragmentNew. The constructor looks up each required
 * view in the inflated layout and assigns it to the fragment's public fields. It also attaches
 * debounced click listeners that call the fragment's handler methods. unbind reverses this by
 * nulling the fragment's fields, then removing each listener and dropping the stored view
 * references. It can run successfully only once per binding.
 */
package com.obvoria.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obvoria.R;

public class DashBoardDistributorFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DashBoardDistributorFragmentNew target;

  /**
   * These click-target views are kept only so that unbind can later remove their listeners.
   */
  private View llDashLedgerReportView;
  private View llDashCreateAgentView;
  private View llDashManualDebitCreditView;
  private View relProfileContainerView;
  private View refreshLimitView;

  @UiThread
  public DashBoardDistributorFragmentNew_ViewBinding(
      final DashBoardDistributorFragmentNew fragment, View source) {
    target = fragment;

    View view;
    // findRequiredView throws if the layout lacks this id. The description string names both the
    // field and the click method so that the exception message points at what failed to bind.
    view = Utils.findRequiredView(
        source, R.id.llDashLedgerReport, "field 'llDashLedgerReport' and method 'OnClickLedgerReport'");
    fragment.llDashLedgerReport = Utils.castView(view, R.id.llDashLedgerReport, "field 'llDashLedgerReport'", LinearLayout.class);
    llDashLedgerReportView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.OnClickLedgerReport();
      }
    });
    view = Utils.findRequiredView(
        source, R.id.llDashCreateAgent, "field 'llDashCreateAgent' and method 'OnClickCreateAgent'");
    fragment.llDashCreateAgent = Utils.castView(view, R.id.llDashCreateAgent, "field 'llDashCreateAgent'", LinearLayout.class);
    llDashCreateAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.OnClickCreateAgent();
      }
    });
    view = Utils.findRequiredView(
        source, R.id.llDashManualDebitCredit, "field 'llDashManualDebitCredit' and method 'OnClickManualDebitCredit'");
    fragment.llDashManualDebitCredit = Utils.castView(view, R.id.llDashManualDebitCredit, "field 'llDashManualDebitCredit'", LinearLayout.class);
    llDashManualDebitCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.OnClickManualDebitCredit();
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, and throws if the view is missing
    // or has a different class.
    fragment.tvLastSyncTimeShow = Utils.findRequiredViewAsType(source, R.id.tvLastSyncTimeShow, "field 'tvLastSyncTimeShow'", AppCompatTextView.class);
    fragment.tvRefreshLimitAmt = Utils.findRequiredViewAsType(source, R.id.tvRefreshLimitAmt, "field 'tvRefreshLimitAmt'", AppCompatTextView.class);
    fragment.tvMsgBasedOnTime = Utils.findRequiredViewAsType(source, R.id.tvMsgBasedOnTime, "field 'tvMsgBasedOnTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(
        source, R.id.relProfileContainer, "field 'relProfileContainer' and method 'OnClickProfileContainer'");
    fragment.relProfileContainer = Utils.castView(view, R.id.relProfileContainer, "field 'relProfileContainer'", RelativeLayout.class);
    relProfileContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.OnClickProfileContainer();
      }
    });
    fragment.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", RoundedImageView.class);
    fragment.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tvAgentName, "field 'tvAgentName'", AppCompatTextView.class);
    // This container has a click handler but no field on the fragment, so only the listener is
    // attached and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.llRefreshLimitContainer, "method 'OnClickRefreshLimit'");
    refreshLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.OnClickRefreshLimit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardDistributorFragmentNew target = this.target;
    // Calling unbind twice throws instead of passing silently, because target was already cleared
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a failure partway through still marks the
    // binding as cleared.
    this.target = null;

    target.llDashLedgerReport = null;
    target.llDashCreateAgent = null;
    target.llDashManualDebitCredit = null;
    target.tvLastSyncTimeShow = null;
    target.tvRefreshLimitAmt = null;
    target.tvMsgBasedOnTime = null;
    target.relProfileContainer = null;
    target.ivProfilePic = null;
    target.tvAgentName = null;

    // Removing each listener drops the anonymous listener's reference to the fragment. This stops
    // a view that outlives the binding from keeping the fragment in memory.
    llDashLedgerReportView.setOnClickListener(null);
    llDashLedgerReportView = null;
    llDashCreateAgentView.setOnClickListener(null);
    llDashCreateAgentView = null;
    llDashManualDebitCreditView.setOnClickListener(null);
    llDashManualDebitCreditView = null;
    relProfileContainerView.setOnClickListener(null);
    relProfileContainerView = null;
    refreshLimitView.setOnClickListener(null);
    refreshLimitView = null;
  }
}
