package ru.pelralin.mitetix.core.schemas.responses

class CreateUserOrganizationResponseBody
