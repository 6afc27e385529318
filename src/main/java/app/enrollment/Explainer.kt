/*
 * Bundles optional explanatory text with the names of an image and animation.
 */
package app.enrollment

/**
 * Every field defaults to null, so any subset may be given.
 */
data class Explainer(
	val title: String? = null,
	val body: String? = null,
	val imageName: String? = null,
	val animationName: String? = null
)
