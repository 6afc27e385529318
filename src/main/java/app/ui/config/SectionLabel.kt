/*
 * Labels a Standard preference section, where None is a chosen value rather than null.
 */
package app.ui.config

enum class SectionLabel {
    ClientSpecificSection,
    None
}
