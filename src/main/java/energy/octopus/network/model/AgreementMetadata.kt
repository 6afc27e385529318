package energy.octopus.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ta0.t_2

/**
 * Every property type, including date, needs a serializer or this class won't compile.
 */
@Serializable
data class AgreementMetadata(
    val date: t_2,
    val language: String,
    @SerialName("full_name")
    val fullName: String,
)
