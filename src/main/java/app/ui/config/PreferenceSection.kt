/*
 * Models a preference group as either a labelled Standard list or one MobileNumberRequired value,
 * generic over Value.
 */
package app.ui.config

sealed class PreferenceSection<Value> {
    data class Standard<Value>(
        val sectionLabel: SectionLabel,
        val preferences: List<Value>
    ) : PreferenceSection<Value>()

    data class MobileNumberRequired<Value>(
        val preference: Value
    ) : PreferenceSection<Value>()
}
