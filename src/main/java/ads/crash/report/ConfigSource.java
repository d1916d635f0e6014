package ads.crash.report;

/**
 * Source of the reporter's settings; NullProvider accepts one and never reads it.
 */
public class ConfigSource {
}
