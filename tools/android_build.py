#!/usr/bin/env python3
"""The Android part of the Maven build (what the Android Gradle plugin would do).

Usage: android_build.py <target dir> <comma-separated source excludes>
- unpacks the AARs that maven-dependency-plugin copied to <target>/aars: their classes go into
  <target>/classes, their resources are merged with src/main/res;
- compiles the resources with aapt against Debian's framework-res.apk into
  <target>/resources.ap_ and writes R classes: the full table for the project's own packages,
  each library's own entries (with the merged ids) for its package;
- copies src/main/java, less the excluded paths, to <target>/generated-sources/main;
- writes com/android/tools/test_config.properties, which hands the manifest and the compiled
  resources to Robolectric.
"""
import fnmatch
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'ru.selvavio'
# Packages whose code names the app's R class directly (module R classes and BuildConfig's id).
OWN_PACKAGES = ['ru.quaretia', 'ru.braretro', 'ru.garralia', 'ru.xzive.hotkitchen', 'ru.selvavio.restaurant']


def unpack_aars(target):
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    libs = []
    aars = os.path.join(target, 'aars')
    for name in sorted(os.listdir(aars)):
        out = os.path.join(target, 'aar', name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')]
            libdir = os.path.join(out, 'libs')
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if entry.endswith('.kotlin_module') and newer_kotlin(z.read(entry)):
                                continue  # kotlinc 1.7 can't read Kotlin 2 module files
                            if not entry.endswith('/'):
                                z.extract(entry, classes)
            fix_values(os.path.join(out, 'res'))
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libs.append((package, out))
    return libs


def newer_kotlin(data):
    count = struct.unpack('>i', data[:4])[0]
    return count > 0 and struct.unpack('>i', data[4:8])[0] >= 2


def fix_values(res):
    """aapt 1 rejects a format on android: attributes inside declare-styleable."""
    values = os.path.join(res, 'values')
    if not os.path.isdir(values):
        return
    for name in os.listdir(values):
        path = os.path.join(values, name)
        text = open(path, encoding='utf-8').read()
        fixed = re.sub(r'<attr\s+format="[^"]*"(\s+name="android:)', r'<attr\1', text)
        fixed = re.sub(r'(<attr\s+name="android:[^"]*")\s+format="[^"]*"', r'\1', fixed)
        if fixed != text:
            open(path, 'w', encoding='utf-8').write(fixed)


def run_aapt(target, libs):
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(target, 'r')
    os.makedirs(symbols, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src/main/res')]
    for _, out in libs:
        if os.path.isdir(os.path.join(out, 'res')):
            cmd += ['-S', os.path.join(out, 'res')]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '--custom-package', APP_PACKAGE, '-J', gen,
            '--output-text-symbols', symbols, '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    app_r = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    text = open(app_r, encoding='utf-8').read()
    for package in OWN_PACKAGES:
        write(gen, package, text.replace('package %s;' % APP_PACKAGE, 'package %s;' % package, 1))
    merged = read_symbols(os.path.join(symbols, 'R.txt'))
    by_package = {}
    for package, out in libs:
        r_txt = os.path.join(out, 'R.txt')
        if package != APP_PACKAGE and os.path.exists(r_txt):
            by_package.setdefault(package, {}).update(read_symbols(r_txt))
    for package, entries in by_package.items():
        write(gen, package, library_r(package, entries, merged))


def read_symbols(path):
    entries = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            entries[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return entries


def library_r(package, entries, merged):
    types = {}
    for (rtype, name) in entries:
        if (rtype, name) in merged:
            types.setdefault(rtype, []).append((name,) + merged[(rtype, name)])
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(types):
        lines.append('  public static final class %s {' % rtype)
        for name, jtype, value in sorted(types[rtype]):
            if jtype == 'int[]':
                value = '{ %s }' % value.strip('{} ')
            lines.append('    public static %s %s = %s;' % (jtype, name, value))
        lines.append('  }')
    lines.append('}')
    return '\n'.join(lines) + '\n'


def write(gen, package, text):
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8').write(text)


def copy_sources(target, excludes):
    src = os.path.join(ROOT, 'src/main/java')
    dest = os.path.join(target, 'generated-sources', 'main')
    shutil.rmtree(dest, ignore_errors=True)
    patterns = [p.strip() for p in excludes.split(',') if p.strip()]
    for folder, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), src)
            if any(fnmatch.fnmatch(rel, p) for p in patterns):
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(dest, rel))


def test_config(target):
    folder = os.path.join(target, 'classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def main():
    target, excludes = sys.argv[1], sys.argv[2] if len(sys.argv) > 2 else ''
    libs = unpack_aars(target)
    run_aapt(target, libs)
    copy_sources(target, excludes)
    test_config(target)


if __name__ == '__main__':
    main()
