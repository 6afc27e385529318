package validation

import talletec.ValidationResult

/** A Spanish postal code: five digits, the first two a province number from 01 to 52. */
data object SpanishPostalCodeValidator : Validator {
  override fun validate(value: String) = when (Regex("(0[1-9]|[1-4][0-9]|5[0-2])[0-9]{3}").matches(value)) {
    true -> ValidationResult.Valid
    false -> ValidationResult.Invalid(ValidationResult.Invalid.ValidationError.PostalCode)
  }
}
