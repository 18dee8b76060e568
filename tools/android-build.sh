#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:build-classpath wrote
# target/aar-{main,test}.classpath. 1: unpack AARs, their classes into target/(test-)classes.
# 2: aapt -> target/android/resources.ap_ (for Robolectric) + R.java. Needs bash unzip perl awk aapt.
# Env (pom.xml): AAPT FRAMEWORK_RES SRC_MAIN BUILD_DIR CLASSES_DIR TEST_CLASSES_DIR [ANDROID_ALL]
set -euo pipefail
: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${SRC_MAIN:?}" "${BUILD_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}"
die() { echo "android-build: $*" >&2; exit 1; }
command -v unzip >/dev/null || die "unzip missing (apt-get install -y unzip)"
command -v "$AAPT" >/dev/null || die "$AAPT missing (apt-get install -y aapt android-framework-res)"
[ -f "$FRAMEWORK_RES" ] || die "$FRAMEWORK_RES missing (apt-get install -y android-framework-res)"
manifest_package() { grep -o 'package="[^"]*"' "$1" | head -n1 | sed 's/^package="//; s/"$//'; }

# aapt 1 (API 29) rejects some aapt2-era AAR res; rewrite the exploded copy:
#  <id name="x"/> -> <item type="id" name="x"/>                   "Found tag id where item is expected"
#  <attr name="android:x" format=".."/> in a styleable: no format  "has already been defined"
#  <dimen name="x">30%</dimen> -> <item type="dimen" format="fraction">   "Fraction types not allowed"
#  "@id/x" (x declared further on) -> "@+id/x"                     "No resource found that matches"
#  <macro name="m">v</macro> + "@macro/m" -> v                     "Found tag macro where item is expected"
fix_res_for_aapt1() {
  find "$1" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
    s{<id(\s)}{<item type="id"$1}g; s{</id>}{</item>}g;
    s{<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)}{$1$2}g;
    s{(<attr\b[^>]*\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;' {} +
  find "$1" -name '*.xml' ! -path '*/values*' ! -path '*/raw*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
  if grep -rqs '<macro ' "$1"; then
    find "$1" -path '*/values*' -name '*.xml' -exec perl -0ne \
      'while (m{<macro\s+name="([^"]+)"\s*>\s*(.*?)\s*</macro>}gs) { print "$1\t$2\n" }' {} + > "$1/../macros.tsv"
    MACROS="$1/../macros.tsv" find "$1" -name '*.xml' ! -path '*/raw*' -exec perl -0pi -e '
      BEGIN { local $/ = "\n"; open my $f, "<", $ENV{MACROS} or die; while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
      s/\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>//gs;
      for my $i (1 .. 5) { s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge }' {} +
  fi
}

# ---- 1: AARs ------------------------------------------------------------------------------------
# folder of an AAR: <last groupId segment>.<artifactId>-<version>, e.g. core.core-1.6.0
lib_dir() { echo "$BUILD_DIR/aar/$1/$(basename "$(dirname "$(dirname "$(dirname "$2")")")").$(basename "$2" .aar)"; }
main_libs=()
explode() { # $1 = main|test, $2 = class output dir
  local kind=$1 classes=$2 list aar dir jar stamp="$2/.aar-$1.list"
  # build-classpath writes "a.aar:b.aar" with no final newline
  list=$([ -s "$BUILD_DIR/aar-$kind.classpath" ] && tr ':' '\n' < "$BUILD_DIR/aar-$kind.classpath" || true)
  if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$list" ]; then
    # new AAR set: start afresh so no class of an old version survives (javac then recompiles all)
    echo "android-build: unpacking $kind AARs"
    rm -rf "$BUILD_DIR/aar/$kind" "$classes"; mkdir -p "$BUILD_DIR/aar/$kind" "$classes"
    while IFS= read -r aar; do
      [ -n "$aar" ] || continue
      dir=$(lib_dir "$kind" "$aar"); mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      if [ -d "$dir/res" ]; then fix_res_for_aapt1 "$dir/res"; fi
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
      done
    done <<< "$list"
    rm -f "$classes/META-INF/MANIFEST.MF"
    printf '%s' "$list" > "$stamp"
  fi
  if [ "$kind" = main ]; then
    while IFS= read -r aar; do [ -z "$aar" ] || main_libs+=("$(lib_dir main "$aar")"); done <<< "$list"
  fi
}
explode main "$CLASSES_DIR"
explode test "$TEST_CLASSES_DIR"

# ---- 2: aapt ------------------------------------------------------------------------------------
out="$BUILD_DIR/android"; gen="$BUILD_DIR/generated-sources/r"; tmp="$out/r-tmp"; mkdir -p "$out"

# Framework stub (if ANDROID_ALL): package "android" with the public resources added after API 29
# (attr/lStar, color/system_*...), ids from android-all's android.R$*. As a 2nd -I it lets aapt 1
# link AndroidX made for compileSdk 31+; at run time Robolectric has the real ones. Attrs: no format.
stub="$out/framework-stub.apk"
if [ -n "${ANDROID_ALL:-}" ] && { [ ! -f "$stub" ] || [ "$ANDROID_ALL" -nt "$stub" ]; }; then
  sd="$out/framework-stub"; rm -rf "$sd"; mkdir -p "$sd/classes" "$sd/res/values"
  (cd "$sd/classes" && unzip -q -o "$ANDROID_ALL" 'android/R$*.class')
  "$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null \
    | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([a-z]*\/[^:]*\):.*/\1/p' | tr . _ | sort -u > "$sd/api29.txt"
  types=(attr bool color dimen drawable id integer string array)
  javap -constants -cp "$sd/classes" "${types[@]/#/android.R\$}" | awk '
    /^public final class android.R\$/ { t = $4; sub(/.*\$/, "", t) }
    /public static final int [A-Za-z0-9_]+ = -?[0-9]+;/ { v = $7; sub(/;/, "", v); print t, $5, v }' \
    | awk 'NR == FNR { old[$1] = 1; next } !(($1 "/" $2) in old)' "$sd/api29.txt" - | awk '
    BEGIN { print "<resources>" }
    { t = $1; n = $2; id = sprintf("0x%08x", $3 < 0 ? $3 + 4294967296 : $3)
      if (t == "attr") d = "<attr name=\"" n "\"/>"
      else if (t == "id") d = "<item type=\"id\" name=\"" n "\"/>"
      else if (t == "array") d = "<array name=\"" n "\"><item>0</item></array>"
      else { v["bool"] = "false"; v["color"] = "#ff000000"; v["dimen"] = "0dp"; v["drawable"] = "#00000000"
             v["integer"] = "0"; v["string"] = "x"; d = "<" t " name=\"" n "\">" v[t] "</" t ">" }
      print "  " d "<public type=\"" t "\" name=\"" n "\" id=\"" id "\"/>" }
    END { print "</resources>" }' > "$sd/res/values/stub.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$sd/AndroidManifest.xml"
  "$AAPT" package -f -x -M "$sd/AndroidManifest.xml" -S "$sd/res" -F "$stub.tmp"
  mv -f "$stub.tmp" "$stub"
  echo "android-build: framework stub: $(grep -c '<public' "$sd/res/values/stub.xml") resources newer than API 29"
fi

inputs=("$SRC_MAIN/AndroidManifest.xml" "$SRC_MAIN/res" "$CLASSES_DIR/.aar-main.list" "${BASH_SOURCE[0]}")
[ -d "$SRC_MAIN/assets" ] && inputs+=("$SRC_MAIN/assets")
[ -n "${ANDROID_ALL:-}" ] && inputs+=("$stub")
if [ -f "$out/resources.ap_" ] && [ -d "$gen" ] && [ -z "$(find "${inputs[@]}" -newer "$out/resources.ap_" | head -n1)" ]; then
  echo "android-build: resources up to date"; exit 0
fi

app_pkg=$(manifest_package "$SRC_MAIN/AndroidManifest.xml")
args=(package -f -m --auto-add-overlay --no-version-vectors -M "$SRC_MAIN/AndroidManifest.xml" -I "$FRAMEWORK_RES")
[ -n "${ANDROID_ALL:-}" ] && args+=(-I "$stub")
args+=(-S "$SRC_MAIN/res")
[ -d "$SRC_MAIN/assets" ] && args+=(-A "$SRC_MAIN/assets")
# With several -S the first wins and each later one is a lower-priority overlay: app first, then
# the AARs in Maven's classpath order (a library before its dependencies).
full_r=()                # AAR packages without R.txt: full R via --extra-packages
declare -A lib_rtxt=()   # package -> R.txt files: the symbols that library's code uses
for dir in "${main_libs[@]}"; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(manifest_package "$dir/AndroidManifest.xml")
  [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] || continue
  if [ -f "$dir/R.txt" ]; then lib_rtxt[$pkg]+=" $dir/R.txt"; else full_r+=("$pkg"); fi
done
[ ${#full_r[@]} -eq 0 ] || args+=(--extra-packages "$(printf '%s\n' "${full_r[@]}" | sort -u | paste -sd: -)")
rm -rf "$tmp"; mkdir -p "$tmp" "$gen"
args+=(-J "$tmp" --output-text-symbols "$tmp" -F "$tmp/resources.ap_")
printf '%q ' "$AAPT" "${args[@]}" > "$out/aapt-command.txt"; echo >> "$out/aapt-command.txt"
set +e   # with the stub, libandroidfw warns at each lookup in the two "android" packages: filtered
"$AAPT" "${args[@]}" 2>&1 | { grep -vE 'entry count inconsistent|beyond type entryCount|larger than entry count' || true; } >&2
rc=${PIPESTATUS[0]}; set -e
[ "$rc" -eq 0 ] || die "aapt failed (exit $rc): $out/aapt-command.txt"

# Each library R: only the symbols of its R.txt, with the ids of the app's link ($tmp/R.txt)
for pkg in "${!lib_rtxt[@]}"; do
  mkdir -p "$tmp/${pkg//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    FNR == NR { sym[$2 " " $3] = $0; next }
    { k = $2 " " $3; if (k in done) next; done[k] = 1
      if (!(k in sym)) { missing++; next }
      split(sym[k], f, " "); v = sym[k]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
      if (!(f[2] in cnt)) order[++nc] = f[2]
      line[f[2], ++cnt[f[2]]] = "    public static final " f[1] " " f[3] " = " v ";" }
    END {
      print "/* Generated by tools/android-build.sh */\npackage " pkg ";\n\npublic final class R {"
      for (i = 1; i <= nc; i++) {
        c = order[i]; print "  public static final class " c " {"
        for (j = 1; j <= cnt[c]; j++) print line[c, j]
        print "  }"
      }
      print "}"
      if (missing) printf "android-build: %s: %d symbols of its R.txt not in the linked resources\n", pkg, missing > "/dev/stderr"
    }' "$tmp/R.txt" ${lib_rtxt[$pkg]} > "$tmp/${pkg//.//}/R.java"
done

# update R.java files only when changed (javac stays incremental); drop stale ones
(cd "$tmp" && find . -name R.java) | while IFS= read -r f; do
  cmp -s "$tmp/$f" "$gen/$f" || { mkdir -p "$(dirname "$gen/$f")"; cp "$tmp/$f" "$gen/$f"; }
done
(cd "$gen" && find . -name R.java) | while IFS= read -r f; do [ -f "$tmp/$f" ] || rm -f "$gen/$f"; done
mv -f "$tmp/resources.ap_" "$out/resources.ap_"   # last: its date marks a complete run
rm -rf "$tmp"
echo "android-build: ${#main_libs[@]} AARs; R for $app_pkg + ${#lib_rtxt[@]} packages; $out/resources.ap_"
