/*
 * Checks a string's length against an inclusive range and picks an exact or a range string-length
 * error.
 */
package validation

import talletec.ValidationResult

data class StringLengthValidator(private val validLength: IntRange) : Validator {
  override fun validate(value: String) =
      when (value.length in validLength.first..validLength.last) {
        true -> ValidationResult.Valid
        // A one-value range reports the exact length. With 3..3, "ab" gives ExactStringLength(3).
        // With 2..10, an 11-character value gives RangeStringLength(2..10).
        false -> when (validLength.first == validLength.last) {
          true -> ValidationResult.Invalid(ValidationResult.Invalid.ValidationError.ExactStringLength(validLength.first))
          else -> ValidationResult.Invalid(ValidationResult.Invalid.ValidationError.RangeStringLength(validLength))
        }
      }
}
