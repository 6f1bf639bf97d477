#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): what the Android Gradle plugin would do.
#  1. unpacks every AAR dependency and puts its classes on the class path (target/classes);
#  2. links the app's resources (src/main/res) with every AAR's res/ and assets/ using Debian's aapt2,
#     pinning every resource that the committed R.java files name to its committed id;
#  3. compiles R classes for the library packages that have no committed R;
#  4. writes the config Robolectric reads to find the linked resources.
# Usage: android-build.sh <basedir> <android-all.jar> <framework-res.apk>
set -euo pipefail
base=$1; android_all=$2; framework=$3
t=$base/target
aars=$t/aar-files; un=$t/aar; flat=$t/res-flat; gen=$t/r-gen
mkdir -p "$un" "$flat" "$t/classes" "$t/test-classes/com/android/tools"
manifest=$base/src/main/AndroidManifest.xml
app_pkg=com.evvatec.soundrecorder
committed_r=$(cd "$base/src/main/java" && find . -name R.java | sed 's|^\./||; s|/R.java$||; s|/|.|g')

# inputs unchanged since the last run: nothing to do
stamp=$( (cd "$base" && find src/main/res src/main/AndroidManifest.xml src/main/assets scripts -type f 2>/dev/null | sort | xargs cat; ls "$aars") | md5sum | cut -d' ' -f1)
if [ -f "$t/classes/.android-build" ] && [ "$(cat "$t/classes/.android-build")" = "$stamp" ] && [ -f "$t/resources.ap_" ]; then
  echo "android-build: up to date"; exit 0
fi
rm -f "$t/classes/.android-build"

# 1. AARs: classes on the class path, res compiled once per AAR version.
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  d=$un/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$d/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$d/classes"; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # this aapt2 predates <macro>: inline each @macro/NAME with its value and drop the definitions
      if grep -rqs "<macro " "$d/res"; then
        perl -0 -i -e '
          my %m; my @files = @ARGV; my %text;
          for my $f (@files) { local $/; open my $h, "<", $f or die; $text{$f} = <$h>; close $h;
            while ($text{$f} =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) { $m{$1} = $2 } }
          for my $f (@files) { my $s = $text{$f};
            $s =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
            for (1..3) { $s =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge }
            open my $h, ">", $f or die; print $h $s; close $h }' $(grep -rls "macro" "$d/res")
      fi
      aapt2 compile --dir "$d/res" -o "$flat/$name.zip"
    fi
    touch "$d/.done"
  fi
  [ -d "$d/classes" ] && cp -r "$d/classes/." "$t/classes/"
done

# 2a. API 30+ public framework resources that the API 29 framework-res.apk lacks, at their real ids,
#     read from android-all's android.R classes (libraries reference e.g. android:attr/lStar).
extra=$t/framework-extra.apk
if [ ! -f "$extra" ]; then
  fx=$t/framework-extra; rm -rf "$fx"; mkdir -p "$fx/res/values"
  aapt dump resources "$framework" | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\): flags=0x4.*/\1/p' | sort -u > "$fx/have.txt"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for type in attr color dimen drawable id integer string style bool array anim interpolator layout; do
      javap -constants -cp "$android_all" "android.R\$$type" 2>/dev/null |
        sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(-\{0,1\}[0-9]*\);/\1 \2/p' |
        while read -r n id; do
          [ "$type" = style ] && n=${n//_/.}
          grep -qx "$type/$n" "$fx/have.txt" && continue
          hex=$(printf '0x%08x' "$id")
          echo "  <public type=\"$type\" name=\"$n\" id=\"$hex\"/>"
          case $type in
            attr) echo "  <attr name=\"$n\" format=\"reference|string|color|dimension|boolean|integer|float|fraction|enum|flags\"/>";;
            color) echo "  <color name=\"$n\">#ff808080</color>";;
            dimen) echo "  <dimen name=\"$n\">0dp</dimen>";;
            drawable) echo "  <drawable name=\"$n\">#00000000</drawable>";;
            id) echo "  <item type=\"id\" name=\"$n\"/>";;
            integer) echo "  <integer name=\"$n\">0</integer>";;
            bool) echo "  <bool name=\"$n\">false</bool>";;
            string) echo "  <string name=\"$n\">$n</string>";;
            style) echo "  <style name=\"$n\"/>";;
            array) echo "  <array name=\"$n\"/>";;
            *) echo "  <item type=\"$type\" name=\"$n\">#00000000</item>";;
          esac
        done
    done
    echo '</resources>'
  } > "$fx/res/values/public.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$fx/AndroidManifest.xml"
  aapt2 compile --dir "$fx/res" -o "$fx/res.zip"
  aapt2 link -I "$framework" --manifest "$fx/AndroidManifest.xml" -o "$extra" "$fx/res.zip"
