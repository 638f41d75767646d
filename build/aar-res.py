#!/usr/bin/env python3
"""Rewrites the unpacked AARs' res/ in place into the form that Debian's aapt (aapt 1) reads.
The AARs were built with aapt2, which allows what aapt 1 refuses:
  - <id name="x"/> in values: written <item type="id" name="x"/>;
  - <macro name="x">value</macro>: each @macro/x is replaced by its value, and the macro dropped;
  - a reference to an id that the same file declares further on (@id/x before @+id/x): written @+id/x;
  - a fraction as <dimen name="x">30%</dimen>: written <item type="dimen" name="x">30%</item>;
  - a format on a framework attribute (<attr format=".." name="android:x"/>) in a styleable: dropped;
  - framework attributes newer than that framework (android:lStar ...): left out of styles and files, and in a
    styleable replaced by a local attribute android_X, so that the styleable keeps its fields (R.styleable.S_android_X);
  - resources in folders for API levels above the framework that aapt links against (29): left out.
usage: aar-res.py AARS_DIR
"""
import os, re, sys, shutil, subprocess

API = 29
aars = sys.argv[1]
dump = subprocess.run(['aapt', 'dump', 'resources', '/usr/share/android-framework-res/framework-res.apk'],
                      capture_output=True, text=True).stdout
known = set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', dump))
def unknown(name):
    return name not in known
ANY = 'reference|string|color|dimension|float|integer|boolean|fraction'
fw_attr = re.compile(r'\s*<attr\s+(?:format="[^"]*"\s+)?name="android:(\w+)"[^>]*/>')
fw_item = re.compile(r'\s*<item\s+name="android:(\w+)"\s*>[^<]*</item>')
fw_xml_attr = re.compile(r'\s+android:(\w+)="[^"]*"')
id_tag = re.compile(r'<id\s+name="([^"]+)"\s*/>')
macro_tag = re.compile(r'\s*<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
fw_attr_format = re.compile(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")')
fraction = re.compile(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>')
version = re.compile(r'-v(\d+)(?:-|$)')

for aar in sorted(os.listdir(aars)):
    res = os.path.join(aars, aar, 'res')
    if not os.path.isdir(res):
        continue
    for d in os.listdir(res):
        m = version.search(d)
        if m and int(m.group(1)) > API:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    files = [os.path.join(dp, f) for dp, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    texts = {}
    for f in files:
        with open(f, encoding='utf-8') as fh:
            texts[f] = fh.read()
        for name, value in macro_tag.findall(texts[f]):
            macros[name] = value.strip()
    macro_ref = re.compile(r'@macro/([A-Za-z0-9_.]+)')
    def expand(m):
        v = macros.get(m.group(1), m.group(0))
        return macro_ref.sub(expand, v) if v != m.group(0) else v
    for f, t in texts.items():
        n = macro_tag.sub('', t)
        n = macro_ref.sub(expand, n)
        n = id_tag.sub(r'<item type="id" name="\1"/>', n)
        n = fw_attr_format.sub(r'\1\2', n)
        n = fraction.sub(r'<item type="dimen" name="\1">\2</item>', n)
        drop = lambda m: '' if unknown(m.group(1)) else m.group(0)
        if os.path.basename(os.path.dirname(f)).split('-')[0] != 'values':
            n = n.replace('"@id/', '"@+id/')
            n = fw_xml_attr.sub(drop, n)
        else:
            local = lambda m: ('\n<attr name="android_%s" format="%s"/>' % (m.group(1), ANY)) if unknown(m.group(1)) else m.group(0)
            n = fw_item.sub(drop, fw_attr.sub(local, n))
        if n != t:
            with open(f, 'w', encoding='utf-8') as fh:
                fh.write(n)
