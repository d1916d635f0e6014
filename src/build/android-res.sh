#!/usr/bin/env bash
# Run by the pom (maven-antrun-plugin, phase generate-sources) in the project's base directory, after
# maven-dependency-plugin copied the AARs to target/aar (compile/runtime scope) and target/aar-test (test).
# 1. unpacks every AAR; its classes.jar and libs/*.jar go into target/classes (test AARs: target/test-classes)
# 2. links src/main/res + every AAR's res/ with aapt (v1): R.java for the app package and for every library
#    package that has resources, and the resource package target/resources.ap_ (app res first = wins)
# 3. writes Robolectric's com/android/tools/test_config.properties onto the test class path
set -euo pipefail
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
B=$PWD/target
command -v aapt >/dev/null || { echo "android-res.sh: no aapt; apt-get install -y aapt android-framework-res" >&2; exit 1; }
pkg_of() { sed -n "s/^\(.*[[:space:]]\)\{0,1\}package=[\"']\([^\"']*\)[\"'].*/\2/p" "$1" | head -n1; }
for t in aar:classes aar-test:test-classes; do
  for f in "$B/${t%%:*}"/*.aar; do
    [ -e "$f" ] || continue
    d=${f%.aar}; rm -rf "$d"; mkdir -p "$d" "$B/${t#*:}"
    unzip -qo "$f" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -e "$j" ] || unzip -qo "$j" -d "$B/${t#*:}"; done
  done
done
res=(-S src/main/res) pkgs=()
for d in "$B"/aar/*/; do d=${d%/}
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res"); pkgs+=("$(pkg_of "$d/AndroidManifest.xml")")
done
assets=(); [ ! -d src/main/assets ] || assets=(-A src/main/assets)
mkdir -p "$B/generated-sources/r" "$B/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  -J "$B/generated-sources/r" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$B/resources.ap_
android_custom_package=$(pkg_of src/main/AndroidManifest.xml)
PROPS
