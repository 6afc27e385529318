/*
 * Turns the nested product details result into Kotlin objects and back through four adapters, each
 * handling one level: Data, then Products, then Content with its list, then Product with its
 * free-form content. Each nested level is read through obj().nullable(), so a JSON null at any
 * level stops descent there and leaves that field null. Only the root adapter is public; the three
 * inner ones are private to this file.
 */
package app.graphql.adapter6

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.model.GetFentaNiaProductDetailsQuery

/**
 * Data root for the product details query: products { content { products { content } } }. Every
 * level may be null; the innermost content is free JSON.
 */
object ProductDetailsDataAdapter : Adapter<GetFentaNiaProductDetailsQuery.Data> {
  private val RESPONSE_NAMES = listOf("products")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaProductDetailsQuery.Data {
    var products: GetFentaNiaProductDetailsQuery.Products? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> products = ProductsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFentaNiaProductDetailsQuery.Data(products = products)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaProductDetailsQuery.Data) {
    writer.name("products")
    ProductsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.products)
  }
}

/**
 * Reads the outer products object, whose one key, content, may be null or absent.
 */
private object ProductsAdapter : Adapter<GetFentaNiaProductDetailsQuery.Products> {
  private val RESPONSE_NAMES = listOf("content")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaProductDetailsQuery.Products {
    var content: GetFentaNiaProductDetailsQuery.Content? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> content = ProductsContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFentaNiaProductDetailsQuery.Products(content = content)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaProductDetailsQuery.Products) {
    writer.name("content")
    ProductsContentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.content)
  }
}

private object ProductsContentAdapter : Adapter<GetFentaNiaProductDetailsQuery.Content> {
  private val RESPONSE_NAMES = listOf("products")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaProductDetailsQuery.Content {
    // Typed with nullable elements because the list adapter below yields null for each JSON null
    // element.
    var products: List<GetFentaNiaProductDetailsQuery.Product?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The wrapping order matters: the inner nullable() allows null elements, list() reads the
        // array, and the outer nullable() allows the whole array to be null.
        0 -> products = ProductAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // filterNotNull drops null elements, so [null, {"content": 1}] becomes a one-product list,
    // while a null or missing array stays null. A later toJson therefore writes only the kept
    // products.
    return GetFentaNiaProductDetailsQuery.Content(products = products?.filterNotNull())
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaProductDetailsQuery.Content) {
    writer.name("products")
    ProductAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
  }
}

private object ProductAdapter : Adapter<GetFentaNiaProductDetailsQuery.Product> {
  private val RESPONSE_NAMES = listOf("content")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaProductDetailsQuery.Product {
    var content: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableAnyAdapter reads whatever JSON value is present, whether object, array, string,
        // number, boolean or null, into plain Kotlin values without a fixed schema.
        0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFentaNiaProductDetailsQuery.Product(content = content)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaProductDetailsQuery.Product) {
    writer.name("content")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
  }
}
