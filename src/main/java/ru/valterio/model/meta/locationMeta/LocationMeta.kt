/*
 * Read-only contract for a location whose coordinates and accuracy are nullable strings.
 */
package ru.valterio.model.meta.locationMeta

interface LocationMeta {
    val longitude: String?
    val latitude: String?
    val accuracy: String?
}
