#!/bin/bash
# The Android part of the build, which Maven has no plug-in for here:
#  1. unpacks each AAR (copied to target/aar-files by the pom): its classes.jar and libs/*.jar go into
#     target/classes, where both compilers and the tests see them; its res/, R.txt and manifest into target/aars/NAME;
#  2. makes R (the app's package and each AAR's) and the resource table that Robolectric loads, from
#     src/main/res and the AARs' res, with Debian's aapt;
#  3. writes com/android/tools/test_config.properties, through which Robolectric finds them.
# usage: android.sh PROJECT_DIR TARGET_DIR
set -euo pipefail
root=$1 target=$2
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
stamp=$target/android.stamp
# nothing to do when no resource, manifest or AAR is newer than the last run
if [ -f "$stamp" ] && [ -z "$(find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" "$target/aar-files" "$0" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
mkdir -p "$target/classes"
for f in "$target"/aar-files/*.aar; do
  d=$target/aars/$(basename "$f" .aar)
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || [ $? -eq 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$target/classes" 2>/dev/null || [ $? -eq 11 ]; }
  done
done
python3 "$(dirname "$0")/aar-res.py" "$target/aars"
args=(-S "$root/src/main/res")
for d in "$target"/aars/*/; do
  # the old support library's resources clash with AndroidX's, which replace them
  case $(basename "$d") in support-*) continue;; esac
  [ -d "$d/res" ] && args+=(-S "$d/res")
done
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  "${args[@]}" -A "$root/src/main/assets" \
  -J "$gen" --output-text-symbols "$target" \
  -F "$target/resources.ap_"
python3 "$(dirname "$0")/lib-r.py" "$target" com.elrotra.gpsmapcamera.geotagging.gpscamera
conf=$target/test-classes/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.elrotra.gpsmapcamera.geotagging.gpscamera
PROPS
touch "$stamp"
