/*
 * Defines an Apollo GraphQL query that fetches three kinds of FAQ entries in one request, all
 * filtered by the same slug prefix: categories, articles and configuration. The query class
 * supplies the operation id, name and document text. It hands variable writing to
 * VariablesSerializer and response parsing to a shared adapter built from DataAdapter. Parsed
 * responses fill nested data classes that mirror the query's selection sets, with nearly every
 * level nullable. Each list wrapper offers itemsCopy to drop null entries.
 */
package tech.zalmelia.mobile.sdk.storyblok.mobile

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DataAdapter
import unnamed.NonNullType
import unnamed.ObjectType
import unnamed.VariablesSerializer

data class GetFAQsContentQuery(val slug: String) : Query<GetFAQsContentQuery.Data> {
	/**
	 * Fixed constant, not computed from queryDocument, so editing the document text leaves this
	 * value unchanged.
	 */
	override fun id(): String = "f3469fac840cca4fdd4d63f579232549c9053b21522c35fa450129aba4bb08ef"

	override fun name(): String = "GetFAQsContent"

	override fun document(): String = queryDocument

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
		VariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
	}

	override fun adapter(): Adapter<Data> = ADAPTER

	override fun rootField(): CompiledField = ROOT_FIELD

	data class Data(
		val categories: CategoryItems?,
		val articles: ArticleItems?,
		val configuration: ConfigurationItems?,
	) : Query.Data {
		override fun toString(): String = "Data(categories=$categories, articles=$articles, configuration=$configuration)"
	}

	data class CategoryItems(
		val items: List<Item?>?,
	) {
		/**
		 * Recomputed on every access. It is null only when items is null. For example, [a, null,
		 * b] becomes [a, b], and [null] becomes an empty list.
		 */
		val itemsCopy: List<Item>? get() = items?.filterNotNull()

		/**
		 * The printed label is "Categories", not the class name. ArticleItems and
		 * ConfigurationItems likewise print "Articles" and "Configuration".
		 */
		override fun toString(): String = "Categories(items=$items)"
	}

	data class Item(
		val id: String?,
		val content: Content?,
	) {
		override fun toString(): String = "Item(id=$id, content=$content)"
	}

	data class Content(
		val sort_order: String?,
		val title: String?,
	) {
		override fun toString(): String = "Content(sort_order=$sort_order, title=$title)"
	}

	data class ArticleItems(
		val items: List<Item1?>?,
	) {
		val itemsCopy: List<Item1>? get() = items?.filterNotNull()

		override fun toString(): String = "Articles(items=$items)"
	}

	data class Item1(
		val id: String?,
		val content: Content1?,
	) {
		override fun toString(): String = "Item1(id=$id, content=$content)"
	}

	data class Content1(
		val category: Category?,
		val title: String?,
		val url: Url?,
	) {
		override fun toString(): String = "Content1(category=$category, title=$title, url=$url)"
	}

	data class Category(
		val id: String?,
	) {
		override fun toString(): String = "Category(id=$id)"
	}

	/**
	 * Unlike the other leaf fields, url is non-null here. Content1.url itself may still be null.
	 */
	data class Url(
		val url: String,
	) {
		override fun toString(): String = "Url(url=$url)"
	}

	data class ConfigurationItems(
		val items: List<Item2?>?,
	) {
		val itemsCopy: List<Item2>? get() = items?.filterNotNull()

		override fun toString(): String = "Configuration(items=$items)"
	}

	data class Item2(
		val content: Content2?,
	) {
		override fun toString(): String = "Item2(content=$content)"
	}

	data class Content2(
		val title: String?,
		val subtitle: String?,
		val browse_all_button_text: String?,
		val browse_all_url: Browse_all_url?,
	) {
		override fun toString(): String = "Content2(title=$title, subtitle=$subtitle, browse_all_button_text=$browse_all_button_text, browse_all_url=$browse_all_url)"
	}

	data class Browse_all_url(
		val url: String,
	) {
		override fun toString(): String = "Browse_all_url(url=$url)"
	}

	companion object {
		/**
		 * Built once in the companion and shared by every query instance, since adapter() returns
		 * this same object.
		 */
		private val ADAPTER: Adapter<Data> = DataAdapter.obj()

		private val ROOT_FIELD: CompiledField = CompiledField.Builder(
			"data",
			ObjectType.type(),
		).selections(
			NonNullType.rootSelections(),
		).build()

		/**
		 * The string is rebuilt on each get. The escaped \$slug keeps Kotlin from interpolating
		 * it. The aliases categories, articles and configuration match Data's property names. Only
		 * the categories selection requests sorting by content.sort_order.
		 */
		val queryDocument: String
			get() = "query GetFAQsContent(\$slug: String!) { categories: FaqcategoryItems(starts_with: \$slug, sort_by: \"content.sort_order\") { items { id content { sort_order title } } } articles: FaqarticleItems(starts_with: \$slug) { items { id content { category { id } title url { url } } } } configuration: FaqconfigurationItems(starts_with: \$slug) { items { content { title subtitle browse_all_button_text browse_all_url { url } } } } }"
	}
}
