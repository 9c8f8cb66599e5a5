#!/bin/bash
# Makes R (the app's and each AAR's) and the resource package with Debian's aapt, and points Robolectric at them.
set -e
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
# Each AAR: its classes go onto the class path of compile and tests (target/classes), its res/ to aapt.
for file in "$target"/aar/*.aar; do
  dir="${file%.aar}"
  if [ ! -d "$dir" ]; then
    python3 -c 'import sys, zipfile; zipfile.ZipFile(sys.argv[1]).extractall(sys.argv[2])' "$file" "$dir"
    # SmartRefresh 2.x as served names the old support library: its classes are given the androidx names first.
    case "$dir" in */io.github.scwang90.*) java "$base/build/Jetify.java" "$dir/classes.jar" ;; esac
    [ -f "$dir/classes.jar" ] && python3 -c 'import sys, zipfile; zipfile.ZipFile(sys.argv[1]).extractall(sys.argv[2])' "$dir/classes.jar" "$target/classes"
  fi
done
res=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res+=(-S "$aar/res")
    package=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ "$package" != "uk.co.senab.photoview" ] && packages+=("$package")
  fi
done
mkdir -p "$target/generated-sources/r" "$target/robolectric-config/com/android/tools" "$base/src/main/assets"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/evc115.ap_"
cat > "$target/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/evc115.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.ralmetec.evc115
PROPS
