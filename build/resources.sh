#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the classes of the unpacked AARs on the class
# path, links the app's resources with those of the AARs through Debian's aapt (v1), which also
# writes every R class, and tells Robolectric where the linked resources and the manifest are.
set -euo pipefail
base=$(cd "$1" && pwd)
target="$base/target"
aars="$target/aar"
classes="$target/classes"
gen="$target/generated-sources/r"
libres="$target/aar-res"
mkdir -p "$classes" "$gen" "$libres"

# 0. Unpack each AAR that Maven resolved (build-classpath lists them in target/classpath.txt).
tr ':' '\n' < "$target/classpath.txt" | grep '\.aar$' | while read -r aar; do
  out="$aars/$(basename "$aar" .aar)"
  [ -d "$out" ] || { mkdir -p "$out" && unzip -qo "$aar" -d "$out"; }
done

# 1. AAR classes (and jars bundled inside AARs) into target/classes, once per unpacked AAR.
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  stamp="$classes/.aar/$name"
  [ -e "$stamp" ] && continue
  case "$name" in
    library-1.1.0)
      # Chuck predates AndroidX: its classes are jetified on the way in.
      rm -rf "$target/jetify" && mkdir -p "$target/jetify"
      unzip -qo "$dir"classes.jar -x 'META-INF/*' -d "$target/jetify"
      asm=$(tr ':' '\n' < "$target/classpath.txt" | grep -E '/asm(-commons|-tree)?-[0-9.]+\.jar$' | paste -sd: -)
      java -cp "$asm" "$base/build/Jetify.java" "$target/jetify"
      cp -r "$target/jetify/." "$classes/" ;;
    *)
      for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$classes"
      done ;;
  esac
  mkdir -p "$classes/.aar" && touch "$stamp"
done

# 2. AAR resources, rewritten for aapt v1, and their packages.
packages=()
sources=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ ! -d "$libres/$name" ]; then
      cp -r "$dir/res" "$libres/$name"
      find "$libres/$name" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
      find "$libres/$name" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
    sources+=(-S "$libres/$name")
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

# 3. One aapt call: every R class and the resource package.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${sources[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"

# 4. Robolectric reads the linked package and the manifest from the test class path.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
PROPS
