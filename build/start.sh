#!/usr/bin/env bash
# The start command (README): builds, starts the stand-in server and launches the app under
# Robolectric from the manifest's launcher activity (src/test/java/com/brivevex/app/StartApp.java);
# each screen it shows goes to target/screens/<n>-<screen>.png and its texts to the output.
set -uo pipefail
cd "$(dirname "$0")/.."
start_path="src/main/java/com/brivevex/app/ui/AeonApplication.java
src/main/java/com/brivevex/app/ui/feature/s0000_splash/SplashActivity.java
src/main/java/com/brivevex/app/ui/base/BaseActivity.java
src/main/java/com/brivevex/app/ui/feature/s0101_login/view/LoginActivity.java
src/main/java/com/brivevex/app/ui/feature/tabhome/HomeActivity.java"
out=$(grep -xF "$start_path" build/excluded.txt)
if [ -n "$out" ]; then
  echo "The start path does not compile yet; these files are out of the build (build/excluded.txt):"
  echo "$out"
  exit 1
fi
mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
