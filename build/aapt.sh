# Puts each AAR's classes on the class path and makes R and the resource table with Debian's aapt.
# Arguments: the app's package, the main AARs, the test AARs (colon-separated).
set -e
T=target; G=$T/generated-sources/r; S=; P=
mkdir -p $G $T/aar $T/classes $T/test-classes/com/android/tools
for a in ${2//:/ }; do
  d=$T/aar/$(basename $a .aar); unzip -qo $a -d $d; unzip -qo $d/classes.jar -d $T/classes
  if [ -d $d/res ]; then S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"; fi
done
for a in ${3//:/ }; do unzip -p $a classes.jar > $T/t.jar; unzip -qo $T/t.jar -d $T/test-classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S --extra-packages ${P#:} \
  -I /usr/share/android-framework-res/framework-res.apk -J $G -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" "$1" > $T/test-classes/com/android/tools/test_config.properties
