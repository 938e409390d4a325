/*
 * Marker interface that declares no members.
 */
package ru.pelralin.mitetix.feature.mifare.api

interface MifareSettings
