#!/usr/bin/env bash
# Compiles the whole of src/main/java (ignoring build/excluded.txt; only build/never-built.txt stays out)
# into a separate target folder and lists the errors by file and by part in target/errors/.
# The build first (kapt's Hilt classes into target/classes), then the whole tree without kapt: kapt's stubs of the
# decompiler fragments crash its compiler, and the whole tree's errors stop kotlinc before it generates code.
set -u
cd "$(dirname "$0")/.." && mkdir -p target
ls target/classes/mobile/kraken/android/Hilt_OctopusApp.class >/dev/null 2>&1 || mvn -B -q compile > target/build.log 2>&1
mvn -B compile -Dkapt.phase=none -Dsrc.excludes.file="$PWD/build/never-built.txt" -Dincluded.src="$PWD/target/whole-tree-src" \
  -Dkotlin.compiler.incremental=false > target/whole-tree.log 2>&1
python3 build/errors_by_file.py target/whole-tree.log
