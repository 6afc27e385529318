package app.graphql.adapters2

import account.tariffcodes.CreateGasMeterReadingMutation

/**
 * This has the same shape as ValidationErrorsAdapter, but errors are read through
 * SerializerErrorAdapter.
 */
public object FieldErrorsAdapter : M4.a_2<CreateGasMeterReadingMutation.OnSerializerFieldErrorsType> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "field",
    "errors"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      CreateGasMeterReadingMutation.OnSerializerFieldErrorsType {
    var _field: String? = null
    var _errors: List<ErrorResult.OnQueryErrorType>? = null
    while (true) {
      when (reader.c3(RESPONSE_FIELDS)) {
        0 -> _field = M4.b_2.i.b(reader, customScalarAdapters)
        1 -> _errors =
            M4.b_2.b(M4.b_2.a(M4.b_2.c(SerializerErrorAdapter,
                true))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field and errors is checked after the loop, so both may be null.
    return CreateGasMeterReadingMutation.OnSerializerFieldErrorsType(
      field = _field,
      errors = _errors
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: CreateGasMeterReadingMutation.OnSerializerFieldErrorsType,
  ) {
    writer.N("field")
    M4.b_2.i.a(writer, customScalarAdapters, value.field)
    // The errors chain matches the read chain exactly.
    writer.N("errors")
    M4.b_2.b(M4.b_2.a(M4.b_2.c(SerializerErrorAdapter,
        true))).a(writer, customScalarAdapters, value.errors)
  }
}
