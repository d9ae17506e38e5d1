package ru.lanterix.terminal.common

object HeaderNameConfig {

    /**
     * A string name containing Session Cookie.
     */
    const val COOKIE_NAME = "QRSESSIONID"

    /**
     * A string name containing value of WT branch.
     */
    const val QR_TERMINAL_BUILD = "QR-Terminal-Build"

    /**
     * A string name containing terminal's identifier.
     */
    const val QR_TERMINAL_ID = "QR-Terminal-Id"

    /**
     * A string name containing value of WT layer.
     */
    const val QR_TERMINAL_LAYER = "QR-Terminal-Layer"

    /**
     * A string name containing terminal's platform.
     */
    const val QR_TERMINAL_PLATFORM = "QR-Terminal-Platform"

    /**
     * A string name containing value of WT version.
     */
    const val QR_TERMINAL_VERSION = "QR-Terminal-Version"

    /**
     * A string name containing value of WT server's branch.
     */
    const val QR_WT_SERVER_BUILD = "QR-WT-Server-Build"

    /**
     * A string name containing value of WT server's version.
     */
    const val QR_WT_SERVER_VERSION = "QR-WT-Server-Version"

    /**
     * A new list is built on every read. It lists only the terminal's own headers: the session
     * cookie and both WT server headers are left out, so code using this list as a required-header
     * check never asks for them.
     */
    val allRequiredHeaderNames: List<String>
        get() = listOf(
            QR_TERMINAL_VERSION,
            QR_TERMINAL_BUILD,
            QR_TERMINAL_ID,
            QR_TERMINAL_LAYER,
            QR_TERMINAL_PLATFORM
        )
}
