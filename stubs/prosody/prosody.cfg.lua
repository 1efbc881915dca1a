-- Stand-in for the account's own XMPP server (Debian prosody); servers.sh fills in the @-placeholders.
run_as_root = true
daemonize = false
pidfile = "@RUN@/prosody/prosody.pid"
data_path = "@RUN@/prosody/data"
log = { info = "@RUN@/prosody/prosody.log" }
plugin_paths = { "@DIR@" }
interfaces = { "127.0.0.1" }
c2s_ports = { @XMPP_PORT@ }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
storage = "internal"
modules_enabled = { "roster", "saslauth", "disco", "ping" }
modules_disabled = { "s2s", "s2s_auth_certs" }
sovereign_quota_limit = 104857600
sovereign_groupcall_type = "mediasoup"
sovereign_groupcall_url = "https://meet.localhost/"

VirtualHost "localhost"
	modules_enabled = { "sovereign" }

Component "conference.localhost" "muc"
	muc_room_locking = false
