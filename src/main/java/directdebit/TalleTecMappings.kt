/*
 * Converts between direct-debit models and the GraphQL banking schema. Entered account details
 * become the optional input of the set-up mutation, and instruction query results become a list of
 * TalleTecInstruction.
 */
package directdebit

import com.apollographql.apollo.api.Optional
import app.account.models.GetTalleTecInstructionsQuery
import app.banking.BankDetailsInput
import app.directdebit.model.TalleTecAccountDetails
import app.directdebit.model.TalleTecInstruction

// Every field is only sent when it is non-null.
internal fun TalleTecAccountDetails.toBankAccountRequest() = BankDetailsInput(
    accountHolder = Optional.presentIfNotNull(bankAccountHolder),
    iban = Optional.presentIfNotNull(iban),
    accountNumber = Optional.presentIfNotNull(bankAccountNumber),
    bankCode = Optional.presentIfNotNull(bankAccountBankCode),
    branchCode = Optional.presentIfNotNull(bankAccountBranchCode),
    accountType = Optional.presentIfNotNull(bankAccountSuffix),
)

/**
 * A null account or edge list gives an empty list, and null edges or nodes are skipped. An empty
 * sort code becomes null, so "" maps to null while a non-empty one is kept.
 */
internal fun GetTalleTecInstructionsQuery.Data.mapToAgreements(): List<TalleTecInstruction> =
    this.account?.directDebitInstructions
        ?.edges
        .orEmpty()
        .mapNotNull { edge ->
            edge?.node?.let { node ->
                TalleTecInstruction(
                    accountHolder = node.accountHolder,
                    id = node.id,
                    sortCode = node.sortCode.takeIf { it.isNotEmpty() },
                    maskedAccountIdentifier = node.maskedAccountIdentifier,
                    maskedIban = node.maskedIban,
                )
            }
        }
