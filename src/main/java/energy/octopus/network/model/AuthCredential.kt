/*
 * Member-less marker interface that credential types can implement to share one common type.
 */
package energy.octopus.network.model

interface AuthCredential
