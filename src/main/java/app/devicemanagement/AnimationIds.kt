package app.devicemanagement

import app.resources.R

/**
 * The animation resources of the charger set-up screens, by the names those screens use.
 */
object AnimationIds {
    val failedAnimation: Int = R.raw.charger_setup_failed
}
