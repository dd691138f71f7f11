#!/usr/bin/env python3
"""Unpacks the AAR dependencies, links the resources with aapt and writes the R classes.

Run by Maven in generate-sources:  prepare-android.py <framework-res.apk>
- each AAR's classes.jar and libs/*.jar go into target/classes, so Kotlin, javac, surefire and exec see them;
- aapt links src/main/res with every AAR's res (patched into forms aapt 10 reads) into target/resources.ap_
  and writes com.pelmevio.us.R;
- each library gets its own R class with the app's final ids;
- Robolectric finds the resources through com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
framework = sys.argv[1]
aar_dir = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
gen_r = os.path.join(target, "generated-sources", "r")
os.makedirs(aar_dir, exist_ok=True)
os.makedirs(classes, exist_ok=True)

aars = [p for p in open(os.path.join(target, "aar-list.txt")).read().strip().split(os.pathsep) if p]
libs = []
for aar in sorted(aars):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(aar_dir, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libdir = os.path.join(out, "libs")
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith("module-info.class"):
                            continue
                        z.extract(entry, classes)
        res = os.path.join(out, "res")
        for dirpath, _, files in os.walk(res):
            for f in files:
                if not f.endswith(".xml"):
                    continue
                path = os.path.join(dirpath, f)
                text = open(path, encoding="utf-8").read()
                fixed = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                fixed = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', fixed)
                fixed = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', fixed)
                if os.sep + "layout" in dirpath:
                    fixed = re.sub(r'"@id/', '"@+id/', fixed)
                if fixed != text:
                    open(path, "w", encoding="utf-8").write(fixed)
    manifest = os.path.join(out, "AndroidManifest.xml")
    package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    libs.append((out, package))

os.makedirs(gen_r, exist_ok=True)
symbols = os.path.join(target, "r-symbols")
os.makedirs(symbols, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
       "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", framework,
       "-S", os.path.join(base, "src/main/res")]
for out, _ in libs:
    if os.path.isdir(os.path.join(out, "res")):
        cmd += ["-S", os.path.join(out, "res")]
assets = os.path.join(base, "src/main/assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["-J", gen_r, "--output-text-symbols", symbols, "-F", os.path.join(target, "resources.ap_")]
subprocess.run(cmd, check=True)

values = {}
for line in open(os.path.join(symbols, "R.txt")):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    values[(rtype, name)] = (kind, value)

for out, package in libs:
    rtxt = os.path.join(out, "R.txt")
    if package == "com.pelmevio.us" or not os.path.isfile(rtxt):
        continue
    groups = {}
    for line in open(rtxt):
        parts = line.split(" ", 3)
        if len(parts) < 4 or (parts[1], parts[2]) not in values:
            continue
        kind, value = values[(parts[1], parts[2])]
        if kind == "int[]":
            decl = "public static final int[] %s = %s;" % (parts[2], value)
        else:
            decl = "public static final int %s = %s;" % (parts[2], value)
        groups.setdefault(parts[1], []).append(decl)
    folder = os.path.join(gen_r, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for rtype, decls in groups.items():
            f.write("  public static final class %s {\n    %s\n  }\n" % (rtype, "\n    ".join(decls)))
        f.write("}\n")

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
    f.write("android_custom_package=com.pelmevio.us\n")
