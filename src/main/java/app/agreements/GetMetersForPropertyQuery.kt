/*
 * Describes one GraphQL read of a property by id that lists up to 10 of its supply points, each
 * with its id and meter point. Apollo writes propertyId through serializeVariables, sends
 * document(), and parses the reply via adapter() into Data, Property, SupplyPoints, Edge, Node and
 * MeterPoint. The meter point's type-conditional fragments land in two nullable members of
 * MeterPoint: OnElectricityMeterPoint for the electricity branch and OnGasMeterPoint, which
 * carries the gas serial. rootField() exposes the same selection tree, and equality of the query
 * rests only on propertyId.
 */
package app.agreements

import app.agreements.adapter.GetMetersForPropertyDataAdapter
import app.agreements.adapter.GetMetersForPropertyVariablesAdapter
import app.agreements.selections.GetMetersForPropertySelections
import app.graphql.schema.QueryType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * propertyId is the query's only state and fills $propertyId, declared ID! in the document, hence
 * non-null.
 */
class GetMetersForPropertyQuery(
    val propertyId: String,
) : Query<GetMetersForPropertyQuery.Data> {
    companion object {
        /**
         * The meterPoint selection always asks for __typename, id and isSmartMeter, then adds
         * fields by concrete type: only __typename for ElectricityMeterPoint and serial for
         * GasMeterPoint. Property also requests __typename, which backs Property.__typename being
         * non-null.
         */
        val document: String
            get() = "query GetMetersForProperty(\$propertyId: ID!) { property(id: \$propertyId) { supplyPoints(first: 10) { edges { node { id meterPoint { __typename id isSmartMeter ... on ElectricityMeterPoint { __typename } ... on GasMeterPoint { serial } } } } } id __typename } }"
    }

    override fun document(): String = GetMetersForPropertyQuery.document

    override fun name(): String = "GetMetersForProperty"

    /**
     * A fixed string shared by every instance, independent of propertyId.
     */
    override fun id(): String = "a60649020ec9fb5a349b7f26cbd82c41dbae1b2df4e07787e44472a64dd024ff"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Leaves writing to the variables adapter, passing this instance for propertyId and
        // handing customScalarAdapters and withDefaultValues on unchanged.
        GetMetersForPropertyVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Root field named data on the schema's query type, with the selections kept for this
     * operation.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.type)
            .selections(GetMetersForPropertySelections.root)
            .build()

    /**
     * obj() wraps the data adapter so the reply's data object is read into Data.
     */
    override fun adapter(): Adapter<Data> = GetMetersForPropertyDataAdapter.obj()

    class Data(
        val property: Property?,
    ) : Query.Data {
        override fun toString(): String = "Data(property=$property)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetMetersForPropertyQuery.Data) return false
            if (property != other.property) return false
            return true
        }

        override fun hashCode(): Int = property?.hashCode() ?: 0
    }

    /**
     * Only __typename is non-null here; supplyPoints or id may be absent from a reply and are then
     * held as null.
     */
    class Property(
        val supplyPoints: SupplyPoints?,
        val id: String?,
        val __typename: String,
    ) {
        override fun toString(): String =
            "Property(supplyPoints=$supplyPoints, id=$id, __typename=$__typename)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetMetersForPropertyQuery.Property) return false
            if (supplyPoints != other.supplyPoints) return false
            if (id != other.id) return false
            if (__typename != other.__typename) return false
            return true
        }

        /**
         * Combines the fields with multiplier 31, nulls as 0: a Property with no supply points and
         * no id hashes to 31 * (31 * 0 + 0) + __typename.hashCode(), which is just
         * __typename.hashCode().
         */
        override fun hashCode(): Int {
            var result = supplyPoints?.hashCode() ?: 0
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + __typename.hashCode()
            return result
        }
    }

    /**
     * The list is non-null, but its entries may be null; the document requests at most 10 edges.
     */
    class SupplyPoints(
        val edges: List<Edge?>,
    ) {
        // The edges without the null entries
        fun edgesFilterNotNull(): List<Edge> = edges.filterNotNull()

        override fun toString(): String = "SupplyPoints(edges=$edges)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetMetersForPropertyQuery.SupplyPoints) return false
            if (edges != other.edges) return false
            return true
        }

        override fun hashCode(): Int = edges.hashCode()
    }

    class Edge(
        val node: Node?,
    ) {
        override fun toString(): String = "Edge(node=$node)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetMetersForPropertyQuery.Edge) return false
            if (node != other.node) return false
            return true
        }

        override fun hashCode(): Int = node?.hashCode() ?: 0
    }

    /**
     * Unlike the levels above it, both fields are non-null, so each node carries an id and a meter
     * point object.
     */
    class Node(
        val id: String,
        val meterPoint: app.agreements.GetMetersForPropertyQuery.MeterPoint,
    ) {
        override fun toString(): String = "Node(id=$id, meterPoint=$meterPoint)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetMetersForPropertyQuery.Node) return false
            if (id != other.id) return false
            if (meterPoint != other.meterPoint) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + meterPoint.hashCode()
            return result
        }
    }

    /**
     * The common fields are non-null; onElectricityMeterPoint and onGasMeterPoint hold the
     * type-conditional parts and are nullable, so a meter point can exist with either or both of
     * them null.
     */
    class MeterPoint(
        val __typename: String,
        val id: String,
        val isSmartMeter: Boolean,
        val onElectricityMeterPoint: OnElectricityMeterPoint?,
        val onGasMeterPoint: OnGasMeterPoint?,
    ) {
        override fun toString(): String =
            "MeterPoint(__typename=$__typename, id=$id, isSmartMeter=$isSmartMeter, onElectricityMeterPoint=$onElectricityMeterPoint, onGasMeterPoint=$onGasMeterPoint)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetMetersForPropertyQuery.MeterPoint) return false
            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (isSmartMeter != other.isSmartMeter) return false
            if (onElectricityMeterPoint != other.onElectricityMeterPoint) return false
            if (onGasMeterPoint != other.onGasMeterPoint) return false
            return true
        }

        /**
         * Folds all five fields in declaration order with multiplier 31, counting null fragment
         * members as 0; the fields hashed are exactly those equals compares, so equal meter points
         * always get equal hashes.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + isSmartMeter.hashCode()
            result = 31 * result + (onElectricityMeterPoint?.hashCode() ?: 0)
            result = 31 * result + (onGasMeterPoint?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Holds only __typename, the one field the electricity fragment selects.
     */
    class OnElectricityMeterPoint(
        val __typename: String,
    ) {
        override fun toString(): String = "OnElectricityMeterPoint(__typename=$__typename)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetMetersForPropertyQuery.OnElectricityMeterPoint) return false
            if (__typename != other.__typename) return false
            return true
        }

        override fun hashCode(): Int = __typename.hashCode()
    }

    /**
     * serial is nullable, so a gas fragment can be present with no serial; a null serial hashes to
     * 0.
     */
    class OnGasMeterPoint(
        val serial: String?,
    ) {
        override fun toString(): String = "OnGasMeterPoint(serial=$serial)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetMetersForPropertyQuery.OnGasMeterPoint) return false
            if (serial != other.serial) return false
            return true
        }

        override fun hashCode(): Int = serial?.hashCode() ?: 0
    }

    override fun toString(): String = "GetMetersForPropertyQuery(propertyId=$propertyId)"

    /**
     * Equality and hash use propertyId alone, so two queries for the same property are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.agreements.GetMetersForPropertyQuery) return false
        if (propertyId != other.propertyId) return false
        return true
    }

    override fun hashCode(): Int = propertyId.hashCode()
}
