package app.account.screens

import app.banking.NamespaceInput
import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import M4.Optional
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Serializes NamespaceInput for requests only; reading one back from a response throws.
 */
public object NamespaceInputAdapter : Adapter<NamespaceInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NamespaceInput {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NamespaceInput,
  ) {
    writer.name("namespace")
    Adapters.a.toJson(writer, customScalarAdapters, value.namespace)
    // An absent value gets no key at all rather than being written as null.
    if (value.value is Optional.Present) {
      writer.name("value")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.value)
    }
  }
}
