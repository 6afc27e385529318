package app.account.fields

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
import app.schema.types.DecimalScalarTypes
import app.schema.types.DiscountDataTypes
import app.schema.types.LordeRioStatusTypes
import app.schema.types.QueryFieldTypes
import app.schema.types.StringScalarTypes

object AccountFields {
    /**
     * Declared first because object properties initialise top to bottom: currentFields reads this
     * list and lordeRioFields reads currentFields, so moving one below its user would pass null
     * into the selection.
     */
    private val discountFields = listOf(
        t.a_2("discount", v_2.b(DecimalScalarTypes.decimalType)).c()
    )

    /**
     * Equivalent to:
     *  discountSource
     *  current {
     *      discount
     *  }
     */
    private val currentFields = listOf(
        t.a_2("discountSource", v_2.b(StringScalarTypes.stringType)).c(),
        t.a_2("current", v_2.b(DiscountDataTypes.discountDataType))
            .e(discountFields)
            .c()
    )

    /**
     * Equivalent to:
     *  lordeRioStatus(accountNumber: $accountNumber, property: $property) {
     *      discountSource
     *      current {
     *          discount
     *      }
     *  }
     */
    private val lordeRioFields = listOf(
        t.a_2("lordeRioStatus", v_2.a(LordeRioStatusTypes.lordeRioStatusType))
            .b(
                listOf(
                    p_2.a_2(QueryFieldTypes.accountNumber)
                        .b(B_2("accountNumber"))
                        .a(),
                    p_2.a_2(QueryFieldTypes.propertyId)
                        .b(B_2("property"))
                        .a()
                )
            )
            .e(currentFields)
            .c()
    )

    /**
     * Only the top-level selection is returned; the other lists are reached through its nested
     * selections.
     */
    fun getFields(): List<z_2> = lordeRioFields
}
