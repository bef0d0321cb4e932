#!/bin/bash
# Certificate for the stub servers (stubs/stubserver): a self-signed RSA key whose SAN holds every host
# in stubs/hosts, in <builddir>/stubs/keystore.p12 (server side) and its certificate alone in
# <builddir>/stubs/truststore.p12 (-Djavax.net.ssl.trustStore for the app). Made when missing or when
# stubs/hosts is newer. usage: stub-cert.sh <basedir> <builddir>
set -eu
base=$1; out=$2/stubs; pw=stubpass
hosts=$base/stubs/hosts; ks=$out/keystore.p12; ts=$out/truststore.p12
[ -f "$ks" ] && [ -f "$ts" ] && [ "$ks" -nt "$hosts" ] && exit 0
mkdir -p "$out"; rm -f "$ks" "$ts" "$out/stubs.crt"
san=$(grep -v '^#' "$hosts" | awk '{for (i = 2; i <= NF; i++) print "dns:" $i}' | sort -u | paste -sd, -)
keytool -genkeypair -alias stubs -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub servers" \
  -ext "SAN=$san,ip:127.0.0.1" -storetype PKCS12 -keystore "$ks" -storepass $pw -keypass $pw
keytool -exportcert -rfc -alias stubs -keystore "$ks" -storepass $pw -file "$out/stubs.crt"
keytool -importcert -noprompt -alias stubs -file "$out/stubs.crt" -storetype PKCS12 -keystore "$ts" -storepass $pw
echo "stub certificate: $ks, $ts"
