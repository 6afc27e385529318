/*
 * Empty marker interface that gives contact method types a common supertype.
 */
package energy.octopus.network.model

interface ContactMethod
