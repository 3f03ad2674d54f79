package com.welvarel.ui.events;

import android.widget.SeekBar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A sealed class representing {@link android.widget.SeekBar} events.
 */
public abstract class SeekBarChangeEvent {
   private final SeekBar seekBar;

   public final SeekBar getSeekBar() {
      return this.seekBar;
   }

   /**
    * The private constructor keeps subclasses inside this class, so a when over the three event
    * kinds is exhaustive.
    */
   private SeekBarChangeEvent(SeekBar seekBar) {
      this.seekBar = seekBar;
   }

   /**
    * The marker argument is unused; it only lets the nested subclasses reach the private
    * constructor.
    */
   public SeekBarChangeEvent(SeekBar seekBar, DefaultConstructorMarker marker) {
      this(seekBar);
   }

    /**
     * A {@link SeekBarChangeEvent} that is created when user starts touching the SeekBar.
     *
     * @param seekBar View object from where event is emitted.
     */
    public static final class StartTrackingEvent extends SeekBarChangeEvent {
       public StartTrackingEvent(SeekBar seekBar) {
          super(seekBar, (DefaultConstructorMarker)null);
          // The null check runs after super, but a null SeekBar still throws before the event is
          // used.
          Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
       }
    }

    /**
     * A {@link SeekBarChangeEvent} that is created when user stops touching the SeekBar.
     *
     * @param seekBar View object from where event is emitted.
     */
    public static final class StopTrackingEvent extends SeekBarChangeEvent {
       public StopTrackingEvent(SeekBar seekBar) {
          super(seekBar, (DefaultConstructorMarker)null);
          Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
       }
    }

    /**
     * A {@link SeekBarChangeEvent} that is created when SeekBar's progress
     * changes.
     *
     * @param seekBar View object from where event is emitted.
     * @param progress Current progress.
     */
    public static final class ProgressChangedEvent extends SeekBarChangeEvent {
       /**
        * Progress is stored as reported, within the SeekBar's own range, with no clamping.
        */
       private final int progress;

       public ProgressChangedEvent(SeekBar seekBar, int progress) {
          super(seekBar, (DefaultConstructorMarker)null);
          Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
          this.progress = progress;
       }
    }
}
