#!/usr/bin/env bash
# Copies src/main/java into the build's staged source root, leaving out the paths that
# tools/pending-sources.txt lists (one path under src/main/java a line, '#' comments):
# the files not yet brought into the build. Emptied as the rest comes to compile.
# usage: stage-sources.sh BASEDIR BUILD_DIR
set -euo pipefail
BASEDIR=$1
OUT=$2/staged-java
rm -rf "$OUT"
mkdir -p "$OUT"
LIST=$BASEDIR/tools/pending-sources.txt
EXCLUDES=()
if [ -f "$LIST" ]; then
  while IFS= read -r line; do
    line=${line%%#*}; line=$(echo "$line" | xargs)
    [ -n "$line" ] && EXCLUDES+=(--exclude="./$line")
  done < "$LIST"
fi
tar -C "$BASEDIR/src/main/java" "${EXCLUDES[@]}" -cf - . | tar -C "$OUT" -xf -
echo "stage-sources: $(find "$OUT" -type f | wc -l) source files staged, ${#EXCLUDES[@]} paths pending"
