#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs onto the class path, makes R with
# Debian's aapt, and makes the host map and certificate that point the app's URLs at the
# backend stand-in (stubs/java/standin) on this machine.
set -euo pipefail
target=$1
address=${2:-}
# A build in another folder gets its own loopback address, so test runs of two builds don't clash.
if [ -z "$address" ]; then
  if [ "$target" -ef target ]; then address=127.0.0.1; else address=127.0.$(( $(echo "$target" | cksum | cut -d' ' -f1) % 200 + 20 )).1; fi
fi
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar-x"
res_args=() ; pkgs=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$target/aar-x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' || [ $? = 11 ]; }
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && { unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*' || [ $? = 11 ]; }; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"

# Every host name the app calls goes to the stand-in's loopback address (127.0.0.1 unless set), and the stand-in's certificate names them all.
hosts=$(grep -rhoE 'https?://[A-Za-z0-9.-]+' src/main/java | sed -E 's#https?://##' | sort -u)
echo "$address localhost $(echo $hosts)" > "$target/hosts"
if [ ! -f "$target/standin.jks" ] || [ "$(cat "$target/hostnames" 2>/dev/null)" != "$hosts" ]; then
  echo "$hosts" > "$target/hostnames"
  rm -f "$target/standin.jks" "$target/truststore.jks" "$target/standin.cer"
  san=$(echo localhost $hosts | tr ' ' '\n' | sed 's/^/dns:/' | paste -sd,)
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
    -ext "SAN=$san" -keystore "$target/standin.jks" -storepass changeit -keypass changeit -noprompt >/dev/null
  keytool -exportcert -alias standin -keystore "$target/standin.jks" -storepass changeit -file "$target/standin.cer" >/dev/null
  keytool -importcert -alias standin -file "$target/standin.cer" -keystore "$target/truststore.jks" -storepass changeit -noprompt >/dev/null
fi
