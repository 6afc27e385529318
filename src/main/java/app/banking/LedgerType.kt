/*
 * Describes the LedgerType schema object and the pagination argument definitions its fields take.
 * Each after/first pair is a separate built instance that shares the same argument name.
 */
package app.banking

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


class LedgerType {
    companion object {
        /**
         * The key field number lets Apollo's normalized cache identify a ledger by its number, so
         * two responses with the same number merge into one record.
         */
        val ledgerType = ObjectType.Builder(
	   "LedgerType"
        ).keyFields(
	   listOf("number")
	).interfaces(
	   
    listOf(
        
            LedgerInterfaceType.type
        )
	).build()
        val afterFieldOne = CompiledArgumentDefinition.Builder(
	   "after"
        ).build()
        val firstFieldOne = CompiledArgumentDefinition.Builder(
	   "first"
        ).build()
        val afterFieldTwo = CompiledArgumentDefinition.Builder(
	   "after"
        ).build()
        val firstFieldTwo = CompiledArgumentDefinition.Builder(
	   "first"
        ).build()
        val afterFieldThree = CompiledArgumentDefinition.Builder(
	   "after"
        ).build()
        val firstFieldThree = CompiledArgumentDefinition.Builder(
	   "first"
        ).build()
        val firstFieldFour = CompiledArgumentDefinition.Builder(
	   "first"
        ).build()

        // Names the operations here use for the definitions above.
        val type get() = ledgerType
    }
}
