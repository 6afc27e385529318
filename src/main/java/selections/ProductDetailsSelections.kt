/*
 * Builds the compiled selection tree of the product details query once, from the leaf up, and
 * returns that same list from selections(). Object properties initialize in declaration order, so
 * each child list sits above the list that uses it.
 */
package selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import schema.types.JsonScalarType
import schema.types.ProductsComponentType
import schema.types.ProductsItemType
import schema.types.StoryType

/**
 * Selection tree of GetFentaNiaProductDetails:
 * products: ProductsItem(id: $slug) { content { products { content } } }
 */
object ProductDetailsSelections {
    /**
     * This content is the JSON scalar leaf inside each product, not the content field of
     * itemFields one level up.
     */
    private val productFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("content", JsonScalarType.type).build(),
    )

    /**
     * products is a list of StoryType entries, and each entry gives its content as one JSON scalar
     * value.
     */
    private val contentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("products", StoryType.type.list()).selections(productFields).build(),
    )

    private val itemFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("content", ProductsComponentType.type)
            .selections(contentFields)
            .build(),
    )

    /**
     * The field is ProductsItem, but the alias makes the response key products. Its id comes from
     * the slug variable, which the operation must declare.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("ProductsItem", ProductsItemType.type)
            .alias("products")
            .arguments(
                listOf(
                    CompiledArgument.Builder(CompiledArgumentDefinition.Builder("id").build())
                        .value(CompiledVariable("slug"))
                        .build(),
                ),
            )
            .selections(itemFields)
            .build(),
    )

    /**
     * This returns the prebuilt root list itself, not a copy.
     */
    fun selections(): List<CompiledSelection> = root
}
