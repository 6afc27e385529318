package app.devicemanagement

import app.ixralor.Illustration
import app.ui.actionrow.CoralButton

data class PermissionsViewConfiguration(
    val undetermined: Configuration,
    val success: Configuration,
    val denied: Configuration,
    val disabled: Configuration
) {

    /**
     * Description and button may be null; a null button renders no button.
     */
    data class Configuration(
        val title: String,
        val description: String?,
        val illustration: Illustration,
        val button: CoralButton?
    )

}
