/*
 * Wraps a device id string for kotlinx serialization under a fixed serial name.
 */
package app.tormevik.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.fentania.domainmodel.FentaNiaDeviceId")
data class FentaNiaDeviceId(val id: String)
