#!/bin/bash
# Makes R.java for the app and the libraries with Debian's aapt, packs the resources for Robolectric and
# writes Robolectric's test config. Run by Maven (generate-sources) from the project's root.
set -e
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
for a in $T/aars/*.aar; do
    d=${a%.aar}
    [ "$a" -nt "$d" ] && rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "../$(basename "$a")")
done
RES=() PKGS=com.evrano.wallet:com.evrano.sharecommon:com.evrano.multi_image_selector
for d in $T/aars/*/; do d=${d%/}
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -I $FW \
    -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.evrano.mami
PROPS
