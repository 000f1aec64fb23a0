/*
 * Builds the legal-information screen in one pass of onCreate. It reads a text asset into
 * announcementText and sets the diagnostics switch from a stored preference. It wires four
 * buttons, the diagnostics row and its switch to shared dispatch listeners that tell the controls
 * apart only by an integer index. Two footers pair a localized title with the current terms or
 * notice info.
 */
package com.samsung.accessory.hearablemgr.module.aboutmenu;

import app.dispatch.LegalItemClickListener;

import app.dispatch.LegalCheckedChangeListener;

import app.activity.PermissionCheckActivity;

import app.accessory.auth.DeviceUtil;

import app.analytics.AtticHelper;

import app.protocol.ProtoEncoder;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class LegalInformationActivity extends PermissionCheckActivity {
    public static final int DEFAULT_VALUE = 0;
    public Button closeButton;
    /**
     * Holds the asset text with a "\n" after every line read; if reading fails midway it keeps
     * whatever was appended before the failure.
     */
    public String announcementText;
    public CheckBox firstCheckBox;
    public boolean hasDiagnosticInfo;
    public boolean hasTermsInfo;
    public LinearLayout llDiagnostics;
    public CheckBox secondCheckBox;
    public SwitchCompat diagnosticSwitch;
    public String legalText;

    public LegalInformationActivity() {
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Super is not called, so finish() alone handles Up, and true reports the action as
        // handled.
        this.finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_legal_information);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setToolbar(toolbar);
        this.getSupportActionBar().setTitle(this.getString(R.string.legal));

        this.legalText = new ProtoEncoder(6).toString();
        Log.d("Attic_AssetString", "getStringFromFile() : Attic_US_STA_Announcement.txt");

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            // Any failure to open or read the asset is logged and swallowed, so the screen still
            // opens with empty or partial text.
            reader = new BufferedReader(new InputStreamReader(com.samsung.accessory.hearablemgr.Application.instance.getAssets().open("Attic_US_STA_Announcement.txt")));
            while (true) {
                String str = reader.readLine();
                if (str == null) {
                    break;
                }
                stringBuilder.append(str).append("\n");
            }
        } catch (Exception e) {
            Log.e("Attic_AssetString", "getStringFromFile() : exception : " + e);
        }
        // Runs on both the success and failure paths, including when open() threw and reader is
        // still null.
        DeviceUtil.closeQuietly(reader);
        Log.d("Attic_AssetString", "getStringFromFile()_end : Attic_US_STA_Announcement.txt");
        this.announcementText = stringBuilder.toString();

        this.diagnosticSwitch = (SwitchCompat) this.findViewById(R.id.switch_diagnostics);
        this.llDiagnostics = (LinearLayout) this.findViewById(R.id.ll_diagnostics);

        // With no stored value the switch starts unchecked.
        this.diagnosticSwitch.setChecked(AtticHelper.getBooleanOr("preference_setup_wizard.report_diagnostic_info", false));
        this.findViewById(R.id.container1).setVisibility(View.VISIBLE);
        // Each control gets its own listener instance, differing only by the index passed in, 1 to
        // 5 across these controls.
        this.findViewById(R.id.btn_help).setOnClickListener(new LegalItemClickListener(this, 1));
        this.findViewById(R.id.btn_focs).setOnClickListener(new LegalItemClickListener(this, 2));
        this.findViewById(R.id.btn_privacy_policy).setOnClickListener(new LegalItemClickListener(this, 3));
        this.findViewById(R.id.btn_SWDL).setOnClickListener(new LegalItemClickListener(this, 4));
        (this.diagnosticSwitch).setOnCheckedChangeListener(new LegalCheckedChangeListener(this, 0));
        (this.llDiagnostics).setOnClickListener(new LegalItemClickListener(this, 5));

        // The footer reads as the localized title, then " : ", then the value from
        // TermsAndConditionsActivity.
        String value = "" + Application.instance.getString(R.string.use_of_galaxy_wearable_title) + " : " + TermsAndConditionsActivity.getTermsInfo();
        ((TextView)this.findViewById(R.id.tv_footer)).setText(value);

        // Built the same way for the second footer, with the notice info in place of the terms
        // info.
        value = "" + Application.instance.getString(R.string.information_about_age_related_consents) + " : " + TermsAndConditionsActivity.getNoticeInfo();
        ((TextView)this.findViewById(R.id.tv_second_footer)).setText(value);
    }
}
