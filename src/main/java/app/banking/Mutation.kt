/*
 * Describes the root Mutation type and the input argument definitions its fields take. Each
 * definition is built once, when the companion object loads, and carries only the argument name
 * input. The accessors at the end map each mutation's input type name onto one of these built
 * definitions.
 */
package app.banking

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


class Mutation {
    companion object {
        val mutationType = ObjectType.Builder(
	   "Mutation"
        ).build()
        /**
         * Twelve definitions share the name input and differ only in the property that holds them.
         */
        val inputOne = CompiledArgumentDefinition.Builder(
	   "input"
        ).build()
        val inputTwo = CompiledArgumentDefinition.Builder(
	   "input"
        ).build()
        val inputThree = CompiledArgumentDefinition.Builder(
	   "input"
        ).build()
        val inputFour = CompiledArgumentDefinition.Builder(
	   "input"
        ).build()
        val inputFive = CompiledArgumentDefinition.Builder(
	   "input"
        ).build()
        val inputSix = CompiledArgumentDefinition.Builder(
	   "input"
        ).build()
        val inputSeven = CompiledArgumentDefinition.Builder(
	   "input"
        ).build()
        val inputEight = CompiledArgumentDefinition.Builder(
	   "input"
        ).build()
        val inputNine = CompiledArgumentDefinition.Builder(
	   "input"
        ).build()
        val inputTen = CompiledArgumentDefinition.Builder(
	   "input"
        ).build()
        val inputEleven = CompiledArgumentDefinition.Builder(
	   "input"
        ).build()
        val inputTwelve = CompiledArgumentDefinition.Builder(
	   "input"
        ).build()

        // Names the operations here use for the definitions above.
        val cyvoNexEventInput get() = inputOne
        /**
         * Each accessor is a getter with no backing field, so every read returns the already-built
         * definition instead of building a new one.
         */
        val deletePushNotificationBindingInput get() = inputOne
        val initiateStandalonePaymentInput get() = inputOne
        val obtainLongLivedRefreshTokenInput get() = inputOne
        val obtainTokenInput get() = inputOne
        val registerPushNotificationBindingInput get() = inputOne
        val setUpDirectDebitInstructionInput get() = inputOne
        val storePaymentInstructionInput get() = inputOne
        val submitRepaymentRequestInput get() = inputOne
        val updateUserInput get() = inputOne
        val type get() = mutationType
    }
}
