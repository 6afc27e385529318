/*
 * Records a preference key, its required details and whether it is opted in.
 */
package comms

data class CommsPreference(
    val key: app.ui.config.CommsPreference,
    val requiredData: PreferenceDetails,
    val isOptedIn: Boolean,
)
