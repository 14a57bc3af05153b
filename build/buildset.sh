#!/usr/bin/env bash
# Recomputes build/excluded.txt: the first-commit and stub sources that do not compile yet.
# Starts from every source (less the lines under "# kept out on purpose" in build/excluded.txt),
# compiles Kotlin (with the Java sources visible) and then Java, drops each file that has an
# error, and repeats until both compile. Run after `mvn -q generate-sources`.
set -uo pipefail
cd "$(dirname "$0")/.."
source build/env.sh
t=target/buildset; rm -rf "$t"; mkdir -p "$t"; [ -n "${SEED:-}" ] && cp "$SEED" target/seed.txt && SEED=target/seed.txt
keep=$(sed -n '/^# kept out on purpose/,/^# end/p' build/excluded.txt | grep -v '^#')
printf '%s\n' "$keep" | grep . | sort > "$t/out"
# With SEED=FILE, start from the files that FILE lists as out (quicker, but it re-admits none of them).
[ -n "${SEED:-}" ] && sort -u "$t/out" "$SEED" -o "$t/out"
r=target/generated-sources/aapt
lay() {  # the build set as a tree of links, like android-prep.sh step 5
  rm -rf "$t/src"; mkdir -p "$t/src"
  { find src/main/java stubs -type f \( -name '*.java' -o -name '*.kt' \); } | sort > target/all-sources.txt
  comm -23 target/all-sources.txt "$t/out" > "$t/set"
  while read -r f; do rel=${f#src/main/java/}; rel=${rel#stubs/}; mkdir -p "$t/src/$(dirname "$rel")"; ln -s "$PWD/$f" "$t/src/$rel"; done < "$t/set"
}
origin() { sed -E "s|^$t/src/||; s|^$PWD/||" | while read -r rel; do grep -m1 -x -e "src/main/java/$rel" -e "stubs/$rel" -e "$rel" "$t/set"; done; }
kotlin_ok=0
for round in $(seq 1 60); do
  lay
  if [ $kotlin_ok = 0 ]; then
    rm -rf "$t/kc"; mkdir -p "$t/kc"
    "${kotlinc[@]}" -d "$t/kc" -classpath "$cp" "$t/src" "$r" > "$t/k.log" 2>&1
    bad=$(grep -oE "^[^ :]+\.kt:[0-9]+:[0-9]+: error" "$t/k.log" | cut -d: -f1 | sort -u | origin)
    if [ -z "$bad" ] && grep -q 'error:' "$t/k.log"; then echo "kotlinc failed:"; grep error: "$t/k.log" | head; exit 1; fi
    [ -z "$bad" ] && kotlin_ok=1
  fi
  if [ $kotlin_ok = 1 ]; then  # Java rounds until Java compiles, then Kotlin once more
    find -L "$t/src" -type f -name '*.java' > "$t/java.txt"; find "$r" -name '*.java' >> "$t/java.txt"
    rm -rf "$t/jc"; mkdir -p "$t/jc"
    javac -nowarn -Xmaxerrs 100000 -proc:none -d "$t/jc" -cp "$cp:$t/kc" @"$t/java.txt" > "$t/j.log" 2>&1
    bad=$(grep -oE "^[^ :]+\.java:[0-9]+: error" "$t/j.log" | cut -d: -f1 | sort -u | origin)
    if [ -z "$bad" ] && grep -q 'error' "$t/j.log"; then echo "javac failed:"; head "$t/j.log"; exit 1; fi
    if [ -z "$bad" ]; then
      [ "${checked:-0}" = 1 ] && break
      kotlin_ok=0; checked=1; continue
    fi
  fi
  checked=0
  echo "round $round: $(echo "$bad" | wc -l) files out"
  printf '%s\n' "$bad" >> "$t/out"; sort -u -o "$t/out" "$t/out"
done
{ echo "# Sources of the first commit (and stubs/) that are not compiled yet: they, or what they use, do"
  echo "# not compile. Recomputed by build/buildset.sh; see the README for the reasons."
  echo "# kept out on purpose"; printf '%s\n' "$keep" | grep .; echo "# end"
  comm -23 "$t/out" <(printf '%s\n' "$keep" | grep . | sort); } > build/excluded.txt
echo "in the build: $(wc -l < "$t/set") of $(wc -l < target/all-sources.txt)"
