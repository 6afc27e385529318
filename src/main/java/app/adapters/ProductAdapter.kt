/*
 * Decodes a product that may be one of several GraphQL types. It first reads __typename, then, for
 * ElectricitySingleStepProduct or ElectricitySteppedProduct, rewinds the same reader and lets
 * ProductDetailsAdapter pick up displayName and params. Any other typename yields a Product with
 * onProductInterface left null. The rewind needs a reader that can go back over the object, which
 * the obj(true) wrapper in AgreementAdapter supplies.
 */
package app.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import app.graphql.operations.GetProductAgreementsForPropertyQuery

object ProductAdapter : Adapter<GetProductAgreementsForPropertyQuery.Product> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetProductAgreementsForPropertyQuery.Product {
        var typename: String? = null
        var onProductInterface: GetProductAgreementsForPropertyQuery.OnProductInterface? = null

        // This first pass keeps only __typename; the other keys are skipped here and read in the
        // rewound pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // check throws IllegalStateException when the object carries no __typename, before any
        // type test runs.
        check(typename != null) {
            "__typename was not found"
        }
        // The product fields are read only when the typename matches one of the product types.
        if (possibleTypes("ElectricitySingleStepProduct", "ElectricitySteppedProduct").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            // reader.rewind() runs right before ProductDetailsAdapter.b, which reads the remaining
            // fields from this same reader.
            reader.rewind()
            onProductInterface = ProductDetailsAdapter.fromJson(reader, customScalarAdapters)
        }

        return GetProductAgreementsForPropertyQuery.Product(
            __typename = typename,
            onProductInterface = onProductInterface,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductAgreementsForPropertyQuery.Product
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The shared fields are written only when onProductInterface is set, so any other product
        // type is written as a bare __typename.
        if (value.onProductInterface != null) {
            ProductDetailsAdapter.toJson(writer, customScalarAdapters, value.onProductInterface)
        }
    }
}
