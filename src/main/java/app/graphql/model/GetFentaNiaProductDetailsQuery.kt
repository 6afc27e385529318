/*
 * Defines a GraphQL query that, given a slug, fetches a product item's list of products and keeps
 * each product's content as an untyped value. The query object returns a fixed id and the document
 * text from its companion. Its variables are written by ProductDetailsSerializer, and the response
 * is parsed through ProductDetailsDataAdapter wrapped as an object adapter. The result nests Data,
 * Products, Content and a list of Product, with every level nullable, and each class compares and
 * hashes by value over its single field.
 */
package app.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter6.ProductDetailsDataAdapter
import app.graphql.adapter6.ProductDetailsSerializer
import schema.types.QueryTypeSchema
import selections.ProductDetailsSelections

/**
 * slug fills the non-null $slug ID variable passed as the id of ProductsItem; equals and hashCode
 * below use it alone.
 */
class GetFentaNiaProductDetailsQuery(
  val slug: String,
) : Query<GetFentaNiaProductDetailsQuery.Data> {
  override fun adapter(): Adapter<Data> = ProductDetailsDataAdapter.obj()

  /**
   * A fixed string returned unchanged for every instance, whatever the slug.
   */
  override fun id(): String = "0875b09007561200b4f06e714334d904545063b7567e6f2c7884908f007deb0a"

  override fun document(): String = GetFentaNiaProductDetailsQuery.query()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = ProductDetailsSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * Builds a fresh CompiledField named data on the query type on each call, with sub-selections
   * taken from ProductDetailsSelections.
   */
  override fun rootField(): CompiledField {

    val field = CompiledField.Builder("data", QueryTypeSchema.type).selections(ProductDetailsSelections.selections()).build()
    return field
  }

  override fun name(): String = "GetFentaNiaProductDetails"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetFentaNiaProductDetailsQuery) return false
    if (slug != other.slug) return false
    return true
  }

  override fun hashCode(): Int {
    return slug.hashCode()
  }

  override fun toString(): String = "GetFentaNiaProductDetailsQuery(slug=$slug)"

  /**
   * products holds the field the document aliases as products from ProductsItem, and it may be
   * null.
   */
  public class Data(
    public val products: Products?,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (products != other.products) return false
      return true
    }

    public override fun hashCode(): Int {
      return products?.hashCode() ?: 0
    }

    public override fun toString(): String = "Data(products=$products)"
  }

  public class Products(
    public val content: Content?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Products) return false
      if (content != other.content) return false
      return true
    }

    public override fun hashCode(): Int {
      return content?.hashCode() ?: 0
    }

    public override fun toString(): String = "Products(content=$content)"
  }

  /**
   * A null list and an empty list are not equal here, and they hash differently: null gives 0,
   * while an empty list gives the List contract value 1. Non-empty lists compare element by
   * element in order.
   */
  public class Content(
    public val products: List<Product>?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Content) return false
      if (products != other.products) return false
      return true
    }

    public override fun hashCode(): Int {
      return products?.hashCode() ?: 0
    }

    public override fun toString(): String = "Content(products=$products)"
  }

  /**
   * content is typed Any? and has no nested selection in the document, so equality and hashing of
   * a Product defer entirely to whatever object the adapter stores there.
   */
  public class Product(
    public val content: Any?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Product) return false
      if (content != other.content) return false
      return true
    }

    public override fun hashCode(): Int {
      return content?.hashCode() ?: 0
    }

    public override fun toString(): String = "Product(content=$content)"
  }

  /**
   * The document selects content under each product with no sub-fields, which matches the untyped
   * content property in Product.
   */
  public companion object {
    // GraphQL document of this operation
    public fun query(): String = "query GetFentaNiaProductDetails(${'$'}slug: ID!) { products: ProductsItem(id: ${'$'}slug) { content { products { content } } } }"
  }
}
