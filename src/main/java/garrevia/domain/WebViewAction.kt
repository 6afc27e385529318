/*
 * Sealed serializable web view actions; polymorphic decoding picks the case by its SerialName.
 */
package garrevia.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.example.garrevia.domain.CyvoNexWebViewAction")
sealed class WebViewAction {
    /**
     * Matches the type name RedirectCaptureActionType; only id may be absent, and it then defaults
     * to null.
     */
    @Serializable
    @SerialName("RedirectCaptureActionType")
    data class RedirectCapture(
        val id: String? = null,
        @SerialName("event_id") val eventId: String,
        val params: List<CyvoNexParams>,
        @SerialName("continuation_uri") val continuationUri: String
    ) : WebViewAction()
}
