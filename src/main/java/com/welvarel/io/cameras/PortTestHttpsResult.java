/*
 * Holds an HTTPS port and a certificate hash string, either of which may be null, as an immutable
 * result. It has value equality, so two results match when both strings match.
 */
package com.welvarel.io.cameras;

import kotlin.jvm.internal.Intrinsics;

public final class PortTestHttpsResult {
     private final String httpsPort;
  private final String httpsCertSha;

      public PortTestHttpsResult(String httpsPort,
                               String httpsCertSha) {
        this.httpsPort = httpsPort;
        this.httpsCertSha = httpsCertSha;
    }

    public final String getHttpsPort() {
        return this.httpsPort;
    }

    public final String getHttpsCertSha() {
        return this.httpsCertSha;
    }


  public boolean equals(Object other) {
        if(this!=other) {
            if(other instanceof PortTestHttpsResult) {
                PortTestHttpsResult that = (PortTestHttpsResult) other;
                if(Intrinsics.areEqual((Object) this.httpsPort, (Object) that.httpsPort) && Intrinsics.areEqual((Object) this.httpsCertSha, (Object) that.httpsCertSha)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
    @Override
    public int hashCode() {
        String port = this.httpsPort;
        String certSha = this.httpsCertSha;
        // Null fields hash as 0. A result with both fields null hashes to 0, and one with only the
        // certificate null hashes to the port's hash times 31.
        return (port != null ? port.hashCode() : 0) * 31 + (certSha != null ? certSha.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PortTestHttpsResult(httpsPort=" + this.httpsPort + ", httpsCertSha=" + this.httpsCertSha + ")";
    }
}
