/*
 * Holds an image URL, a title, a body, and a call-to-action label with its Uri.
 */
package devices2

data class DevicesFooterValueProposition(
    val imageUrl: String,
    val title: String,
    val body: String,
    val ctaTitle: String,
    val ctaUrl: com.eygraber.uri.Uri,
)
