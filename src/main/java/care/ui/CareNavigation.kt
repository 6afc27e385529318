package care.ui

/** The care section's navigation, under the name the composite navigator builds it by. */
internal typealias CareNavigation = CallatoNavigation
