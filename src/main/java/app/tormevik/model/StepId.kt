package app.tormevik.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The backend's id of one step of an onboarding wizard.
 */
@Serializable
@SerialName("mobile.kraken.fentania.domainmodel.StepId")
@JvmInline
value class StepId(val value: String)
