#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after dependency:build-classpath has
# written the AARs' paths to target/aars.txt. $1 = the test class path (ASM, for Jetify.java).
#  1. unzip each AAR into target/aar/<name>/ (once), jetify its classes.jar if it refers
#     to support-library classes, and unzip classes.jar (+ libs/*.jar) into target/classes,
#     which is on both the compile and the test class path;
#  2. run aapt over src/main/res + every AAR's res/, writing R.java for the app package,
#     for every AAR's package and for the app's module packages, and target/resources.ap_
#     for Robolectric;
#  3. give the modules that bind views through ButterKnife's R2 their copy of R, as
#     ButterKnife's Gradle plugin does.
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=target
mkdir -p $T/aar $T/classes

IFS=: read -ra aars < $T/aars.txt || true   # (no trailing newline: read returns 1)
new=() support=()
for f in "${aars[@]}"; do
  d=$T/aar/$(basename "$f" .aar)
  [ -e $d/.done ] && continue
  rm -rf $d && unzip -qo "$f" -d $d
  new+=($d)
  # aapt v1 lacks AAPT2's <id name=".."/> shorthand (lifecycle 2.3+, savedstate 1.1+)
  [ -d $d/res ] && find $d/res -path '*/values*/*.xml' \
      -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
  # (no grep -q: under pipefail unzip's SIGPIPE would turn a match into a failure)
  if [ -f $d/classes.jar ] && unzip -p $d/classes.jar | grep -a android/support/v4/app/ >/dev/null; then
    support+=($d/classes.jar)
  fi
done
[ ${#support[@]} -gt 0 ] && java -cp "$1" src/build/Jetify.java "${support[@]}"
for d in "${new[@]}"; do
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  touch $d/.done
done

res=() pkgs=()
for f in "${aars[@]}"; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d $d/res ] && res+=(-S $d/res)
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)")
done
# the app's modules: one APK, one resource table, an R in each package that imports one
r2=(com.h3c.magic.router com.h3c.magic.login com.h3c.magic.smartdev com.h3c.magic.message)
pkgs+=(com.h3c.magic.app com.h3c.magic.commonres com.h3c.magic.commonsdk "${r2[@]}"
       com.example.h3c_magic_flutter_module)

# -S order is precedence: the app's res first, then the AARs' in dependency order.
rm -rf $T/r.new && mkdir -p $T/r.new   # (aapt does not create -J)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I $FRAMEWORK -J $T/r.new \
  --extra-packages "$(printf "%s\n" "${pkgs[@]}" | sort -u | paste -sd:)" \
  -F $T/resources.ap_
for p in "${r2[@]}"; do
  d=$T/r.new/${p//.//}
  sed 's/public final class R {/public final class R2 {/' $d/R.java > $d/R2.java
done
# replace only R files that changed, so an unchanged build does not recompile
cd $T/r.new
for f in $(find . -name 'R.java' -o -name 'R2.java'); do
  cmp -s $f ../generated-sources/r/$f || { mkdir -p ../generated-sources/r/${f%/*}; cp $f ../generated-sources/r/$f; }
done
