/*
 * Reads and writes the stepped-product fragment of the agreement query: its __typename, its list
 * of consumption charges, and a standing-charges fragment read from the same object. Reading makes
 * two passes over one object. The first pass picks the two named fields; then the reader rewinds
 * so WelvaRiaStandingChargesAdapter can read its own fields from the start. Both __typename and
 * consumptionCharges are required.
 */
package app.adapters

import app.graphql.operations.GetWelvaRiaForAgreementQuery.OnElectricitySteppedProduct
import app.graphql.operations.GetWelvaRiaForAgreementQuery.ConsumptionChargeWithSteps as RateStep
import app.welvaria.WelvaRiaStandingCharges
import app.welvaria.WelvaRiaStandingChargesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ElectricitySteppedProductAdapter : Adapter<OnElectricitySteppedProduct> {
    private val RESPONSE_KEYS: List<String> = listOf("__typename", "consumptionCharges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnElectricitySteppedProduct {
          var typename: String? = null
          var consumptionCharges: List<RateStep?>? = null
          var standingChargesFragment: WelvaRiaStandingCharges?
          while(true) {
            when (reader.selectName(RESPONSE_KEYS)) {
              0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              // The list adapter reads a JSON array whose items may be null, and each item object
              // goes to RateStepAdapter.
              1 -> consumptionCharges = RateStepAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The fragment's fields are read again from the start of the same object.
          reader.rewind()
          // The fragment is read whatever __typename says. Because it is read after the rewind, it
          // sees every key of the object, including those the first pass already consumed.
          standingChargesFragment = WelvaRiaStandingChargesAdapter.fromJson(reader, customScalarAdapters)

          // Null entries in consumptionCharges are dropped, so [a, null, b] becomes the two-item
          // list [a, b]. A missing list throws through missingField.
          return OnElectricitySteppedProduct(
            __typename = typename ?: missingField(reader, "__typename"),
            consumptionCharges = (consumptionCharges ?: missingField(reader, "consumptionCharges")).filterNotNull(),
            getWelvaRiaStandingCharges = standingChargesFragment
          )
      }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnElectricitySteppedProduct) {
          writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("consumptionCharges")

      RateStepAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.consumptionCharges)

          WelvaRiaStandingChargesAdapter.toJson(writer, customScalarAdapters, value.getWelvaRiaStandingCharges)
      }

  }
