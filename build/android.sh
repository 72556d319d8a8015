#!/bin/bash
# Build step run by Maven in generate-sources: unpacks the AARs that copy-dependencies put under
# target/aar (compile) and target/aar-test (test), puts their classes on the class paths, runs
# Debian's aapt over the app's and the libraries' resources to make R, and writes Robolectric's
# test_config.properties.
set -e
cd "$(dirname "$0")/.."
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/assets"

unpack() { # $1 = folder of AARs, $2 = class folder
  local aar dir
  while IFS= read -r aar; do
    dir="${aar%.aar}"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]; fi  # 11: nothing but META-INF
    done
  done < <(find "$1" -name '*.aar' 2>/dev/null | sort)
}
unpack "$T/aar" "$T/classes"
unpack "$T/aar-test" "$T/test-classes"

PACKAGES=""
RES_ARGS=()
while IFS= read -r manifest; do
  dir="$(dirname "$manifest")"
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)"
  [ -n "$pkg" ] && PACKAGES="${PACKAGES:+$PACKAGES:}$pkg"
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
done < <(find "$T/aar" -name AndroidManifest.xml -not -path '*/aapt/*' | sort)

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$PACKAGES"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
PROPS
