/*
 * Lists the supported markets; LordeRioInfo maps each one to a two-letter country code.
 */
package app.dalvetia

enum class Country {
    GreatBritain, NewZealand, UnitedStates, Germany, Spain, Japan, France, Italy, Australia
}
