/*
 * Defines a GraphQL query that asks for one property by its ID and returns its electricity and gas
 * supply points, each with an id, a pod or pdr code, a smart-meter flag and a supply start date. A
 * caller builds it with a property ID, and the Query members below give Apollo the document, name,
 * id and serialized variable for the request. The response is read through adapter() into Data,
 * which holds an optional Property, which holds the two lists of supply points. The nested result
 * classes define value equality, hashing and text by hand over all their fields.
 */
package energy.octopus.prirelin.graphql.generated.oeit

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DataAdapter
import unnamed.DataSelections
import unnamed.DateValue
import unnamed.ObjectType2
import unnamed.VariablesSerializer
import unnamed.toListCopy
import unnamed.toObjectAdapter

data class GetMetersForPropertyQuery(
    val propertyId: String
) : Query<GetMetersForPropertyQuery.Data> {
    /**
     * One electricity supply point in the result; every field except __typename may be null.
     */
    class ElectricitySupplyPoint(
        val __typename: String,
        val id: String?,
        val pod: String?,
        val isSmartMeter: Boolean?,
        val supplyStartDate: DateValue?
    ) {
        /**
         * Equal only to another ElectricitySupplyPoint whose five fields all match; the
         * same-instance check returns early, and the first mismatching field ends the comparison
         * with false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ElectricitySupplyPoint) {
                return false
            }
            val me = this
            if (me.__typename != other.__typename) {
                return false
            }
            if (me.id != other.id) {
                return false
            }
            if (me.pod != other.pod) {
                return false
            }
            if (me.isSmartMeter != other.isSmartMeter) {
                return false
            }
            if (me.supplyStartDate != other.supplyStartDate) {
                return false
            }
            return true
        }

        /**
         * Folds the fields in declaration order as result = 31 * result + hash, with a null field
         * adding 0, so equal objects get equal hashes. Example: with id, pod, isSmartMeter and
         * supplyStartDate all null, the result is 31^4 = 923521 times __typename.hashCode(),
         * wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + __typename.hashCode()
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (pod?.hashCode() ?: 0)
            result = 31 * result + (isSmartMeter?.hashCode() ?: 0)
            result = 31 * result + (supplyStartDate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ElectricitySupplyPoint(__typename=${__typename}, id=$id, pod=$pod, isSmartMeter=$isSmartMeter, supplyStartDate=$supplyStartDate)"
        }
    }

    /**
     * Same shape and rules as ElectricitySupplyPoint, with pdr in place of pod; the two types
     * never compare equal to each other because each equals checks its own class.
     */
    class GasSupplyPoint(
        val __typename: String,
        val id: String?,
        val pdr: String?,
        val isSmartMeter: Boolean?,
        val supplyStartDate: DateValue?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is GasSupplyPoint) {
                return false
            }
            val me = this
            if (me.__typename != other.__typename) {
                return false
            }
            if (me.id != other.id) {
                return false
            }
            if (me.pdr != other.pdr) {
                return false
            }
            if (me.isSmartMeter != other.isSmartMeter) {
                return false
            }
            if (me.supplyStartDate != other.supplyStartDate) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + __typename.hashCode()
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (pdr?.hashCode() ?: 0)
            result = 31 * result + (isSmartMeter?.hashCode() ?: 0)
            result = 31 * result + (supplyStartDate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GasSupplyPoint(__typename=${__typename}, id=$id, pdr=$pdr, isSmartMeter=$isSmartMeter, supplyStartDate=$supplyStartDate)"
        }
    }

    /**
     * electricitySupplyPoints may be null, while gasSupplyPoints is never null but may be empty.
     */
    class Property(
        val __typename: String,
        val electricitySupplyPoints: List<ElectricitySupplyPoint>?,
        val gasSupplyPoints: List<GasSupplyPoint>,
        val id: String?
    ) {
        /**
         * Returns null when electricitySupplyPoints is null; otherwise returns whatever toListCopy
         * gives for that list.
         */
        fun getElectricitySupplyPointsCopy(): List<ElectricitySupplyPoint>? =
            electricitySupplyPoints?.toListCopy()
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Property) {
                return false
            }
            val me = this
            if (me.__typename != other.__typename) {
                return false
            }
            // List equality compares element by element in order, using the supply-point equals
            // above, so the same points in a different order are unequal.
            if (me.electricitySupplyPoints != other.electricitySupplyPoints) {
                return false
            }
            if (me.gasSupplyPoints != other.gasSupplyPoints) {
                return false
            }
            if (me.id != other.id) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + __typename.hashCode()
            result = 31 * result + (electricitySupplyPoints?.hashCode() ?: 0)
            result = 31 * result + gasSupplyPoints.hashCode()
            result = 31 * result + (id?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Property(__typename=${__typename}, electricitySupplyPoints=$electricitySupplyPoints, gasSupplyPoints=$gasSupplyPoints, id=$id)"
        }
    }

    /**
     * Root of the result; property may be null, and then it adds 0 to the hash, so a Data with no
     * property hashes to 0.
     */
    class Data(
        val property: Property?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            val me = this
            if (me.property != other.property) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + (property?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Data(property=$property)"
        }
    }

    /**
     * Fixed identifier for this operation, returned unchanged on every call.
     */
    override fun id(): String = "c2c373c68fe4a89635787acd55f690ee46e6e1889039559d9a9a04a631cb9a00"

    override fun name(): String = "GetMetersForProperty"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Hands this query, whose only variable is propertyId, to VariablesSerializer;
     * withDefaultValues is passed through unchanged.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        VariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    companion object {
        /**
         * The \$ escapes keep the literal text $propertyId in the string instead of starting a
         * Kotlin string template; the variable is declared ID!, so a value must always be sent.
         * The selected fields must stay in step with the result classes above.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetMetersForProperty(\$propertyId: ID!) { property(id: \$propertyId) { __typename electricitySupplyPoints { __typename id pod isSmartMeter supplyStartDate } gasSupplyPoints { __typename id pdr isSmartMeter supplyStartDate } id } }"

        // Built once and shared by every query instance
        val ADAPTER: Adapter<Data> = DataAdapter.toObjectAdapter()

        /**
         * Root field named data, typed by ObjectType2.type, with its child selections from
         * DataSelections.root; built once when the companion object is initialized.
         */
        val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", ObjectType2.type).selections(DataSelections.root).build()
    }
}
