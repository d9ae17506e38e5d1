/*
 * Records one shift open or close action for replication. By default it gets a random UUID id, NEW
 * status and the current time as createTime. Sale place, counters and register values may be null
 * in storage. Accessors that demand them throw a NullPointerException when they are absent.
 */
package ru.lanterix.terminal.client.database

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.extensions.toUTC
import ru.lanterix.terminal.orders.CloseShiftRequest
import ru.lanterix.terminal.orders.OpenShiftRequestItem
import java.time.LocalDateTime
import java.util.UUID

class ShiftDocument(
  val id: String = UUID.randomUUID().toString(),
  var replicationStatus: ReplicationStatus = ReplicationStatus.NEW,
  var syncTime: LocalDateTime? = null,
  var shiftNumber: Int? = null,
  var shiftId: String? = null,
  val openUserId: Int,
  val kkmId: String,
  val deviceId: String? = null,
  val deviceType: ShiftDeviceType,
  val actionType: ShiftActionType,
  var closeShiftRequest: CloseShiftRequest? = null,
  var createTime: LocalDateTime = LocalDateTime.now(),
  val openedTime: LocalDateTime? = null,
  @JsonProperty("salePlaceId")
  var nullableSalePlaceId: Int?,
  var sellCounters: ShiftSellCounters?,
  var nonFiscalCounters: ShiftOtherCounters?,
  var writeOffCounters: ShiftOtherCounters?,
  var registerValues: ShiftRegisterValues?
) {
  @get:JsonIgnore
  val salePlaceId: Int get() = nullableSalePlaceId!!

  /**
   * Falls back to createTime when no explicit openedTime was given.
   */
  private val trueOpenedTime: LocalDateTime
    get() {
      return openedTime ?: createTime
    }

  val trueOpenedTimeUTC: LocalDateTime
    get() {
      return trueOpenedTime.toUTC()
    }

  /**
   * Throws if deviceId or the sale place is null. Sends the same opened time in both local and UTC
   * form.
   */
  fun toOpenShiftRequestItem() = OpenShiftRequestItem(id, shiftId, openUserId, deviceId!!, salePlaceId, trueOpenedTime, trueOpenedTimeUTC)

}
