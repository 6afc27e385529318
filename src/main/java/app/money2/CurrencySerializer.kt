/*
 * Serializes a currency as a plain string holding its ISO code. Decoding turns that string back
 * into a currency by looking it up with Currency2.fromIsoCode.
 */
package app.money2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CurrencySerializer : KSerializer<Currency2> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("currency", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): Currency2 {
    // An unrecognised code makes fromIsoCode return null, and checkNotNull then throws
    // IllegalStateException, so decoding fails.
    return checkNotNull(Currency2.fromIsoCode(decoder.decodeString()))
  }

  override fun serialize(encoder: Encoder, value: Currency2) {
    encoder.encodeString(value.isoCode)
  }
}
