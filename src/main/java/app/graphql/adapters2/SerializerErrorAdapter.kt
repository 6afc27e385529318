package app.graphql.adapters2

import account.tariffcodes.CreateElectricityMeterReadingMutation

internal object SerializerErrorAdapter : M4.a_2<CreateElectricityMeterReadingMutation.SimpleError> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      CreateElectricityMeterReadingMutation.SimpleError {
    var __typename: String? = null
    loop@ while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> __typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing __typename throws IllegalStateException, because the type name decides whether the
    // fragment is read.
    val __typename_ = __typename ?: throw IllegalStateException("__typename was not found")
    // Only a typename matching SerializerErrorType fills onSerializerErrorType. Any other typename
    // leaves it null.
    val onSerializerErrorType = if (M4.n_2.b(M4.n_2.f("SerializerErrorType"),
          customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
      reader.L()
      ErrorResponseAdapter2.b(reader, customScalarAdapters)
    } else {
      null
    }
    return CreateElectricityMeterReadingMutation.SimpleError(
      typename = __typename_,
      onSerializerErrorType = onSerializerErrorType
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: CreateElectricityMeterReadingMutation.SimpleError
  ) {
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.typename)

    // When the fragment is null, only __typename is written.
    if (value.onSerializerErrorType != null) {
      ErrorResponseAdapter2.a(writer, customScalarAdapters, value.onSerializerErrorType)
    }
  }
}
