/*
 * Empty class with no properties; instances carry no data at all.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.model

class VerifyLoginByPhoneData
