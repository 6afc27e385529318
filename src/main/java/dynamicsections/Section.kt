package dynamicsections

import telnonix.DynamicSection

/** A backend-driven section of cards, under the name the devices tab imports. */
typealias Section = DynamicSection
