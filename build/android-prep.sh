#!/usr/bin/env bash
# Prepares the Android side of the build without an Android SDK (run by Maven in generate-sources):
#  1. unzips every AAR that Maven copied to target/aar, and puts its classes into target/aar-classes
#     and target/classes;
#  2. rewrites the library resources that Debian's aapt (v1) rejects (build/ResFix.java);
#  3. pins the numeric ids of the project's holder classes (build/PublicIds.java);
#  4. runs aapt: R for com.brivevex.app, the R packages the code imports and the libraries, and the
#     resource APK that Robolectric loads;
#  5. lays out target/build-src: src/main/java and stubs/ less the files named in build/excluded.txt.
# Usage: build/android-prep.sh ANDROID_ALL_JAR [R_DIR]
#   with R_DIR (used by build/check.sh): only steps 2-4, into R_DIR, with no resource APK.
set -euo pipefail
cd "$(dirname "$0")/.."
android_all=$1
t=target
o=${2:-$t}
fw=/usr/share/android-framework-res/framework-res.apk
app_pkg=com.brivevex.app
# R packages that the code imports and no file of the project holds
r_pkgs="vn.obranix.sdk vn.wellaren.core vn.wellaren.paymentsdk payment app.payment resources res paymentsdk eu.torlerel.spacetablayout com.example.flutter_wellaren_sdk"

mkdir -p "$t/classes" "$t/aar-classes" "$t/aar-x" "$t/generated-sources/aapt" src/main/assets

# 1. AARs
for aar in "$t"/aar/*.aar; do
  [ "$o" = "$t" ] || break
  [ -e "$aar" ] || continue
  d="$t/aar-x/$(basename "$aar" .aar)"
  if [ ! -e "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -q -o "$j" -d "$t/aar-classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 2>/dev/null || true; fi
    done
    touch "$d/.done"
  fi
done
[ "$o" = "$t" ] && cp -r "$t/aar-classes/." "$t/classes/"

# 2. library resources that aapt v1 accepts, and the framework resources newer than API 29
lib_res=()
lib_pkgs=()
for d in "$t"/aar-x/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    lib_res+=("$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ -s "$d/R.txt" ] && lib_pkgs+=("$pkg")
  fi
done
java build/ResFix.java "$o" "$android_all" "$fw" src/main/res "${lib_res[@]}"

filter() { grep -v -e 'ANDROID_AAPT_IGNORE' -e 'nothing matches overlay file' -e 'entry count inconsistent' -e 'is beyond type entryCount' -e '^$' || true; }
if [ ! -e "$o/android-ext.apk" ] || [ "$o/android-ext/res/values/public.xml" -nt "$o/android-ext.apk" ]; then
  aapt package -f -x -M "$o/android-ext/AndroidManifest.xml" -S "$o/android-ext/res" -I "$fw" -F "$o/android-ext.apk" 2>&1 | filter
fi

# 3. ids of the holder classes
java build/PublicIds.java src/main/java src/main/res "$o/generated-res"

# 4. aapt
extra=$(printf '%s\n' $r_pkgs "${lib_pkgs[@]}" | grep -vx "$app_pkg" | sort -u | paste -sd: -)
gen="$o/generated-sources/aapt"
rm -rf "$gen"; mkdir -p "$gen"
res_args=(-S src/main/res -S "$o/generated-res" -S "$o/generated-ids")
for r in "${lib_res[@]}"; do res_args+=(-S "$r"); done
apk=(-F "$t/app-resources.ap_"); [ "$o" = "$t" ] || apk=()
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I "$o/android-ext.apk" -I "$fw" -J "$gen" --extra-packages "$extra" "${apk[@]}" 2>&1 | filter
test -s "$gen/${app_pkg//.//}/R.java"
[ "$o" = "$t" ] || exit 0

# 5. the build set
rm -rf "$t/build-src"; mkdir -p "$t/build-src"
find src/main/java stubs -type f \( -name '*.java' -o -name '*.kt' \) 2>/dev/null | sort > "$t/all-sources.txt"
grep -v -e '^#' -e '^$' build/excluded.txt | sort > "$t/excluded.sorted" || true
comm -23 "$t/all-sources.txt" "$t/excluded.sorted" > "$t/build-set.txt"
while read -r f; do
  rel=${f#src/main/java/}; rel=${rel#stubs/}
  mkdir -p "$t/build-src/$(dirname "$rel")"
  ln -s "$PWD/$f" "$t/build-src/$rel"
done < "$t/build-set.txt"
echo "build set: $(wc -l < "$t/build-set.txt") of $(wc -l < "$t/all-sources.txt") source files"
