#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aar,
# makes R and target/resources.ap_ with Debian's aapt, and writes BuildConfig.
# Args: target dir, channel.
set -euo pipefail
target=$1 channel=$2
base=$(cd "$(dirname "$0")/../.." && pwd)
un=$target/aar-unpacked
mkdir -p "$un" "$target/classes" "$target/generated-sources/r"
res_args=() pkgs=()
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$un/$name
    stamp=$target/classes/META-INF/aar/$name
    if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ]; then
        rm -rf "$dir"; mkdir -p "$dir" "$(dirname "$stamp")"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] || continue
            unzip -qq -o "$jar" -d "$target/classes" -x "META-INF/*" || [ $? -eq 11 ]
        done
        touch "$stamp"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -J "$target/generated-sources/r" \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/resources.ap_"
bc=$target/generated-sources/r/com/cyletor/agr/BuildConfig.java
cat > "$bc" <<JAVA
package com.cyletor.agr;

/** Written by the build from pom.xml properties, as Gradle writes it. */
public final class BuildConfig {
    public static final String CHANNEL = "$channel";
}
JAVA
