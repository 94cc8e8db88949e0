#!/usr/bin/env python3
"""Build step run by Maven (process-resources): links the app's resources with Debian's aapt (v1).

1. unpacks the AARs that Maven copied to target/aar/main (their classes go to target/classes) and
   target/aar/test (classes to target/test-classes), and rewrites the AAR resources aapt v1 can't read;
2. writes values/public.xml from src/main/java/com/health/eye/R.java, so that aapt gives each resource
   the app links (its own, and the libraries' of the same name) the id R.java gives it;
3. runs aapt package: target/app.ap_ (what Robolectric loads) and the symbol table R.txt;
4. writes and compiles each library's R class from its R.txt with the linked ids.
The app's R stays the committed R.java.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
T = 'target'
R_JAVA = 'src/main/java/com/health/eye/R.java'
FILE_TYPES = {'anim', 'animator', 'drawable', 'layout', 'menu', 'mipmap', 'navigation', 'raw', 'xml', 'font'}


def unpack(kind, classes_dir):
    dirs = []
    for aar in sorted(glob.glob(f'{T}/aar/{kind}/*.aar')):
        dest = f'{T}/aar/x/{os.path.basename(aar)[:-4]}'
        if not os.path.exists(dest + '/.done'):
            shutil.rmtree(dest, ignore_errors=True)
            zipfile.ZipFile(aar).extractall(dest)
            jars = glob.glob(dest + '/classes.jar') + glob.glob(dest + '/libs/*.jar')
            for jar in jars:
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith('META-INF')])
            fix_res(dest + '/res')
            open(dest + '/.done', 'w').close()
        dirs.append(dest)
    return dirs


def fix_res(res):
    """Rewrites what aapt v1 (API 29) rejects in aapt2-era resources (see NOTES.md)."""
    for d in glob.glob(res + '/*'):
        m = re.search(r'-v(\d+)', os.path.basename(d))
        if m and int(m.group(1)) > 29:
            shutil.rmtree(d)
    for f in glob.glob(res + '/*/*.xml'):
        with open(f, encoding='utf-8') as fh:
            text = fh.read()
        new = re.sub(r'<id name=', '<item type="id" name=', text)
        new = re.sub(r'(<attr[^>]*?)\s+format="[^"]*"([^>]*name="android:)', r'\1\2', new)
        new = re.sub(r'(<attr[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)
        if '/layout' in f:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(f, 'w', encoding='utf-8') as fh:
                fh.write(new)


def app_resources(lib_dirs):
    """(type, field name) of each resource the app links: those src/main/res defines and the libraries'."""
    found = set()
    for d in lib_dirs:
        if os.path.exists(d + '/R.txt'):
            with open(d + '/R.txt') as fh:
                found.update(tuple(line.split(' ', 3)[1:3]) for line in fh)
    for f in glob.glob('src/main/res/*/*'):
        kind = os.path.basename(os.path.dirname(f)).split('-')[0]
        name = os.path.basename(f).split('.')[0]
        if kind in FILE_TYPES or (kind == 'color' and f.endswith('.xml')):
            found.add((kind, name))
        if f.endswith('.xml'):
            with open(f, encoding='utf-8') as fh:
                text = fh.read()
            found.update(('id', i) for i in re.findall(r'@\+id/(\w+)', text))
            if kind == 'values':
                for tag, attrs in re.findall(r'<(\w+(?:-\w+)?)\s([^>]*?name="[^"]+"[^>]*)>', text):
                    name = re.search(r'name="([^"]+)"', attrs).group(1).replace('.', '_')
                    typ = re.search(r'type="([^"]+)"', attrs)
                    if tag == 'item' and typ:
                        found.add((typ.group(1), name))
                    elif tag in ('string', 'color', 'dimen', 'style', 'array', 'string-array', 'integer', 'bool'):
                        found.add(({'string-array': 'array'}.get(tag, tag), name))
    return found


def write_public(found):
    with open(R_JAVA, encoding='utf-8') as fh:
        text = fh.read()
    entries, kind = [], None
    for line in text.splitlines():
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.search(r'static int (\w+) = (0x[0-9a-fA-F]+);', line)
        if m and (kind, m.group(1)) in found:
            entries.append((kind, m.group(1), m.group(2)))
    names = resource_names()
    os.makedirs(f'{T}/res-gen/values', exist_ok=True)
    with open(f'{T}/res-gen/values/public.xml', 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for kind, field, _ in entries:
            if kind == 'id':
                out.write(f'    <item type="id" name="{field}"/>\n')
        for kind, field, value in entries:
            out.write(f'    <public type="{kind}" name="{names.get((kind, field), field)}" id="{value}"/>\n')
        out.write('</resources>\n')


def resource_names():
    """Styles keep their dotted names: map field name → resource name."""
    names = {}
    for f in glob.glob('src/main/res/values*/*.xml'):
        with open(f, encoding='utf-8') as fh:
            for name in re.findall(r'<style\s[^>]*name="([^"]+)"', fh.read()):
                names[('style', name.replace('.', '_'))] = name
    return names


def link(lib_dirs):
    res = ['-S', f'{T}/res-gen', '-S', 'src/main/res']
    first = ('material-', 'appcompat-1', 'appcompat-resources', 'constraintlayout-')
    rank = lambda d: next((i for i, p in enumerate(first) if os.path.basename(d).startswith(p)), len(first))
    ordered = sorted(lib_dirs, key=lambda d: (rank(d), d))
    for d in ordered:
        if os.path.isdir(d + '/res'):
            res += ['-S', d + '/res']
    os.makedirs(f'{T}/aapt-gen', exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', *res,
           '-I', FRAMEWORK, '-J', f'{T}/aapt-gen', '--output-text-symbols', f'{T}/aapt-gen', '-F', f'{T}/app.ap_']
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    subprocess.run(cmd, check=True)


def library_r(lib_dirs):
    symbols = {}
    with open(f'{T}/aapt-gen/R.txt') as fh:
        for line in fh:
            kind, typ, name, value = line.rstrip('\n').split(' ', 3)
            symbols[(typ, name)] = (kind, value)
    sources = []
    for d in lib_dirs:
        if not os.path.exists(d + '/R.txt') or os.path.getsize(d + '/R.txt') == 0:
            continue
        with open(d + '/AndroidManifest.xml', encoding='utf-8') as fh:
            package = re.search(r'package="([^"]+)"', fh.read()).group(1)
        classes = {}
        with open(d + '/R.txt') as fh:
            for line in fh:
                _, typ, name = line.split(' ', 3)[:3]
                if (typ, name) in symbols:
                    classes.setdefault(typ, []).append((name,) + symbols[(typ, name)])
        path = f'{T}/lib-r/{package.replace(".", "/")}/R.java'
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as out:
            out.write(f'package {package};\n\npublic final class R {{\n')
            for typ, fields in classes.items():
                out.write(f'    public static final class {typ} {{\n')
                for name, kind, value in fields:
                    value = value.replace('{', 'new int[] {') if kind == 'int[]' else value
                    out.write(f'        public static {kind} {name} = {value};\n')
                out.write('    }\n')
            out.write('}\n')
        sources.append(path)
    subprocess.run(['javac', '-nowarn', '--release', '17', '-d', f'{T}/classes', *sources], check=True)


def main():
    os.makedirs(f'{T}/classes', exist_ok=True)
    os.makedirs(f'{T}/test-classes', exist_ok=True)
    libs = unpack('main', f'{T}/classes')
    unpack('test', f'{T}/test-classes')
    write_public(app_resources(libs))
    link(libs)
    library_r(libs)


if __name__ == '__main__':
    sys.exit(main())
