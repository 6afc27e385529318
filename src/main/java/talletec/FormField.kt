package talletec

import validation.Validator

/** Immutable representation of a form field. */
sealed interface FormField {
  /** The value entered in the form field. */
  val value: String

  /** A list of validations to perform. */
  val validators: List<Validator>

  /**
   * Produces a copy of the [FormField] with the specified [value].
   *
   * This supports updating the value entered into a field.
   *
   * @param value The value assigned to the field.
   * @return A [FormField] with the specified [value] assigned.
   */
  fun withValue(value: String): FormField

  /**
   * Produce a validation result for the field based on the value of the field.
   *
   * The method will assume a validation state of [ValidationResult.None] when the `value` is empty.
   * If the [validators] return a [ValidationResult.Valid] for all parts of the validation, the
   * result will be `Valid`. Otherwise the result will be `Invalid`, carrying the messages of every
   * [ValidationResult.Invalid] returned.
   *
   * @return A single validation result combining the results of the validators assigned to the
   *   form field.
   */
  fun validate(): ValidationResult {
    // Every validator runs on each call, even for an empty value, whose results are then
    // discarded; all results are collected before any check so that messages from every failing
    // validator are reported.
    val validations = validators.map { it.validate(value) }
    val validResults = validations.filterIsInstance<ValidationResult.Valid>()
    val invalidResults = validations.filterIsInstance<ValidationResult.Invalid>()

    return when {
      // The empty check comes before the validator checks, so an empty field reads as None even
      // when a validator would reject it. Moving it lower would flag untouched fields as Invalid.
      value.isEmpty() -> ValidationResult.None
      // With no validators, both sizes are 0, so any non-empty value is Valid. A result that is
      // neither Valid nor Invalid also breaks the equality. For example, 3 validators giving 2
      // Valid and 1 None yield an Invalid with an empty message list. Messages keep the order of
      // the validators.
      validResults.size == validations.size -> ValidationResult.Valid
      else -> ValidationResult.Invalid(invalidResults.flatMap { result -> result.messages })
    }
  }

  /** Represents the `AccountHolder` form field. */
  data class AccountHolder(
    val id: String = "AccountHolder",
    override val value: String,
    val label: String?,
    override val validators: List<Validator>
  ) : FormField {
    /**
     * The data class copy keeps id, label and validators unchanged and replaces only the value.
     * The original instance is left as it was.
     */
    override fun withValue(value: String) = copy(value = value)

    /**
     * This only delegates to the shared FormField rule: an empty value gives None, Valid requires
     * every validator to return Valid, and otherwise the result is Invalid.
     */
    override fun validate(): ValidationResult {
      return super.validate()
    }
  }

  /** Represents the `AccountNumber` form field. */
  data class AccountNumber(
    val id: String = "AccountNumber",
    override val value: String,
    val label: String?,
    override val validators: List<Validator>
  ) : FormField {
    override fun withValue(value: String) = copy(value = value)

    override fun validate(): ValidationResult {
      return super.validate()
    }
  }

  /** Represents the `AddressLine1` form field. */
  data class AddressLine1(
    val id: String = "AddressLine1",
    override val value: String,
    val label: String?,
    override val validators: List<Validator>
  ) : FormField {
    override fun withValue(value: String) = copy(value = value)

    override fun validate(): ValidationResult {
      return super.validate()
    }
  }

  /** Represents the `AddressLine2` form field. */
  data class AddressLine2(
    val id: String = "AddressLine2",
    override val value: String,
    val label: String?,
    override val validators: List<Validator>,
    val validIfEmpty: Boolean = false
  ) : FormField {
    override fun withValue(value: String) = copy(value = value)

    /** An optional line ([validIfEmpty]) left empty is valid; otherwise the shared rule applies. */
    override fun validate(): ValidationResult {
      if (validIfEmpty && value.isEmpty()) return ValidationResult.Valid
      return super.validate()
    }
  }

  /** Represents the `AddressLine3` form field. */
  data class AddressLine3(
    val id: String = "AddressLine3",
    override val value: String,
    val label: String?,
    override val validators: List<Validator>,
    val validIfEmpty: Boolean = false
  ) : FormField {
    override fun withValue(value: String) = copy(value = value)

    /** An optional line ([validIfEmpty]) left empty is valid; otherwise the shared rule applies. */
    override fun validate(): ValidationResult {
      if (validIfEmpty && value.isEmpty()) return ValidationResult.Valid
      return super.validate()
    }
  }

  /** Represents the `BankCode` form field. */
  data class BankCode(
    val id: String = "BankCode",
    override val value: String,
    val label: String?,
    override val validators: List<Validator>
  ) : FormField {
    override fun withValue(value: String) = copy(value = value)

    override fun validate(): ValidationResult {
      return super.validate()
    }
  }

  /** Represents the `BranchCode` form field. */
  data class BranchCode(
    val id: String = "BranchCode",
    override val value: String,
    val label: String?,
    override val validators: List<Validator>
  ) : FormField {
    override fun withValue(value: String) = copy(value = value)

    override fun validate(): ValidationResult {
      return super.validate()
    }
  }

  /** Represents the `Iban` form field. */
  data class Iban(
    val id: String = "Iban",
    override val value: String,
    val label: String?,
    override val validators: List<Validator>
  ) : FormField {
    override fun withValue(value: String) = copy(value = value)

    override fun validate(): ValidationResult {
      return super.validate()
    }
  }

  /** Represents the `PostalCode` form field. */
  data class PostalCode(
    val id: String = "PostalCode",
    override val value: String,
    val label: String?,
    override val validators: List<Validator>
  ) : FormField {
    override fun withValue(value: String) = copy(value = value)

    override fun validate(): ValidationResult {
      return super.validate()
    }
  }

  /** Represents the `SortCode` form field. */
  data class SortCode(
    val id: String = "SortCode",
    override val value: String,
    val label: String?,
    override val validators: List<Validator>
  ) : FormField {
    override fun withValue(value: String) = copy(value = value)

    override fun validate(): ValidationResult {
      return super.validate()
    }
  }

  /** Represents the `Suffix` form field. */
  data class Suffix(
    val id: String = "Suffix",
    override val value: String,
    val label: String?,
    override val validators: List<Validator>
  ) : FormField {
    override fun withValue(value: String) = copy(value = value)

    override fun validate(): ValidationResult {
      return super.validate()
    }
  }

  /** Represents the `TownCity` form field. */
  data class TownCity(
    val id: String = "TownCity",
    override val value: String,
    val label: String?,
    override val validators: List<Validator>
  ) : FormField {
    override fun withValue(value: String) = copy(value = value)

    override fun validate(): ValidationResult {
      return super.validate()
    }
  }
}
