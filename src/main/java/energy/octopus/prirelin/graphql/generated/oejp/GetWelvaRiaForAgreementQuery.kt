/*
 * Defines an Apollo GraphQL query that loads one agreement by its ID. Depending on whether the
 * agreement's product is a single-step or a stepped electricity product, it also loads that
 * product's consumption charges and the shared standing-charge fragment. serializeVariables writes
 * the agreementId property as the $agreementId variable, and ADAPTER parses the reply into Data,
 * Agreement, Product and the charge classes. Each nested class is a plain holder whose
 * hand-written equals, hashCode and toString cover all of its fields.
 */
package energy.octopus.prirelin.graphql.generated.oejp

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AgreementQueryAdapter
import unnamed.AgreementSelections
import unnamed.PriceUnitType
import unnamed.QueryRootType
import unnamed.QueryVariablesSerializer2
import unnamed.StandingChargesFragment

data class GetWelvaRiaForAgreementQuery(val agreementId: String) : Query<GetWelvaRiaForAgreementQuery.Data> {
  /**
   * Passes this query, whose only property is agreementId, to QueryVariablesSerializer2. The
   * document declares a single non-null $agreementId: ID! variable for it.
   */
  override fun `serializeVariables`(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit = QueryVariablesSerializer2.serialize(writer, this, customScalarAdapters, withDefaultValues)

  override fun id(): String = "67381a37c49c2fa7cfecb87fb3777dc05484303a49285e358098694674f55501"

  /**
   * This returns the operation name used inside DOCUMENT_DEFINITION2, which has no Query suffix,
   * unlike the class name.
   */
  override fun name(): String = "GetWelvaRiaForAgreement"

  override fun document(): String = DOCUMENT_DEFINITION2

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun `rootField`(): CompiledField = ROOT_FIELD

  /**
   * Holds the fields selected under the `... on ElectricitySingleStepProduct` branch: a list of
   * nullable consumption charges, plus the standing charges read through the shared fragment.
   */
  class SingleStepProduct(
    public val consumptionCharges: List<ConsumptionCharge?>,
    public val getWelvaRiaStandingCharges: StandingChargesFragment,
  ) {

    /**
     * The printed label is OnElectricitySingleStepProduct, not the class name, so log output
     * matches the field name used in Product.
     */
    override fun toString(): String = "OnElectricitySingleStepProduct(consumptionCharges=$consumptionCharges, getWelvaRiaStandingCharges=$getWelvaRiaStandingCharges)"

    /**
     * Combines the two field hashes with the usual multiply-by-31 step, and equals compares the
     * same two fields, so equal objects hash alike. List equality and hashing depend on element
     * order, so the same charges in a different order compare unequal.
     */
    override fun hashCode(): Int {
      var result = consumptionCharges.hashCode()
      result = 31 * result + getWelvaRiaStandingCharges.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SingleStepProduct) return false

      if (consumptionCharges != other.consumptionCharges) return false
      if (getWelvaRiaStandingCharges != other.getWelvaRiaStandingCharges) return false

      return true
    }
  }

