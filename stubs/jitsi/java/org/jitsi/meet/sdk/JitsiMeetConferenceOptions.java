// Plain stand-in for the Jitsi Meet SDK class JitsiMeetConferenceOptions: keeps the server and room, the view shows them.
package org.jitsi.meet.sdk;

import java.net.URL;

/**
 * Keeps only the server URL and room: the mute, audio-only and token setters ignore their
 * arguments here, while the SDK's builder stores them for the conference.
 */
public class JitsiMeetConferenceOptions {
    private final URL serverURL;
    private final String room;

    private JitsiMeetConferenceOptions(final Builder b) {
        serverURL = b.serverURL;
        room = b.room;
    }

    public URL getServerURL() {
        return serverURL;
    }

    public String getRoom() {
        return room;
    }

    public static class Builder {
        private URL serverURL;
        private String room;

        public Builder setServerURL(final URL serverURL) {
            this.serverURL = serverURL;
            return this;
        }

        public Builder setRoom(final String room) {
            this.room = room;
            return this;
        }

        public Builder setAudioMuted(final boolean audioMuted) {
            return this;
        }

        public Builder setVideoMuted(final boolean videoMuted) {
            return this;
        }

        public Builder setAudioOnly(final boolean audioOnly) {
            return this;
        }

        public Builder setToken(final String token) {
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}
