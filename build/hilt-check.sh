#!/usr/bin/env bash
# Checks the app's Hilt graph in about a minute, without the full build: kapt (Dagger's and Hilt's processors) over
# the files that carry Dagger or Hilt annotations, the files changed since HEAD and those of top-level typealiases
# (kapt reads no typealias from classes), with every other class read from
# target/classes (a full `mvn compile` must have run once). Prints Dagger's errors, then each missing binding.
# Output: target/hilt-check/ (log.txt, generated sources).
set -u
cd "$(dirname "$0")/.."
OUT=target/hilt-check; rm -rf $OUT/src $OUT/cls $OUT/stubs $OUT/incr; mkdir -p $OUT/src $OUT/cls $OUT/stubs $OUT/incr
cp_of() { # $1: pom dir, $2: output file
  [ -s "$2" ] || mvn -q -B -f "$1" dependency:build-classpath -Dmdep.outputFile="$PWD/$2" >/dev/null 2>&1; }
mkdir -p $OUT/poms/kc $OUT/poms/ap
cat > $OUT/poms/kc/pom.xml <<POM
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>t</groupId><artifactId>kc</artifactId><version>1</version>
<dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>2.2.21</version></dependency>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-annotation-processing-embeddable</artifactId><version>2.2.21</version></dependency></dependencies></project>
POM
cat > $OUT/poms/ap/pom.xml <<POM
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>t</groupId><artifactId>ap</artifactId><version>1</version>
<dependencies><dependency><groupId>com.google.dagger</groupId><artifactId>hilt-compiler</artifactId><version>2.57.2</version></dependency>
<dependency><groupId>com.google.dagger</groupId><artifactId>dagger-compiler</artifactId><version>2.57.2</version></dependency></dependencies></project>
POM
cp_of . $OUT/app.cp; cp_of $OUT/poms/kc $OUT/kc.cp; cp_of $OUT/poms/ap $OUT/ap.cp
{ grep -rlE "@(Module|InstallIn|EntryPoint|Inject|HiltAndroidApp|AndroidEntryPoint|Provides|Binds|IntoMap|ClassKey)\b" \
    src/main/java stubs/libraries --include=*.kt; grep -rl "^typealias" src/main/java --include=*.kt; git diff --name-only ${BASE:-HEAD} -- src/main/java | grep '\.kt$'; } | sort -u \
  | while read -r f; do
      [ -f "$f" ] || continue
      rel=${f#src/main/java/}
      new=$(git diff --name-only --diff-filter=A ${BASE:-HEAD} -- "$f"; git ls-files --others --exclude-standard -- "$f")
      [ -f "target/included-src/$rel" ] || [ "$rel" = "$f" ] || [ -n "$new" ] || continue   # files out of the build stay out
      echo "$f"
    done > $OUT/files.txt
KAPT=$(tr ':' '\n' < $OUT/kc.cp | grep kotlin-annotation-processing-embeddable)
AP=(); for j in $(tr ':' ' ' < $OUT/ap.cp); do AP+=(-P "plugin:org.jetbrains.kotlin.kapt3:apclasspath=$j"); done
# Hilt takes a root that target/classes already holds as processed and generates no component: hide those files meanwhile
HIDE=$PWD/$OUT/hidden; rm -rf $HIDE; mkdir -p $HIDE
( cd target/classes && find dagger/hilt/internal/processedrootsentinel/codegen dagger/hilt/internal/aggregatedroot/codegen \
    mobile/kraken/android -maxdepth 1 \( -name '_*.class' -o -name 'OctopusApp_*.class' -o -name 'DaggerOctopusApp_*.class' \) \
    2>/dev/null > $HIDE.txt; tar -cf - -T $HIDE.txt | tar -xf - -C $HIDE; xargs rm -f < $HIDE.txt )
trap 'cp -r $HIDE/. target/classes/' EXIT
java -Xmx8g -cp "$(cat $OUT/kc.cp)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -module-name kraken-android \
  -nowarn -Xcontext-parameters -opt-in=kotlin.time.ExperimentalTime -cp "target/classes:$(cat $OUT/app.cp)" -d $OUT/cls \
  -Xplugin="$KAPT" -P plugin:org.jetbrains.kotlin.kapt3:sources=$OUT/src -P plugin:org.jetbrains.kotlin.kapt3:classes=$OUT/cls \
  -P plugin:org.jetbrains.kotlin.kapt3:stubs=$OUT/stubs -P plugin:org.jetbrains.kotlin.kapt3:incrementalData=$OUT/incr \
  -P plugin:org.jetbrains.kotlin.kapt3:aptMode=stubsAndApt -P plugin:org.jetbrains.kotlin.kapt3:correctErrorTypes=true \
  "${AP[@]}" $(cat $OUT/files.txt) > $OUT/log.txt 2>&1
status=$?
grep "error:" $OUT/log.txt | grep -v "MissingBinding\|InjectProcessingStep" | sed -E 's/^[^ ]*error: //' | sort -u
grep -o "\[Dagger/MissingBinding\] [^ ]* cannot be provided" $OUT/log.txt | sort -u | sed 's/\[Dagger\/MissingBinding\] /missing: /; s/ cannot be provided//'
echo "kapt exit $status ($(wc -l < $OUT/files.txt) files; log: $OUT/log.txt)"
