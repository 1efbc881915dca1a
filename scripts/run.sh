#!/bin/bash
# Installs what the build and the stand-ins need, starts the stand-ins with the test accounts, runs `mvn test "$@"`, stops them.
set -e
cd "$(dirname "$0")/.."
PKGS="aapt android-framework-res prosody nginx openssl unzip python3"
if ! dpkg -s $PKGS > /dev/null 2>&1; then
  SUDO=$([ "$(id -u)" = 0 ] || echo sudo)
  $SUDO apt-get update -q && DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q $PKGS
fi
trap 'stubs/servers.sh stop' EXIT
stubs/servers.sh start
for user in alice bob; do stubs/servers.sh user $user ${user}pass; done
mvn -B test "$@"
