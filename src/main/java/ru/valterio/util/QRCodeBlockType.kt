package ru.valterio.util

import kotlinx.serialization.Serializable

@Serializable
enum class QRCodeBlockType {
    model1,
    model2,
    micro
}
