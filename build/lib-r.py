#!/usr/bin/env python3
"""Writes the R classes that aapt does not: com.google.sdk_bmik.R (the SDK in this app uses the app's resources)
and one R for each AAR's package, with the AAR's own symbols (its R.txt) at the ids of the linked table.
usage: lib-r.py TARGET_DIR APP_PACKAGE"""
import os, re, sys, glob

target, app = sys.argv[1], sys.argv[2]
gen = os.path.join(target, 'generated-sources', 'r')
line = re.compile(r'^(int(?:\[\])?) (\w+) (\w+) (.*)$')


def read(path):
    table = {}
    with open(path) as fh:
        for l in fh:
            m = line.match(l.strip())
            if m:
                table[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return table


def write(package, symbols, final):
    types = {}
    for (t, name), (kind, value) in symbols.items():
        types.setdefault(t, []).append((kind, name, value))
    out = ['package %s;' % package, '', 'public final class R {']
    mod = 'public static final' if final else 'public static'
    for t in sorted(types):
        out.append('  public static final class %s {' % t)
        for kind, name, value in sorted(types[t], key=lambda e: e[1]):
            out.append('    %s %s %s = %s;' % (mod, kind, name, value))
        out.append('  }')
    out.append('}')
    d = os.path.join(gen, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as fh:
        fh.write('\n'.join(out) + '\n')


linked = read(os.path.join(target, 'R.txt'))
write('com.google.sdk_bmik', linked, True)
packages = {}
for rtxt in glob.glob(os.path.join(target, 'aars', '*', 'R.txt')):
    manifest = open(os.path.join(os.path.dirname(rtxt), 'AndroidManifest.xml')).read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    packages.setdefault(package, set()).update(read(rtxt).keys())
for package, keys in packages.items():
    if package == app:
        continue
    write(package, {k: linked[k] for k in keys if k in linked}, False)
    missing = [k for k in keys if k not in linked]
    if missing:
        print('lib-r: %s: %d symbols not in the linked table, e.g. %s' % (package, len(missing), missing[:3]))
