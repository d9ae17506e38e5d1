package ru.valterio.util

import kotlinx.serialization.Serializable

/**
 * QR error correction level: l 7%, m 15%, q 25%, h 30%.
 */
@Serializable
enum class QRCodeBlockQualityType {
    l,
    m,
    q,
    h
}
