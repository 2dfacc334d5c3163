#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven lists but puts on no
# class path, runs Debian's aapt over the app's res/ and the AARs' res/ (R for every package and
# the resource apk), and writes the file through which Robolectric finds the app.
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aar="$out/aar"; gen="$out/generated-sources/r"
rm -rf "$aar" "$gen" "$out/test-aar-classes"
mkdir -p "$aar" "$gen" "$out/classes" "$out/test-aar-classes" "$out/test-classes/com/android/tools"

res=(-S "$base/src/main/res"); pkgs=unnamed; n=0
for f in $(tr ':' ' ' < "$out/aars-compile.txt"); do
  n=$((n + 1)); d="$aar/$n"; unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out/classes"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
# Test-only AARs (androidx.test:monitor from Robolectric) go on the test class path as classes.
for f in $(tr ':' ' ' < "$out/aars-test.txt"); do
  grep -qF "$f" "$out/aars-compile.txt" && continue
  n=$((n + 1)); d="$aar/$n"; unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out/test-aar-classes"
done

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J "$gen" --extra-packages "$pkgs" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=dallavan.healthy.tracker.menstrual.periodmenstrualtracker
PROPS
