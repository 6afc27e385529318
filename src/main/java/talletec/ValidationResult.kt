/*
 * Outcome of validating an input: not yet checked, passed, or failed with a list of errors naming
 * the length, character or format rule that was broken.
 */
package talletec

sealed class ValidationResult {

  data object None : ValidationResult()

  data object Valid : ValidationResult()

  data class Invalid(val messages: List<ValidationError>) : ValidationResult() {

    /**
     * Wraps a single error in a one-element list.
     */
    constructor(message: ValidationError) : this(listOf(message))

    sealed interface ValidationError {

      data class ExactDigitsLength(val validLength: Int) : ValidationError

      data class ExactStringLength(val validLength: Int) : ValidationError

      // Range variants hold an inclusive IntRange, so 6..8 accepts lengths 6, 7 and 8. The Exact
      // variants above allow one length only.
      data class RangeDigitsLength(val validLength: IntRange) : ValidationError

      data class RangeStringLength(val validLength: IntRange) : ValidationError

      data object MustBeDigits : ValidationError

      data object MustNotContainDigits : ValidationError

      data object PostalCode : ValidationError

      data object Iban : ValidationError
    }
  }
}
