package validation

import talletec.ValidationResult

/**
 * Rejects a blank value. It adds no message of its own: the field's length validator describes
 * what is expected.
 */
data object NonEmptyValidator : Validator {
  override fun validate(value: String) = when (value.isNotBlank()) {
    true -> ValidationResult.Valid
    false -> ValidationResult.Invalid(emptyList())
  }
}
