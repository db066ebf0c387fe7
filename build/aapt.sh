#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml); every input comes from the environment.
#   1. unpacks every resolved AAR (ordered lists written by maven-dependency-plugin:build-classpath in initialize)
#   2. copies the classes of each AAR (classes.jar + libs/*.jar) into target/classes (test-scope AARs: target/test-classes),
#      because Maven puts no AAR on any class path
#   3. runs aapt once: R.java for the app package, for every AAR's manifest package and for $EXTRA_PACKAGES,
#      all with the same ids, plus the compiled resources apk that Robolectric loads (target/resources.ap_)
set -euo pipefail
export LC_ALL=C

: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}" "${JAR:=jar}"
: "${BUILD_DIR:?}" "${MANIFEST:?}" "${RES_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}" "${EXTRA_PACKAGES:=}"

command -v "$AAPT" >/dev/null || { echo "aapt.sh: aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "aapt.sh: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

AAR_DIR="$BUILD_DIR/aar"
GEN_DIR="$BUILD_DIR/generated-sources/aapt"
mkdir -p "$AAR_DIR/unpacked" "$CLASSES_DIR" "$TEST_CLASSES_DIR"

# AAR resources are written for aapt2. Three forms make aapt (v1) fail; rewrite them in our copies (never in src/):
#   <id name="x"/>                                   -> <item type="id" name="x"/>  ("Found tag id where item is expected")
#   <attr format="float" name="android:alpha"/> in a styleable -> no format  ("Attribute "android:alpha" has already been defined")
#   "@id/x" above the view that declares "@+id/x"   -> "@+id/x"  ("No resource found that matches the given name")
fix_for_aapt1() {
  local res="$1"
  [ -d "$res" ] || return 0
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

# unpack one AAR (again only when the file changed) and echo its folder
unpack() {
  local aar="$1" dir
  dir="$AAR_DIR/unpacked/$(basename "$aar" .aar)"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && "$JAR" xf "$aar")
    fix_for_aapt1 "$dir/res"
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}

# extract classes.jar and libs/*.jar of an unpacked AAR into a class folder
extract_classes() {
  local dir="$1" dest="$2" j
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$dest" && "$JAR" xf "$j"); fi
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}

# build-classpath writes one line "a.aar:b.aar:..." with no final newline
read_list() { if [ -s "$1" ]; then { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; fi; }

# the app's own res/, copied so that the same rewrites apply
rm -rf "$AAR_DIR/app"; mkdir -p "$AAR_DIR/app"
cp -R "$RES_DIR" "$AAR_DIR/app/res"
fix_for_aapt1 "$AAR_DIR/app/res"

res_args=(-S "$AAR_DIR/app/res")
packages=()

# main AARs, in Maven's resolution order: with aapt the first -S that defines a resource wins (app first)
while IFS= read -r aar; do
  dir="$(unpack "$aar")"
  extract_classes "$dir" "$CLASSES_DIR"
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  # an R class for the AAR's package, unless its R.txt says it has no resource symbols at all
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)"
  if [ -n "$pkg" ] && { [ ! -f "$dir/R.txt" ] || [ -s "$dir/R.txt" ]; }; then packages+=("$pkg"); fi
  if [ -d "$dir/assets" ]; then echo "aapt.sh: warning: assets of $(basename "$aar") are not packaged" >&2; fi
done < <(read_list "$AAR_DIR/main-aars.txt")

# test-only AARs (androidx.test:monitor etc.): classes only
while IFS= read -r aar; do
  dir="$(unpack "$aar")"
  extract_classes "$dir" "$TEST_CLASSES_DIR"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    echo "aapt.sh: warning: resources of test-scope $(basename "$aar") are not merged" >&2
  fi
done < <(read_list "$AAR_DIR/test-aars.txt")

# R packages: every library package, then the app's extra ones (deduplicated, order kept)
IFS=':' read -r -a app_extra <<< "$EXTRA_PACKAGES"
extra="$(printf '%s\n' "${packages[@]}" "${app_extra[@]}" | sed '/^$/d' | awk '!seen[$0]++' | paste -sd: -)"

rm -rf "$GEN_DIR"; mkdir -p "$GEN_DIR"
set -x
"$AAPT" package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN_DIR" \
  -F "$BUILD_DIR/resources.ap_"
