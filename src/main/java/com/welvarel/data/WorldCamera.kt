/*
 * Describes a keyed, serializable camera listing. On first access, createdAtDate parses the
 * createdAt string into a Calendar and caches it, and a null createdAt gives a null date.
 */
package com.welvarel.data

import com.welvarel.toCalendar
import java.io.Serializable
import java.util.Calendar

data class WorldCamera(override var key: String = "",
                       val name: String = "", val location: String? = null,
                       val streamUri: String = "", val shared: Boolean = false,
                       val ownedBy: String? = null, val createdAt: String? = null,
                       val favourite: Boolean = false, val isOwnedByCurrentUser: Boolean = false) : HasKey, Serializable {

	val createdAtDate: Calendar? by lazy {
		createdAt?.let { it.toCalendar() }
	}
}
