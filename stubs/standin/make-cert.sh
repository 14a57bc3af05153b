#!/usr/bin/env bash
# Stand-in server certificate (see stubs/standin/StandInServer.java).
# Usage: stubs/standin/make-cert.sh OUT_DIR
# Makes OUT_DIR/server.p12 (key of alias "standin", password changeit) whose certificate names
# every host the app's code uses (backend.md section 1, the https?:// literals in src/main/java)
# and the malls' web_url hosts of seed.json; OUT_DIR/trust.p12 and OUT_DIR/standin.pem hold the
# certificate for the clients. Does nothing when the files exist for the same host list.
set -euo pipefail
out=${1:?usage: make-cert.sh OUT_DIR}
here=$(cd "$(dirname "$0")" && pwd)
hosts="api.shop.example api.mall-app.example api.shopping-mall.example api.bus-service.example
api.retail-app.example booking.example api.mall.example api.shopping-center.example media.shop.example
backend.example api.retail.example api.app.example api.retail-centre.example api.shop-center.example
e-voucher.shop-center.example minigame.example web-game.example planttree.example ar-games.example
hue.shopping-center.example danangthanhkhe.shopping-center.example mall-portal.example
media-template.example payments.example www.neverssl.com mboxstatus.net
upload-qr-code.com qr-code.com homepage.com e-voucher.com all-e-voucher.com localhost
api.fenvalor.example inbox.fenvalor.example delivery.fenvalor.example data.fenvalor.example data-sandbox.fenvalor.example
api.wellaren.vn sandbox.wellaren.vn"
hosts="$hosts $(grep -o '"web_url": *"[^"]*"' "$here/seed.json" | sed 's/.*: *"\(.*\)"/\1/' | tr '\n' ' ')"
san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)ip:127.0.0.1
mkdir -p "$out"
if [ -f "$out/server.p12" ] && [ -f "$out/trust.p12" ] && [ "$(cat "$out/san.txt" 2>/dev/null)" = "$san" ]; then
  exit 0
fi
rm -f "$out/server.p12" "$out/trust.p12" "$out/standin.pem"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in server" \
  -ext "SAN=$san" -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
keytool -exportcert -rfc -alias standin -keystore "$out/server.p12" -storepass changeit -file "$out/standin.pem" >/dev/null 2>&1
keytool -importcert -noprompt -alias standin -file "$out/standin.pem" -keystore "$out/trust.p12" \
  -storetype PKCS12 -storepass changeit >/dev/null 2>&1
echo "$san" > "$out/san.txt"