fi

# 2b. the app's resources and assets, AARs first so the app's own win
rm -f "$flat/app.zip"
[ -d "$base/src/main/res" ] && aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
assets=$t/assets; rm -rf "$assets"; mkdir -p "$assets"
for d in "$un"/*/assets; do [ -d "$d" ] && cp -r "$d/." "$assets/"; done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$assets/"
libs=(); for z in "$flat"/*.zip; do [ "$(basename "$z")" != app.zip ] && libs+=(-R "$z"); done
[ -f "$flat/app.zip" ] && libs+=(-R "$flat/app.zip")
pkgs=$(for m in "$un"/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done | sort -u)
extra_pkgs=$(printf '%s\n' $pkgs org.priroto.commons | grep -vxF -e "$app_pkg" | paste -sd: -)
# the API 29 framework knows no foregroundServiceType "microphone": aapt2 links a copy without it
sed 's/ android:foregroundServiceType="[^"]*"//' "$manifest" > "$t/link-manifest.xml"
link=(aapt2 link -I "$framework" -I "$extra" --manifest "$t/link-manifest.xml" --auto-add-overlay --no-version-vectors
      "${libs[@]}")

# first link: the real resource names, to join the committed R fields (dots became underscores) on
"${link[@]}" --emit-ids "$t/ids-all.txt" -o "$t/resources-first.ap_"
ids=$t/stable-ids.txt; : > "$ids"
for p in $committed_r; do
  f=$base/src/main/java/${p//.//}/R.java
  awk '/public (static final|final static) class/ {split($0,a,"class "); split(a[2],b," "); type=b[1]}
       /public static int [A-Za-z0-9_]+ = [0-9]+;/ {n=$4; v=$6; sub(";","",v); print type, n, v}' "$f"
done | sort -u | awk -v app="$app_pkg" 'NR==FNR { split($1,a,":"); split(a[2],b,"/"); k=b[1] " " b[2]; gsub(/\./,"_",k); names[k]=a[2]; next }
  { k=$1 " " $2; if (k in names) printf "%s:%s = 0x%08x\n", app, names[k], $3 }' "$t/ids-all.txt" - | sort -u > "$ids"
committed_total=$(for p in $committed_r; do grep -cE 'public static int [A-Za-z0-9_]+ = [0-9]+;' "$base/src/main/java/${p//.//}/R.java"; done | awk '{s+=$1} END{print s}')
echo "android-build: pinned $(wc -l < "$ids") resources at committed ids ($committed_total committed R fields, $(cut -d' ' -f3 "$ids" | sort -u | wc -l) distinct ids)"

rm -rf "$gen"; mkdir -p "$gen"
"${link[@]}" --stable-ids "$ids" --emit-ids "$t/ids-got-all.txt" --java "$gen" --extra-packages "$extra_pkgs" \
  -A "$assets" --output-text-symbols "$t/R.txt" -o "$t/resources.ap_"
# every pinned id must have held
awk '{print $1, $3}' "$ids" | sort > "$t/ids-want.txt"
sort "$t/ids-got-all.txt" | awk '{print $1, $3}' | comm -23 "$t/ids-want.txt" - > "$t/ids-moved.txt" || true
if [ -s "$t/ids-moved.txt" ]; then echo "android-build: committed ids not kept:"; cat "$t/ids-moved.txt"; exit 1; fi

# 3. R classes of the packages without a committed R
for p in $committed_r; do rm -f "$gen/${p//.//}/R.java"; done
find "$gen" -name R.java > "$t/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$t/classes" @"$t/r-sources.txt"

# 4. Robolectric's view of the app
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$t/resources.ap_
android_merged_assets=$assets
android_custom_package=$app_pkg
EOF
echo "$stamp" > "$t/classes/.android-build"
