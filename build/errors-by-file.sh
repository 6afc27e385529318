#!/usr/bin/env bash
# Compiles the whole of src/main/java (ignoring build/excluded.txt; only build/never-built.txt stays out)
# into a separate target folder and lists the errors by file and by part in target/errors/.
set -u
cd "$(dirname "$0")/.." && mkdir -p target
mvn -B compile -Dsrc.excludes.file="$PWD/build/never-built.txt" -Dincluded.src="$PWD/target/whole-tree-src" \
  -Dkotlin.compiler.incremental=false > target/whole-tree.log 2>&1
python3 build/errors_by_file.py target/whole-tree.log
