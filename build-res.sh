#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the AARs
# to target/aar/{main,all}. Unpacks AARs, runs aapt, writes R.java and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ] || ! command -v unzip >/dev/null; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -q && apt-get install -y -q --no-install-recommends aapt android-framework-res unzip
fi
rm -rf "$B/aar/x" "$B/generated-sources/r"
mkdir -p "$B/aar/x" "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r"
RES=() PKGS=()
for aar in "$B"/aar/all/*.aar; do
  name=$(basename "$aar" .aar); d=$B/aar/x/$name
  unzip -q -o "$aar" -d "$d"
  if [ -f "$B/aar/main/$name.aar" ]; then out=$B/classes; else out=$B/test-classes; fi
  # AAR classes go straight into the output dir, so they are on javac's and surefire's class path
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
  done
  if [ "$out" = "$B/classes" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
    if [ -d "$d/res" ]; then
      # aapt v1 does not know <id name=".."/> (aapt2 syntax) nor a format on an android: attr in a styleable
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      # aapt v1 fails on forward references to ids (@id/x used before @+id/x): make every use declare it
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
      RES+=(-S "$d/res")
    fi
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$B/generated-sources/r" -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$B/resources.ap_
android_custom_package=sollebex.nikunj.nicklock
PROPS
