/*
 * Declares getters that hand application-wide objects from a dependency graph to outside code,
 * from the Application and feature flags to preferences, feedback, the service manager and HTTP
 * configuration. Several getter names differ from the type they return, so go by the return type.
 */
package com.welvarel.di;

import android.app.Application;

import com.welvarel.app.ApplicationMetadata;
import com.welvarel.app.FeatureFlags;
import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.io.feedback.FeedbackSubmitter;
import com.welvarel.io.feedback.UserDataSource;
import com.welvarel.io.managers.OwlrServiceManager;

public interface AppExposedComponent {
  Application getApplication();
  
  FeatureFlags getAppProvider();
  
  ApplicationMetadata getAppService();
  
  FeedbackSubmitter getCameraSessions();
  
  UserDataSource getCameraSession();
  
  OwlrServiceManager getServiceManager();
  
  UserPreferences getStore();
  
  AppPreferences getActions();
  
  HttpClientConfigurer getAppState();
}
