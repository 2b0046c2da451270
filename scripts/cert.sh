#!/bin/bash
# Points the backend's names at this machine for the test JVM: a hosts file, and a self-signed
# certificate (with a SAN for each name) in a keystore for stubs/server and a truststore for the app.
# $1: the build folder (default target); $2: the loopback address the server binds (default 127.0.0.1).
set -e
cd "$(dirname "$0")/.."
T=${1:-target}
IP=${2:-127.0.0.1}
NAMES="dev-app.example static.example oss.dev-app.example alranor.oss.dev-app.example"
mkdir -p "$T"
{ echo "127.0.0.1 localhost"; for n in $NAMES; do echo "$IP $n"; done; } > "$T/hosts"
if [ ! -f "$T/devserver.jks" ]; then
    SAN=$(for n in $NAMES; do printf 'dns:%s,' "$n"; done)
    keytool -genkeypair -alias devserver -keyalg RSA -keysize 2048 -validity 3650 -dname CN=dev-app.example \
        -ext "SAN=${SAN%,}" -keystore "$T/devserver.jks" -storepass changeit -keypass changeit -noprompt
    keytool -exportcert -alias devserver -keystore "$T/devserver.jks" -storepass changeit -file "$T/devserver.cer"
    rm -f "$T/truststore.jks"
    keytool -importcert -alias devserver -file "$T/devserver.cer" -keystore "$T/truststore.jks" \
        -storepass changeit -noprompt
fi
