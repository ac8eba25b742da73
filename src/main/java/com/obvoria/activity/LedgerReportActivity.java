package com.obvoria.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The ledger report screen; it shows its label in the action bar.
 */
public class LedgerReportActivity extends AppCompatActivity {
}
