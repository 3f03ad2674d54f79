/*
 * A small class hierarchy describing the connection: a shared Disconnected instance, or a
 * Connected subtype. Within Connected, Ethernet and Mobile are shared instances, while a new Wifi
 * is built for each connection and carries its link details. Callers tell the cases apart by type;
 * for example, instanceof Connected covers all three connected kinds. Every class is Serializable
 * through the base, so a state can be used wherever a Serializable is required.
 */
package com.welvarel.data;

import java.io.Serializable;
import java.net.InetAddress;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Subclasses reach the private no-argument constructor through the public one that takes a
 * DefaultConstructorMarker; that argument is never read.
 */
public abstract class NetworkState implements Serializable {
   private NetworkState() {
   }

   // Kotlin default-constructor marker overload
   public NetworkState(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Disconnected extends NetworkState {
      public static final NetworkState.Disconnected INSTANCE;

      static {
         // Created once when the class initializes; the private constructor stops any other
         // instance from being made outside this class.
         NetworkState.Disconnected instance = new NetworkState.Disconnected();
         INSTANCE = instance;
      }

      private Disconnected() {
         // A null marker just selects the public base constructor.
         super((DefaultConstructorMarker)null);
      }
   }

   public abstract static class Connected extends NetworkState {
      private Connected() {
         super((DefaultConstructorMarker)null);
      }

      // Kotlin default-constructor marker overload
      public Connected(DefaultConstructorMarker marker) {
         this();
      }

      public static final class Ethernet extends NetworkState.Connected {
         public static final NetworkState.Connected.Ethernet INSTANCE;

         static {
            NetworkState.Connected.Ethernet instance = new NetworkState.Connected.Ethernet();
            INSTANCE = instance;
         }

         private Ethernet() {
            super((DefaultConstructorMarker)null);
         }
      }

      public static final class Mobile extends NetworkState.Connected {
         public static final NetworkState.Connected.Mobile INSTANCE;

         static {
            NetworkState.Connected.Mobile instance = new NetworkState.Connected.Mobile();
            INSTANCE = instance;
         }

         private Mobile() {
            super((DefaultConstructorMarker)null);
         }
      }

      /**
       * Stores the eight link values exactly as passed, with no checks, so any of them may be
       * null; the constructor takes ssid before bssid, the reverse of the field and getter order.
       */
      public static final class Wifi extends NetworkState.Connected {
         private final String bssid;
         private final String ssid;
         private final InetAddress ipAddress;
         private final InetAddress broadcastAddress;
         private final InetAddress subnetAddress;
         private final InetAddress gatewayAddress;
         private final InetAddress dnsAddress;
         private final String gatewayMac;

         public Wifi(String ssid, String bssid, InetAddress ipAddress, InetAddress broadcastAddress, InetAddress subnetAddress, InetAddress gatewayAddress, InetAddress dnsAddress, String gatewayMac) {
            super((DefaultConstructorMarker)null);
            this.ssid = ssid;
            this.bssid = bssid;
            this.ipAddress = ipAddress;
            this.broadcastAddress = broadcastAddress;
            this.subnetAddress = subnetAddress;
            this.gatewayAddress = gatewayAddress;
            this.dnsAddress = dnsAddress;
            this.gatewayMac = gatewayMac;
         }

         public final String getBssid() {
            return this.bssid;
         }

         public final String getSsid() {
            return this.ssid;
         }

         public final InetAddress getIpAddress() {
            return this.ipAddress;
         }

         public final InetAddress getBroadcastAddress() {
            return this.broadcastAddress;
         }

         public final InetAddress getSubnetAddress() {
            return this.subnetAddress;
         }

         public final InetAddress getGatewayAddress() {
            return this.gatewayAddress;
         }

         public final InetAddress getDnsAddress() {
            return this.dnsAddress;
         }

         public final String getGatewayMac() {
            return this.gatewayMac;
         }
      }
   }
}
