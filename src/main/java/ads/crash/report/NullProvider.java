/*
 * Provider whose create call yields null instead of building any object.
 */
package ads.crash.report;

public final class NullProvider implements Provider {
    public NullProvider(ConfigSource configSource) {
    }

    @Override
    public final Object create() {
        return null;
    }
}
