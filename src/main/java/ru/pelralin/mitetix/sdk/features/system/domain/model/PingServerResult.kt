/*
 * Declares a result type with no fields or members.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.model

class PingServerResult
