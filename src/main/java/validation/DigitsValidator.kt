package validation

import talletec.ValidationResult

/** Accepts only values made of digits; an empty value passes, the length validators reject it. */
data object DigitsValidator : Validator {
  override fun validate(value: String) = when (value.all { it.isDigit() }) {
    true -> ValidationResult.Valid
    false -> ValidationResult.Invalid(ValidationResult.Invalid.ValidationError.MustBeDigits)
  }
}
