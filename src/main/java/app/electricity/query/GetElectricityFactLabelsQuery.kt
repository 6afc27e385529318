package app.electricity.query

import M4.C_2
import M4.Z_2
import M4.d
import Q4.g_2
import kotlin.collections.filterNotNull
import app.api.adapters.EflsDocumentsAdapter
import app.api.adapters.ProductVariablesAdapter
import app.energy.EFLLanguage
import schema.Query
import app.energy.ServiceProvider
import app.query.EflsQuery

data class GetElectricityFactLabelsQuery(
  val language: EFLLanguage,
  val productId: String,
  val serviceProvider: ServiceProvider?,
) : Z_2<GetElectricityFactLabelsQuery.Data> {
  // Adapter that reads the response data.
  override fun a(): M4.a_2<Data> = EflsDocumentsAdapter
      .d()


  // Operation id.
  override fun b(): String = "6474ae445d711fa8dcaac103a703ccd4a6d05f340c1e2b2861b5a2568005034e"

  // GraphQL document of the operation.
  override fun c(): String = QueryDocument.document()

  // Writes the operation variables.
  override fun d(
    writer: g_2,
    customScalarAdapters: C_2,
    withDefaultValues: Boolean,
  ) {
    // serviceProvider is declared without ! in the document, so a null value is allowed here while
    // language and productId are required.
    ProductVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  }

  // Root field of the response.
  override fun e(): M4.t = M4.t.a_2("data", Query.query).e(EflsQuery.selections).c()

  // Operation name.
  override fun f(): String = "GetElectricityFactLabels"

  data class Data(
    val efls: List<Efl>?,
  ) : Z_2.a_2 {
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
