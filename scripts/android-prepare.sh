#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) with the project base dir.
# Input:  target/aar/main/*.aar and target/aar/test/*.aar, copied there by
#         maven-dependency-plugin:copy-dependencies (includeTypes=aar).
# Output: - classes.jar (+ libs/*.jar) of every main AAR extracted into target/classes,
#           of every test AAR into target/test-classes (this is how they reach javac and surefire);
#         - target/generated-sources/r: R.java for the app package and for every AAR package
#           whose R.txt is not empty (aapt --extra-packages), all fields final;
#         - target/android/resources.ap_: compiled resources + binary manifest (aapt package -F);
#         - target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail

BASEDIR=$(cd "${1:?usage: android-prepare.sh <project basedir> [app package]}" && pwd)
APP_PACKAGE=${2:-}
T="$BASEDIR/target"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  bash "$BASEDIR/scripts/install-android-tools.sh"
fi

# unzip is not guaranteed on every machine; the JDK's jar tool is.
extract() { # extract <zip> <destdir>
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then
    unzip -q -o "$1" -d "$2"
  else
    local abs; abs=$(cd "$(dirname "$1")" && pwd)/$(basename "$1")
    (cd "$2" && jar xf "$abs")
  fi
}

EXPLODED="$T/aar/exploded"
rm -rf "$EXPLODED" "$T/generated-sources/r" "$T/android"
mkdir -p "$EXPLODED" "$T/generated-sources/r" "$T/android" "$T/classes" "$T/test-classes/com/android/tools"

res_args=()
packages=()
for scope in main test; do
  [ -d "$T/aar/$scope" ] || continue
  if [ "$scope" = main ]; then classes="$T/classes"; else classes="$T/test-classes"; fi
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$EXPLODED/$scope/$name"
    extract "$aar" "$dir"
    [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" "$classes"
    for lib in "$dir"/libs/*.jar; do [ -e "$lib" ] && extract "$lib" "$classes"; done
    echo "$scope $name" >> "$T/android/unpacked-aars.txt"
    [ "$scope" = main ] || continue
    # library resources are overlays below the app's own res (aapt: first -S wins)
    if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
      res_args+=(-S "$dir/res")
    fi
    # an R class is needed for each library package that has symbols (its classes use it)
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done

rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

# moe.renbezo.baseutils' R.dimen.dp / R.dimen.sp are resources of this app
packages+=(moe.renbezo.baseutils)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v -x -F "${APP_PACKAGE:-.}" | paste -sd: -)
assets_args=()
[ -d "$APP_ASSETS" ] && assets_args=(-A "$APP_ASSETS")

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$APP_RES" "${res_args[@]}" \
  "${assets_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" \
  --extra-packages "$extra" \
  --output-text-symbols "$T/android" \
  -F "$T/android/resources.ap_"

cp "$MANIFEST" "$T/android/AndroidManifest.xml"
{
  echo "android_merged_manifest=$T/android/AndroidManifest.xml"
  echo "android_resource_apk=$T/android/resources.ap_"
  [ -n "$APP_PACKAGE" ] && echo "android_custom_package=$APP_PACKAGE"
} > "$T/test-classes/com/android/tools/test_config.properties"

echo "[android-prepare] $(grep -c '^main' "$T/android/unpacked-aars.txt") main AARs, $(grep -c '^test' "$T/android/unpacked-aars.txt") test AARs unpacked; R for $APP_PACKAGE + $(echo "$extra" | tr ':' '\n' | grep -c .) library packages"
