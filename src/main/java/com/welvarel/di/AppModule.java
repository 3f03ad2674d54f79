/*
 * Supplies application-level objects: the application itself, its asset manager, and a disk-backed
 * queue of camera configuration tasks.
 */
package com.welvarel.di;

import android.app.Application;
import android.content.res.AssetManager;

import com.welvarel.app.OwlrApplication;
import com.welvarel.io.cameras.ConfigureCameraQueue;
import com.welvarel.io.cameras.JobQueueConverter;
import com.squareup.moshi.Moshi;
import com.squareup.tape2.ObjectQueue;
import com.squareup.tape2.QueueFile;

import java.io.File;
import java.io.IOException;

public class AppModule {

  private final OwlrApplication application;

  public AppModule(OwlrApplication application) {
    this.application = application;
  }

  Application getApplication() {
    return application;
  }

  AssetManager getAssetManager() {
    return application.getAssets();
  }

  /**
   * Builds a tape2 QueueFile named configure_camera_task_queue in the app's files directory and
   * wraps it in an ObjectQueue whose converter uses Moshi to serialize each ConfigureCameraTask.
   */
  static ConfigureCameraQueue createCameraQueue(Application application,
                                                Moshi moshi) {
    try {
      File queueDir = new File(application.getFilesDir(), "configure_camera_task_queue");
      QueueFile.Builder fileQueueFactory = new QueueFile.Builder(queueDir);
      ObjectQueue<ConfigureCameraQueue.ConfigureCameraTask> queue = ObjectQueue.create(
          fileQueueFactory.build(),
          new JobQueueConverter<ConfigureCameraQueue.ConfigureCameraTask>(moshi,
              ConfigureCameraQueue.ConfigureCameraTask.class));
      return new ConfigureCameraQueue(queue, application);
    } catch (IOException e) {
      // An IOException from opening the file becomes an unchecked RuntimeException, so callers do
      // not have to handle a checked exception.
      throw new RuntimeException("Unable to create file queue");
    }
  }
}
