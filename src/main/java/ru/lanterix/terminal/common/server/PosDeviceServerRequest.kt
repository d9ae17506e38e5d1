/*
 * Server request describing a POS device; id, organization, manufacturer and model are required,
 * name and address default to null, and every field stays mutable.
 */
package ru.lanterix.terminal.common.server

import ru.lanterix.terminal.common.DeviceAddress

data class PosDeviceServerRequest(var deviceId: String,
                                  var organizationId: Int,
                                  var manufacturer: String,
                                  var model: String,
                                  var name: String? = null,
                                  var deviceAddress: DeviceAddress? = null)
