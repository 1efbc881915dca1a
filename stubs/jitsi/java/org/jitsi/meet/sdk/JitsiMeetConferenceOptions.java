// Plain stand-in for the Jitsi Meet SDK class JitsiMeetConferenceOptions.
package org.jitsi.meet.sdk;

import java.net.URL;

public class JitsiMeetConferenceOptions {
    private final URL serverURL;
    private final String room;
    private final boolean audioMuted;
    private final boolean videoMuted;
    private final boolean audioOnly;
    private final String token;

    private JitsiMeetConferenceOptions(final Builder b) {
        serverURL = b.serverURL;
        room = b.room;
        audioMuted = b.audioMuted;
        videoMuted = b.videoMuted;
        audioOnly = b.audioOnly;
        token = b.token;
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
        private boolean audioMuted;
        private boolean videoMuted;
        private boolean audioOnly;
        private String token;

        public Builder setServerURL(final URL serverURL) {
            this.serverURL = serverURL;
            return this;
        }

        public Builder setRoom(final String room) {
            this.room = room;
            return this;
        }

        public Builder setAudioMuted(final boolean audioMuted) {
            this.audioMuted = audioMuted;
            return this;
        }

        public Builder setVideoMuted(final boolean videoMuted) {
            this.videoMuted = videoMuted;
            return this;
        }

        public Builder setAudioOnly(final boolean audioOnly) {
            this.audioOnly = audioOnly;
            return this;
        }

        public Builder setToken(final String token) {
            this.token = token;
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}
