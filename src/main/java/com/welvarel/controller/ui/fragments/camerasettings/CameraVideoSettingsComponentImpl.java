/*
 * Builds the dependencies for ExternalHostFragment from a parent CameraSettingsComponent. The
 * Builder takes the parent. initialize wraps six parent getters (camera id, network state, dialog,
 * event manager, script player, screen) as providers and passes them to
 * ExternalHostController_Factory. DoubleCheck caches the resulting controller, and inject writes
 * it into the fragment through its members injector. setComponent must precede build, and the
 * providers must be created before the factory that captures them.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsComponent;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CameraVideoSettingsComponentImpl implements CameraSettingsFragmentComponent {
  private static final boolean assertionsOff;

  private Provider<String> stringProvider;

  private Provider<NetworkMonitor> settingsProvider;

  private Provider<ActivityNavigator> dialogProvider;

  private Provider<CameraServiceApi> managerProvider;

  private Provider<CameraScriptPlayer> scriptPlayerProvider;

  private Provider<ToolbarController> activityProvider;

  /**
   * Scoped with DoubleCheck, so one ExternalHostController is shared by every fragment injected
   * from this component, created on the first get().
   */
  private Provider<ExternalHostController> presenterFactory;

  /**
   * Created last because it captures presenterFactory.
   */
  private MembersInjector<ExternalHostFragment> injector;

  static {
    assertionsOff = true;
  }

  private CameraVideoSettingsComponentImpl(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Provider fields are filled first because ExternalHostController_Factory.create captures their
   * values at call time. Reordering would pass null providers.
   */
  private void initialize(final Builder builder) {

    this.stringProvider = new StringProvider(builder.component);

    this.settingsProvider = new SettingsProvider(builder.component);

    this.dialogProvider = new DialogProvider(builder.component);

    this.managerProvider = new ManagerProvider(builder.component);

    this.scriptPlayerProvider = new ScriptPlayerProvider(builder.component);

    this.activityProvider = new ActivityProvider(builder.component);

    // The argument order is camera id, network state, dialog, event manager, script player,
    // screen, and it must match the factory's parameters. noOp means nothing is injected into the
    // controller's own members.
    this.presenterFactory =
        DoubleCheck.provider(
            ExternalHostController_Factory.create(
                MembersInjectors.noOp(),
                stringProvider,
                settingsProvider,
                dialogProvider,
                managerProvider,
                scriptPlayerProvider,
                activityProvider));

    this.injector = ExternalHostFragment_MembersInjector.create(presenterFactory);
  }

  @Override
  public void inject(ExternalHostFragment target) {
    // Each call assigns the same cached controller. Two fragments injected from one component
    // share it.
    injector.injectMembers(target);
  }

  public static final class Builder {
    private CameraSettingsComponent component;

    private Builder() {}

    public CameraSettingsFragmentComponent build() {
      // Throws IllegalStateException naming the parent component class if no parent was set.
      if (component == null) {
        throw new IllegalStateException(CameraSettingsComponent.class.getCanonicalName() + " must be set");
      }
      return new CameraVideoSettingsComponentImpl(this);
    }

    public Builder setComponent(CameraSettingsComponent component) {
      // Null is rejected immediately with NullPointerException.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Supplies the camera id String from getCameraId. Nothing is cached, so each get() asks the
   * parent again.
   */
  private static class StringProvider implements Provider<String> {
    private final CameraSettingsComponent component;

    StringProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    @Override
    public String get() {
      return provideString();
    }

    public String provideString() {
      // A null from the parent becomes a NullPointerException with this message instead of a null
      // dependency.
      return Preconditions.checkNotNull(component.getCameraId(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getNetworkState as a NetworkMonitor.
   */
  private static class SettingsProvider implements Provider<NetworkMonitor> {
    private final CameraSettingsComponent component;

    SettingsProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    @Override
    public NetworkMonitor get() {
      return provideSettings();
    }

    public NetworkMonitor provideSettings() {
      return Preconditions.checkNotNull(component.getNetworkState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getDialogComponent as an ActivityNavigator.
   */
  private static class DialogProvider implements Provider<ActivityNavigator> {
    private final CameraSettingsComponent component;

    DialogProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    @Override
    public ActivityNavigator get() {
      return provideDialog();
    }

    public ActivityNavigator provideDialog() {
      return Preconditions.checkNotNull(component.getDialogComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getEventManager as a CameraServiceApi.
   */
  private static class ManagerProvider implements Provider<CameraServiceApi> {
    private final CameraSettingsComponent component;

    ManagerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    @Override
    public CameraServiceApi get() {
      return provideManager();
    }

    public CameraServiceApi provideManager() {
      return Preconditions.checkNotNull(component.getEventManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getScriptPlayer, failing on null like the other adapters.
   */
  private static class ScriptPlayerProvider implements Provider<CameraScriptPlayer> {
    private final CameraSettingsComponent component;

    ScriptPlayerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    @Override
    public CameraScriptPlayer get() {
      return provideScriptPlayer();
    }

    public CameraScriptPlayer provideScriptPlayer() {
      return Preconditions.checkNotNull(component.getScriptPlayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getScreenComponent as a ToolbarController. It is the factory's last argument.
   */
  private static class ActivityProvider implements Provider<ToolbarController> {
    private final CameraSettingsComponent component;

    ActivityProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    @Override
    public ToolbarController get() {
      return provideActivity();
    }

    public ToolbarController provideActivity() {
      return Preconditions.checkNotNull(component.getScreenComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
