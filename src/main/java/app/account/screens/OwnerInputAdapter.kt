package app.account.screens

import app.banking.OwnerInput
import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import M4.Optional
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Serializes this input for requests only. Both fields are optional and omitted when absent, so an
 * empty input writes no keys.
 */
public object OwnerInputAdapter : Adapter<OwnerInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OwnerInput {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OwnerInput,
  ) {
    if (value.ownerType is Optional.Present) {
      writer.name("ownerType")
      // ownerType is encoded by ClientKindAdapter, which writes the enum's raw value.
      Adapters.e(Adapters.b(ClientKindAdapter)).toJson(writer, customScalarAdapters,
          value.ownerType)
    }
    if (value.ownerId is Optional.Present) {
      writer.name("ownerId")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.ownerId)
    }
  }
}
