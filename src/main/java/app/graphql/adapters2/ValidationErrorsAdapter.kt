package app.graphql.adapters2

import account.tariffcodes.CreateGasMeterReadingMutation

/**
 * This has the same shape as FieldErrorsAdapter, but error entries go through ErrorUnionAdapter.
 */
public object ValidationErrorsAdapter : M4.a_2<CreateGasMeterReadingMutation.ReadingError> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "field",
    "errors"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      CreateGasMeterReadingMutation.ReadingError {
    var _field: String? = null
    var _errors: List<ErrorUnion.ValidationError>? = null
    while (true) {
      when (reader.c3(RESPONSE_FIELDS)) {
        0 -> _field = M4.b_2.i.b(reader, customScalarAdapters)
        1 -> _errors =
            M4.b_2.b(M4.b_2.a(M4.b_2.c(ErrorUnionAdapter,
                true))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field is checked after the loop, so field and errors may both be null.
    return CreateGasMeterReadingMutation.ReadingError(
      field = _field,
      errors = _errors
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: CreateGasMeterReadingMutation.ReadingError,
  ) {
    writer.N("field")
    M4.b_2.i.a(writer, customScalarAdapters, value.field)
    // The errors chain matches the read chain.
    writer.N("errors")
    M4.b_2.b(M4.b_2.a(M4.b_2.c(ErrorUnionAdapter,
        true))).a(writer, customScalarAdapters, value.errors)
  }
}
