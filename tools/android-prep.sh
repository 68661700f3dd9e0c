#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (no Android SDK, no Gradle here).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:build-classpath
# wrote the AAR lists. Steps:
#   1. unpack every AAR of the build; its classes.jar (and libs/*.jar) go into target/classes
#      (test-scope AARs into target/test-classes), so javac, kotlinc and surefire see them;
#   2. aapt2: app res + every AAR's res -> R.java for the app and each library package,
#      and a binary resources apk;
#   3. write com/android/tools/test_config.properties, which Robolectric reads from the
#      test class path to find the manifest and the resources apk.
# usage: android-prep.sh BASEDIR BUILD_DIR R_PACKAGE ANDROID_ALL_JAR_TO_LINK_AGAINST
set -euo pipefail

BASEDIR=$1
BUILD=$2
RPKG=$3
FRAMEWORK=$4   # an android-all jar (its resources.arsc), see the pom

WORK=$BUILD/android
GEN=$BUILD/generated-sources/aapt
APK=$WORK/resources.ap_
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml

command -v aapt2 >/dev/null || { echo "android-prep: aapt2 not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-prep: $FRAMEWORK not found" >&2; exit 1; }

rm -rf "$WORK/aars" "$WORK/res" "$WORK/flat" "$WORK/assets" "$GEN" "$APK"
mkdir -p "$WORK/aars" "$WORK/res" "$WORK/assets" "$GEN" "$BUILD/classes" "$BUILD/test-classes"

# build-classpath writes one line, entries separated by ':'
read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN_AARS < <(read_list "$WORK/main-aars.txt")
mapfile -t ALL_AARS < <(read_list "$WORK/test-aars.txt")

unpack_classes() { # aar-dir dest
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -o "$j" -d "$dest"
  done
  rm -f "$dest/module-info.class"
}

S_DIRS=()
PKGS=()
i=0
declare -A SEEN=()
for aar in "${MAIN_AARS[@]}" "${ALL_AARS[@]}"; do
  [ -n "${SEEN[$aar]:-}" ] && continue
  SEEN[$aar]=1
  i=$((i + 1))
  key=$(printf '%03d-%s' "$i" "$(basename "$aar" .aar)")
  d=$WORK/aars/$key
  mkdir -p "$d"
  rc=0; unzip -qq -o "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || rc=$?
  # 11: some of the patterns matched nothing (no libs/, no assets/): fine
  [ "$rc" = 0 ] || [ "$rc" = 11 ] || { echo "android-prep: cannot unpack $aar (unzip $rc)" >&2; exit 1; }
  if printf '%s\n' "${MAIN_AARS[@]}" | grep -xF "$aar" >/dev/null; then  # no -q: an early exit would SIGPIPE printf and, under pipefail, fail the test
    unpack_classes "$d" "$BUILD/classes"
    scope=main
  else
    unpack_classes "$d" "$BUILD/test-classes"
    scope=test
  fi
  [ "$scope" = main ] || continue   # test libraries' resources are not part of the app
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$WORK/res/$key"
    S_DIRS+=("$WORK/res/$key")
  fi
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ] && [ "$pkg" != "$RPKG" ]; then
    PKGS+=("$pkg")
  fi
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$WORK/assets/" || true
done

# app assets win over library assets
if [ -d "$BASEDIR/src/main/assets" ]; then cp -r "$BASEDIR/src/main/assets/." "$WORK/assets/"; fi

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# aapt2 (Debian's is from Android 10) knows no <macro>: expand @macro/ references in place
python3 "$BASEDIR/tools/expand-macros.py" "$WORK/res"

# Debian's aapt2 crashes (in AssetManager2::GetResourceId) when it looks up an @android:drawable/
# name in the API 34 table it links against; the only library that names one is media's notification
# cancel button (a pre-Lollipop notification view): point it at a framework colour instead
grep -rlE '@android:drawable/' "$WORK/res" | xargs -r sed -i -E 's#@android:drawable/[A-Za-z0-9_]+#@android:color/transparent#g'

# compile each res folder; link with overlays, where a later -R wins: libraries from the
# deepest dependency up (the reverse of Maven's resolution order), the app's own res last
mkdir -p "$WORK/flat"
OVERLAYS=()
for ((k=${#S_DIRS[@]}-1; k>=0; k--)); do
  name=$(basename "${S_DIRS[$k]}")
  aapt2 compile --dir "${S_DIRS[$k]}" -o "$WORK/flat/$name.zip"
  OVERLAYS+=(-R "$WORK/flat/$name.zip")
done
if [ -d "$BASEDIR/src/main/res" ]; then
  aapt2 compile --dir "$BASEDIR/src/main/res" -o "$WORK/flat/app.zip"
  OVERLAYS+=(-R "$WORK/flat/app.zip")
fi

aapt2 link --auto-add-overlay --no-version-vectors \
  -I "$FRAMEWORK" --manifest "$MANIFEST" \
  "${OVERLAYS[@]}" \
  -A "$WORK/assets" \
  --java "$GEN" -o "$APK" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  2> >(grep -v "Unknown chunk type" >&2)   # Android 10's aapt2 on Android 14's table: harmless

mkdir -p "$BUILD/test-classes/com/android/tools"
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_merged_assets=$WORK/assets
android_custom_package=$RPKG
EOF
echo "android-prep: ${#MAIN_AARS[@]} main AARs, $((${#SEEN[@]} - ${#MAIN_AARS[@]})) test-only AARs, R for $RPKG + ${#PKGS[@]} library packages"
