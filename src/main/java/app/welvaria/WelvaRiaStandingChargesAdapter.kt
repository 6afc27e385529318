/*
 * Decodes and encodes the top-level GetWelvaRiaStandingCharges data. Each element of the
 * standingCharges array is handed to StandingChargeAdapter, wrapped so that every entry is read as
 * a JSON object that may also be null.
 */
package app.welvaria

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


@Suppress("ClassName", "RedundantVisibilityModifier")
object WelvaRiaStandingChargesAdapter : Adapter<GetWelvaRiaStandingCharges> {
  private val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf("standingCharges")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWelvaRiaStandingCharges {
    var _standingCharges: kotlin.collections.List<GetWelvaRiaStandingCharges.StandingCharge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() adds the object braces around each element, nullable() allows null entries and
        // list() walks the array, but the array itself must not be null.
        0 -> _standingCharges = (StandingChargeAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without a standingCharges key fails the whole parse, while an empty array is
    // accepted and yields an empty list.
    if (_standingCharges == null) {
      missingField(reader, "standingCharges")
    }
    return GetWelvaRiaStandingCharges(
      standingCharges = _standingCharges
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetWelvaRiaStandingCharges,
  ) {
    writer.name("standingCharges")
    (StandingChargeAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.standingCharges)
  }
}
