/*
 * Supplies a boolean setting read from a config entry, where a missing value counts as true, and
 * reports the tracer config descriptor as its metrics holder.
 */
package app.crash;

import app.dispatch.TaggedHolder;

import tracer2.MetricsProvider;

public final class BooleanSettingProvider implements MetricsProvider {
    public final boolean enabled;

    public BooleanSettingProvider(ConfigEntry entry) {
        Boolean bool = (Boolean) entry.value;
        this.enabled = bool != null ? bool.booleanValue() : true;
    }

    @Override // tracer2.MetricsProvider
    public final TaggedHolder getMetrics() {
        return TracerConfig.DESCRIPTOR;
    }
}
