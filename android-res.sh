#!/bin/bash
# Prepares Android libraries and resources for a plain Maven build (run by exec-maven-plugin
# at generate-sources, after maven-dependency-plugin copied every aar/apklib into
# target/aars/<scope>/).
# usage: android-res.sh <AndroidManifest.xml> <app res dir> <app assets dir> <app package> <target dir>
set -euo pipefail
MANIFEST=$(realpath "$1"); RES=$(realpath "$2"); ASSETS=$3; PKG=$4; T=$(realpath "$5")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/android
rm -rf "$GEN"; mkdir -p "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

for f in "$T"/aars/*/*.aar "$T"/aars/*/*.apklib; do      # unzip each library once
  [ -e "$f" ] && { [ -d "${f%.*}" ] || unzip -qo "$f" -d "${f%.*}"; }
done
aapt_args=(); pkgs=()
for d in "$T"/aars/*/*/; do
  case "$d" in */test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  # AAR code: classes.jar (+ libs/*.jar) is unzipped next to the app's own classes
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out"
  done
  [ "$out" = "$T/test-classes" ] && continue      # test-scope AARs (androidx.test:monitor): code only
  [ -d "${d}src" ] && cp -r "${d}src/." "$GEN/"      # apklib code: compiled with the app
  [ -d "${d}res" ] && aapt_args+=(-S "${d}res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)")
done
# android.util.FloatMath is gone since SDK 23 (PullToRefreshWebView uses FloatMath.floor)
{ grep -rl 'android.util.FloatMath' "$GEN" || true; } | xargs -r sed -i \
  -e '/import android.util.FloatMath;/d' -e 's/FloatMath\.\([a-z]*\)(/(float) Math.\1(/g'
[ -d "$ASSETS" ] && aapt_args+=(-A "$(realpath "$ASSETS")")

# One aapt run: R.java for the app and for every library package, plus the binary resources
# package (.ap_) that Robolectric's BINARY resource mode loads.
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$RES" "${aapt_args[@]}" -I "$FRAMEWORK" \
  --custom-package "$PKG" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | grep -vx "$PKG" | sort -u | paste -sd:)" \
  -J "$GEN" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_resources=$RES
android_merged_assets=$(realpath -m "$ASSETS")
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
