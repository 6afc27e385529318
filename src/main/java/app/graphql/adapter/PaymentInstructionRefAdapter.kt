/*
 * Reads and writes the payment instruction reference returned by the mutation aliased as
 * SetUpDirectDebitInstructionMutation: an id and a __typename, both required strings. fromJson
 * collects them in any order and throws through missingField if either is absent. toJson writes id
 * first, then __typename.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.SetUpTalleTecInstructionMutation as SetUpDirectDebitInstructionMutation
import app.graphql.api.Adapters

object PaymentInstructionRefAdapter : Adapter<SetUpDirectDebitInstructionMutation.PaymentInstruction> {
  private val responseKeys = listOf("id", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUpDirectDebitInstructionMutation.PaymentInstruction {
    var _id: String? = null
    var _typename: String? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        // Both branches use the non-null StringAdapter, unlike the nullable number field in
        // AccountSummaryAdapter2.
        0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is checked before __typename, so a reference missing both is reported as missing id.
    if (_id == null) {
      missingField(reader, "id")
    }
    if (_typename == null) {
      missingField(reader, "__typename")
    }

    return SetUpDirectDebitInstructionMutation.PaymentInstruction(
        id = _id,
        __typename = _typename
    )
  }

  /**
   * Writes pairs only; PaymentInstructionFieldAdapter supplies the enclosing object through
   * Adapters.obj.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetUpDirectDebitInstructionMutation.PaymentInstruction) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
