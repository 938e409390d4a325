/*
 * Holds a server request together with a signature string, both read-only.
 */
package ru.pelralin.mitetix.sdk.core.data.models

import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest

class RequestAndSignature<T>(
    val request: ServerRequest<T>,
    val signature: String,
)
