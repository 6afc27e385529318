/*
 * Holds usage settings: four boolean flags and an optional missingDataUrl Uri.
 */
package app.ui.config

import app.link.Uri

data class UsageUiConfiguration(
    val showBrisaTec: Boolean,
    val missingDataUrl: Uri?,
    val showDalreVio: Boolean,
    val clientSupportsSmartMeters: Boolean,
    val updateDalreVioOnWeb: Boolean
)
