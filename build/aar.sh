#!/usr/bin/env bash
# Puts the classes of the AARs that Maven copied to target/aars on the class paths (Robolectric's
# own into target/test-classes) and runs aapt once over the app's and the libraries' resources:
# R.java for the compiler, and the resource package that Robolectric reads.
set -euo pipefail
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/aar-res
res=(-S src/main/res)
for aar in $t/aars/*.aar; do
    name=$(basename "$aar" .aar)
    out=$t/classes
    case $name in androidx.test*) out=$t/test-classes ;; esac
    rm -rf "$t/aar-res/$name" && mkdir "$t/aar-res/$name"
    unzip -qo "$aar" classes.jar 'libs/*.jar' 'res/*' -d "$t/aar-res/$name" 2>/dev/null || true
    for jar in "$t/aar-res/$name"/classes.jar "$t/aar-res/$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ -d "$t/aar-res/$name/res" ] && res+=(-S "$t/aar-res/$name/res")
done
aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
    -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.gmail.wesoftlab.beclever
PROPS
