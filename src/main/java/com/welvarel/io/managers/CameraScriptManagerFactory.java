/*
 * A dagger factory that makes a new DiscoveredCameraRepository on every get(), passing it the
 * database and a lazy camera script finder.
 */
package com.welvarel.io.managers;

import com.welvarel.io.cameras.CameraScriptFinder;
import com.welvarel.io.db.Database;

/**
 * Builds the camera repository over the database; the script finder is handed on lazily.
 */
public final class CameraScriptManagerFactory implements dagger.internal.Factory<DiscoveredCameraRepository> {
  private final javax.inject.Provider<Database> databaseProvider;
  private final javax.inject.Provider<CameraScriptFinder> cameraScriptFinderProvider;

  public CameraScriptManagerFactory(javax.inject.Provider<Database> databaseProvider,
      javax.inject.Provider<CameraScriptFinder> cameraScriptFinderProvider) {
    this.databaseProvider = databaseProvider;
    this.cameraScriptFinderProvider = cameraScriptFinderProvider;
  }

  @Override
  public DiscoveredCameraRepository get() {
    // The database is resolved now. DoubleCheck.lazy delays the script finder until the repository
    // first asks for it, then keeps returning that one instance.
    return new DiscoveredCameraRepository(databaseProvider.get(), dagger.internal.DoubleCheck.lazy(cameraScriptFinderProvider));
  }

  /**
   * A static creator; it only wraps the two providers, so nothing is resolved until get().
   */
  public static dagger.internal.Factory<DiscoveredCameraRepository> newInstance(javax.inject.Provider<Database> databaseProvider,
      javax.inject.Provider<CameraScriptFinder> cameraScriptFinderProvider) {
    return new CameraScriptManagerFactory(databaseProvider, cameraScriptFinderProvider);
  }
}
