#!/usr/bin/env bash
# Run by Maven before compiling: puts the classes of each AAR that the build copied under target/aar
# on the class path (test-only AARs in target/test-classes), and compiles the app's resources, with
# those of the AARs, into target/cukai.ap_ with Debian's aapt, generating the libraries' R classes.
set -eu
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar/x" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=() packages=()
for aar in "$t"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  x=$t/aar/x/$name
  mkdir -p "$x" && (cd "$x" && jar xf "$aar")
  out=$t/test-classes
  if [ -f "$t/aar/main/$name.aar" ]; then out=$t/classes; fi
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$out" && jar xf "$jar" && rm -rf META-INF); fi
  done
  if [ "$out" = "$t/classes" ] && [ -n "$(ls -A "$x/res" 2>/dev/null)" ]; then
    res+=(-S "$x/res")
    packages+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/cukai.ap_"
# The committed R.java is the app's R: aapt's own is left out.
rm "$t/generated-sources/r/com/lordevik/cukai/R.java"
