#!/usr/bin/env bash
# Unzips each copied AAR (classes.jar, libs/*.jar, res/, R.txt) and runs Debian's aapt over the app's and the
# libraries' resources: R.java for the app and for every library package with resources, and resources.ap_.
# Usage: prepare.sh TARGET_DIR APP_MAIN_DIR FRAMEWORK_RES_APK
set -euo pipefail
out=$(cd "$1" && pwd) main=$2 framework=$3
rm -rf "$out/jars" "$out/res" "$out/r" "$out/x"
mkdir -p "$out/jars" "$out/res" "$out/r"
packages=()
res_args=()
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/x/$name"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  cp "$dir/classes.jar" "$out/jars/$name.jar"
  for lib in "$dir"/libs/*.jar; do
    [ -f "$lib" ] && cp "$lib" "$out/jars/$name-$(basename "$lib")"
  done
  case "$name" in androidx.test.*) continue ;; esac
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
  if [ -d "$dir/res" ]; then
    # aapt1 reads <id name="x"/> only as <item type="id" .../>, and knows no android:lStar (API 31).
    cp -r "$dir/res" "$out/res/$name"
    find "$out/res/$name" -path '*/values*/*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' -e '/<attr name="android:lStar"\/>/d' {} +
    res_args+=(-S "$out/res/$name")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$main/AndroidManifest.xml" -S "$main/res" \
  "${res_args[@]}" -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$out/r" -F "$out/resources.ap_"
# androidx.core reads this index; with the attribute dropped above it points at the app-namespace lStar.
core_r="$out/r/androidx/core/R.java"
sed -i 's|\(public static final int ColorStateListItem_lStar = \([0-9]*\);\)|\1 public static final int ColorStateListItem_android_lStar = \2;|' "$core_r"
