package ru.lanterix.terminal.client.api.realKkm.webkassakz

/**
 * The webkassa.kz service the driver's requests go to: the setting lanterix.webkassakz.url (a system property)
 * when given, else the service's own host.
 */
val WebkassaKZDefaultUrl: String
    get() = System.getProperty("lanterix.webkassakz.url") ?: "https://${WebkassaKZKkmDriver.hostNameDefault}"
