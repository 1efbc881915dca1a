// Plain stand-in for the Jitsi Meet SDK class BroadcastEvent.
package org.jitsi.meet.sdk;

import android.content.Intent;

public class BroadcastEvent {
    private final Type type;

    /**
     * Reads only the action; the SDK's event also keeps the intent's extras as data.
     */
    public BroadcastEvent(final Intent intent) {
        Type found = null;
        for (final Type t : Type.values()) {
            if (t.getAction().equals(intent.getAction())) {
                found = t;
            }
        }
        type = found;
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        CONFERENCE_JOINED,
        CONFERENCE_TERMINATED;

        public String getAction() {
            return "org.jitsi.meet." + name();
        }
    }
}
