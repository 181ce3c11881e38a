#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs that it copied to target/aar (their classes join
# target/classes, or target/test-classes for androidx.test's), links the app's resources and theirs
# with aapt into R.java and target/resources.apk, and tells Robolectric where they are.
set -euo pipefail
T=target
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
RES=(-S src/main/res) PKGS=()
for aar in "$T"/aar/*.aar; do
	name=$(basename "$aar" .aar) dir="$T/aar/x/$name"
	unzip -qo "$aar" -d "$dir"
	case "$name" in androidx.test*) classes="$T/test-classes" ;; *) classes="$T/classes" ;; esac
	if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$classes"; fi
	if [ -d "$dir/res" ]; then RES+=(-S "$dir/res"); fi
	PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets \
	-I /usr/share/android-framework-res/framework-res.apk \
	--extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$T/generated-sources/r" -F "$T/resources.apk"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=dorrinix.online.ketabton
PROPS
