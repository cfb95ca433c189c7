#!/bin/bash
# Stages the sources (src/main/java less the files named in build/exclude.txt), unpacks the AARs
# that Maven fetched, makes R.java for the app, core.library.com and each AAR package with aapt,
# and writes the resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
T=target; A=$T/aar; S=$T/staged-src
mkdir -p $S $T/generated-sources/r $T/aar-classes $T/classes $T/test-classes/com/android/tools
rsync -a --delete --exclude-from=<(grep -v '^#' build/exclude.txt | sed '/^$/d; s|^|/|') src/main/java/ $S/
RES="-S src/main/res"; PKGS="core.library.com"
for f in $A/*.aar; do
  d=${f%.aar}; mkdir -p $d; unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/aar-classes
  if [ -d $d/res ]; then
    sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' $d/res/values/values.xml 2>/dev/null || true
    RES="$RES -S $d/res"
  fi
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
cp -r $T/aar-classes/. $T/classes/
for f in $T/aar-test/*.aar; do
  [ -f $A/$(basename $f) ] && continue
  unzip -qo $f classes.jar -d $T/t && unzip -qo $T/t/classes.jar -d $T/test-classes && rm -r $T/t || true
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml $RES \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ --extra-packages "$PKGS"
printf 'android_resource_apk=%s\nandroid_custom_package=elvivan.ai\n' "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
