/*
 * Supplies a tracer Config on request; implementations may return null.
 */
package tracer2

import tracer.Config

interface ConfigProvider {
    fun getConfig(): Config?
}
