package app.onboarding.start

import app.resources.R

/**
 * The animations of the in-home display's provisioning screen, by the names it uses.
 */
internal object ProvisionAnimations {
    val connecting: Int = R.raw.connecting
}
