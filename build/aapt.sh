#!/bin/bash
# Makes R for the app, its flavour package and every AAR package, from one aapt run, so that all
# R classes share one set of ids (build/aapt.sh BASEDIR TARGET FRAMEWORK_RES).
set -e
B="$1"; T="$2"; F="$3"
GEN="$T/generated-sources/r"
mkdir -p "$GEN"
ARGS=(-S "$B/src/main/res")
[ -d "$B/src/main/assets" ] && ARGS+=(-A "$B/src/main/assets")
[ -d "$B/stubs/res" ] && ARGS+=(-S "$B/stubs/res")
PKGS="fenlatro.oep.guangdong.yangjiang.production"
for d in "$T"/aar-ex/*/; do
  [ -d "$d/res" ] && ARGS+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -I "$F" \
  "${ARGS[@]}" -J "$GEN" --extra-packages "$PKGS" -F "$T/resources.ap_"
