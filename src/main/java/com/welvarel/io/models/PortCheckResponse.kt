/*
 * Response wrapping the list of per-port check results, one PortCheck for each entry.
 */
package com.welvarel.io.models

data class PortCheckResponse(
    val portChecks: List<PortCheck>
)
