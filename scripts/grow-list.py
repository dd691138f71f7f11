#!/usr/bin/env python3
"""Adds to pom.xml's compile.list every file of src/main/java that now compiles with what it needs.

Usage: scripts/grow-list.py [path-prefix ...]   (default: the whole tree; needs target/all-errors.log
from scripts/errors-by-folder.sh to pick the candidates)
Candidates are the files with no error in the whole-tree log (and under the given prefixes); it compiles
the list plus the candidates, drops each file that shows an error, and repeats until the set compiles.
"""
import os, re, subprocess, sys

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(base)
root = "src/main/java/"
pom = open("pom.xml").read()
match = re.search(r"<compile.list>(.*?)</compile.list>", pom, re.S)
current = [x.strip() for x in match.group(1).split(",") if x.strip()]


def listed(path):
    return any(path == c or (c.endswith("/") and path.startswith(c)) for c in current)


def errors_in(log):
    return set(re.findall(r"src/main/java/([^:\s]+\.(?:kt|java))", log))


prefixes = sys.argv[1:] or [""]
bad = errors_in(open("target/all-errors.log", errors="replace").read())
candidates = []
for dirpath, _, files in os.walk(root):
    for f in files:
        path = os.path.join(dirpath, f)[len(root):]
        if f.endswith((".kt", ".java")) and path not in bad and not listed(path) \
                and any(path.startswith(p) for p in prefixes):
            candidates.append(path)

# stale classes in target/ would let a file compile that can't on a clean clone
subprocess.run(["mvn", "-o", "-q", "clean"], check=True)
while candidates:
    trial = ",".join(current + sorted(candidates))
    run = subprocess.run(["mvn", "-o", "-q", "compile", "-Dcompile.list=" + trial],
                         capture_output=True, text=True)
    failing = errors_in(run.stdout + run.stderr) & set(candidates)
    print("%d candidates, %d failing" % (len(candidates), len(failing)))
    if run.returncode == 0:
        break
    if not failing:
        sys.exit("the listed files themselves fail:\n" + run.stdout[-3000:])
    candidates = [c for c in candidates if c not in failing]

entries = set(current) | set(candidates)
folders = {}
for e in entries:
    if not e.endswith("/"):
        folders.setdefault(os.path.dirname(e), []).append(e)
for folder, files in folders.items():
    on_disk = [f for f in os.listdir(root + folder) if f.endswith((".kt", ".java"))]
    subdirs = [d for d in os.listdir(root + folder) if os.path.isdir(root + folder + "/" + d)]
    if folder and not subdirs and len(on_disk) == len(files):
        entries -= set(files)
        entries.add(folder + "/")
entries = sorted(entries)
text = "\n      " + ",\n      ".join(entries) + "\n    "
open("pom.xml", "w").write(pom[:match.start(1)] + text + pom[match.end(1):])
print("added %d files; the list has %d entries" % (len(candidates), len(entries)))
