/*
 * One-time application setup for the FOTA and Firebase parts of the app. It builds a
 * FotaController with three main managers and sorts the package name into an accessory type and a
 * home activity class. It tags d_2's name with the last package segment, logs version and install
 * times, and stores the type and home class in the TORRITIX_PREFERENCE file. It then initializes
 * Firebase with keys taken from the matching FotaProvider, and only after that publishes the
 * controller through FotaController.instance.
 */
package app.main;

import app.util.Preconditions;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.availability.DeviceInfoProvider;
import app.fota2.FotaMainManager;
import app.log.DeviceUtils;
import app.log2.Logger2;
import app.shape.AtticManager;
import app.solver.StringUtils;

import debug.DebugLog;

import timefmt.Redactor;

import fota.FotaController;

import torritix.res.StringIds;

import logfile.LogWriter;

import provider.FotaProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

abstract public class AppInitializer extends Application {
    static public void initialize(final com.samsung.accessory.hearablemgr.Application application) {
        Context context = application;
        DeviceUtils.logDebugOrInfo("Attic_TorriTixApplication", "init()");
        // When skipFotaInit is set nothing below runs: no controller is published, no preferences
        // are written and Firebase is not initialized here.
        if (com.samsung.accessory.hearablemgr.Application.skipFotaInit) {
            return;
        }

        // The controller is fully assembled here but becomes visible through
        // FotaController.instance only near the end of the method.
        final FotaController controller = new FotaController(5);
        controller.deviceInfoProvider = new DeviceInfoProvider(2);
        controller.atticManager = new AtticManager(2);
        DeviceUtils.logDebugOrInfo("Attic_FotaController", "FotaController()");
        controller.firstMainManager = new FotaMainManager();
        controller.secondMainManager = new FotaMainManager();
        controller.thirdMainManager = new FotaMainManager();

        // 2 for the neatplugin package, otherwise 1. Packages outside the galteto manager naming
        // rule also get 1, with a warning.
        final int accessoryType;
        // Example: "com.samsung.accessory.hearablemgr" starts with the prefix and contains "mgr",
        // so it gets type 1 with no warning; "com.example.app" also gets 1 but logs the warning.
        if ("com.samsung.android.neatplugin".equals(application.getPackageName())) {
            accessoryType = 2;
        } else {
            if (!(application.getPackageName().startsWith("com.samsung.accessory.") && application.getPackageName().contains("mgr"))) {
                Logger2.warn("Unknown package. Set as default to EARBUDS");
            }
            accessoryType = 1;
        }

        // Chosen by the same package tests but separately from the type, so a package outside both
        // rules gets type 1 together with the ringplugin class.
        final String homeActivityClassName;
        if ("com.samsung.android.neatplugin".equals(application.getPackageName())) {
            homeActivityClassName = "com.samsung.wearable.bandplugin.maininfo.MainInfoActivity";
        } else if (application.getPackageName().startsWith("com.samsung.accessory.") && application.getPackageName().contains("mgr")) {
            homeActivityClassName = "com.samsung.accessory.hearablemgr.module.home.HomeActivity";
        } else {
            homeActivityClassName = "com.samsung.android.ringplugin.MainInfoActivity";
        }

        // d_2.f has to be set here, because the package manager and preference lookups below go
        // through it.
        com.bumptech.glide.d_2.f = application;
        final String tag = com.bumptech.glide.d_2.e;
        String taggedName;
        try {
            // For "com.samsung.accessory.hearablemgr" the last segment is "hearablemgr", giving
            // tag + "_hearablemgr"; a name that splits into an empty array throws on index -1 and
            // gets the "_UNKNOWN" suffix instead.
            final String[] parts = application.getPackageName().split("\\.");
            taggedName = tag + "_" + parts[parts.length - 1];
        } catch (final IndexOutOfBoundsException e) {
            taggedName = StringUtils.concat(tag, "_UNKNOWN");
        }
        com.bumptech.glide.d_2.e = taggedName;

        // A missing package entry only logs a warning, and initialization carries on.
        try {
            final PackageInfo packageInfo = com.bumptech.glide.d_2.f.getPackageManager()
                    .getPackageInfo(com.bumptech.glide.d_2.f.getPackageName(), 0);
            Logger2.info("versionName: " + packageInfo.versionName);
            final LogWriter writer = Logger2.writer;
            writer.write(2, "firstInstallTime: " + Redactor.format(packageInfo.firstInstallTime));
            writer.write(2, "lastUpdateTime: " + Redactor.format(packageInfo.lastUpdateTime));
        } catch (final PackageManager.NameNotFoundException e) {
            Logger2.warn(e.toString());
        }

        final SharedPreferences preferences = com.bumptech.glide.d_2.f.getSharedPreferences("TORRITIX_PREFERENCE", 0);
        if (preferences != null) {
            final SharedPreferences.Editor editor = preferences.edit();
            // Removing and putting in one editor leaves the key holding only the new name; apply
            // writes the change asynchronously.
            editor.remove("TORRITIX_ACCESSORY_TYPE");
            editor.putString("TORRITIX_ACCESSORY_TYPE", DebugLog.accessoryTypeName(accessoryType));
            editor.apply();
        }

        final FotaProvider defaultProvider = FotaProvider.TORRITIX;
        FotaProvider provider = FotaProvider.TORRITIX;
        // Every match is assigned, so the last matching constant wins; TORRITIX stays when
        // none match.
        for (final FotaProvider candidate : FotaProvider.values()) {
            if (candidate.packageName.equals(application.getPackageName())) {
                provider = candidate;
            }
        }

        // Only the application id and the API key depend on the matched provider; the database
        // URL, sender id, project id and storage bucket come from shared resources. Both provider
        // values go through checkNotEmpty before the options are built.
        final String gcmSenderId = application.getString(StringIds.gcm_defaultSenderId);
        final String databaseUrl = application.getString(StringIds.firebase_database_url);
        final String projectId = application.getString(StringIds.project_id);
        final String storageBucket = application.getString(StringIds.google_storage_bucket);
        final String applicationId = application.getString(provider.applicationIdRes);
        Preconditions.checkNotEmpty(applicationId, "ApplicationId must be set.");
        final String apiKey = application.getString(provider.apiKeyRes);
        Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.");
        final FirebaseOptions options = new FirebaseOptions.Builder().setApplicationId(applicationId).setApiKey(apiKey)
                .setDatabaseUrl(databaseUrl).setGcmSenderId(gcmSenderId).setStorageBucket(storageBucket).setProjectId(projectId).build();

        // Falls back to the application itself when it reports no application context.
        if (application.getApplicationContext() != null) {
            context = application.getApplicationContext();
        }

        // Registers the process-wide background state listener and the "[DEFAULT]" app (a second
        // run throws IllegalStateException "FirebaseApp name [DEFAULT] already exists!"), then
        // starts its APIs.
        FirebaseApp.initializeApp(context, options);

        // Published only after Firebase is initialized, so if initializeApp throws, the instance
        // is left unset.
        FotaController.instance = controller;
        com.bumptech.glide.d_2.t();
        Logger2.info("HomeActivityClassName ".concat(homeActivityClassName));
        // Reopens the same preference file and writes the home class the same way as the accessory
        // type.
        final SharedPreferences homePreferences = com.bumptech.glide.d_2.f.getSharedPreferences("TORRITIX_PREFERENCE", 0);
        if (homePreferences != null) {
            final SharedPreferences.Editor editor = homePreferences.edit();
            editor.remove("TORRITIX_HOME_ACTIVITY_CLASS_NAME");
            editor.putString("TORRITIX_HOME_ACTIVITY_CLASS_NAME", homeActivityClassName);
            editor.apply();
        }
        Logger2.info("app is initialized");
    }
}