  /**
   * Has the same shape as SingleStepProduct but belongs to the stepped branch, whose charges are
   * ConsumptionCharge1 and carry step bounds and a band.
   */
  class SteppedProduct(
    public val consumptionCharges: List<ConsumptionCharge1?>,
    public val getWelvaRiaStandingCharges: StandingChargesFragment,
  ) {

    override fun toString(): String = "OnElectricitySteppedProduct(consumptionCharges=$consumptionCharges, getWelvaRiaStandingCharges=$getWelvaRiaStandingCharges)"

    override fun hashCode(): Int {
      var result = consumptionCharges.hashCode()
      result = 31 * result + getWelvaRiaStandingCharges.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SteppedProduct) return false

      if (consumptionCharges != other.consumptionCharges) return false
      if (getWelvaRiaStandingCharges != other.getWelvaRiaStandingCharges) return false

      return true
    }
  }

  class ConsumptionCharge(
    public val __typename: String,
    public val pricePerUnitIncTax: Double,
    public val unitType: PriceUnitType?,
  ) {

    override fun toString(): String = "ConsumptionCharge(__typename=$__typename, pricePerUnitIncTax=$pricePerUnitIncTax, unitType=$unitType)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + pricePerUnitIncTax.hashCode()
      // A null unitType contributes 0. With a typename hash h and a price hash p, the result is 31
      // * (31 * h + p) + 0.
      result = 31 * result + (unitType?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ConsumptionCharge) return false

      if (__typename != other.__typename) return false
      // Doubles are compared with compareTo rather than ==, so NaN equals NaN while 0.0 and -0.0
      // differ. Double.hashCode is also based on the bit pattern, which keeps hashCode consistent
      // with this.
      if (pricePerUnitIncTax.compareTo(other.pricePerUnitIncTax) != 0) return false
      if (unitType != other.unitType) return false

      return true
    }
  }

  /**
   * This is the stepped-branch charge. stepStart, stepEnd and band are all nullable, and each
   * takes part in equals and hashCode, so two charges that differ only in band are unequal.
   */
  class ConsumptionCharge1(
    public val __typename: String,
    public val pricePerUnitIncTax: Double,
    public val unitType: PriceUnitType?,
    public val stepStart: Int?,
    public val stepEnd: Int?,
    public val band: String?,
  ) {

    override fun toString(): String = "ConsumptionCharge1(__typename=$__typename, pricePerUnitIncTax=$pricePerUnitIncTax, unitType=$unitType, stepStart=$stepStart, stepEnd=$stepEnd, band=$band)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + pricePerUnitIncTax.hashCode()
      result = 31 * result + (unitType?.hashCode() ?: 0)
      result = 31 * result + (stepStart?.hashCode() ?: 0)
      result = 31 * result + (stepEnd?.hashCode() ?: 0)
      result = 31 * result + (band?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ConsumptionCharge1) return false

      if (__typename != other.__typename) return false
      if (pricePerUnitIncTax.compareTo(other.pricePerUnitIncTax) != 0) return false
      if (unitType != other.unitType) return false
      if (stepStart != other.stepStart) return false
      if (stepEnd != other.stepEnd) return false
      if (band != other.band) return false

      return true
    }
  }

  /**
   * This is the result of agreement(id:). Its id is a nullable Int, even though the request
   * variable is a string ID.
   */
  class Agreement(
    public val __typename: String,
    public val id: Int?,
    public val product: Product?,
  ) {

    override fun toString(): String = "Agreement(__typename=$__typename, id=$id, product=$product)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + (product?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Agreement) return false

      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (product != other.product) return false

      return true
    }
  }

  /**
   * __typename holds the concrete product type, and each nullable field corresponds to one `...
   * on` branch in the document.
   */
  class Product(
    public val __typename: String,
    public val onElectricitySingleStepProduct: SingleStepProduct?,
    public val onElectricitySteppedProduct: SteppedProduct?,
  ) {

    override fun toString(): String = "Product(__typename=$__typename, onElectricitySingleStepProduct=$onElectricitySingleStepProduct, onElectricitySteppedProduct=$onElectricitySteppedProduct)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onElectricitySingleStepProduct?.hashCode() ?: 0)
      result = 31 * result + (onElectricitySteppedProduct?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Product) return false

      if (__typename != other.__typename) return false
      if (onElectricitySingleStepProduct != other.onElectricitySingleStepProduct) return false
      if (onElectricitySteppedProduct != other.onElectricitySteppedProduct) return false

      return true
    }
  }

  /**
   * This is the root of the parsed response. agreement is nullable, and hashCode returns 0 when it
   * is null.
   */
  class Data(
    public val agreement: Agreement?,
  ) : Query.Data {
    override fun toString(): String = "Data(agreement=$agreement)"

    override fun hashCode(): Int {
      return (agreement?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (agreement != other.agreement) return false

      return true
    }
  }

  companion object {
    /**
     * This is the full query text. It ends with the GetWelvaRiaStandingCharges fragment on
     * ProductInterface, which both product branches spread, and which selects unitType,
     * pricePerUnitIncTax and threshold for each standing charge.
     */
    public val DOCUMENT_DEFINITION2: String
      get() = "query GetWelvaRiaForAgreement(${'$'}agreementId: ID!) { agreement(id: ${'$'}agreementId) { __typename id product { __typename ... on ElectricitySingleStepProduct { ...GetWelvaRiaStandingCharges consumptionCharges { __typename pricePerUnitIncTax unitType } } ... on ElectricitySteppedProduct { ...GetWelvaRiaStandingCharges consumptionCharges { __typename pricePerUnitIncTax unitType stepStart stepEnd band } } } } }  fragment GetWelvaRiaStandingCharges on ProductInterface { __typename standingCharges { __typename unitType pricePerUnitIncTax threshold } }"

    private val ADAPTER: Adapter<Data> = AgreementQueryAdapter.obj()

    /**
     * Describes the response tree as a non-null query root named data carrying
     * AgreementSelections' field selections. Apollo uses this for work on the response structure,
     * such as cache normalization.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", QueryRootType.notNull())
        .selections(AgreementSelections.selections()).build()
  }
}
