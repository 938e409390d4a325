/*
 * Marks the tracer as a Module and adds no members of its own.
 */
package tracer2

import modules.Module

class TracerModule : Module
