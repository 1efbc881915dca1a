/*
 * Holds app-wide constants, here only the tag for log output.
 */
package eu.pelnemex.conversations;

public final class Config {

    public static final String LOGTAG = "conversations";

    private Config() {}
}
