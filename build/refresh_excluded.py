#!/usr/bin/env python3
"""Recomputes build/excluded.txt: the files of src/main/java that stay out of the build.

Usage (from the project root, after `bash build/errors-by-file.sh`):
    python3 build/refresh_excluded.py
1. Every file with an error in the whole-tree compile (target/errors/by-file.tsv) is out, with the
   files of build/never-built.txt and the Java files that are out now (javac reports only once kotlinc
   passes, so they are brought back by hand).
2. `mvn compile` over the rest; the files it reports errors in go out too; again until it passes.
3. The list is written with a folder as `folder/**` where all the files below it are out.
"""
import os
import subprocess
from collections import defaultdict

SRC = "src/main/java"


def all_files():
    out = []
    for d, _, fs in os.walk(SRC):
        rel = os.path.relpath(d, SRC)
        out += [f if rel == "." else rel + "/" + f for f in fs if f.endswith((".kt", ".java"))]
    return sorted(out)


def matches(path, patterns):
    return any(path == p or (p.endswith("/**") and path.startswith(p[:-2])) for p in patterns)


def write(files, excluded, never):
    counts = defaultdict(lambda: [0, 0])
    for f in files:
        parts = f.split("/")[:-1]
        for i in range(1, len(parts) + 1):
            counts["/".join(parts[:i])][0] += 1
            counts["/".join(parts[:i])][1] += f in excluded
    full = {d for d, (n, e) in counts.items() if n == e}
    top = sorted(d for d in full if not any(d.startswith(x + "/") for x in full))
    lines = list(never) + [d + "/**" for d in top if not matches(d + "/", never)]
    lines += [f for f in sorted(excluded) if not any(f.startswith(d + "/") for d in top) and not matches(f, never)]
    with open("build/excluded.txt", "w") as out:
        out.write("\n".join(lines) + "\n")


def main():
    files = all_files()
    never = [l.strip() for l in open("build/never-built.txt") if l.strip()]
    current = [l.strip() for l in open("build/excluded.txt") if l.strip()]
    excluded = {l.split("\t")[1].strip() for l in open("target/errors/by-file.tsv") if "\t" in l}
    excluded |= {f for f in files if matches(f, never) or (f.endswith(".java") and matches(f, current))}
    while True:
        write(files, excluded, never)
        subprocess.run("rm -rf target/classes; mvn -B compile > target/refresh.log 2>&1; python3 build/errors_by_file.py target/refresh.log",
                       shell=True, check=False, stdout=subprocess.DEVNULL)
        failing = {l.split("\t")[1].strip() for l in open("target/errors/by-file.tsv") if "\t" in l}
        print("%d files fail" % len(failing), flush=True)
        if not failing:
            break
        if failing <= excluded:
            raise SystemExit("errors outside the files this list can leave out: see target/refresh.log")
        excluded |= failing
    print("%d of %d files in the build" % (len(files) - len(excluded), len(files)))


if __name__ == "__main__":
    main()
