/*
 * Defines an Apollo GraphQL query that loads the electricity and gas malo entries of one property,
 * each with its meter, together with the classes its response decodes into. Apollo writes
 * propertyId through PropertyVariablesAdapter, sends the companion's document text, and parses the
 * reply with PropertyResponseAdapter into MetersForPropertyData. The result tree runs from a
 * nullable property to two nullable lists of nullable entries, each holding an optional meter, so
 * callers meet null at every level. Every class compares and hashes by all of its constructor
 * fields, combined with multiplier 31.
 */
package app.energy.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.PropertyResponseAdapter
import app.graphql.adapter2.PropertyVariablesAdapter
import app.graphql.selections.MetersForPropertySelections
import app.graphql.type.RootQueryType

/**
 * The only variable. It is sent as $propertyId, which the document declares as ID!, so it cannot
 * be null.
 */
class MetersForPropertyQuery(
    val propertyId: String,
) : Query<MetersForPropertyQuery.MetersForPropertyData> {

    /**
     * Parsing goes through PropertyResponseAdapter wrapped with Apollo's obj(), producing
     * MetersForPropertyData.
     */
    override fun adapter(): Adapter<MetersForPropertyData> =
        PropertyResponseAdapter.obj()

    /**
     * Constant operation identifier given to Apollo next to the document; nothing in this class
     * derives it from document().
     */
    override fun id(): String =
        "b826dddb406a6563e4257dce1af11b1e71ec1e7aa37762f40c061786b0b9b42c"

    override fun document(): String = MetersForPropertyCompanion.document()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        PropertyVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Compiled root field over RootQueryType built from MetersForPropertySelections.root. It
     * should list the same fields as the document string.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", RootQueryType.type).selections(MetersForPropertySelections.root).build()

    override fun name(): String = "GetMetersForProperty"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetersForPropertyQuery) return false
        if (propertyId != other.propertyId) return false
        return true
    }

    /**
     * The hash is just propertyId's, which matches equals, since equals compares only that field.
     */
    override fun hashCode(): Int = propertyId.hashCode()

    override fun toString(): String = "GetMetersForPropertyQuery(propertyId=$propertyId)"

    /**
     * Wraps the nullable property field. A null property hashes to 0 and prints as
     * Data(property=null).
     */
    class MetersForPropertyData(
        val property: Property?,
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MetersForPropertyData) return false
            if (property != other.property) return false
            return true
        }

        override fun hashCode(): Int = property?.hashCode() ?: 0

        override fun toString(): String = "Data(property=$property)"
    }

    /**
     * Both lists and their elements are nullable. __typename is the only non-null field and is
     * requested explicitly in the document.
     */
    class Property(
        val electricityMalos: List<ElectricityMalo?>?,
        val gasMalos: List<GasMalo?>?,
        val id: String?,
        val __typename: String,
    ) {
        /**
         * Computed on each access by copying the list without its null elements. [A, null, B]
         * gives [A, B], an empty list gives an empty list, and a null list stays null. The result
         * is not cached, so each read builds a new list.
         */
        val electricityMalosFilterNotNull: List<ElectricityMalo>? get() = electricityMalos?.filterNotNull()
        val gasMalosFilterNotNull: List<GasMalo>? get() = gasMalos?.filterNotNull()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Property) return false
            if (electricityMalos != other.electricityMalos) return false
            if (gasMalos != other.gasMalos) return false
            if (id != other.id) return false
            if (__typename != other.__typename) return false
            return true
        }

        /**
         * The hash folds the four fields with multiplier 31, taking 0 for each null. equals uses
         * the same fields, so equal objects hash equally, and the lists compare element by
         * element.
         */
        override fun hashCode(): Int {
            var result = electricityMalos?.hashCode() ?: 0
            result = 31 * result + (gasMalos?.hashCode() ?: 0)
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + __typename.hashCode()
            return result
        }

        override fun toString(): String =
            "Property(electricityMalos=$electricityMalos, gasMalos=$gasMalos, id=$id, __typename=$__typename)"
    }

    /**
     * Electricity entry. Its meter is the fuller Meter type, which carries
     * shouldReceiveSmartMeterData.
     */
    class ElectricityMalo(
        val id: String?,
        val maloNumber: String?,
        val meter: Meter?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ElectricityMalo) return false
            if (id != other.id) return false
            if (maloNumber != other.maloNumber) return false
            if (meter != other.meter) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (maloNumber?.hashCode() ?: 0)
            result = 31 * result + (meter?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ElectricityMalo(id=$id, maloNumber=$maloNumber, meter=$meter)"
    }

    /**
     * All three fields may be null. shouldReceiveSmartMeterData is a nullable Boolean, so null
     * means the value was absent, which is distinct from false.
     */
    class Meter(
        val id: String?,
        val number: String?,
        val shouldReceiveSmartMeterData: Boolean?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Meter) return false
            if (id != other.id) return false
            if (number != other.number) return false
            if (shouldReceiveSmartMeterData != other.shouldReceiveSmartMeterData) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (number?.hashCode() ?: 0)
            result = 31 * result + (shouldReceiveSmartMeterData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Meter(id=$id, number=$number, shouldReceiveSmartMeterData=$shouldReceiveSmartMeterData)"
    }

    /**
     * Gas entry. Its meter uses MeterReference because the document selects only id and number for
     * gas meters.
     */
    class GasMalo(
        val id: String?,
        val maloNumber: String?,
        val meter: MeterReference?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GasMalo) return false
            if (id != other.id) return false
            if (maloNumber != other.maloNumber) return false
            if (meter != other.meter) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (maloNumber?.hashCode() ?: 0)
            result = 31 * result + (meter?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "GasMalo(id=$id, maloNumber=$maloNumber, meter=$meter)"
    }

    /**
     * Reduced meter with id and number only. Hash example: id null and number "7" give 31 * 0 + 55
     * = 55.
     */
    class MeterReference(
        val id: String?,
        val number: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MeterReference) return false
            if (id != other.id) return false
            if (number != other.number) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (number?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Meter1(id=$id, number=$number)"
    }

    /**
     * In the query text, gas meters select fewer fields than electricity meters, which is why two
     * meter classes exist. A field added here needs a matching field in the corresponding class
     * above.
     */
    companion object MetersForPropertyCompanion {
        fun document(): String =
            "query GetMetersForProperty(\$propertyId: ID!) { property(id: \$propertyId) { electricityMalos { id maloNumber meter { id number shouldReceiveSmartMeterData } } gasMalos { id maloNumber meter { id number } } id __typename } }"
    }
}
