package account.tariffcodes

import app.energy.control.OperationInputs
import app.energy.control.SmartMeterReadingFrequency
import app.energy.control.UpdateSmartMeterDataPreferencesInput
import app.graphql.adapters2.SmartMeterInputSerializer
import app.graphql.adapters2.SmartMeterPreferencesAdapter
import app.graphql4.UpdateSmartMeterDataPreferencesMutation as UpdateSmartMeterDataPreferencesSelections

data class UpdateSmartMeterDataPreferenceMutation(
    val input: UpdateSmartMeterDataPreferencesInput
) : M4.Q_2<UpdateSmartMeterDataPreferenceMutation.Data> {

    override fun a(): M4.a_2<Data> =
        M4.b_2.d(SmartMeterPreferencesAdapter, false)

    override fun b(): String = "8e170393a5af6f25e4139e702a6f8d6303c002bf33965ebffc325a079707ab99"

    override fun c(): String = document()

    override fun d(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean
    ) = SmartMeterInputSerializer.toJson(writer, this, customScalarAdapters, withDefaultValues)

    override fun e(): M4.t = M4.t.a_2("data", OperationInputs.mutationType)
        .e(UpdateSmartMeterDataPreferencesSelections.selections)
        .c()

    /**
     * Matches the singular operation name in document(), while the root field it calls is plural.
     */
    override fun f(): String = "UpdateSmartMeterDataPreference"

    data class Data(
        val updateSmartMeterDataPreferences: UpdateSmartMeterDataPreferences?
    ) : M4.Q_2.a_2

    data class SmartMeterDataPreferences(
        val readingFrequency: SmartMeterReadingFrequency?
    )

    /**
     * Both fields are nullable and returned separately, so check each on its own. The nested
     * readingFrequency may also be null.
     */
    data class UpdateSmartMeterDataPreferences(
        val preferencesUpdated: Boolean?,
        val smartMeterDataPreferences: SmartMeterDataPreferences?
    )

    companion object {
        /**
         * Only readingFrequency is selected from the preferences. Any other preference fields are
         * not fetched by this operation.
         */
        fun document(): String = "mutation UpdateSmartMeterDataPreference(\$input: UpdateSmartMeterDataPreferencesInput!) { updateSmartMeterDataPreferences(input: \$input) { preferencesUpdated smartMeterDataPreferences { readingFrequency } } }"
    }
}
