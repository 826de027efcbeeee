#!/usr/bin/env bash
# Puts the AndroidX AARs on the class path and makes R with aapt (Maven itself reads no AAR).
# Run by pom.xml in generate-sources, from the project root.
set -euo pipefail
t=target; [ -f $t/android.done ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml tools/android.sh -newer $t/android.done)" ] && exit 0
main="compose.ui:ui compose.ui:ui-geometry compose.ui:ui-graphics compose.ui:ui-text compose.ui:ui-unit
compose.ui:ui-util compose.ui:ui-tooling compose.ui:ui-tooling-data compose.ui:ui-tooling-preview
compose.runtime:runtime compose.runtime:runtime-saveable compose.foundation:foundation
compose.foundation:foundation-layout compose.animation:animation compose.animation:animation-core
compose.material:material compose.material:material-ripple"
main=$(for a in $main; do echo "$a-android:1.7.6"; done)
main="$main activity:activity:1.9.3 activity:activity-compose:1.9.3 fragment:fragment:1.8.5
fragment:fragment-ktx:1.8.5 lifecycle:lifecycle-runtime-android:2.8.7 lifecycle:lifecycle-viewmodel-android:2.8.7
lifecycle:lifecycle-runtime-compose-android:2.8.7 lifecycle:lifecycle-livedata-core:2.8.7
lifecycle:lifecycle-viewmodel-savedstate:2.8.7 core:core:1.13.1 core:core-ktx:1.13.1 savedstate:savedstate:1.2.1
annotation:annotation-experimental:1.4.1 arch.core:core-runtime:2.2.0 constraintlayout:constraintlayout:2.2.1
customview:customview:1.0.0 customview:customview-poolingcontainer:1.0.0 tracing:tracing:1.1.0
databinding:viewbinding:8.7.2 emoji2:emoji2:1.3.0 loader:loader:1.0.0"
test="compose.ui:ui-test-android:1.7.6 compose.ui:ui-test-junit4-android:1.7.6 test:core:1.7.0 test:monitor:1.8.0
test.ext:junit:1.3.0 test.espresso:espresso-core:3.7.0 test.espresso:espresso-idling-resource:3.7.0"
fetch() { # $1: folder, rest: group (less "androidx."):artifact:version
  local d=$t/$1; shift; mkdir -p $d
  { echo "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>$(basename $d)</artifactId><version>1</version><dependencies>"
    for c in "$@"; do IFS=: read g a v <<<"$c"
      echo "<dependency><groupId>androidx.$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done; echo "</dependencies></project>"; } > $d/pom.xml
  mvn -q -f $d/pom.xml dependency:copy-dependencies -DoutputDirectory=aar
}
fetch main-aars $main; fetch test-aars $test
res=(); pkgs=()
for d in main-aars:classes test-aars:test-classes; do
  for aar in $t/${d%:*}/aar/*.aar; do
    x=${aar%.aar}; unzip -qo "$aar" -d "$x"; unzip -qo "$x/classes.jar" -d $t/${d#*:}
    [ -d "$x/res" ] || continue
    res+=(-S "$x/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    v="$x/res/values/values.xml"; [ -f "$v" ] && sed -i -E -e 's/name="android:lStar"/name="android_lStar" format="float"/' \
      -e 's/<id name=/<item type="id" name=/' -e 's/<attr format="[a-z|]+" name="android:/<attr name="android:/' "$v"
  done
done
mkdir -p $t/gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/gen -F $t/app.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
touch $t/android.done
