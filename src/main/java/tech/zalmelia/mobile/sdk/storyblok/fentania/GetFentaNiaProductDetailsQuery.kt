/*
 * Defines a GraphQL query that, for one slug, fetches the product entries and their raw content.
 * It shares the same flow as the links query: the slug is serialized as $slug, and the shared
 * adapter parses the response into ProductDetailsData, then ProductsField, then
 * ProductDetailsContent, then a list of Product. Each level may be null.
 */
package tech.zalmelia.mobile.sdk.storyblok.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ProductDetailsDataAdapter
import unnamed.ProductDetailsSelections
import unnamed.ProductDetailsVariablesAdapter
import unnamed.QueryRootType

data class GetFentaNiaProductDetailsQuery(
    val slug: String
) : Query<GetFentaNiaProductDetailsQuery.ProductDetailsData> {

    companion object ProductDetailsQueryDocument {
        private val ADAPTER: Adapter<ProductDetailsData> =
            ProductDetailsDataAdapter.obj()
        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", QueryRootType.type()).selections(ProductDetailsSelections.root()).build()

        /**
         * The alias "products" names the result field. The inner content has no sub-selection, so
         * its value is taken whole.
         */
        fun queryText(): String =
            "query GetFentaNiaProductDetails(\$slug: ID!) { products: ProductsItem(id: \$slug) { content { products { content } } } }"
    }

    override fun id(): String =
        "0875b09007561200b4f06e714334d904545063b7567e6f2c7884908f007deb0a"

    override fun name(): String = "GetFentaNiaProductDetails"

    override fun document(): String = ProductDetailsQueryDocument.queryText()

    override fun adapter(): Adapter<ProductDetailsData> = ADAPTER

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writes this instance's slug as the slug variable.
        ProductDetailsVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = ROOT_FIELD

    // String forms use the GraphQL selection names.
    data class ProductDetailsData(val products: ProductsField?) : Query.Data {
        override fun toString(): String = "Data(products=$products)"
    }

    data class ProductsField(val content: ProductDetailsContent?) {
        /**
         * Prints "Products" to match the selected field name.
         */
        override fun toString(): String = "Products(content=$content)"
    }

    /**
     * A null list means the field was absent, which is distinct from an empty list of products.
     */
    data class ProductDetailsContent(val products: List<Product>?) {
        override fun toString(): String = "Content(products=$products)"
    }

    /**
     * The value is typed Any? because the query selects content with no sub-fields, so callers
     * must inspect its runtime type before use.
     */
    data class Product(val content: Any?)
}
