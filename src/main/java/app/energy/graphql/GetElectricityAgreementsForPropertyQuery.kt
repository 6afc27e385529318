/*
 * Queries one property by ID for its electricity malos, each with a malo number and its agreements
 * (id, active flag, validity instants and product display name). PropertyVariablesAdapter2 writes
 * propertyId as the only variable. PropertyWrapperAdapter reads the reply into Data, whose
 * Property may be absent. Lists and their entries are nullable at each level; the FilterNotNull
 * helpers drop null entries but still return null when the whole list is missing. The opt-in is
 * needed because validFrom and validTo use kotlin.time.Instant, which is experimental.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.energy.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.PropertyVariablesAdapter2
import app.graphql.adapter2.PropertyWrapperAdapter
import graphql.queries.PropertyElectricityMalosQuery
import app.graphql2.QueryOperation

class GetElectricityAgreementsForPropertyQuery(
    val propertyId: String
) : Query<GetElectricityAgreementsForPropertyQuery.Data> {
    override fun id(): String = "131acc67a72493fa3291e89303d9eefb0702eb72e5b01223d3d96f1d2ed445ce"

    override fun document(): String = DOCUMENT_DEFINITION

    override fun name(): String = "GetElectricityAgreementsForProperty"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = PropertyVariablesAdapter2.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

    override fun adapter(): Adapter<Data> = PropertyWrapperAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryOperation.type)
        .selections(PropertyElectricityMalosQuery.selections)
        .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetElectricityAgreementsForPropertyQuery) return false

        // Only propertyId takes part, so two queries for the same property are equal and hash
        // alike.
        return propertyId == other.propertyId
    }

    override fun hashCode(): Int {
        return propertyId.hashCode()
    }

    override fun toString(): String {
        return "GetElectricityAgreementsForPropertyQuery(propertyId=$propertyId)"
    }

    /**
     * Every field is nullable, so an agreement lacking dates, flag or product still fits this
     * type.
     */
    data class Agreement(
        val id: Int?,
        val isActive: Boolean?,
        val validFrom: kotlin.time.Instant?,
        val validTo: kotlin.time.Instant?,
        val product: Product?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Agreement) return false

            if (id != other.id) return false
            if (isActive != other.isActive) return false
            if (validFrom != other.validFrom) return false
            if (validTo != other.validTo) return false
            if (product != other.product) return false

            return true
        }

        override fun hashCode(): Int {
            // id is Int?, and null hashes to 0; with id 7 and all other fields null the result is
            // 7 * 31^4 = 6464647.
            var result = id.hashCode()
            result = 31 * result + (isActive?.hashCode() ?: 0)
            result = 31 * result + (validFrom?.hashCode() ?: 0)
            result = 31 * result + (validTo?.hashCode() ?: 0)
            result = 31 * result + (product?.hashCode() ?: 0)
            return result
        }
    }

    data class Data(
        val property: Property?
    ) : Query.Data

    data class ElectricityMalo(
        val maloNumber: String?,
        val agreements: List<Agreement?>?
    ) {
        // Agreements with the null entries left out
        fun agreementsFilterNotNull(): List<Agreement>? = agreements?.filterNotNull()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ElectricityMalo) return false

            if (maloNumber != other.maloNumber) return false
            // List equality is element by element, so two malos match only if their agreements are
            // equal in the same order, with nulls in the same positions.
            if (agreements != other.agreements) return false

            return true
        }

        override fun hashCode(): Int {
            // maloNumber may be null, and a null value hashes to 0 here.
            var result = maloNumber.hashCode()
            result = 31 * result + (agreements?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "ElectricityMalo(maloNumber=$maloNumber, agreements=$agreements)"
    }

    /**
     * displayName is non-null, unlike the other response fields, so this type requires a value
     * whenever a product object exists.
     */
    data class Product(
        val displayName: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Product) return false

            return displayName == other.displayName
        }

        override fun hashCode(): Int {
            return displayName.hashCode()
        }

        override fun toString(): String = "Product(displayName=$displayName)"
    }

    /**
     * __typename is non-null and takes part in equals and hashCode, so properties with equal malos
     * and id but different reported types are unequal.
     */
    data class Property(
        val electricityMalos: List<ElectricityMalo?>?,
        val id: String?,
        val __typename: String
    ) {
        // Electricity malos with the null entries left out
        fun electricityMalosFilterNotNull(): List<ElectricityMalo>? = electricityMalos?.filterNotNull()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Property) return false

            if (electricityMalos != other.electricityMalos) return false
            if (id != other.id) return false
            if (__typename != other.__typename) return false

            return true
        }

        override fun hashCode(): Int {
            // A null electricityMalos list hashes to 0; otherwise the list hash combines each
            // entry, and null entries add 0.
            var result = electricityMalos.hashCode()
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + __typename.hashCode()
            return result
        }
    }

    companion object Document {
        val DOCUMENT_DEFINITION: String
            get() = "query GetElectricityAgreementsForProperty(\$propertyId: ID!) { property(id: \$propertyId) { electricityMalos { maloNumber agreements { id isActive validFrom validTo product { displayName } } } id __typename } }"
    }
}
