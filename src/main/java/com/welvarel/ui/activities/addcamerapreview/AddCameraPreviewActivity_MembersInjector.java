/*
 * Fills the injectable fields of AddCameraPreviewActivity from three Dagger providers. The
 * constructor or create keeps the providers. Each injectMembers call asks every provider for a
 * value and writes it straight into the activity's fields. It must run before onCreate reads
 * toolbarController or previewController.
 */
package com.welvarel.ui.activities.addcamerapreview;

import dagger.MembersInjector;

import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ToolbarController;

import javax.inject.Provider;

/**
 * A MembersInjector for {@link AddCameraPreviewActivity}.
 */
@SuppressWarnings("unused")
public final class AddCameraPreviewActivity_MembersInjector
    implements MembersInjector<AddCameraPreviewActivity> {
  /**
   * Because this flag is true, every !assertionsDisabled guard below evaluates to false, so a null
   * provider is stored without an AssertionError.
   */
  private static final boolean assertionsDisabled = true;
  private final Provider<ActivityExtras> bundleControllerProvider;
  private final Provider<ToolbarController> toolbarControllerProvider;
  private final Provider<AddCameraPreviewController> previewControllerProvider;

  /**
   * Creates a new {@link AddCameraPreviewActivity_MembersInjector}.
   */
  public AddCameraPreviewActivity_MembersInjector(
      Provider<ActivityExtras> bundleControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<AddCameraPreviewController> previewControllerProvider) {
    if (!assertionsDisabled && bundleControllerProvider == null) {
      throw new AssertionError();
    }
    this.bundleControllerProvider = bundleControllerProvider;
    if (!assertionsDisabled && toolbarControllerProvider == null) {
      throw new AssertionError();
    }
    this.toolbarControllerProvider = toolbarControllerProvider;
    if (!assertionsDisabled && previewControllerProvider == null) {
      throw new AssertionError();
    }
    this.previewControllerProvider = previewControllerProvider;
  }

  @Override
  public void injectMembers(AddCameraPreviewActivity instance) {
    // A null activity fails here with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a new or a shared object depends on how the provider is scoped, not on
    // this class.
    instance.bundleController = bundleControllerProvider.get();
    instance.toolbarController = toolbarControllerProvider.get();
    instance.previewController = previewControllerProvider.get();
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static MembersInjector<AddCameraPreviewActivity> create(
      Provider<ActivityExtras> bundleControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<AddCameraPreviewController> previewControllerProvider) {
    return new AddCameraPreviewActivity_MembersInjector(
        bundleControllerProvider,
        toolbarControllerProvider,
        previewControllerProvider);
  }
}
