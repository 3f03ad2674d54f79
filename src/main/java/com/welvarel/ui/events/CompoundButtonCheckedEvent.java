package com.welvarel.ui.events;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Defines an event that is emitted when the checked state of a compound button changes.
 *
 * @param switchCompat Instance of {@link CompoundButton} that emitted event.
 * @param checked True if the button is checked, false otherwise.
 */
public final class CompoundButtonCheckedEvent {
  private final CompoundButton switchCompat;
  private final boolean checked;

  public final boolean getChecked() {
    return this.checked;
  }

   @Override
   public boolean equals(Object o) {
      if(this != o) {
         if(o instanceof CompoundButtonCheckedEvent) {
            CompoundButtonCheckedEvent other = (CompoundButtonCheckedEvent)o;
            return Intrinsics.areEqual(this.switchCompat, other.switchCompat) && this.checked == other.checked;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      CompoundButton button = this.switchCompat;
      // Equal events must hash alike, so the hash mixes the button's hash (times 31) with the
      // checked flag; a null button adds 0.
      int result = (button != null?button.hashCode():0) * 31;
      byte checkedHash = 1;
      // Checked adds 1 and unchecked adds 0, so a button hashing to 2 gives 62 or 63.
      if(this.checked) {
         result += checkedHash;
      }

      return result;
   }

   @Override
   public String toString() {
      return "CompoundButtonCheckedEvent(switchCompat=" + this.switchCompat + ", checked=" + this.checked + ")";
   }

   /**
    * Equality uses the button's own equals, so two events match only for the same button and the
    * same state.
    */
   public CompoundButtonCheckedEvent(CompoundButton switchCompat, boolean checked) {
      Intrinsics.checkParameterIsNotNull(switchCompat, "switchCompat");
      this.switchCompat = switchCompat;
      this.checked = checked;
   }
}
