/*
 * Serializable application id and version, with optional layer and instance fields that default to
 * null when absent.
 */
package com.galritec.nullterminatedstream.protocol.model

import kotlinx.serialization.Serializable

@Serializable
data class Info(
    val applicationId: String,
    val version: String,
    val layer: String? = null,
    val instanceId: String? = null,
    val instanceName: String? = null,
)
