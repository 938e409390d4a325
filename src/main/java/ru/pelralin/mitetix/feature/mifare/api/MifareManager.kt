/*
 * Exposes the authenticator, reader and writer through one access point.
 */
package ru.pelralin.mitetix.feature.mifare.api

interface MifareManager {
    
    val authenticator: MifareAuthenticator
    val reader: MifareReader
    val writer: MifareWriter
}
