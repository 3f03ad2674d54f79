/*
 * Holds process-wide build settings that must be set through init before they are read. Each of
 * the five mutable settings has a getter that throws IllegalStateException until init has set
 * hasBeenInit. So reading DEBUG, BUILD_TYPE, FLAVOR, FLAVOR_FLAVOR or APPLICATION_ID too early
 * fails instead of quietly returning the field initializers. VERSION_NAME and VERSION_CODE are
 * compile-time constants and need no init.
 */
package com.welvarel.data

class OwlrConfig {
    companion object {
        const val VERSION_NAME = "2.7.3"
        const val VERSION_CODE= 22819
        var DEBUG = false
            get() {
                if (hasBeenInit) {
                    return field
                }
                else {
                    throw IllegalStateException("You must Init OwlrConfig.class")
                }
            }
        var BUILD_TYPE = "release"
            get() {
                if (hasBeenInit) {
                    return field
                }
                else {
                    throw IllegalStateException("You must Init OwlrConfig.class")
                }
            }
        var FLAVOR = "dev"
            get() {
                if (hasBeenInit) {
                    return field
                }
                else {
                    throw IllegalStateException("You must Init OwlrConfig.class")
                }
            }
        var FLAVOR_FLAVOR = ""
            get() {
                if (hasBeenInit) {
                    return field
                }
                else {
                    throw IllegalStateException("You must Init OwlrConfig.class")
                }
            }
        var APPLICATION_ID = "com.welvarel.data"
            get() {
                if (hasBeenInit) {
                    return field
                }
                else {
                    throw IllegalStateException("You must Init OwlrConfig.class")
                }
            }
        /**
         * This flag is private, set only by init and never cleared, so once it is true every
         * getter returns its stored value.
         */
        private var hasBeenInit = false

        fun init(
                debug: Boolean = false,
                buildType: String = "release",
                flavor: String = "dev",
                flavorFlavor: String = "",
                applicationId: String = "com.welvarel.data"
        ){
            this.DEBUG = debug
            this.BUILD_TYPE = buildType
            this.FLAVOR = flavor
            this.FLAVOR_FLAVOR = flavorFlavor
            this.APPLICATION_ID = applicationId
            // This is set after the five assignments. Calling init again replaces the values and
            // leaves the flag true.
            this.hasBeenInit = true
        }
    }
}
