package com.samsung.accessory.hearablemgr.module.setupwizard;

import base.HostActivity;

/**
 * Adds nothing of its own; all behaviour comes from {@link HostActivity}.
 */
public class MoreUsefulFeaturesActivity extends HostActivity {

}
