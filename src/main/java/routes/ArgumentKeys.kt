package routes

import app.tormevik.model.FentaNiaParams

/** The parameter names of the backend screens in [Destinations]. */
object ArgumentKeys {
    /** The wizard the onboarding screen shows. */
    val featureId: String get() = FentaNiaParams.wizardIdParamName

    /** The device the explanation screen is about. */
    val screenId: String get() = FentaNiaParams.deviceIdParamName
}
