/*
 * Builds the Apollo selection tree for the onboarding lookup once and exposes it through
 * selections; nothing is sent from here.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.energy.control.IdType
import app.energy.control.CallatoOnboardingInfoType
import app.energy.control.QueryFields
import app.energy.control.StringType

/**
 * Requests callatoOnboardingInfo for one account, bound through the name "accountNumber". It
 * returns only the property id and first address line.
 */
object CallatoOnboardingInfoQuery {
    /**
     * Returns the shared prebuilt list, not a fresh one per call.
     */
    val selections: List<CompiledSelection>
        get() = moduleList

    /**
     * Both leaf fields are declared non-null, but the callatoOnboardingInfo field itself is not
     * wrapped in notNull. The account argument definition used is QueryFields.accountNumber4.
     */
    private val moduleList: List<CompiledSelection> = listOf(
        CompiledField.Builder("callatoOnboardingInfo", CallatoOnboardingInfoType.type)
            .arguments(listOf(CompiledArgument.Builder(QueryFields.accountNumber4).value(CompiledVariable("accountNumber")).build()))
            .selections(listOf(
                CompiledField.Builder("propertyId", IdType.type.notNull()).build(),
                CompiledField.Builder("propertyAddressLine1", StringType.type.notNull()).build()
            ))
            .build()
    )
}
