#!/usr/bin/env python3
"""Writes the R classes that aapt v1 does not: the project's other R packages and
ButterKnife's R2 (copies of the app's R), and each library's R with just the
resources its own R.txt names, valued from the app's R.txt (as the Android
Gradle plugin does). Usage: rgen.py <app R.txt> <gen dir> [pkg=lib/R.txt ...]"""
import os
import re
import sys

APP_PKG = "com.example.shimaostaff"
COPIES = [("com.ck.internalcontrol", "R"), ("com.briroza.platform.common", "R"),
          ("com.briroza.platform.innerea", "R"), (APP_PKG, "R2"), ("com.ck.internalcontrol", "R2")]

app_txt, gen = sys.argv[1], sys.argv[2]
values = {}
for line in open(app_txt):
    typ, kind, name, val = line.rstrip("\n").split(" ", 3)
    values[(kind, name)] = (typ, val)

app_r = open(os.path.join(gen, *APP_PKG.split("."), "R.java")).read()
for pkg, cls in COPIES:
    text = app_r.replace("package %s;" % APP_PKG, "package %s;" % pkg, 1)
    text = text.replace("public final class R {", "public final class %s {" % cls, 1)
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, cls + ".java"), "w") as f:
        f.write(text)

libs = {}
for arg in sys.argv[3:]:
    pkg, txt = arg.split("=", 1)
    if pkg in (p for p, _ in COPIES) or pkg == APP_PKG:
        continue
    entries = libs.setdefault(pkg, {})
    for line in open(txt):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            entries.setdefault(parts[1], set()).add(parts[2])

for pkg, entries in libs.items():
    out = ["package %s;" % pkg, "", "public final class R {"]
    for kind in sorted(entries):
        out.append("  public static final class %s {" % kind)
        for name in sorted(entries[kind]):
            typ, val = values[(kind, name)]
            if typ == "int[]":
                out.append("    public static int[] %s = new int[] %s;" % (name, val))
            else:
                out.append("    public static int %s = %s;" % (name, val))
        out.append("  }")
    out.append("}")
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write("\n".join(out) + "\n")
print("rgen.py: %d project copies, %d library R classes" % (len(COPIES), len(libs)))
