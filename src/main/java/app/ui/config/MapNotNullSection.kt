package app.ui.config

/**
 * Maps each preference of the section, dropping those the transform maps to null; null when the
 * section is left with no preference.
 */
fun <Value, NewValue> mapNotNullSection(
    section: PreferenceSection<Value>,
    transform: (old: Value) -> NewValue?,
): PreferenceSection<NewValue>? = section.mapNotNull(transform)
