/*
 * Serializable agreement record whose fullName property maps to the serialized full_name key.
 */
package energy.octopus.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import kotlinx.datetime.LocalDateTime

@Serializable
data class AgreementMetadata(
    val date: LocalDateTime,
    val language: String,
    @SerialName("full_name")
    val fullName: String,
)
