/*
 * Holds the Mutation root ObjectType and the argument definitions the mutation operations refer
 * to. Every argument is built from the name "input" alone, so the argument objects differ only in
 * identity and in the Kotlin property that holds them. mutationType, type and MUTATION all return
 * the same single instance. The companion builds every value once, on first access, and nothing
 * here changes them afterwards.
 */
package app.energy2

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


class MutationSchema {
    companion object MutationSchemaCompanion {
        /**
         * inputB through inputN are thirteen separate instances, each with the argument name
         * "input" and nothing else set.
         */
        val inputB: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val inputC: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val inputD: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val inputE: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val inputF: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val inputG: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val inputH: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val inputI: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val inputJ: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val inputK: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val inputL: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val inputM: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val inputN: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        /**
         * This is the one backing instance. The type and MUTATION getters below read it on each
         * call rather than building copies.
         */
        val mutationType: ObjectType = ObjectType.Builder("Mutation").build()
        /** The Mutation root type, under the name the operations use. */
        val type: ObjectType get() = mutationType
        /**
         * This is an alias of type, so both names yield the identical object.
         */
        val MUTATION: ObjectType get() = mutationType

        /** The "input" argument of each mutation field the operations select. */
        val cancelFentaNiaOnboardingInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        /**
         * Each of these also carries only the name "input". The property name is the only thing
         * that links it to a mutation field, so a lookup by argument name cannot tell them apart.
         */
        val deauthenticateFlexDeviceInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val selectDeviceTypeForFentaNiaOnboardingInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val startFentaNiaOnboardingInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val updateBoostChargeInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val updateDeviceSmartControlInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val setRoomTemperatureInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val setHotWaterStateInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val setClimateControlStateInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val setDevicePreferencesInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val completeAuthFlowForFentaNiaOnboardingInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val selectChargePointMakeForFentaNiaOnboardingInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val selectChargePointVariantForFentaNiaOnboardingInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
    }
}
