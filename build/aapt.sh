# Runs from Maven before compile: unpacks the AARs that Maven copied to target/aar, puts their
# classes on the class path and compiles the app's resources with theirs through Debian's aapt
# into R (app and library packages) and the resources file that Robolectric reads.
set -e
t=$PWD/target; res=(-S src/main/res); pkgs=
mkdir -p $t/aars $t/r $t/classes $t/test-classes/com/android/tools
for f in $t/aar/*.aar; do
  d=$t/aars/$(basename $f .aar); unzip -qo $f -d $d
  case $f in *androidx.test.*) out=$t/test-classes;; *) out=$t/classes;; esac
  unzip -qo $d/classes.jar -d $out
  [ -d $d/res ] && res+=(-S $d/res)
  [ -s $d/R.txt ] && pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' $t/aars/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/resources.ap_ --extra-packages ${pkgs#:}
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.obvoria\n' \
  $PWD/src/main/AndroidManifest.xml $t/resources.ap_ > $t/test-classes/com/android/tools/test_config.properties
