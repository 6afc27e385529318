/*
 * Defines the single root field of the eligible device types query: a list of
 * KrakenFlexDeviceType.
 */
package selections

import app.energy2.AccountFieldDefinitions
import app.energy2.KrakenFlexDeviceType
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.Fields
import app.graphql.api.GraphQLSelection

/**
 * Selections of GetFentaNiaEligibleDeviceTypes: eligibleDeviceTypes(accountNumber: $accountNumber)
 */
object GetSmartFlexEligibleDeviceTypesQuerySelections {
    /**
     * The argument's name comes from AccountFieldDefinitions.accountNumberField, and its value is
     * the accountNumber variable, which the operation must declare.
     */
    val eligibleDeviceTypesFields: List<GraphQLSelection> = listOf(
        Field.Builder(name = "eligibleDeviceTypes", type = Fields.list(KrakenFlexDeviceType.type))
            .arguments(
                listOf(
                    Argument2.ArgumentBuilder(name = AccountFieldDefinitions.accountNumberField)
                        .value(Argument("accountNumber"))
                        .build(),
                ),
            )
            .build(),
    )
}
