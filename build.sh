#!/bin/bash
set -e
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'build/lib/[artifact]-[revision].[ext]' -warn
cap=node_modules/@capacitor/android/capacitor/src/main
cp=$(ls build/lib/*.jar | tr '\n' :)
for aar in build/lib/*.aar; do
  d=build/${aar##*/}
  unzip -qo $aar -d $d
  cp=$cp$d/classes.jar:
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
done
aapt2 compile --dir $cap/res -o build/capacitor.zip
aapt2 compile --dir src/main/res -o build/app.zip
aapt2 link -o build/app.apk -I build/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml build/*.zip \
  -A src/main/assets -A $cap/assets --java build/gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
javac -d build/classes -cp $cp $(find src/main/java $cap/java build/gen ${1:+src/test/java} -name '*.java')
[ "$1" != test ] || java -cp build/classes:src/test/resources:$cp org.junit.runner.JUnitCore com.alrovio.connect.MainActivityTest
