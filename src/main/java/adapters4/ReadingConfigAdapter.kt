/*
 * Sends an UpdateSmartMeterDataPreferencesInput. The account number and reading frequency are
 * always written. The analysis flag is written only when the caller supplied it. fromJson always
 * throws.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import app.energy.control.UpdateSmartMeterDataPreferencesInput

public object ReadingConfigAdapter : Adapter<UpdateSmartMeterDataPreferencesInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateSmartMeterDataPreferencesInput {
    // Always throws, because this type appears only in requests.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateSmartMeterDataPreferencesInput,
  ) {
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

    writer.name("readingFrequency")
    // The frequency is serialised by ReadingFrequencyAdapter rather than inline, so its exact JSON
    // form depends on that adapter.
    ReadingFrequencyAdapter.toJson(writer, customScalarAdapters, value.readingFrequency)

    // There are three outcomes. Absent omits the key, Present(false) writes false, and
    // Present(null) writes JSON null through the nullable boolean adapter.
    if (value.allowReadingsAnalysis is Optional.Present) {
      writer.name("allowReadingsAnalysis")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.allowReadingsAnalysis)
    }
  }
}
