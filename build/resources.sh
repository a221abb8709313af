#!/bin/bash
# Called by pom.xml at generate-sources: puts each served AAR's classes.jar on the class path
# (test-only ones under test-classes) and makes R with Debian's aapt from the app's resources and
# those AARs' own resources, so that every R class the code or an AAR reads exists.
# Args: aars-dir classes-dir test-classes-dir r-dir ap_-file
set -e
A=$1; CLS=$2; TCLS=$3; R=$4; AP=$5
S=; P=com.netease.nim.uikit:com.branodor.hospital.base:com.branodor.hospital.chat:org.litepal
mkdir -p "$CLS" "$TCLS" "$R"
for f in "$A"/*.aar; do
  d=${f%.aar}
  [ -d "$d" ] || unzip -qo "$f" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  case $(basename "$d") in androidx.test.*|androidx.tracing.*) o=$TCLS;; *) o=$CLS;; esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -x 'META-INF/*' -d "$o"; fi
  if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
    S="$S -S $d/res"
    P=$P:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  fi
done
AS=; [ -d src/main/assets ] && AS="-A src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $S \
  $AS -I /usr/share/android-framework-res/framework-res.apk -J "$R" --extra-packages "$P" -F "$AP"
