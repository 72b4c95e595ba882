#!/usr/bin/env bash
# Does the Android build's part that Maven lacks: unpacks the AARs, puts the app's AAR classes into
# the class output, and compiles src/main/res with the AARs' res through Debian's aapt into
# target/resources.ap_ and R for the app and every AAR package.
set -euo pipefail
aars=$1
test_aars=$2
target=$3
framework=/usr/share/android-framework-res/framework-res.apk
for aar in "$aars"/*.aar "$test_aars"/*.aar; do
    rm -rf "${aar%.aar}" && mkdir -p "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"
done
mkdir -p "$target/classes" "$target/generated-sources/r"
res=(-S src/main/res)
packages=()
for aar in "$aars"/*/; do
    (cd "$target/classes" && jar xf "$aar/classes.jar")
    if [ -d "$aar/res" ]; then
        # aapt reads no <id name="x"/> tag in values files.
        find "$aar/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$aar/res")
    fi
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
