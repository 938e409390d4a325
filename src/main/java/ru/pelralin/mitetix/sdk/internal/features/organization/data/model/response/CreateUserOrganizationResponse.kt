/*
 * Declares an empty response type with no properties or JSON mapping of its own.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response

class CreateUserOrganizationResponse
