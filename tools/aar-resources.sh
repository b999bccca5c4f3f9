#!/usr/bin/env bash
# Build step (run by maven-antrun at generate-sources): unpacks the AAR dependencies that
# maven-dependency-plugin copied to target/aars, puts their classes on the class path
# (target/classes), rewrites copies of their resources for Debian's aapt v1, then runs aapt once
# for the app's and the libraries' resources: R.java for every R package and the resource APK
# that Robolectric loads.
set -euo pipefail
target=$1; framework=$2
cd "$(dirname "$0")/.."
rm -rf "$target/aar" "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/aar-res" "$target/generated-sources/r" "$target/classes/com/android/tools"
packages=$( { grep -rhoE '^import [A-Za-z0-9_.]+\.R( |$)' src/main/java stubs 2>/dev/null || true; } \
  | sed -E 's/^import //; s/\.R *$//' | sort -u | grep -vx 'com.alvono.manyu' || true)
# SmartRefreshLayout is published built against the old support library: rewrite it to AndroidX
# first (target/jetifier holds the Jetifier jars the pom copies there).
for aar in "$target"/aars/refresh-layout-kernel-*.aar; do
  [ -f "$aar" ] || continue
  if [ ! "$aar.androidx" -nt "$aar" ]; then
    java -cp "$target/jetifier/*" tools/Jetify.java "$aar" "$aar.tmp" 2>/dev/null
    mv "$aar.tmp" "$aar"
    touch "$aar.androidx"
  fi
done
resdirs=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*'; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$target/aar-res/$name"
    find "$target/aar-res/$name" -path '*/values*/*.xml' -exec perl -0pi -e \
      's#<id name="([^"]+)"\s*>[^<]*</id>#<item type="id" name="$1"/>#g; s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#(<attr[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"#$1#g; s#(<attr[^>]*?)\s+format="[^"]*"([^>]*name="android:)#$1$2#g' {} +
    find "$target/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    resdirs+=(-S "$target/aar-res/$name")
    packages+=$'\n'$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
extra=$(echo "$packages" | sed '/^$/d' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.alvono.manyu
PROPS
