/*
 * Shared Json setup that skips unknown keys and accepts lenient input.
 */
package app.core

import kotlinx.serialization.json.Json

val JsonBase = Json {
    ignoreUnknownKeys = true
    isLenient = true
}
