#!/usr/bin/env bash
# Runs in Maven's initialize phase (pom.xml, maven-antrun-plugin), after the AARs were copied to
# <target>/aar. Puts each AAR's classes on the class path (target/classes, or target/test-classes
# for test-only AARs), then builds R and the resource package with Debian's aapt, and writes the
# test_config.properties through which Robolectric finds them.
set -euo pipefail
target=$(cd "$1" && pwd)
root=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=()
packages=com.Melnorix.router.network
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    case "$name" in
      androidx.test.*) classes="$target/test-classes" ;;
      *) classes="$target/classes" ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -d "$classes" -x "META-INF/*" || [ $? = 11 ]; }
    done
  fi
  case "$name" in androidx.test.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done

manifest="$root/src/main/AndroidManifest.xml"
apk="$target/resources.ap_"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -S "$root/src/main/res" "${res_args[@]}" -A "$root/src/main/assets" \
  -I "$framework" -J "$target/generated-sources/r" -F "$apk" \
  --extra-packages "$packages"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=com.Melnorix.router.app
PROPS
