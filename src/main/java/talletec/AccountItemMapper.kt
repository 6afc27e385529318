/*
 * Converts backend bank account field descriptions into form fields. Each field gets a list of
 * input validators chosen by its type and sized by its own fieldLengthConstraint. The list
 * extension sends every element through the single-field mapper. Every field's masked value
 * becomes its label, and only the postal code branch looks at the market.
 */
package talletec

import app.directdebit.model.BankAccountField
import app.directdebit.model.BankAccountField2 as BankAccountFieldType
import app.dalvetia.Country
import validation.DigitLengthValidator
import validation.DigitsValidator
import validation.IbanValidator
import validation.NonEmptyValidator
import validation.SpanishPostalCodeValidator
import validation.StringLengthValidator

/**
 * The output has one FormField per input field, in the same order, so an empty list gives an empty
 * list.
 */
internal fun List<BankAccountField>.mapAccounts(market: Country): List<FormField> = map {
	it.mapAccount(market)
}

/**
 * With no else branch, this when expression needs a branch for every field type to compile, so a
 * new type needs a new branch here.
 */
internal fun BankAccountField.mapAccount(market: Country): FormField = when (type) {
	BankAccountFieldType.AccountHolder -> FormField.AccountHolder(
		value = value,
		label = maskedValue,
		validators = listOf(NonEmptyValidator, StringLengthValidator(fieldLengthConstraint))
	)
	// Numeric fields such as account number, sort code, bank code, branch code and suffix pair a
	// digits-only check with a digit length check, while text fields check string length instead.
	BankAccountFieldType.AccountNumber -> FormField.AccountNumber(
		value = value,
		label = maskedValue,
		validators = listOf(DigitsValidator, DigitLengthValidator(fieldLengthConstraint))
	)
	BankAccountFieldType.SortCode -> FormField.SortCode(
		value = value,
		label = maskedValue,
		validators = listOf(DigitsValidator, DigitLengthValidator(fieldLengthConstraint))
	)
	BankAccountFieldType.Iban -> FormField.Iban(
		value = value,
		label = maskedValue,
		validators = listOf(IbanValidator, StringLengthValidator(fieldLengthConstraint))
	)
	BankAccountFieldType.BankCode -> FormField.BankCode(
		value = value,
		label = maskedValue,
		validators = listOf(DigitsValidator, DigitLengthValidator(fieldLengthConstraint))
	)
	BankAccountFieldType.BranchCode -> FormField.BranchCode(
		value = value,
		label = maskedValue,
		validators = listOf(DigitsValidator, DigitLengthValidator(fieldLengthConstraint))
	)
	BankAccountFieldType.Suffix -> FormField.Suffix(
		value = value,
		label = maskedValue,
		validators = listOf(DigitsValidator, DigitLengthValidator(fieldLengthConstraint))
	)
	BankAccountFieldType.AddressLine1 -> FormField.AddressLine1(
		value = value,
		label = maskedValue,
		validators = listOf(StringLengthValidator(fieldLengthConstraint))
	)
	// Only the second and third address lines pass validIfEmpty through from the source field; the
	// first line and town do not set it.
	BankAccountFieldType.AddressLine2 -> FormField.AddressLine2(
		value = value,
		label = maskedValue,
		validators = listOf(StringLengthValidator(fieldLengthConstraint)),
		validIfEmpty = validIfEmpty
	)
	BankAccountFieldType.AddressLine3 -> FormField.AddressLine3(
		value = value,
		label = maskedValue,
		validators = listOf(StringLengthValidator(fieldLengthConstraint)),
		validIfEmpty = validIfEmpty
	)
	BankAccountFieldType.TownCity -> FormField.TownCity(
		value = value,
		label = maskedValue,
		validators = listOf(StringLengthValidator(fieldLengthConstraint))
	)
	// listOfNotNull drops the null branch, so markets other than Spain get only the length check,
	// while Spain gets two validators.
	BankAccountFieldType.PostalCode -> FormField.PostalCode(
		value = value,
		label = maskedValue,
		validators = listOfNotNull(
			StringLengthValidator(fieldLengthConstraint),
			// Only Spanish addresses get an extra postal code format check
			when (market) {
				Country.Spain -> SpanishPostalCodeValidator
				else -> null
			}
		)
	)
}
