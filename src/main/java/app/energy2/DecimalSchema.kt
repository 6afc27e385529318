package app.energy2

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "Unused",
    "ObjectPropertyName",
    "UnnecessaryVariable",
    "SpellCheckingInspection",
)
public class DecimalSchema {
    public companion object {
        /**
         * The Kotlin type is named in a string, so the compiler won't catch a rename of it.
         */
        public val schema: M4.D_2 = M4.D_2("Decimal", "kotlin.Double")
    }
}
