package app.banking

import M4.U_2
import M4.q_2

class LedgerType {
    companion object {
        val ledgerType = U_2.a_2(
	   "LedgerType"
        ).c(
	   listOf("number")
	).b(
	   
    listOf(
        
            LedgerInterfaceType.type
        )
	).a()
        /**
         * These seven are separate instances built from just two names, "after" and "first", so
         * each name appears several times.
         */
        val afterFieldOne = q_2.a_2(
	   "after"
        ).a()
        val firstFieldOne = q_2.a_2(
	   "first"
        ).a()
        val afterFieldTwo = q_2.a_2(
	   "after"
        ).a()
        val firstFieldTwo = q_2.a_2(
	   "first"
        ).a()
        val afterFieldThree = q_2.a_2(
	   "after"
        ).a()
        val firstFieldThree = q_2.a_2(
	   "first"
        ).a()
        val firstFieldFour = q_2.a_2(
	   "first"
        ).a()
    }
}
