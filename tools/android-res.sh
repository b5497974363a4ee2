#!/usr/bin/env bash
# Unpacks the project's AAR dependencies (jetifying those built on the old Support Library),
# puts their classes on the class path, compiles all Android resources with aapt (v1) and
# writes Robolectric's test_config.
#
# usage: android-res.sh BASEDIR APP_PACKAGE
#   expects BASEDIR/target/aar/main.txt and all.txt (dependency:build-classpath, ':'-separated AARs)
#   and the Jetifier jars in BASEDIR/target/tools/jetifier.
#   com.lee.editorpanel (the editor view, once a library of its own) gets a copy of the app's R.
#   Local libraries laid out like exploded AARs (AndroidManifest.xml, res/, R.txt) are read from
#   BASEDIR/stubs/libs/*: the resources of the stand-ins for libraries that no registry serves.
set -euo pipefail
B=$(cd "$1" && pwd); PKG=$2
T=$B/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
X=$T/aar/exploded
RGEN=$T/generated-sources/r
ASSETS=$T/aar/assets
# built against android.support.*: jetified before use
JETIFY=" refresh-layout-kernel refresh-header-classics refresh-footer-classics refresh-drawable-paint bga-refreshlayout arouter-api pdfium-android "
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$X" "$RGEN" "$ASSETS"
mkdir -p "$X" "$RGEN" "$ASSETS" "$T/classes" "$T/test-classes/com/android/tools" "$T/aar/jetified"

unz() { unzip -qo "$1" -d "$2"; }

# aapt v1 rejects a few things that aapt2 accepts in AAR res: rewrite them in the exploded copy
normalize_res() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
}

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN < <(read_list "$T/aar/main.txt")
mapfile -t ALL  < <(read_list "$T/aar/all.txt")

# Jetifier, once per AAR version
JET_IN=(); JET_OUT=()
for aar in "${ALL[@]}"; do
  name=$(basename "$aar" .aar); art=${name%-*}
  case "$JETIFY" in *" $art "*) [ -f "$T/aar/jetified/$name.aar" ] || { JET_IN+=("$aar"); JET_OUT+=("$T/aar/jetified/$name.aar"); } ;; esac
done
if [ ${#JET_IN[@]} -gt 0 ]; then
  java -cp "$T/tools/jetifier/*" "$B/tools/Jetify.java" "${JET_IN[@]}" -- "${JET_OUT[@]}"
fi

RES_ARGS=(); declare -A PKG_RTXT=() IS_MAIN=()
for aar in "${MAIN[@]}"; do IS_MAIN[$aar]=1; done

for aar in "${ALL[@]}"; do
  name=$(basename "$aar" .aar)
  src=$aar; [ -f "$T/aar/jetified/$name.aar" ] && src=$T/aar/jetified/$name.aar
  d=$X/$name; mkdir -p "$d"; unz "$src" "$d"
  if [ -n "${IS_MAIN[$aar]:-}" ]; then dest=$T/classes; else dest=$T/test-classes; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unz "$j" "$dest"
  done
  [ -n "${IS_MAIN[$aar]:-}" ] || continue          # test-only AARs: classes only
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then normalize_res "$d/res"; RES_ARGS+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$ASSETS/"; fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ] && [ "$p" != "$PKG" ] && [ -s "$d/R.txt" ]; then PKG_RTXT[$p]+=" $d/R.txt"; fi
done
for d in "$B"/stubs/libs/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -s "$d/R.txt" ] && PKG_RTXT[$p]+=" $d/R.txt"
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"
[ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets/." "$ASSETS/"

# aapt v1 fails on @id/x used before (or in another file than) its @+id/x: declare every id up front
IDS=$T/aar/ids-res/values
mkdir -p "$IDS"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for r in "$B/src/main/res" "${RES_ARGS[@]}"; do
    [ -d "$r" ] && grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$r" --include='*.xml' || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/ids.xml"
RES_ARGS+=(-S "$T/aar/ids-res")

# app res first: with several -S, the first (leftmost) wins; the rest are overlays
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" "${RES_ARGS[@]}" \
  -A "$ASSETS" \
  -I "$FW" \
  -J "$RGEN" \
  --output-text-symbols "$T/aar" \
  --extra-packages com.lee.editorpanel \
  -F "$T/app-res.apk"

# one slim R class per library package (aapt --extra-packages would copy every symbol into each)
for p in "${!PKG_RTXT[@]}"; do
  out=$RGEN/${p//.//}/R.java; mkdir -p "$(dirname "$out")"
  awk -v pkg="$p" -f "$B/tools/lib-r.awk" "$T/aar/R.txt" ${PKG_RTXT[$p]} > "$out"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app-res.apk
android_merged_assets=$ASSETS
android_custom_package=$PKG
PROPS
echo "android-res: ${#ALL[@]} AARs (${#MAIN[@]} main), $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for $PKG + ${#PKG_RTXT[@]} library packages"
