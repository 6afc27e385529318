package app.devicemanagement

import app.ixralor.Illustration
import app.ui.actionrow.CoralButton

data class PermissionsViewConfiguration(
    val undetermined: Configuration,
    val success: Configuration,
    val denied: Configuration,
    val disabled: Configuration
) {

    /** The four pages as [PermissionsPageContent], in the same order. */
    constructor(
        undetermined: PermissionsPageContent,
        success: PermissionsPageContent,
        denied: PermissionsPageContent,
        disabled: PermissionsPageContent,
    ) : this(undetermined.configuration, success.configuration, denied.configuration, disabled.configuration)

    /**
     * One page of the permissions view: its title, an optional description, its illustration and an optional button.
     */
    data class PermissionsPageContent(
        val title: String,
        val description: String?,
        val illustration: Illustration,
        val button: CoralButton?
    ) {
        val configuration: Configuration get() = Configuration(title, description, illustration, button)
    }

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
