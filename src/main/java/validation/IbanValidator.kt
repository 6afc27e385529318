/*
 * Accepts a value only when the whole string fits an IBAN-style pattern of country letters, check
 * digits and spaced groups.
 */
package validation

import talletec.ValidationResult

data object IbanValidator : Validator {
  /**
   * matches needs the entire input to fit, so a leading space or a lowercase country code such as
   * de fails.
   */
  override fun validate(value: String) = when (Regex("([A-Z]{2}[0-9]{2}) ?([a-zA-Z0-9]{4}) ?([a-zA-Z0-9]{4}) ?([a-zA-Z0-9]{3,4}) ?([a-zA-Z0-9]{2,4})? ?([a-zA-Z0-9]{1,4})? ?([a-zA-Z0-9]{1,4})? ?([a-zA-Z0-9]{1,3})?").matches(value)) {
    true -> ValidationResult.Valid
    false -> ValidationResult.Invalid(ValidationResult.Invalid.ValidationError.Iban)
  }
}
