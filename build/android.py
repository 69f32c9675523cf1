#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run at generate-sources (see pom.xml).

1. Unpacks each AAR's classes (classes.jar, libs/*.jar) into target/classes (test AARs: target/test-classes).
2. Copies each AAR's res/, mended where Debian's aapt v1 rejects it.
3. Merges the libraries' components into the app's manifest (target/android/AndroidManifest.xml), as a
   merged manifest; packages src/main/res, src/main/assets and the libraries' res with aapt against framework-res.apk into
   target/android/resources.ap_, which Robolectric reads (src/test/resources/.../test_config.properties).
   The app's committed R.java keeps its ids: a public.xml made from it pins them.
4. Writes and compiles the libraries' R classes: names from each AAR's R.txt, values from the packaged table.
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
A = os.path.join(T, 'android')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID = '{http://schemas.android.com/apk/res/android}'
ET.register_namespace('android', ANDROID[1:-1])
ET.register_namespace('tools', 'http://schemas.android.com/tools')
APP_R = os.path.join(ROOT, 'src/main/java/com/teltavo/mesh/switlight/R.java')
# Library-only resource types get free type ids (attr must not be 0x01: aapt "First type is not attr!").
FREE_TYPE_IDS = [0x02, 0x04, 0x09, 0x0a, 0x0c, 0x0e, 0x11, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18]


def run(*cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.exit('%s failed:\n%s%s' % (cmd[0], r.stdout[-4000:], r.stderr[-8000:]))
    return r.stdout


def aars():
    """(name, path, is_test) of every copied AAR, main libraries before the ones they depend on."""
    found = []
    for p in sorted(glob.glob(os.path.join(T, 'aar', '**', '*.aar'), recursive=True)):
        name = os.path.basename(p)[:-4]
        found.append((name, p, os.sep + 'test' + os.sep in p))
    first = ('material', 'colorpickerview', 'BaseRecyclerViewAdapterHelper', 'utilcodex', 'constraintlayout',
             'appcompat-1', 'appcompat-resources')
    rank = lambda n: next((i for i, f in enumerate(first) if n.startswith(f)), len(first))
    return sorted(found, key=lambda a: (rank(a[0]), a[0].startswith('core-'), a[0]))


def unpack_classes(name, path, is_test):
    out = os.path.join(T, 'test-classes' if is_test else 'classes')
    stamp = os.path.join(A, 'unpacked', name)
    if os.path.exists(stamp):
        return
    with zipfile.ZipFile(path) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for j in jars:
            with z.open(j) as f, zipfile.ZipFile(f) as jar:
                for n in jar.namelist():
                    if n.endswith('/') or n == 'META-INF/MANIFEST.MF' or n.startswith('META-INF/versions/') \
                            or n.endswith('module-info.class'):
                        continue
                    jar.extract(n, out)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, 'w').close()


def mend_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def copy_res(name, path):
    """Package name and R.txt of the AAR; its res/ goes to target/android/res/NAME, mended for aapt v1."""
    dst = os.path.join(A, 'res', name)
    with zipfile.ZipFile(path) as z:
        files = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        manifest = z.read('AndroidManifest.xml').decode()
        rtxt = z.read('R.txt').decode() if 'R.txt' in z.namelist() else ''
        if files and not os.path.isdir(dst):
            macros = {}
            for n in files:
                if n.startswith('res/values') and n.endswith('.xml'):
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode('utf-8')))
            for n in files:
                folder = n.split('/')[1]
                v = re.search(r'-v(\d+)', folder)
                if v and int(v.group(1)) >= 30:
                    continue
                data = z.read(n)
                if n.endswith('.xml'):
                    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], data.decode('utf-8'))
                    if folder.startswith('values'):
                        text = mend_values(text)
                    else:
                        text = re.sub(r'"@id/', '"@+id/', text)
                    data = text.encode('utf-8')
                target = os.path.join(dst, n[4:])
                os.makedirs(os.path.dirname(target), exist_ok=True)
                with open(target, 'wb') as f:
                    f.write(data)
    return re.search(r'package="([^"]+)"', manifest).group(1), rtxt, manifest


