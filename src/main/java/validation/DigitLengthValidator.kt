/*
 * Checks only a value's length against an inclusive range and picks an exact or a range digits
 * error.
 */
package validation

import talletec.ValidationResult

data class DigitLengthValidator(private val validLength: IntRange) : Validator {
  override fun validate(value: String) =
      when (value.length in validLength.first..validLength.last) {
        true -> ValidationResult.Valid
        // A one-value range reports the exact length. With 6..6, a 5-character value gives
        // ExactDigitsLength(6). With 4..8, it gives RangeDigitsLength(4..8).
        false -> when (validLength.first == validLength.last) {
          true -> ValidationResult.Invalid(ValidationResult.Invalid.ValidationError.ExactDigitsLength(validLength.first))
          else -> ValidationResult.Invalid(ValidationResult.Invalid.ValidationError.RangeDigitsLength(validLength))
        }
      }
}
