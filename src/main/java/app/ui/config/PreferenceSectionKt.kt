/*
 * Extension functions flatten, map and filter-map PreferenceSection values so callers need not
 * branch on its two subclasses. Each function dispatches with an exhaustive when, so any new
 * subclass must be handled here.
 */
package app.ui.config

/**
 * Keeps section order and drops labels; for example, Standard [A, B] followed by
 * MobileNumberRequired C gives [A, B, C].
 */
fun <Value> List<PreferenceSection<Value>>.flattenSections() =
    map { section -> section.toValueList() }.flatten()

// Returns null when the transform leaves no preference in the section.
fun <Value, NewValue> PreferenceSection<Value>.mapNotNull(
    transform: (old: Value) -> NewValue?
): PreferenceSection<NewValue>? {
    return when (this) {
        is PreferenceSection.MobileNumberRequired -> {
            transform(preference)?.let {
                PreferenceSection.MobileNumberRequired(it)
            }
        }

        is PreferenceSection.Standard -> {
            val newPreferences =
                preferences.mapNotNull { value -> transform(value) }
            // Null results are filtered out per item, so the section survives as long as one item
            // maps. For example, [A, B] mapping to [null, X] gives Standard [X] with the same
            // label.
            if (newPreferences.isEmpty()) {
                return null
            }
            return PreferenceSection.Standard(sectionLabel, newPreferences)
        }
    }
}

/**
 * Unlike mapNotNull, this always returns a section and keeps its subclass, its label and its list
 * length.
 */
fun <Value, NewValue> PreferenceSection<Value>.map(transform: (old: Value) -> NewValue):
        PreferenceSection<NewValue> {
    return when (this) {
        is PreferenceSection.MobileNumberRequired -> mapMobileNumberRequired(this, transform)
        is PreferenceSection.Standard -> mapStandard(this, transform)
    }
}

private fun <Value> PreferenceSection<Value>.toValueList() =
    when (this) {
        is PreferenceSection.Standard -> preferences
        is PreferenceSection.MobileNumberRequired -> listOf(preference)
    }

private fun <Value, NewValue> mapMobileNumberRequired(
    section: PreferenceSection.MobileNumberRequired<Value>,
    transform: (old: Value) -> NewValue
) =
    PreferenceSection.MobileNumberRequired(
        preference = transform(section.preference)
    )

private fun <Value, NewValue> mapStandard(
    section: PreferenceSection.Standard<Value>,
    transform: (old: Value) -> NewValue
) =
    PreferenceSection.Standard(
        section.sectionLabel,
        section.preferences.map(transform)
    )
