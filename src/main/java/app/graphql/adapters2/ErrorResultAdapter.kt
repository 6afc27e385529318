package app.graphql.adapters2

import account.tariffcodes.CreateElectricityMeterReadingMutation

internal object ErrorResultAdapter : M4.a_2<CreateElectricityMeterReadingMutation.NestedError> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      CreateElectricityMeterReadingMutation.NestedError {
    var __typename: String? = null
    loop@ while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> __typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The union cannot be resolved without its type name, so a response lacking __typename fails
    // here with IllegalStateException.
    val __typename_ = __typename ?: throw IllegalStateException("__typename was not found")
    val SerializerErrorTypeSecond = if (M4.n_2.b(M4.n_2.f("SerializerErrorType"), customScalarAdapters.c,
          __typename_, customScalarAdapters.d, null)) {
      reader.L()
      ErrorMessageAdapter.b(reader, customScalarAdapters)
    } else
    {
      null
    }
    // This check runs whether or not the previous one matched, so one typename can fill both
    // fields, or neither.
    val SerializerErrorTypeFirst = if (M4.n_2.b(M4.n_2.f("SerializerFieldErrorsType"), customScalarAdapters.c,
          __typename_, customScalarAdapters.d, null)) {
      reader.L()
      FieldErrorsAdapterJ.b(reader, customScalarAdapters)
    } else
    {
      null
    }
    return CreateElectricityMeterReadingMutation.NestedError(
      typename = __typename_,
      onSerializerErrorType = SerializerErrorTypeSecond,
      onSerializerFieldErrorsType = SerializerErrorTypeFirst
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: CreateElectricityMeterReadingMutation.NestedError
  ) {
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.typename)

    // Only non-null fragments are written, and always after __typename. A NestedError with neither
    // fragment writes just the type name.
    if (value.onSerializerErrorType != null) {
      ErrorMessageAdapter.a(writer, customScalarAdapters, value.onSerializerErrorType)
    }
    if (value.onSerializerFieldErrorsType != null) {
      FieldErrorsAdapterJ.a(writer, customScalarAdapters, value.onSerializerFieldErrorsType)
    }
  }
}
