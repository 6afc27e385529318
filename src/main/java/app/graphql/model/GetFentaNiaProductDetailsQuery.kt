package app.graphql.model

import M4.C_2
import M4.Z_2
import M4.a_2
import M4.d
import M4.t
import Q4.g_2
import app.graphql.adapter6.ProductDetailsDataAdapter
import app.graphql.adapter6.ProductDetailsSerializer
import schema.types.QueryTypeSchema
import selections.ProductDetailsSelections

/**
 * Equality and hash depend on slug alone, so two queries for the same slug are interchangeable as
 * map keys.
 */
class GetFentaNiaProductDetailsQuery(
  val slug: String,
) : Z_2<GetFentaNiaProductDetailsQuery.Data> {
  override fun a(): a_2<Data> = ProductDetailsDataAdapter.d()

  override fun b(): String = "0875b09007561200b4f06e714334d904545063b7567e6f2c7884908f007deb0a"

  override fun c(): String = GetFentaNiaProductDetailsQuery.query()

  override fun d(
    writer: g_2,
    customScalarAdapters: C_2,
    withDefaultValues: Boolean,
  ): Unit = ProductDetailsSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)

  override fun e(): t {

    val field = t.a_2("data", QueryTypeSchema.type).e(ProductDetailsSelections.selections()).c()
    return field
  }

  /**
   * Same string as the operation name written in the query() text.
   */
  override fun f(): String = "GetFentaNiaProductDetails"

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

  public class Data(
    public val products: Products?,
  ) : Z_2.a_2 {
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
   * A null list and an empty list are not equal. A non-null list compares element by element in
   * order, so the same products in another order make Content unequal.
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
   * content is untyped. Equality and hash defer to the runtime value it holds, so results depend
   * on that value's own equals.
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
   * ${'$'} keeps the literal GraphQL variable $slug. The alias "products:" matches Data.products,
   * and the inner unaliased products field matches Content.products.
   */
  public companion object {
    // GraphQL document of this operation
    public fun query(): String = "query GetFentaNiaProductDetails(${'$'}slug: ID!) { products: ProductsItem(id: ${'$'}slug) { content { products { content } } } }"
  }
}
