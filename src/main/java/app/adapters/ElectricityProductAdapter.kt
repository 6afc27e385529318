/*
 * Reads and writes a polymorphic product of the agreement query; the model keeps __typename plus
 * one optional slot per product kind. Reading scans for __typename first. Then, for each kind
 * whose name matches, it rewinds and hands the same object to that kind's adapter: TariffAdapter
 * for single-step products, ElectricitySteppedProductAdapter for stepped ones. Writing emits
 * __typename, then the fields of each slot that is set.
 */
package app.adapters

import app.graphql.operations.GetWelvaRiaForAgreementQuery.OnElectricitySingleStepProduct
import app.graphql.operations.GetWelvaRiaForAgreementQuery.OnElectricitySteppedProduct
import app.graphql.operations.GetWelvaRiaForAgreementQuery.Product
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object ElectricityProductAdapter : Adapter<Product> {
    private val RESPONSE_KEYS: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product {
          var typename: String? = null
          // The loop stops at the first key that is not __typename. The reader must be rewindable,
          // because the fragment adapters below read the object again from its start.
          while (reader.selectName(RESPONSE_KEYS) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          // Without __typename no kind can be chosen, so check throws IllegalStateException here.
          check(typename != null) { "__typename was not found" }

          // Each inline fragment is read only when the typename matches it.
          var onElectricitySingleStepProduct: OnElectricitySingleStepProduct? = null
          if (possibleTypes("ElectricitySingleStepProduct").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onElectricitySingleStepProduct = TariffAdapter.fromJson(reader, customScalarAdapters)
          }

          var onElectricitySteppedProduct: OnElectricitySteppedProduct? = null
          if (possibleTypes("ElectricitySteppedProduct").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onElectricitySteppedProduct = ElectricitySteppedProductAdapter.fromJson(reader, customScalarAdapters)
          }

          return Product(
            __typename = typename,
            onElectricitySingleStepProduct = onElectricitySingleStepProduct,
            onElectricitySteppedProduct = onElectricitySteppedProduct
          )
        }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Product) {
          writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          // Fragment adapters write their fields into the current object with no name of their
          // own, so a set slot adds its fields beside __typename.
          if (value.onElectricitySingleStepProduct != null) {
      TariffAdapter.toJson(writer, customScalarAdapters, value.onElectricitySingleStepProduct)
      }
          if (value.onElectricitySteppedProduct != null) {
      ElectricitySteppedProductAdapter.toJson(writer, customScalarAdapters, value.onElectricitySteppedProduct)
      }
      }

  }
