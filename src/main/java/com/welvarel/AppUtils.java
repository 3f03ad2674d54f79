/*
 * Static helpers for Android views and small app chores: reporting a view's size once it has been
 * laid out, either through a callback or as an RxJava Single, picking bounded random numbers,
 * checking stream URLs, reading clipboard text, writing static fields by reflection and closing
 * resources without throwing. Both measuring methods follow one pattern: if width and height are
 * already positive they report them at once, otherwise they wait for the next pre-draw pass. The
 * only shared state is the lazily created Random.
 */
package com.welvarel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;

public final class AppUtils {

  /**
   * With a positive width and height the callback runs synchronously; otherwise it runs once, on
   * the first pre-draw pass, with whatever size the view has at that moment.
   */
  public static void whenMeasured(final View view, final MeasureCallback callback) {
    int width = view.getWidth();
    int height = view.getHeight();
    if (width > 0 && height > 0) {
      callback.onMeasured(view, width, height);
    }
    else {
      view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
        public boolean onPreDraw() {
          // The observer is fetched again and checked for liveness because removing a listener
          // from an observer that is no longer alive throws IllegalStateException.
          ViewTreeObserver observer = view.getViewTreeObserver();
          if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
          }
          callback.onMeasured(view, view.getWidth(), view.getHeight());
          // Returning true lets the current frame go on drawing.
          return true;
        }
      });
    }
  }

  public static rx.Single<Size> measureAsObservable(final View view) {
    int width = view.getWidth();
    final int height = view.getHeight();
    if (width > 0 && height > 0) {
      final int finalWidth = width;
      // Already measured, so the Single emits the size as soon as it is subscribed, with no wait.
      return rx.Single.fromCallable(new Callable<Size>() {
        public Size call() {
          return new Size(finalWidth, height);
        }

      });
    }
    else {
      // Each subscription registers its own one-shot pre-draw listener, and subscribeOn moves that
      // registration onto the main thread.
      return rx.Single.create(new rx.Single.OnSubscribe<Size>() {
        public void call(final rx.SingleSubscriber<? super Size> subscriber) {
          view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
              ViewTreeObserver observer = view.getViewTreeObserver();
              if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
              }
              subscriber.onSuccess(new Size(view.getWidth(), view.getHeight()));
              return true;
            }
          });
        }
      }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
  }

  private static Random random;

  /**
   * Both bounds are inclusive: with min 3 and max 5, nextInt(3) gives 0 to 2, and adding 3 gives 3
   * to 5. If max is below min the bound is zero or negative and nextInt throws
   * IllegalArgumentException.
   */
  public static int randomInt(int min, int max) {
    if (random == null) {
      random = new Random();
    }
    return random.nextInt((max - min) + 1) + min;
  }

  // Accepts parseable http(s) URLs that point at an .mjpg or .cgi resource.
  public static boolean isStreamUrl(String possibleUrl) {
    boolean isStreamUrl = false;

    if(!TextUtils.isEmpty(possibleUrl)){
      isStreamUrl = (possibleUrl.startsWith("http://") || possibleUrl.startsWith("https://")) &
          (possibleUrl.contains(".mjpg") || possibleUrl.contains(".cgi")) &
          (HttpUrl.parse(possibleUrl) != null);

    }

    return isStreamUrl;
  }

  public static String readClipboardText(ClipboardManager clipboard) {
    ClipData clip = clipboard.getPrimaryClip();
    // Only the first clip item is read; null is also returned when that item's text is null or
    // empty.
    if (clip == null || clip.getItemCount() == 0) return null;
    ClipData.Item item = clip.getItemAt(0);
    // Lowercasing uses the device's default locale.
    return (TextUtils.isEmpty(item.getText()) ? null : item.getText().toString().toLowerCase(Locale.getDefault()));
  }

  /**
   * A class that cannot be found is logged and otherwise ignored.
   */
  public static void setStaticField(String className, String fieldName, Object value) {
    try {
      Class<?> clazz = Class.forName(className);
      setStaticFieldOf(clazz, fieldName, value);
    } catch (ClassNotFoundException e) {
      timber.log.Timber.e("Failed to find %s", className);
    }
  }

  public static void setStaticFieldOf(Class clazz, String fieldName, Object value) {
    try {
      // getDeclaredField sees only fields declared on clazz itself, not inherited ones, and a
      // missing field is silently skipped.
      Field field = clazz.getDeclaredField(fieldName);
      field.setAccessible(true);
      // The null target means the field must be static; setAccessible lets private fields be
      // written.
      field.set(null, value);
    } catch (NoSuchFieldException e) {
      // ignore this exception
    } catch (IllegalAccessException e) {
      timber.log.Timber.e("Failed to set %s", fieldName);
    }
  }

  /**
   * A null argument does nothing and IOException is swallowed; other exceptions still propagate.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException ignore) {
      // ignore this exception
    }
  }

  public static interface MeasureCallback {
    void onMeasured(View view, int width, int height);
  }

  /**
   * Immutable width and height pair emitted by measureAsObservable.
   */
  public static class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
      this.width = width;
      this.height = height;
    }
  }


}
