package app.devicemanagement

import app.resources.R

/**
 * The animation resources of the provisioning screens, by the names those screens use.
 */
object ProvisioningAnimations {
    val failed: Int = R.raw.provisioning_failed
}
