#!/bin/bash
# Run by exec-maven-plugin in generate-sources (see pom.xml). Needs: aapt, android-framework-res, unzip, javap.
# usage: android-res.sh BASEDIR TARGETDIR ANDROID_ALL_JAR [EXTRA_APP_PACKAGES (colon-separated)]
#  1. unpacks target/aar-files/*.aar (put there by dependency:copy-dependencies) into target/aar/<name>/
#     and patches their values XML for aapt1 (only that copy)
#  2. unzips their classes.jar (+ libs/*.jar) into target/classes; test AARs into target/test-classes
#  3. builds target/framework-extra.apk: the android attrs newer than Debian's framework-res (API 29) that
#     the resources use (e.g. android:lStar of androidx.core >= 1.7), with their real ids from android-all
#  4. runs aapt: src/main/res + every AAR's res, src/main/assets -> target/resources.ap_, and R.java -> target/generated-sources/r, compiled into target/classes
#     for the manifest package, EXTRA_APP_PACKAGES and every AAR package whose R some AAR class uses
#     (the first commit's R.java copies are out of the build, so every R comes from here).
set -euo pipefail
base=$1; target=$2; android_all=$3; extra_app=${4:-}
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml
rdir=$target/generated-sources/r
apk=$target/resources.ap_

unzip_ok() {  # unzip quietly; exit 11 (a pattern matched nothing) is fine
  unzip -qqo "$@" >/dev/null 2>&1 || { rc=$?; [ $rc -eq 11 ] || { echo "unzip $* failed: $rc" >&2; return $rc; }; }
}
fix_res() {  # make aapt2-era values XML acceptable to aapt1
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  # aapt2 takes @id/x before the view that declares it; aapt1 wants @+id/x there
  find "$1/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}
manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# 1+2: AARs
rm -rf "$target/aar" "$target/aar-test"
res_args=(); aar_pkgs=(); jars=()
for f in "$target"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d=$target/aar/$(basename "$f" .aar)
  mkdir -p "$d"
  unzip_ok "$f" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d"
  fix_res "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip_ok "$j" -x 'META-INF/*' -d "$target/classes"; jars+=("$j"); }
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  aar_pkgs+=("$(manifest_pkg "$d/AndroidManifest.xml")")
done
for f in "$target"/aar-test-files/*.aar; do   # test-only AARs (androidx.test:monitor ...): classes only
  [ -e "$f" ] || continue
  d=$target/aar-test/$(basename "$f" .aar)
  mkdir -p "$d"
  unzip_ok "$f" classes.jar 'libs/*.jar' -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip_ok "$j" -x 'META-INF/*' -d "$target/test-classes"; done
done

# 3: android attrs used by the resources but missing from framework-res.apk (API 29)
fwx=$target/framework-extra
rm -rf "$fwx"; mkdir -p "$fwx/res/values"
aapt dump resources "$framework" 2>/dev/null \
  | sed -nE 's/.*spec resource 0x[0-9a-f]+ android:attr\/([A-Za-z0-9_]+).*/\1/p' | sort -u > "$fwx/fw-attrs.txt"
javap -constants -cp "$android_all" 'android.R$attr' \
  | sed -nE 's/.*public static final int ([A-Za-z0-9_]+) = (-?[0-9]+);/\1 \2/p' | sort > "$fwx/all-attrs.txt"
grep -rhoE 'android:[A-Za-z0-9_]+' "$base/src/main/res" "$target"/aar/*/res 2>/dev/null \
  | sed 's/^android://' | sort -u > "$fwx/used.txt"
join "$fwx/used.txt" "$fwx/all-attrs.txt" | while read -r n id; do
  grep -qx "$n" "$fwx/fw-attrs.txt" || printf '%s 0x%08x\n' "$n" "$id"
done > "$fwx/missing.txt"
include_extra=()
if [ -s "$fwx/missing.txt" ]; then
  echo "[android-res] android attrs newer than framework-res, stubbed:" $(cat "$fwx/missing.txt")
  { echo '<resources>'; awk '{printf "  <attr name=\"%s\"/>\n", $1}' "$fwx/missing.txt"; echo '</resources>'; } > "$fwx/res/values/attrs.xml"
  { echo '<resources>'; awk '{printf "  <public type=\"attr\" name=\"%s\" id=\"%s\"/>\n", $1, $2}' "$fwx/missing.txt"; echo '</resources>'; } > "$fwx/res/values/public.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$fwx/AndroidManifest.xml"
  aapt package -f -x -M "$fwx/AndroidManifest.xml" -S "$fwx/res" -F "$target/framework-extra.apk"
  include_extra=(-I "$target/framework-extra.apk")
fi

# 4: which packages get an aapt-made R
( for j in "${jars[@]}"; do unzip -p "$j" 2>/dev/null; done ) | grep -a -oE '[A-Za-z0-9_/]+/R\$' | sort -u > "$target/aar/r-refs.txt" || true
wanted=()
[ -n "$extra_app" ] && IFS=: read -r -a wanted <<< "$extra_app"
for p in "${aar_pkgs[@]}"; do grep -qF "${p//.//}/R\$" "$target/aar/r-refs.txt" && wanted+=("$p"); done
main_pkg=$(manifest_pkg "$manifest")
rpkgs=()
for p in "$main_pkg" "${wanted[@]}"; do
  [[ " ${rpkgs[*]} " == *" $p "* ]] || rpkgs+=("$p")
done
pkg_args=()
rest=("${rpkgs[@]:1}")
[ ${#rest[@]} -gt 0 ] && pkg_args+=(--extra-packages "$(IFS=:; echo "${rest[*]}")")

rm -rf "$rdir"; mkdir -p "$rdir"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$manifest" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}"
  -I "$framework" "${include_extra[@]}"
  -J "$rdir" -F "$apk" "${pkg_args[@]}")
echo "${cmd[@]}" > "$target/aapt-command.txt"
# framework-extra attrs make aapt warn ("entry index beyond type entryCount", "Package not found for
# resource #0101...") : harmless, filtered; on failure the whole log is shown
"${cmd[@]}" > "$target/aapt.log" 2>&1 || { cat "$target/aapt.log" >&2; exit 1; }
grep -v -e 'beyond type entryCount' -e 'entry count inconsistent' -e 'is larger than entry count' \
  -e 'Package not found for resource #0101' "$target/aapt.log" || true
# the R classes are compiled here, into target/classes: the pom keeps the first commit's R.java copies out of
# the build with **/R.java, a pattern that would also drop these if they were a source root
find "$rdir" -name R.java > "$target/r-sources.txt"
javac -nowarn -J-Xmx4g --release 17 -encoding UTF-8 -d "$target/classes" @"$target/r-sources.txt"
echo "[android-res] $apk; R classes for ${#rpkgs[@]} packages: ${rpkgs[*]}"
