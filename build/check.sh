#!/usr/bin/env bash
# Quick check of some sources before they join the build: compiles FILE... (.java and .kt) against
# the libraries, a fresh R made from src/main/res, the Java sources, and the Kotlin classes of the
# last build. Usage: bash build/check.sh FILE...   (after one `mvn -q generate-sources`)
set -uo pipefail
cd "$(dirname "$0")/.."
source build/env.sh
w=target/check-$$; mkdir -p "$w"; trap 'rm -rf "$w"' EXIT
bash build/android-prep.sh "$m2/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar" "$w" || exit 1
kc=""; for d in target/kotlin-classes target/buildset/kc; do [ -d "$d" ] && kc="$kc:$d"; done
kt=(); java=(); for f in "$@"; do case "$f" in *.kt) kt+=("$f");; *.java) java+=("$f");; esac; done
rc=0
if [ ${#kt[@]} -gt 0 ]; then
  "${kotlinc[@]}" -d "$w/k" -classpath "$cp$kc" -Xjava-source-roots=src/main/java,stubs,"$w/generated-sources/aapt" "${kt[@]}" > "$w/k.log" 2>&1 || rc=1
  grep -v '^warning' "$w/k.log"
fi
if [ ${#java[@]} -gt 0 ]; then
  javac -nowarn -Xmaxerrs 1000 -proc:none -implicit:none -d "$w/j" -cp "$cp$kc:$w/k" \
    -sourcepath "src/main/java:stubs:$w/generated-sources/aapt" "${java[@]}" || rc=1
fi
[ $rc -eq 0 ] && echo "check: OK"
exit $rc
