/*
 * Builds the compiled selection tree for the property field, looked up by the propertyId variable.
 * Its body is __typename, the property id, and a PropertyType fragment whose selections are
 * borrowed from SmartDeviceNetworksSelections.root in another package, so changes there change
 * this query's response shape.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.energy.control.PropertyTypeQueries
import app.energy.control.QueryFields
import app.energy.control.StringType
import app.query3.SmartDeviceNetworksSelections

object PropertyQuery {

    /**
     * If the borrowed root tree refers to variables of its own, the operation using this tree must
     * declare those as well; __typename lets the parser check whether the PropertyType fragment
     * applies.
     */
    private val propertyTypeType: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("PropertyType", listOf("PropertyType")).selections(SmartDeviceNetworksSelections.root).build(),
            CompiledField.Builder("id", StringType.type).build()
        )

    // Root selections of the property field, bound to the propertyId variable
    val property: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("property", PropertyTypeQueries.type)
                .arguments(listOf(CompiledArgument.Builder(QueryFields.propertyId).value(CompiledVariable("propertyId")).build()))
                .selections(propertyTypeType)
                .build()
        )
}