def app_r():
    """{(type, field): id} of the committed R.java."""
    ids, kind = {}, None
    for line in open(APP_R, encoding='utf-8'):
        m = re.match(r'\s+public static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.match(r'\s+public static int (\w+) = (\d+);', line)
        if m and kind != 'styleable':
            ids[(kind, m.group(1))] = int(m.group(2))
    return ids


def read_rtxt(path):
    """{(type, name): value text} of an R.txt."""
    table = {}
    for line in open(path, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def lstar_apk():
    """A tiny package named android with the attrs of API 30+ that aapt's API 29 framework lacks, at their real
    ids: androidx.core's styleable needs lStar, the manifest dataExtractionRules."""
    apk = os.path.join(A, 'lstar.apk')
    d = os.path.join(A, 'lstar')
    os.makedirs(os.path.join(d, 'res', 'values'), exist_ok=True)
    with open(os.path.join(d, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(d, 'res', 'values', 'values.xml'), 'w') as f:
        f.write('<resources><attr name="lStar" format="float"/><attr name="dataExtractionRules" format="reference"/>'
                '<public type="attr" name="lStar" id="0x01010647"/>'
                '<public type="attr" name="dataExtractionRules" id="0x0101063e"/></resources>\n')
    run('aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'), '-S', os.path.join(d, 'res'),
        '-I', FRAMEWORK, '-F', apk)
    return apk


def merge_manifests(library_manifests):
    """target/android/AndroidManifest.xml: the app's manifest with the libraries' components, as a merged one."""
    app = ET.parse(os.path.join(ROOT, 'src/main/AndroidManifest.xml')).getroot()
    application = app.find('application')
    package_name = app.get('package')
    by_name = {c.get(ANDROID + 'name'): c for c in application}
    for text in library_manifests:
        lib = ET.fromstring(text.replace('${applicationId}', package_name)).find('application')
        for component in lib if lib is not None else []:
            name = component.get(ANDROID + 'name')
            if name in by_name:
                by_name[name].extend(component)
            else:
                by_name[name] = component
                application.append(component)
    ET.ElementTree(app).write(os.path.join(A, 'AndroidManifest.xml'), encoding='utf-8', xml_declaration=True)


def package(res_dirs, out_dir, apk):
    os.makedirs(out_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(A, 'AndroidManifest.xml')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-I', lstar_apk(), '-J', out_dir, '--output-text-symbols', out_dir, '-F', apk]
    run(*cmd)
    return read_rtxt(os.path.join(out_dir, 'R.txt'))


def style_names(res_dir):
    """Style names with their dots, keyed by the R field name."""
    names = {}
    for p in glob.glob(os.path.join(res_dir, 'values*', '*.xml')):
        for n in re.findall(r'<style\s+name="([^"]+)"', open(p, encoding='utf-8').read()):
            names[n.replace('.', '_')] = n
    return names


def public_xml(first_pass, app_res):
    """res dir holding values/public.xml that pins the committed R.java ids (names that have a resource)."""
    pinned = app_r()
    styles = style_names(os.path.join(ROOT, 'src/main/res'))
    used_types = {(v >> 16) & 0xff for v in pinned.values()}
    lines, ids = [], []
    for (kind, field), value in sorted(pinned.items(), key=lambda kv: kv[1]):
        if (kind, field) not in first_pass:
            continue
        name = styles.get(field, field) if kind == 'style' else field
        lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, value))
        if kind == 'id':
            ids.append('    <item type="id" name="%s"/>' % name)
    app_types = {k for k, _ in pinned}
    free = iter(t for t in FREE_TYPE_IDS if t not in used_types)
    for kind in sorted({k for k, _ in first_pass} - app_types - {'styleable'}):
        name = sorted(n for k, n in first_pass if k == kind)[0]
        lines.append('    <public type="%s" name="%s" id="0x7f%02x0000"/>' % (kind, name, next(free)))
    d = os.path.join(A, 'public-res', 'values')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n%s\n</resources>\n'
                % ('\n'.join(ids), '\n'.join(lines)))
    return os.path.dirname(d)


def library_r(package_name, rtxt, final):
    fields = []
    for line in rtxt.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in final:
            fields.append((parts[1], parts[2]) + final[(parts[1], parts[2])])
    if not fields:
        return None
    out = ['package %s;' % package_name, '', 'public final class R {']
    for kind in sorted({f[0] for f in fields}):
        out.append('  public static final class %s {' % kind)
        for k, name, java_type, value in fields:
            if k == kind:
                value = value.replace('{', '{ ').replace('}', ' }') if java_type == 'int[]' else value
                out.append('    public static %s %s = %s;' % (java_type, name, value))
        out.append('  }')
    out.append('}')
    path = os.path.join(A, 'r', package_name.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(out) + '\n')
    return path


def main():
    os.makedirs(A, exist_ok=True)
    libs = []
    for name, path, is_test in aars():
        unpack_classes(name, path, is_test)
        if not is_test:
            libs.append((name,) + copy_res(name, path))
    merge_manifests([m for _, _, _, m in libs])
    lib_res = [d for d in (os.path.join(A, 'res', n) for n, _, _, _ in libs) if os.path.isdir(d)]
    app_res = os.path.join(ROOT, 'src/main/res')
    first = package([app_res] + lib_res, os.path.join(A, 'pass1'), os.path.join(A, 'pass1.ap_'))
    pub = public_xml(first, app_res)
    final = package([app_res, pub] + lib_res, os.path.join(A, 'gen'), os.path.join(A, 'resources.ap_'))
    wrong = [(k, n) for (k, n), v in app_r().items() if (k, n) in final and int(final[(k, n)][1], 16) != v]
    if wrong:
        sys.exit('resource ids differ from R.java: %s' % wrong[:20])
    shutil.rmtree(os.path.join(A, 'r'), ignore_errors=True)
    sources = [s for s in (library_r(p, r, final) for _, p, r, _ in libs if r) if s]
    classes = os.path.join(T, 'classes')
    run('javac', '-nowarn', '-encoding', 'UTF-8', '-d', classes, *sources)


if __name__ == '__main__':
    main()
