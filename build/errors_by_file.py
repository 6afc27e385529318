#!/usr/bin/env python3
"""Lists the compile errors of a Maven log by file and by part.

Usage: python3 build/errors_by_file.py target/whole-tree.log
Writes target/errors/by-file.tsv (errors, file), target/errors/all.txt and target/errors/part-N.txt
(the parts and their folders come from ../shared/analysis/parts.tsv).
"""
import collections
import os
import re
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC_ROOTS = ["target/included-src/", "target/whole-tree-src/", "src/main/java/"]
line_re = re.compile(r"^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java)):\[?(\d+)[,:](\d+)\]?:? (.*)$")


def rel(path):
    p = os.path.relpath(path, ROOT)
    for root in SRC_ROOTS:
        if p.startswith(root):
            return p[len(root):]
    return p


def part_of(folders, path):
    folder = os.path.dirname(path)
    best, best_len = "?", -1
    for part, names in folders.items():
        for name in names:
            if name.endswith("/*"):
                hit = folder == name[:-2]
            else:
                hit = folder == name or folder.startswith(name + "/")
            if hit and len(name) > best_len:
                best, best_len = part, len(name)
    return best


def main():
    folders = {}
    parts_tsv = os.path.join(ROOT, "..", "shared", "analysis", "parts.tsv")
    if not os.path.exists(parts_tsv):  # a git worktree elsewhere: the shared/ beside the main checkout
        common = os.popen("git -C '%s' rev-parse --git-common-dir" % ROOT).read().strip()
        parts_tsv = os.path.join(os.path.dirname(os.path.abspath(os.path.join(ROOT, common))), "..", "shared", "analysis", "parts.tsv")
    if os.path.exists(parts_tsv):
        for row in open(parts_tsv).read().splitlines()[1:]:
            cols = row.split("\t")
            folders[cols[0]] = cols[5].split()
    errors = collections.defaultdict(list)
    for line in open(sys.argv[1], errors="replace"):
        m = line_re.match(line.rstrip("\n"))
        if m:
            errors[rel(m.group(1))].append("%s:%s:%s %s" % (rel(m.group(1)), m.group(2), m.group(3), m.group(4)))
    out = os.path.join(ROOT, "target", "errors")
    os.makedirs(out, exist_ok=True)
    # A built file whose only errors clash with a second copy of its class (out of the build) is not at fault.
    patterns = [l.strip() for l in open(os.path.join(ROOT, "build", "excluded.txt")) if l.strip()]
    out_of_build = lambda f: any(f == p or (p.endswith("/**") and f.startswith(p[:-2])) for p in patterns)
    clash = re.compile(r"redeclaration|conflicting overloads|overload resolution ambiguity", re.I)
    for path in [p for p in errors if not out_of_build(p) and all(clash.search(e) for e in errors[p])]:
        del errors[path]
    by_part = collections.defaultdict(list)
    with open(os.path.join(out, "by-file.tsv"), "w") as tsv, open(os.path.join(out, "all.txt"), "w") as all_txt:
        for path in sorted(errors):
            tsv.write("%d\t%s\n" % (len(errors[path]), path))
            all_txt.write("\n".join(errors[path]) + "\n")
            by_part[part_of(folders, path)].extend(errors[path])
    for part, lines in by_part.items():
        with open(os.path.join(out, "part-%s.txt" % part), "w") as f:
            f.write("\n".join(lines) + "\n")
    print("%d errors in %d files" % (sum(map(len, errors.values())), len(errors)))
    for part in sorted(by_part, key=lambda p: (len(p), p)):
        print("part %s: %d errors in %d files" % (part, len(by_part[part]), len({l.split(":")[0] for l in by_part[part]})))


if __name__ == "__main__":
    main()
