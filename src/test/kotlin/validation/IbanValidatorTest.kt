/*
 * Checks that IbanValidator accepts an IBAN written solid or in groups split by single spaces, and
 * rejects a shortened one, a lowercase country code or a double space.
 */
package validation

import org.junit.Assert.assertEquals
import org.junit.Test
import talletec.ValidationResult

class IbanValidatorTest {
    private val invalid = ValidationResult.Invalid(ValidationResult.Invalid.ValidationError.Iban)

    @Test
    fun acceptsIbansWithOrWithoutSingleSpacesAndRejectsTheRest() {
        assertEquals(ValidationResult.Valid, IbanValidator.validate("GB82WEST12345698765432"))
        assertEquals(ValidationResult.Valid, IbanValidator.validate("GB82 WEST 1234 5698 7654 32"))
        assertEquals(invalid, IbanValidator.validate("GB82WEST"))
        assertEquals(invalid, IbanValidator.validate("gb82WEST12345698765432"))
        assertEquals(invalid, IbanValidator.validate("GB82  WEST 1234 5698 7654 32"))
    }
}
