#!/usr/bin/env bash
# Android resource step for a plain-Maven build (called by exec-maven-plugin in
# generate-sources; runnable by hand with the same arguments).
#  1. unzips every AAR listed (in Maven resolution order, nearest first) in
#     <builddir>/aars/aar-order.txt into <builddir>/aars/<group/artifact/version>/
#  2. extracts each AAR's classes.jar and libs/*.jar into <builddir>/classes, so
#     javac (compile) and surefire (test) both see the library classes;
#  3. runs Debian's aapt (v1, framework API 29): app res first (wins), then each
#     AAR's res/ as auto-added overlays (the old support library's AARs give
#     classes only); writes R.java for the app package, the binary resource APK
#     <builddir>/app.ap_ that Robolectric loads (binary resources mode), and
#     R.txt, from which scripts/rgen.py writes R for the project's other packages,
#     R2 for the ButterKnife modules, and each library's R from its own R.txt.
# Usage: aapt.sh <basedir> <builddir> <localRepository>
set -euo pipefail
BASE=$1; OUT=$2; REPO=${3%/}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/r
APK=$OUT/app.ap_
AARS=$OUT/aars
CLASSES=$OUT/classes

for t in aapt unzip; do
  command -v $t >/dev/null || { echo "aapt.sh: $t not found: run scripts/install-build-deps.sh" >&2; exit 1; }
done
[ -f "$FW" ] || { echo "aapt.sh: $FW not found: run scripts/install-build-deps.sh" >&2; exit 1; }

args=(-S "$BASE/src/main/res")
pkgs=()
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
mkdir -p "$CLASSES"
if [ -s "$AARS/aar-order.txt" ]; then
  mapfile -t aarfiles < <(tr ':' '\n' < "$AARS/aar-order.txt")
  for f in "${aarfiles[@]}"; do
    [ -n "$f" ] || continue
    if [[ $f == "$REPO"/* ]]; then           # androidx/appcompat/appcompat/1.3.1/appcompat-1.3.1.aar
      rel=${f#"$REPO"/}; dir=$AARS/$(dirname "$rel")
    else
      dir=$AARS/other/$(basename "$f" .aar)-$(printf '%s' "$f" | cksum | cut -d' ' -f1)
    fi
    if [ ! -f "$dir/.unpacked" ] || [ "$f" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$f" -d "$dir"
      # aapt2-only syntax in AAR values that aapt v1 rejects:
      #  <id name="x"/>                      -> <item type="id" name="x"/>
      #  <attr format="f" name="android:y"/>  -> <attr name="android:y"/> (in styleables)
      #  "@id/z" used before its "@+id/z" in a layout -> "@+id/z" (forward reference)
      if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      fi
      touch "$dir/.unpacked"
    fi
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$CLASSES"; fi
    done
    if [[ $f == */com/android/support/* ]]; then continue; fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      args+=(-S "$dir/res")
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      if [ -n "$p" ] && [ "$p" != "$app_pkg" ] && [ -f "$dir/R.txt" ]; then pkgs+=("$p=$dir/R.txt"); fi
    fi
  done
fi
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")

rm -rf "$GEN"; mkdir -p "$GEN"
echo "aapt.sh: $(grep -o ' -S ' <<< " ${args[*]} " | wc -l) res dirs, ${#pkgs[@]} library R packages"
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M "$MANIFEST" -I "$FW" "${args[@]}" \
  -J "$GEN" -F "$APK" --output-text-symbols "$OUT"
python3 "$BASE/scripts/rgen.py" "$OUT/R.txt" "$GEN" "${pkgs[@]}"
