/*
 * Empty domain result of a successful ping, carrying no fields.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.model

class PingServerData
