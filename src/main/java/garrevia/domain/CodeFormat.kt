/*
 * Lists three code formats, two barcode kinds and plain text, each encoded by its SerialName
 * string.
 */
package garrevia.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.example.garrevia.domain.CyvoNexCodeFormat")
enum class CodeFormat {
    @SerialName("code128")
    Code128,

    @SerialName("qrcode")
    QRCode,

    @SerialName("text")
    Text
}
