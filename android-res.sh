#!/usr/bin/env bash
# Run by Maven in generate-resources, after copy-dependencies has put the AARs in target/aar/main
# and target/aar/test. It does an Android build's part: unpacks each AAR and puts its classes on
# the main or test class path, then has Debian's aapt make R for the app and each library package,
# and the resource apk, with the libraries' resources, that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/target"
res=() packages=()
for aar in aar/*/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "../$(basename "$aar")")
    out=classes; [[ $aar == aar/test/* ]] && out=test-classes
    mkdir -p "$out" && (cd "$out" && jar xf "../$dir/classes.jar")
    [[ $out == classes ]] || continue
    [[ -d $dir/res ]] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
rm -rf r && mkdir -p r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
    -J r -F app.ap_
javac --release 17 -d classes $(find r -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$(realpath ../src/main/AndroidManifest.xml)" \
    "$PWD/app.ap_" > test-classes/com/android/tools/test_config.properties
