/*
 * Interface exposing a LocalTime value and a nullable userRefId string.
 */
package ru.valterio.model.meta.currentValuesMeta

import kotlinx.datetime.LocalTime

interface CurrentValuesMeta {
    val time: LocalTime
    val userRefId: String?
}
