#!/bin/bash
# Starts the stand-ins for the XMPP server (prosody) and Nextcloud WebDAV (nginx). Usage: servers.sh start | user NAME PASSWORD | stop
set -e
DIR=$(cd "$(dirname "$0")" && pwd)
RUN=${STUBS_RUN:-$DIR/../target/stubs}
mkdir -p "$RUN" && RUN=$(cd "$RUN" && pwd)
XMPP_PORT=${XMPP_PORT:-5222} DAV_PORT=${DAV_PORT:-8088}
CFG=$RUN/prosody/prosody.cfg.lua

stop_pid() { # pidfile
	local pid; pid=$(cat "$1" 2>/dev/null) || return 0
	if kill "$pid" 2>/dev/null; then for _ in $(seq 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done; fi
	kill -9 "$pid" 2>/dev/null || true; rm -f "$1"
}
port_open() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
wait_port() { # port pid log
	for _ in $(seq 80); do
		port_open "$1" && return 0
		kill -0 "$2" 2>/dev/null || break; sleep 0.25
	done
	echo "servers.sh: nothing listens on port $1; log $3:" >&2; tail -n 30 "$3" >&2; return 1
}

case "$1" in
start)
	"$0" stop
	for p in "$XMPP_PORT" "$DAV_PORT"; do port_open "$p" && { echo "servers.sh: port $p is in use" >&2; exit 1; }; done
	mkdir -p "$RUN"/prosody/data "$RUN"/prosody/certs "$RUN"/nginx "$RUN"/dav "$RUN"/htpasswd
	sed -e "s#@RUN@#$RUN#g" -e "s#@DIR@#$DIR/prosody#g" -e "s#@XMPP_PORT@#$XMPP_PORT#g" "$DIR/prosody/prosody.cfg.lua" > "$CFG"
	sed -e "s#@RUN@#$RUN#g" -e "s#@DAV_PORT@#$DAV_PORT#g" $([ "$(id -u)" = 0 ] || echo "-e /^user/d") \
		"$DIR/nextcloud/nginx.conf" > "$RUN/nginx/nginx.conf"
	: > "$RUN/prosody/prosody.log"
	prosody --config "$CFG" -F > "$RUN/prosody/stdout.log" 2>&1 &
	echo $! > "$RUN/prosody/prosody.pid"
	nginx -p "$RUN/nginx" -c "$RUN/nginx/nginx.conf" -e "$RUN/nginx/error.log" -g "daemon off;" 2>> "$RUN/nginx/error.log" &
	echo $! > "$RUN/nginx/nginx.pid"
	ok=0
	wait_port "$XMPP_PORT" "$(cat "$RUN/prosody/prosody.pid")" "$RUN/prosody/prosody.log" || ok=1
	wait_port "$DAV_PORT" "$(cat "$RUN/nginx/nginx.pid")" "$RUN/nginx/error.log" || ok=1
	[ $ok = 0 ] || { "$0" stop; exit 1; }
	echo "servers.sh: XMPP on 127.0.0.1:$XMPP_PORT, WebDAV on http://127.0.0.1:$DAV_PORT/remote.php/dav/files/<user>/ (run folder $RUN)"
	;;
user)
	[ -n "$2" ] && [ -n "$3" ] || { echo "usage: $0 user NAME PASSWORD" >&2; exit 2; }
	prosodyctl --config "$CFG" register "$2" localhost "$3"
	mkdir -p "$RUN/dav/$2" "$RUN/htpasswd"
	echo "$2:$(openssl passwd -apr1 "$3")" > "$RUN/htpasswd/$2"
	;;
stop)
	stop_pid "$RUN/nginx/nginx.pid"
	stop_pid "$RUN/prosody/prosody.pid"
	;;
*) echo "usage: $0 start | user NAME PASSWORD | stop" >&2; exit 2 ;;
esac
