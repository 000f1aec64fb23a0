#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies left in target/aars: their classes go into
# target/classes. Then aapt2 compiles their resources and the app's, and links the resource table (target/resources.ap_) and R for the app, and an R
# for every other package whose nested classes extend the app's, so ids resolve through it.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/flat" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
res_dirs=()
packages=(com.samsung.accessory.atticmgr com.sec.android.fotaprovider com.bumptech.glide androidx.coordinatorlayout)
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$T/classes"; fi
  for jar in "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=("$dir/res")
  fi
done
mkdir -p "$T/flat"
links=()
for dir in "${res_dirs[@]}"; do
  zip="$T/flat/$(basename "$(dirname "$dir")").zip"
  aapt2 compile --dir "$dir" -o "$zip"
  links+=(-R "$zip")
done
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml "${assets[@]}" \
  --java "$T/generated-sources/r" --auto-add-overlay "${links[@]}" -R "$T/flat/app.zip"
app="$T/generated-sources/r/com/samsung/accessory/hearablemgr/R.java"
sed -i 's/public static final class/public static class/' "$app"
classes=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$app")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$pkg" = com.samsung.accessory.hearablemgr ] && continue
  out="$T/generated-sources/r/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for c in $classes; do
      echo "  public static final class $c extends com.samsung.accessory.hearablemgr.R.$c {}"
    done
    echo "}"
  } > "$out"
done

# The stand-in of the pedometer's native library (stubs/native), built for this machine; the tests
# find it through java.library.path (surefire's argLine).
mkdir -p "$T/native"
JDK=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" -o "$T/native/libSwPedometer.so" stubs/native/swpedometer.c -lm
