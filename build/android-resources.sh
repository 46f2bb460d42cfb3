#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpacks the AARs onto the class path, runs
# Debian's aapt over the app's and the AARs' resources to make R and the resource package, and
# writes Robolectric's test_config.properties. Run by exec-maven-plugin in generate-sources.
set -euo pipefail
FRAMEWORK_RES="$1"
cd "$(dirname "$0")/.."
T="$PWD/target"
AARS="$T/aars"
GEN="$T/generated-sources/r"
mkdir -p "$AARS" "$T/classes" "$T/test-classes/com/android/tools"

command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }

unpack() {  # $1 = aar, $2 = class output folder; echoes the unpacked folder
  local dir="$AARS/$(basename "$1" .aar)"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt 10 rejects bare <id> items, format= on android: attrs in styleables, and @id/ used
      # before its declaration in layouts.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
  done
  echo "$dir"
}

main_aars=$(tr ':' '\n' < "$T/aars-main.txt" | grep . || true)
test_aars=$(tr ':' '\n' < "$T/aars-test.txt" | grep . || true)

res_args=()
packages=()
for aar in $main_aars; do
  dir=$(unpack "$aar" "$T/classes")
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
for aar in $test_aars; do
  echo "$main_aars" | grep -qxF "$aar" || unpack "$aar" "$T/test-classes" >/dev/null
done

rm -rf "$GEN"; mkdir -p "$GEN"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$FRAMEWORK_RES" -J "$GEN" -F "$T/resources.ap_"

# One full R for the app, its nested classes made extendable (their fields stay static final, so
# switch on R.id still compiles); each library package gets an R whose classes extend the app's.
APP_R="$GEN/xin/lv/jiance/R.java"
sed -i -E 's/public static final class ([a-z]+) \{/public static class \1 {/' "$APP_R"
kinds=$(sed -n -E 's/^    public static class ([a-z]+) \{/\1/p' "$APP_R")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$pkg" = xin.lv.jiance ] && continue
  out="$GEN/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for k in $kinds; do echo "  public static class $k extends xin.lv.jiance.R.$k {}"; done
    echo "}"
  } > "$out"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=xin.lv.jiance
EOF
