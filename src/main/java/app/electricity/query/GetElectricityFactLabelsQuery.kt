package app.electricity.query

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.collections.filterNotNull
import app.api.adapters.EflsDocumentsAdapter
import app.api.adapters.ProductVariablesAdapter
import app.energy.EFLLanguage
import app.energy.ServiceProvider
import app.query.EflsQuery

data class GetElectricityFactLabelsQuery(
  val language: EFLLanguage,
  val productId: String,
  val serviceProvider: ServiceProvider?,
) : Query<GetElectricityFactLabelsQuery.Data> {
  // Adapter that reads the response data.
  override fun adapter(): Adapter<Data> = EflsDocumentsAdapter
      .obj()


  // Operation id.
  override fun id(): String = "6474ae445d711fa8dcaac103a703ccd4a6d05f340c1e2b2861b5a2568005034e"

  // GraphQL document of the operation.
  override fun document(): String = QueryDocument.document()

  // Writes the operation variables.
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // serviceProvider is declared without ! in the document, so a null value is allowed here while
    // language and productId are required.
    ProductVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  }

  // Root field of the response.
  override fun rootField(): CompiledField = CompiledField.Builder("data", graphql.types.Query.query).selections(EflsQuery.selections).build()

  // Operation name.
  override fun name(): String = "GetElectricityFactLabels"

  data class Data(
    val efls: List<Efl?>?,
  ) : Query.Data {
      /**
       * Gives null when efls is null. Otherwise it returns the result of filterNotNull on the list.
       */
      val eflsCopy:List<Efl>? get() = efls?.filterNotNull()
  }

  data class Efl(
    val url: String?,
  )

  companion object QueryDocument {
    /**
     * Only url is selected for each label, so Efl holds that single field.
     */
    fun document(): String = "query GetElectricityFactLabels(\$language: EFLLanguage!, \$productId: ID!, \$serviceProvider: ServiceProvider) { efls(language: \$language, productId: \$productId, serviceProvider: \$serviceProvider) { url } }"
  }
}
