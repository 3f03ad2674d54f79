/*
 * Setup progress states for a discovered camera, chained by next() through ADDED, MOTION_ALERTS,
 * CONFIGURING, PORT_CHECKING and COMPLETE, where next() stays put. error() sends each of the three
 * working steps to its own error state, and each error state's next() retries the step that
 * failed. Only COMPLETE and the error states carry a message.
 */
package com.welvarel.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum State {
   /**
    * Mask 1 makes the constructor drop the message it is given, leaving message null for the first
    * four states.
    */
   ADDED((String)null, 1, (DefaultConstructorMarker)null) {
      @Override
      public State next() {
         return State.MOTION_ALERTS;
      }
   },
   MOTION_ALERTS((String)null, 1, (DefaultConstructorMarker)null) {
      @Override
      public State error() {
         return State.ERROR_MOTION_ALERTS;
      }

      @Override
      public State next() {
         return State.CONFIGURING;
      }
   },
   CONFIGURING((String)null, 1, (DefaultConstructorMarker)null) {
      @Override
      public State error() {
         return State.ERROR_CONFIGURATION;
      }

      @Override
      public State next() {
         return State.PORT_CHECKING;
      }
   },
   PORT_CHECKING((String)null, 1, (DefaultConstructorMarker)null) {
      @Override
      public State error() {
         return State.ERROR_PORT_CHECK;
      }

      @Override
      public State next() {
         return State.COMPLETE;
      }
   },
   COMPLETE("Complete: Configured Camera") {
      @Override
      public State next() {
         return this;
      }
   },
   ERROR_MOTION_ALERTS("Failed to set motion alerts") {
      @Override
      public State error() {
         return this;
      }

      @Override
      public State next() {
         return State.MOTION_ALERTS;
      }
   },
   ERROR_CONFIGURATION("Failed to configure the camera") {
      @Override
      public State error() {
         return this;
      }

      @Override
      public State next() {
         return State.CONFIGURING;
      }
   },
   ERROR_PORT_CHECK("Failed to contact the camera externally") {
      @Override
      public State error() {
         return this;
      }

      @Override
      public State next() {
         return State.PORT_CHECKING;
      }
   },
   /**
    * Its next() retries the port check, like ERROR_PORT_CHECK; no other constant's next() or
    * error() leads here.
    */
   ERROR_PORT_CHECK_DISMISSED("Failed, Port check error dismissed") {
      @Override
      public State error() {
         return this;
      }

      @Override
      public State next() {
         return State.PORT_CHECKING;
      }
   };

   public static final State.Companion Companion = new State.Companion((DefaultConstructorMarker)null);
   private final String message;

   private State(String message) {
      this.message = message;
   }

   // Kotlin default-argument overload: bit 0 of the mask means "message omitted"
   State(String message, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? (String)null : message);
   }

   /**
    * Depends on declaration order: true for every constant after ADDED, error states included, so
    * only ADDED is inactive.
    */
   public final boolean activeState() {
      boolean active;
      if(this.ordinal() > ADDED.ordinal()) {
         active = true;
      } else {
         active = false;
      }

      return active;
   }

   /**
    * The base result is null, kept by ADDED and COMPLETE, so callers of error() must allow for
    * null.
    */
   public State error() {
      return null;
   }

   public final String getMessage() {
      return this.message;
   }

   public abstract State next();

   public static final class Companion {
      private Companion() {
      }

      // Kotlin default-constructor marker overload
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Returns ADDED, the same value the discovered_camera table uses as its state default.
       */
      public final State default_() {
         return State.ADDED;
      }
   }
}
