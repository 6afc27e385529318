package directdebit2

import app.energy3.InternalLink
import talletec.FormField
import talletec.LegalLink
import talletec.ScreenState
import talletec.ValidationResult
import talletec.ValidationResult.Invalid.ValidationError

/** The address the legal link opens. */
internal val LegalLink.url: InternalLink
    get() = link

/** The form is busy while the entered details are being saved. */
internal val ScreenState.Loaded.isLoading: Boolean
    get() = isUpdating

/** The details can be sent once every field holds a valid value. */
internal val ScreenState.Loaded.isButtonEnabled: Boolean
    get() = areFieldsValid()

/** What the form's button does. */
internal val ScreenState.Loaded.action: ScreenState.Action
    get() = continueButton

/** The field's value checked against its validators. */
internal val FormField.validation: ValidationResult
    get() = validate()

/** The reference shown with the IBAN's label, if any. */
internal val FormField.Iban.reference: String?
    get() = label

/** The reference shown with the account number's label, if any. */
internal val FormField.AccountNumber.reference: String?
    get() = label

/** The number of digits the field must have. */
internal val ValidationError.ExactDigitsLength.expectDigits: Int
    get() = validLength

/** The number of characters the field must have. */
internal val ValidationError.ExactStringLength.expectLength: Int
    get() = validLength

/** The numbers of digits the field may have. */
internal val ValidationError.RangeDigitsLength.range: IntRange
    get() = validLength

/** The numbers of characters the field may have. */
internal val ValidationError.RangeStringLength.range: IntRange
    get() = validLength
