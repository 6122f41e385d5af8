#!/usr/bin/env python3
"""Build step (run by the pom in generate-sources): puts the Android libraries on the class path
and makes the R classes and the resource file that Robolectric reads.

1. Unpacks each AAR in target/aars; its classes.jar (and libs/*.jar) go into target/classes.
2. Copies each AAR's res/ with the rewrites that Debian's aapt (aapt1) needs.
3. Runs aapt once over the app's and every library's resources: R for each package, resources.ap_.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
base = os.path.dirname(target)
classes = os.path.join(target, "classes")
unpacked = os.path.join(target, "aar")
os.makedirs(classes, exist_ok=True)
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unjar(data_or_path, into):
    with zipfile.ZipFile(data_or_path) as z:
        for n in z.namelist():
            if n.endswith("/") or n == "META-INF/MANIFEST.MF" or n.startswith("META-INF/versions/9/module-info"):
                continue
            if n == "module-info.class":
                continue
            dest = os.path.join(into, n)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, "wb") as f:
                f.write(z.read(n))


def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<attr\s+name="android:lStar"\s*/>', "", text)

    def styleable(m):
        body, seen, out = m.group(2), set(), []
        for part in re.split(r"(<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>)", body, flags=re.S):
            am = re.match(r'<attr\b[^>]*?\bname="([^"]+)"', part)
            if am:
                name = am.group(1)
                if name in seen:
                    continue
                seen.add(name)
                if name.startswith("android:"):
                    part = re.sub(r'\s+format="[^"]*"', "", part)
            out.append(part)
        return m.group(1) + "".join(out) + m.group(3)

    return re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)


res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    stamp = os.path.join(out, ".done")
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                unjar(jar, classes)
        res = os.path.join(out, "res")
        for path in glob.glob(os.path.join(res, "values*", "*.xml")):
            with open(path, encoding="utf-8") as f:
                text = f.read()
            with open(path, "w", encoding="utf-8") as f:
                f.write(fix_values(text))
        for path in glob.glob(os.path.join(res, "layout*", "*.xml")):
            with open(path, encoding="utf-8") as f:
                text = f.read()
            with open(path, "w", encoding="utf-8") as f:
                f.write(text.replace('"@id/', '"@+id/'))
        open(stamp, "w").close()
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))

r_out = os.path.join(target, "generated-sources", "r")
os.makedirs(r_out, exist_ok=True)
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", r_out, "-M", manifest,
       "-S", os.path.join(base, "src", "main", "res")]
for res in res_dirs:
    cmd += ["-S", res]
cmd += ["--extra-packages", ":".join(sorted(set(packages))), "-I", FRAMEWORK, "-F", apk]
subprocess.run(cmd, check=True)

props = os.path.join(classes, "com", "android", "tools")
os.makedirs(props, exist_ok=True)
with open(os.path.join(props, "test_config.properties"), "w") as f:
    f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\nandroid_custom_package=com.quavelio\n")
