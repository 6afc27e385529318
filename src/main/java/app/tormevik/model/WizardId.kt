package app.tormevik.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The backend's id of an onboarding wizard. Fixed serial name, like the device id beside it.
 */
@Serializable
@SerialName("mobile.kraken.fentania.domainmodel.WizardId")
@JvmInline
value class WizardId(val value: String)
