/*
 * Defines a GraphQL query that fetches one agreement's id and product, and, for the two
 * electricity product types, their consumption and standing charges. The instance carries only
 * agreementId, which AgreementVariablesAdapter writes as the $agreementId variable.
 * AgreementAdapter2 reads the response into Data, Agreement and Product, where Product holds one
 * optional object per inline fragment. Both fragment classes share WelvaRiaStandingCharges for
 * standing charges but differ in their consumption charge type, since stepped products add
 * stepStart, stepEnd and band. Each class compares and hashes by all constructor fields, with
 * Double prices compared through compareTo.
 */
package app.graphql.operations

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.adapters.AgreementAdapter2
import app.adapters.AgreementVariablesAdapter
import app.graphql.schema.QueryType
import app.graphql.schema.UnitType
import app.queries.AgreementProductsQuery
import app.welvaria.WelvaRiaStandingCharges

class GetWelvaRiaForAgreementQuery(
  public val agreementId: String,
) : Query<GetWelvaRiaForAgreementQuery.Data> {
  /**
   * obj() wraps AgreementAdapter2 to read the enclosing JSON object, and that adapter has to
   * produce the Data tree below, so a selection added to OPERATION_DOCUMENT needs a matching field
   * there and here.
   */
  override fun adapter(): Adapter<Data> = AgreementAdapter2.obj()

  // Persisted operation hash
  override fun id(): String =
      "9319d74b7c9575ea03e9734bf19595dcb91ab344db6435efba57925b66978b94"

  override fun document(): String =
      OPERATION_DOCUMENT

  /**
   * Matches the operation name declared at the start of OPERATION_DOCUMENT.
   */
  override fun name(): String = 
      "GetWelvaRiaForAgreement"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The writer receives this query and reads agreementId from it; the document declares
    // $agreementId as ID!, and the non-null String means a value is always written.
    AgreementVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Root "data" field with the selections of this query
  override fun rootField(): CompiledField = (CompiledField.Builder("data", QueryType.type)
      .selections(AgreementProductsQuery.root)
      .build()
  )

  /**
   * Identity is agreementId alone, so two instances for the same agreement are equal and hash
   * alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetWelvaRiaForAgreementQuery) return false
    if (agreementId != other.agreementId) return false

    return true
  }

  override fun hashCode(): Int = agreementId.hashCode()

  override fun toString(): String = "GetWelvaRiaForAgreementQuery(agreementId=$agreementId)"

  /**
   * agreement is null whenever the response's agreement field is null, so callers must check it
   * before reading the product.
   */
  class Data(
    public val agreement: Agreement?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (agreement != other.agreement) return false

      return true
    }

    override fun hashCode(): Int = agreement?.hashCode() ?: 0

    override fun toString(): String = "Data(agreement=$agreement)"
  }

  class Agreement(
    public val id: Int?,
    public val product: Product?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Agreement) return false
      if (id != other.id) return false
      if (product != other.product) return false

      return true
    }

    /**
     * id is Int?, and Kotlin's Any?.hashCode() returns 0 for null, which matches the ?: 0 used for
     * product.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (product?.hashCode() ?: 0)

      return result
    }

    override fun toString(): String = "Agreement(id=$id, product=$product)"
  }

  /**
   * Each on... field corresponds to one inline fragment in the document, and the __typename the
   * server returns decides which one applies. A product of another type matches neither fragment,
   * so callers must check both before reading charges.
   */
  class Product(
    public val __typename: String,
    public val onElectricitySingleStepProduct: OnElectricitySingleStepProduct?,
    public val onElectricitySteppedProduct: OnElectricitySteppedProduct?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Product) return false
      if (__typename != other.__typename) return false
      if (onElectricitySingleStepProduct != other.onElectricitySingleStepProduct) return false
      if (onElectricitySteppedProduct != other.onElectricitySteppedProduct) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onElectricitySingleStepProduct?.hashCode() ?: 0)
      result = 31 * result + (onElectricitySteppedProduct?.hashCode() ?: 0)

      return result
    }

    override fun toString(): String =
        "Product(__typename=$__typename, onElectricitySingleStepProduct=$onElectricitySingleStepProduct, onElectricitySteppedProduct=$onElectricitySteppedProduct)"
  }

  /**
   * Both branches spread the same named fragment, so both carry the same
   * WelvaRiaStandingCharges type for standing charges.
   */
  class OnElectricitySingleStepProduct(
    public val __typename: String,
    public val consumptionCharges: List<ConsumptionCharge>,
    public val getWelvaRiaStandingCharges: WelvaRiaStandingCharges,
  ) {
    /**
     * Charge lists compare element by element and in order, so the same charges listed differently
     * make two products unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnElectricitySingleStepProduct) return false
      if (__typename != other.__typename) return false
      if (consumptionCharges != other.consumptionCharges) return false
      if (getWelvaRiaStandingCharges != other.getWelvaRiaStandingCharges) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + consumptionCharges.hashCode()
      result = 31 * result + getWelvaRiaStandingCharges.hashCode()

      return result
    }

    override fun toString(): String =
        "OnElectricitySingleStepProduct(__typename=$__typename, consumptionCharges=$consumptionCharges, getWelvaRiaStandingCharges=$getWelvaRiaStandingCharges)"
  }

  /**
   * pricePerUnitIncTax is always present, while unitType may be null, and a null unitType equals
   * only another null.
   */
  class ConsumptionCharge(
    public val pricePerUnitIncTax: Double,
    public val unitType: UnitType?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ConsumptionCharge) return false
      // compareTo gives a total order instead of IEEE ==: NaN equals NaN while 0.0 and -0.0
      // differ, which agrees with Double.hashCode and keeps equal objects hashing alike.
      if (pricePerUnitIncTax.compareTo(other.pricePerUnitIncTax) != 0) return false
      if (unitType != other.unitType) return false

      return true
    }

    override fun hashCode(): Int {
      var result = pricePerUnitIncTax.hashCode()
      result = 31 * result + (unitType?.hashCode() ?: 0)

      return result
    }

    override fun toString(): String =
        "ConsumptionCharge(pricePerUnitIncTax=$pricePerUnitIncTax, unitType=$unitType)"
  }

  /**
   * Shares WelvaRiaStandingCharges with the single-step class, so standing-charge handling can
   * accept either; only the element type of consumptionCharges differs.
   */
  class OnElectricitySteppedProduct(
    public val __typename: String,
    public val consumptionCharges: List<ConsumptionChargeWithSteps>,
    public val getWelvaRiaStandingCharges: WelvaRiaStandingCharges,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnElectricitySteppedProduct) return false
      if (__typename != other.__typename) return false
      if (consumptionCharges != other.consumptionCharges) return false
      if (getWelvaRiaStandingCharges != other.getWelvaRiaStandingCharges) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + consumptionCharges.hashCode()
      result = 31 * result + getWelvaRiaStandingCharges.hashCode()

      return result
    }

    override fun toString(): String =
        "OnElectricitySteppedProduct(__typename=$__typename, consumptionCharges=$consumptionCharges, getWelvaRiaStandingCharges=$getWelvaRiaStandingCharges)"
  }

  /**
   * stepStart, stepEnd and band are all nullable, and each null compares equal only to null.
   */
  class ConsumptionChargeWithSteps(
    public val pricePerUnitIncTax: Double,
    public val unitType: UnitType?,
    public val stepStart: Int?,
    public val stepEnd: Int?,
    public val band: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ConsumptionChargeWithSteps) return false
      // Same compareTo rule as ConsumptionCharge, so two otherwise identical steps priced 0.0 and
      // -0.0 are unequal.
      if (pricePerUnitIncTax.compareTo(other.pricePerUnitIncTax) != 0) return false
      if (unitType != other.unitType) return false
      if (stepStart != other.stepStart) return false
      if (stepEnd != other.stepEnd) return false
      if (band != other.band) return false

      return true
    }

    /**
     * Fields are folded with the multiplier 31 in declaration order, so swapping stepStart and
     * stepEnd values generally changes the hash.
     */
    override fun hashCode(): Int {
      var result = pricePerUnitIncTax.hashCode()
      result = 31 * result + (unitType?.hashCode() ?: 0)
      result = 31 * result + (stepStart?.hashCode() ?: 0)
      result = 31 * result + (stepEnd?.hashCode() ?: 0)
      result = 31 * result + (band?.hashCode() ?: 0)

      return result
    }

    override fun toString(): String =
        "ConsumptionChargeWithSteps(pricePerUnitIncTax=$pricePerUnitIncTax, unitType=$unitType, stepStart=$stepStart, stepEnd=$stepEnd, band=$band)"
  }

  /**
   * Each inline fragment selects __typename again and asks for different consumptionCharges
   * fields, which is what maps the two branches to ConsumptionCharge and
   * ConsumptionChargeWithSteps; the fragment definition follows the closing brace of the operation
   * in the same string.
   */
  public companion object {
    /**
     * The fragment definition must stay in this string. Both inline fragments spread
     * ...GetWelvaRiaStandingCharges, and GraphQL rejects a document that spreads an undefined
     * fragment. ${'$'} keeps the dollar sign literal instead of starting a string template. The
     * hash in b() stands for this text.
     */
    public val OPERATION_DOCUMENT: String =
        "query GetWelvaRiaForAgreement(${'$'}agreementId: ID!) { agreement(id: ${'$'}agreementId) { id product { __typename ... on ElectricitySingleStepProduct { __typename ...GetWelvaRiaStandingCharges consumptionCharges { pricePerUnitIncTax unitType } } ... on ElectricitySteppedProduct { __typename ...GetWelvaRiaStandingCharges consumptionCharges { pricePerUnitIncTax unitType stepStart stepEnd band } } } } }  fragment GetWelvaRiaStandingCharges on ProductInterface { standingCharges { unitType pricePerUnitIncTax threshold } }"
  }
}
