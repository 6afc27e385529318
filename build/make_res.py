#!/usr/bin/env python3
"""Writes the app's resources that the code names and src/main/res lacks, in their plainest working form.

Usage (from the project root): python3 build/make_res.py
- build/r-packages.txt: every own package whose code uses an R class (by import, or its own package's R);
  aapt makes R in each of them from the one resource set (pom.xml: --extra-packages).
- strings and plurals: text made from the resource name, with one %N$s per format argument that the call
  sites pass; drawables: a small solid PNG in a colour of its own; raw: a Lottie animation of one solid
  square; fonts: a copy of the machine's DejaVu Sans; xml: an empty remote-config defaults map.
Entries already in src/main/res are left as they are.
"""
import os
import re
import shutil
import struct
import zlib
import hashlib
from collections import defaultdict

SRC = "src/main/java"
RES = "src/main/res"
ref_re = re.compile(r"(?<![\w.])R\.(string|plurals|drawable|raw|font|xml)\.([A-Za-z0-9_]+)")
import_re = re.compile(r"^import ([\w.]+)\.R;?\s*$", re.M)
package_re = re.compile(r"^package ([\w.]+)", re.M)


def format_args(text, end):
    """Counts the arguments after a resource reference inside stringResource(...)/getString(...)."""
    depth, args, i = 0, 0, end
    while i < len(text):
        c = text[i]
        if c in "([{":
            depth += 1
        elif c in ")]}":
            if depth == 0:
                return args
            depth -= 1
        elif c == "," and depth == 0:
            args += 1
        i += 1
    return args


def words(name):
    text = re.sub(r"([a-z0-9])([A-Z])", r"\1 \2", name).replace("_", " ").strip()
    return (text[:1].upper() + text[1:].lower()) if text else name


def png(path, rgb):
    w = h = 24
    raw = b"".join(b"\0" + bytes(rgb) * w for _ in range(h))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF)
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def colour(name):
    d = hashlib.md5(name.encode()).digest()
    return (40 + d[0] % 160, 40 + d[1] % 160, 40 + d[2] % 160)


LOTTIE = ('{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[{"ty":1,"ind":1,"ip":0,"op":30,"st":0,'
          '"sw":100,"sh":100,"sc":"#%02x%02x%02x","ks":{"o":{"a":0,"k":100},"r":{"a":0,"k":0},"p":{"a":0,"k":[50,50,0]},'
          '"a":{"a":0,"k":[50,50,0]},"s":{"a":0,"k":[100,100,100]}}}]}\n')


def existing(kind):
    names = set()
    for d in os.listdir(RES) if os.path.isdir(RES) else []:
        if d.split("-")[0] == "values":
            for f in os.listdir(os.path.join(RES, d)):
                names |= {(k, n) for k, n in re.findall(r'<(string|plurals)\s+name="([^"]+)"', open(os.path.join(RES, d, f)).read())}
        elif d.split("-")[0] == kind:
            names |= {(kind, os.path.splitext(f)[0]) for f in os.listdir(os.path.join(RES, d))}
    if kind == "drawable" and os.path.exists(os.path.join(RES, "values", "generated_drawables.xml")):
        names |= {(kind, n) for n in re.findall(r'<item name="([^"]+)" type="drawable"', open(os.path.join(RES, "values", "generated_drawables.xml")).read())}
    return {n for k, n in names if k == kind}


def main():
    packages, refs, nargs = set(), defaultdict(set), defaultdict(int)
    for root, _, files in os.walk(SRC):
        for f in files:
            if not f.endswith((".kt", ".java")):
                continue
            text = open(os.path.join(root, f), encoding="utf-8", errors="replace").read()
            found = list(ref_re.finditer(text))
            imports = import_re.findall(text)
            packages.update(p for p in imports if p != "android")
            if found and not imports:
                m = package_re.search(text)
                if m:
                    packages.add(m.group(1))
            for m in found:
                refs[m.group(1)].add(m.group(2))
                if m.group(1) in ("string", "plurals"):
                    before = text[max(0, m.start() - 40):m.start()]
                    if re.search(r"(stringResource|getString|StringResource|getQuantityString)\(\s*$", before):
                        n = format_args(text, m.end())
                        if m.group(1) == "plurals":
                            n -= 1
                        nargs[(m.group(1), m.group(2))] = max(nargs[(m.group(1), m.group(2))], n)
    packages.discard("app.resources")  # the manifest's package: aapt makes its R anyway
    with open("build/r-packages.txt", "w") as f:
        f.write("\n".join(sorted(packages)) + "\n")
    os.makedirs(os.path.join(RES, "values"), exist_ok=True)

    def text_of(kind, name):
        n = nargs[(kind, name)]
        return words(name) + "".join(" %%%d$s" % (i + 1) for i in range(max(n, 0)))

    strings = sorted(refs["string"] - existing("string"))
    plurals = sorted(refs["plurals"] - existing("plurals"))
    if strings or plurals:
        with open(os.path.join(RES, "values", "generated_strings.xml"), "w") as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- made by build/make_res.py from the names the code uses -->\n<resources>\n')
            for name in strings:
                f.write('    <string name="%s" formatted="false">%s</string>\n' % (name, text_of("string", name)))
            for name in plurals:
                t = text_of("plurals", name)
                f.write('    <plurals name="%s">\n        <item quantity="one">%s</item>\n        <item quantity="other">%s</item>\n    </plurals>\n' % (name, t, t))
            f.write("</resources>\n")
    aliases = []
    for kind, folder, ext in (("drawable", "drawable", ".png"), ("raw", "raw", ".json"), ("font", "font", ".ttf"), ("xml", "xml", ".xml")):
        for name in sorted(refs[kind] - existing(kind)):
            os.makedirs(os.path.join(RES, folder), exist_ok=True)
            path = os.path.join(RES, folder, name + ext)
            if kind == "drawable" and not re.fullmatch(r"[a-z0-9_]+", name):
                # a file resource's name takes only [a-z0-9_]: the PNG gets a snake_case name and an alias
                snake = re.sub(r"([a-z0-9])([A-Z])", r"\1_\2", name).lower()
                png(os.path.join(RES, folder, snake + ext), colour(name))
                aliases.append('    <item name="%s" type="drawable">@drawable/%s</item>\n' % (name, snake))
            elif kind == "drawable":
                png(path, colour(name))
            elif kind == "raw":
                open(path, "w").write(LOTTIE % colour(name))
            elif kind == "font":
                shutil.copy("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf", path)
            else:
                open(path, "w").write('<?xml version="1.0" encoding="utf-8"?>\n<defaultsMap />\n')
    if aliases:
        with open(os.path.join(RES, "values", "generated_drawables.xml"), "w") as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "".join(aliases) + "</resources>\n")
    print("packages %d, strings %d, plurals %d, drawables %d" % (len(packages), len(strings), len(plurals), len(refs["drawable"])))


if __name__ == "__main__":
    main()
