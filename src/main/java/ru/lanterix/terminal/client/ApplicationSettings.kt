package ru.lanterix.terminal.client

import kotlinx.coroutines.flow.MutableStateFlow

// Settings replication publishes for the screens to observe.
object ApplicationSettings {
    val currencyPromotionPercentHash = MutableStateFlow<String?>(null)
}
