#!/bin/bash
# Unpacks every AAR that Maven copied (build/aars.sh TARGET_DIR): its res and manifest stay in
# TARGET/aar-ex/<name>/ for aapt; its classes.jar and libs/*.jar go into target/classes
# (test AARs into target/test-classes), where javac, kotlinc and surefire all see them.
set -e
T="$(cd "$1" && pwd)"
unpack() { # dir-of-aars extract-root classes-dir
  mkdir -p "$2" "$3"
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d="$2/$(basename "$a" .aar)"
    [ -d "$d" ] && continue
    mkdir -p "$d"; (cd "$d" && unzip -qo "$a")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] || continue
      (cd "$3" && unzip -qo "$j" -x 'META-INF/*' 2>/dev/null) || true
    done
  done
}
unpack "$T/aars" "$T/aar-ex" "$T/classes"
unpack "$T/test-aars" "$T/test-aar-ex" "$T/test-classes"
