#!/usr/bin/env bash
# Called by the build (pom.xml, generate-sources). Unpacks the AARs that Maven copied: their classes
# go into the main or test class output, their res/ to aapt. Then compiles the app's resources with
# the libraries' into the resource apk Robolectric reads, generates the libraries' R classes (the
# committed com/xc/mm/R.java stays the app's R), and writes Robolectric's test_config.properties.
set -euo pipefail
A=$1 OUT=$2 TOUT=$3 GEN=$4 APK=$5 FRAMEWORK=$6
rm -rf "$A/x" "$GEN"
mkdir -p "$A/x" "$OUT" "$TOUT" "$GEN"
for f in "$A"/main/*.aar "$A"/test/*.aar; do
  [ -f "$f" ] || continue
  kind=$(basename "$(dirname "$f")")
  [ "$kind" = test ] && [ -f "$A/main/$(basename "$f")" ] && continue
  d="$A/x/$kind-$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  if [ "$kind" = test ]; then c=$TOUT; else c=$OUT; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$c" -x 'META-INF/*'
  done
done
# aapt 1 reads neither <id name="x"/> nor a format on an android: attr inside declare-styleable.
find "$A/x" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]*") +format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*" +(name="android:[^"]*")#<attr \1#g' {} +
res=() pkgs=""
for d in "$A"/x/main-*; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  pkgs="$pkgs${pkgs:+:}$p"
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" -S src/main/res "${res[@]}" --extra-packages "$pkgs" -J "$GEN" -F "$APK"
rm -f "$GEN/com/xc/mm/R.java"
mkdir -p "$TOUT/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.xc.mm\n' \
  "$PWD/src/main/AndroidManifest.xml" "$APK" > "$TOUT/com/android/tools/test_config.properties"
