package app.graphql2

import com.apollographql.apollo.api.ObjectType

/**
 * The single-rate member of the UnitRateInformation union.
 */
class ProductUnitRateInformationType {
    companion object {
        val type: ObjectType get() = SimpleProductUnitRateInformationType.type
    }
}
