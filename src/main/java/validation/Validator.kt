/*
 * Shared contract: each validator maps one string to a ValidationResult.
 */
package validation

import talletec.ValidationResult

interface Validator {
  fun validate(value: String): ValidationResult
}
