#!/bin/bash
# Before the tests: unpacks the classes of the AAR $1, then packs the resources with aapt.
set -e
mkdir -p target/monitor && (cd target/monitor && jar xf "$1" classes.jar)
npm install --legacy-peer-deps
rm -rf target/res && cp -r src/main/res target/res
for f in node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf \
    node_modules/@react-navigation/elements/lib/module/assets/*-{icon,mask}.png; do
  case $f in *.ttf) d=raw ;; *) d=drawable ;; esac
  cp "$f" target/res/$d/$(echo "${f%.*}" | tr -d @- | tr / _ | tr A-Z a-z).${f##*.}
done
awk 'BEGIN { print "<resources>" } / class / { t = $5 }
  / int / { n = $4; if (t == "style") gsub(/_/, ".", n); sub(/;/, "", $6)
    print "<public type=\"" t "\" name=\"" n "\" id=\"" $6 "\"/>" }
  END { print "</resources>" }' src/main/java/com/prinolix/rtnsionmobileapp/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
