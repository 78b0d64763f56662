#!/usr/bin/env bash
# Android build steps Maven has no plugin for here: unpacks each AAR's classes (test-only AARs into
# test-classes), then makes R and the resource package from src/main/res and the AARs' res with
# Debian's aapt, and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1 target=$2
res_args=() packages=()
for kind in aars test-aars; do
    out=$target/classes; [ $kind = test-aars ] && out=$target/test-classes
    mkdir -p "$out"
    for aar in "$target/$kind"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && { unzip -qq -o "$jar" -d "$out" -x 'META-INF/*' || [ $? = 11 ]; }
        done
        [ $kind = aars ] || continue
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res_args+=(-S "$dir/res"); packages+=("$pkg")
        elif [ -s "$dir/R.txt" ]; then
            packages+=("$pkg")
        fi
    done
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    ${extra:+--extra-packages "$extra"}
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.ralbero.sdxf
PROPS
