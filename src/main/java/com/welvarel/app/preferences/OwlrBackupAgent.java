/*
 * In onCreate, registers both preference files for Android key-value backup. Other code reports
 * changes through notifyBackupDataChanged, which creates one shared BackupManager for the
 * application on first use and then calls dataChanged.
 */
package com.welvarel.app.preferences;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupManager;
import android.app.backup.SharedPreferencesBackupHelper;

import com.welvarel.app.OwlrApplication;

public class OwlrBackupAgent extends BackupAgentHelper {
    private static BackupManager backupManager;

    @Override
    public void onCreate() {
        SharedPreferencesBackupHelper prefs = new SharedPreferencesBackupHelper(this, AppPreferences.Companion.getPreferencesName(), AppPreferences.Companion.getContentProviderName());
        // The key prefix tags this helper's data in the backup set, and restore routes data by it,
        // so renaming it leaves earlier backups unmatched.
        addHelper("OWLR Prefs", prefs);
    }

    public static void notifyBackupDataChanged() {
        if(backupManager == null)
            backupManager = new BackupManager(OwlrApplication.Companion.getInstance());
        backupManager.dataChanged();
    }
}
