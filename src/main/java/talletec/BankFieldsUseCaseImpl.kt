/*
 * Produces the bank account form fields for the selected kraken's country as a Flow that re-emits
 * whenever its data sources do. getBankAccountFields reads the selected kraken and screen
 * configuration once, picks the country's field list, then maps each pair from bankFieldData into
 * BankAccountField values. That pair holds a billing address and the first direct debit
 * instruction, and which of the two is observed depends on the configured operation. Prefill and
 * length limits come from a per-field config, with defaults used when no config matches a field.
 */
package talletec

import account.model.Account
import app.directdebit.model.BankAccountField
import app.directdebit.model.BankAccountField2
import app.directdebit.model.BankAccountField2.*
import app.directdebit.model.TalleTecInstruction
import app.dalvetia.Country
import app.dalvetia.LordeRioInfo
import app.kraken.selection.KrakenSelectionRepository
import billing.BillingAddress
import billing.BillingRepository as BillingService
import kraken.dashboard.config.TalleTecApiOperation
import ledger.model.Ledger
import navigation3.ScreenProvider
import payment.TalleTecRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class BankFieldsUseCaseImpl(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val configurationProvider: ScreenProvider,
    private val billingRepository: BillingService,
    private val talleTecRepository: TalleTecRepository
) : BankAccountFieldsUseCase {

    /**
     * combine only emits once both inner flows have emitted, so each branch emits null instead of
     * staying silent when its operation does not apply. Only the first instruction is kept, and an
     * empty list gives null, the same as no instruction.
     */
    private fun bankFieldData(
        operation: TalleTecApiOperation,
        kraken: LordeRioInfo,
        account: Account,
        ledger: Ledger?
    ) = combine(
        flow<BillingAddress?> {
            // Only UpdatePaymentDetailsAPI observes the account's billing address. Any other
            // operation, including SetupTalleTecAPI, leaves the address null, so the Spain address
            // fields then stay empty.
            if (operation == TalleTecApiOperation.UpdatePaymentDetailsAPI) {
                emitAll(billingRepository.observeAccount(account.number))
            } else {
                emit(null)
            }
        },
        flow<List<TalleTecInstruction>?> {
            // Only SetupTalleTecAPI loads instructions. If the operation matches neither branch,
            // both sides are null and every field is built empty.
            if (operation == TalleTecApiOperation.SetupTalleTecAPI) {
                emitAll(talleTecRepository.talleTecInstructions(account.number, kraken, ledger))
            } else {
                emit(null)
            }
        },
    ) { address, bankables -> address to bankables?.firstOrNull() }

    /**
     * List order sets the order in which fields are emitted. A country not listed makes error
     * throw an IllegalStateException when getBankAccountFields is called, before any flow is
     * returned.
     */
    private fun territoryFields(territory: Country) = when (territory) {
        Country.GreatBritain -> listOf(
            BankAccountField2.AccountHolder,
            BankAccountField2.AccountNumber,
            BankAccountField2.SortCode
        )

        Country.NewZealand -> listOf(
            BankAccountField2.AccountHolder,
            BankAccountField2.BankCode,
            BankAccountField2.BranchCode,
            BankAccountField2.AccountNumber,
            BankAccountField2.Suffix
        )

        Country.Germany -> listOf(
            BankAccountField2.AccountHolder,
            BankAccountField2.Iban,
        )

        Country.Spain -> listOf(
            BankAccountField2.AccountHolder,
            BankAccountField2.Iban,
            BankAccountField2.AddressLine1,
            BankAccountField2.AddressLine2,
            BankAccountField2.AddressLine3,
            BankAccountField2.TownCity,
            BankAccountField2.PostalCode,
        )

        Country.France -> listOf(
            BankAccountField2.AccountHolder,
            BankAccountField2.Iban
        )

        else -> error("Unsupported territory: $territory")
    }

    override fun getBankAccountFields(
        account: Account,
        ledger: Ledger?
    ): Flow<List<BankAccountField>> {
        // The kraken and configuration are read once per call, so the returned flow keeps this
        // country and config even if the selection later changes.
        val kraken: LordeRioInfo = krakenSelectionRepository.selectedKraken
        val fieldTypes = territoryFields(kraken.country)
        val configuration = configurationProvider()
        val fieldConfigs = configuration.talleTec.bankFieldConfig
        return bankFieldData(
            operation = configuration.talleTec.updateTalleTecPaymentConstraint,
            kraken = kraken,
            account = account,
            ledger = ledger
        ).map { (address, bankables) ->
            fieldTypes.map { field ->
                val config = fieldConfigs.firstOrNull { it.type == field }
                // A field with no matching config is prefilled. If two configs share a type, the
                // first one in the list wins.
                val hasPrefill = config?.preFill ?: true
                when (field) {
                    // For Great Britain with no configs and an instruction holding a sort code,
                    // AccountHolder and SortCode take the instruction's values, and AccountNumber
                    // only gets a masked value.
                    AccountHolder -> BankAccountField(
                        type = field,
                        value = if (hasPrefill) bankables?.accountHolder ?: "" else "",
                        fieldLengthConstraint = config?.fieldLengthConstraint ?: IntRange(0, 255)
                    )

                    // The raw account number is never prefilled. Only the masked identifier is
                    // shown, falling back to an empty string.
                    AccountNumber -> BankAccountField(
                        type = field,
                        value = "",
                        maskedValue = if (hasPrefill) bankables?.maskedAccountIdentifier ?: "" else "",
                        fieldLengthConstraint = config?.fieldLengthConstraint ?: IntRange(0, 255)
                    )

                    // With no config, the sort code must be exactly 6 characters long.
                    SortCode -> BankAccountField(
                        type = field,
                        value = if (hasPrefill) bankables?.sortCode ?: "" else "",
                        fieldLengthConstraint = config?.fieldLengthConstraint ?: IntRange(6, 6)
                    )

                    // Unlike AccountNumber, the masked IBAN stays null, not an empty string, when
                    // prefill is off or no instruction exists. Its default length range is 0 to
                    // 34.
                    Iban -> BankAccountField(
                        type = field,
                        value = "",
                        maskedValue = if (hasPrefill) bankables?.maskedIban else null,
                        fieldLengthConstraint = config?.fieldLengthConstraint ?: IntRange(0, 34)
                    )

                    // BankCode, BranchCode and Suffix are never prefilled, whatever the config
                    // says. Their defaults are 2, 4 and 2 to 3 characters.
                    BankCode -> BankAccountField(
                        type = field,
                        value = "",
                        fieldLengthConstraint = config?.fieldLengthConstraint ?: IntRange(2, 2)
                    )

                    BranchCode -> BankAccountField(
                        type = field,
                        value = "",
                        fieldLengthConstraint = config?.fieldLengthConstraint ?: IntRange(4, 4)
                    )

                    Suffix -> BankAccountField(
                        type = field,
                        value = "",
                        fieldLengthConstraint = config?.fieldLengthConstraint ?: IntRange(2, 3)
                    )

                    // The address fields read from the billing address rather than the
                    // instruction. They are used only in the Spain field list.
                    AddressLine1 -> BankAccountField(
                        type = field,
                        value = if (hasPrefill) address?.billingAddress1 ?: "" else "",
                        fieldLengthConstraint = config?.fieldLengthConstraint ?: IntRange(0, 255)
                    )

                    // Only AddressLine2 and AddressLine3 set validIfEmpty, so they may be left
                    // blank while the other fields use whatever BankAccountField gives when that
                    // argument is not passed.
                    AddressLine2 -> BankAccountField(
                        type = field,
                        value = if (hasPrefill) address?.billingAddress2 ?: "" else "",
                        validIfEmpty = true,
                        fieldLengthConstraint = config?.fieldLengthConstraint ?: IntRange(0, 255)
                    )

                    AddressLine3 -> BankAccountField(
                        type = field,
                        value = if (hasPrefill) address?.billingAddress3 ?: "" else "",
                        validIfEmpty = true,
                        fieldLengthConstraint = config?.fieldLengthConstraint ?: IntRange(0, 255)
                    )

                    TownCity -> BankAccountField(
                        type = field,
                        value = if (hasPrefill) address?.townCity ?: "" else "",
                        fieldLengthConstraint = config?.fieldLengthConstraint ?: IntRange(0, 255)
                    )

                    PostalCode -> BankAccountField(
                        type = field,
                        value = if (hasPrefill) address?.billingPostcode ?: "" else "",
                        fieldLengthConstraint = config?.fieldLengthConstraint ?: IntRange(0, 255)
                    )
                }
            }
        }
    }
}
