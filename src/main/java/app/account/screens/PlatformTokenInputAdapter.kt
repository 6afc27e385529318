package app.account.screens

import banking.PlatformTokenInput
import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Serializes this input for requests only. Its single field is always written.
 */
public object PlatformTokenInputAdapter : Adapter<PlatformTokenInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlatformTokenInput {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlatformTokenInput,
  ) {
    // The JSON key is not the property name platformToken, and renaming one does not change the
    // other.
    writer.name("krakenToken")
    Adapters.a.toJson(writer, customScalarAdapters, value.platformToken)
  }
}
