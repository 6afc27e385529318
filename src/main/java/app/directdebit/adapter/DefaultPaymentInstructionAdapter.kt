/*
 * Converts DefaultPaymentInstructionQuery response data to and from JSON. The data holds one
 * nullable defaultPaymentInstruction object, whose own fields PaymentInstructionAdapter handles.
 * Reading fills a local while the reader reports that name and then builds the data object;
 * writing emits the same single field.
 */
package app.directdebit.adapter

import app.billing.graphql.DefaultPaymentInstructionQuery.DefaultPaymentInstruction
import app.billing.graphql.DefaultPaymentInstructionQuery.Data as DefaultPaymentInstructionData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DefaultPaymentInstructionAdapter : Adapter<DefaultPaymentInstructionData> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "defaultPaymentInstruction"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DefaultPaymentInstructionData {
    var _defaultPaymentInstruction: DefaultPaymentInstruction? = null
    while (true) {
      // The loop exits on any index other than 0. If the field never appears, the result holds
      // null rather than failing.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _defaultPaymentInstruction =
            PaymentInstructionAdapter.obj().nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return DefaultPaymentInstructionData(
      defaultPaymentInstruction = _defaultPaymentInstruction
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DefaultPaymentInstructionData,
  ) {
    writer.name("defaultPaymentInstruction")
    // nullable() writes a JSON null when there is no instruction, matching the null that fromJson
    // accepts.
    PaymentInstructionAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.defaultPaymentInstruction)
  }
}
