#!/usr/bin/env bash
# Run by the pom in target/: unpacks each AAR (its classes into target/classes), then Debian's aapt
# makes R for the app and the libraries, and the resource apk that Robolectric reads.
set -e
base=$1
mkdir -p classes gen test-classes/com/android/tools
res=; packages=
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes; fi
  if [ -d "$dir/res" ]; then
    # aapt v1 does not know the <id> tag.
    if [ -f "$dir/res/values/values.xml" ]; then sed -i 's/<id /<item type="id" /g' "$dir/res/values/values.xml"; fi
    res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M "$base/src/main/AndroidManifest.xml" -A "$base/src/main/assets" -S "$base/src/main/res" $res \
  --extra-packages "${packages#:}" -J gen -F app.ap_
echo "android_resource_apk=$PWD/app.ap_" > test-classes/com/android/tools/test_config.properties
