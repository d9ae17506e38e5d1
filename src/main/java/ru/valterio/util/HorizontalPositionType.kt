package ru.valterio.util

import kotlinx.serialization.Serializable

@Serializable
enum class HorizontalPositionType {
    left,
    center,
    right
}
