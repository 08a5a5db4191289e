#!/usr/bin/env python3
"""Android half of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR named in target/aars.txt once, and copies its classes (classes.jar, libs/*.jar)
   into a fresh target/classes, so that the libraries are on the compile and test class path.
2. Copies each AAR's res/ with the aapt2-only syntax that Debian's aapt 1 rejects rewritten.
3. Builds a small overlay apk declaring the framework names newer than Debian's API 29
   framework-res.apk (with their ids from android-all's android.R).
4. Runs aapt over src/main/res and the AARs' res: the app's R.java (also as app.ads.R), R.txt and
   resources.ap_ (with src/main/assets); then one R.java per library package, holding only that
   AAR's symbols.
5. Writes Robolectric's test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

TARGET = os.path.abspath(sys.argv[1])
ROOT = os.path.dirname(TARGET)
APP_PACKAGE = 'com.dorvofen.xytx.film'
EXTRA_PACKAGES = ['app.ads']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
UNPACK = os.path.join(TARGET, 'aar')
GEN = os.path.join(TARGET, 'generated-sources', 'aapt')
RES_OUT = os.path.join(TARGET, 'res-build')
CLASSES = os.path.join(TARGET, 'classes')
M2 = os.path.expanduser('~/.m2/repository')


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return r.stdout


# Libraries still built on the pre-AndroidX support library (SmartRefreshLayout 2.1.0) get their
# class references moved to the AndroidX classes, as Gradle's Jetifier does.
JETIFY = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/view/animation/', 'androidx/interpolator/view/animation/'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]


def jetify_name(m):
    name = m.group(0)
    for old, new in JETIFY:
        if name.startswith(old):
            return new + name[len(old):]
    return name


def jetify(path):
    data = open(path, 'rb').read()
    if b'android/support/' not in data:
        return
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + length].decode('utf-8', 'surrogatepass')
            text = re.sub(r'android/support/[\w/$]+', jetify_name, text).encode('utf-8', 'surrogatepass')
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    out += data[pos:]
    open(path, 'wb').write(bytes(out))


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(UNPACK, name)
    if not os.path.exists(os.path.join(out, '.done')):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(os.path.join(out, 'jar-classes'))
        for path in glob.glob(os.path.join(out, 'jar-classes', '**', '*.class'), recursive=True):
            jetify(path)
        fix_res(os.path.join(out, 'res'), os.path.join(out, 'res-fixed'))
        open(os.path.join(out, '.done'), 'w').close()
    return out


# ---- aapt2-only syntax rewritten for aapt 1 --------------------------------------------------

def fix_values(text, macros):
    text = re.sub(r'<macro name="[^"]*">[^<]*</macro>\s*', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)

    def dimen(m):
        value = m.group(2).strip()
        if value.endswith('%'):
            return '<item type="dimen" format="fraction" name="%s">%s</item>' % (m.group(1), value)
        if re.fullmatch(r'-?[\d.]+', value):
            return '<item type="dimen" format="float" name="%s">%s</item>' % (m.group(1), value)
        return m.group(0)
    return re.sub(r'<dimen name="([^"]+)">([^<]*)</dimen>', dimen, text)


INLINE = re.compile(r'<aapt:attr name="([\w:]+)">\s*(<(\w[\w.]*)[\s\S]*?</\3>)\s*</aapt:attr>')


def fix_file(text, folder, base, out_res, counter):
    text = re.sub(r'"@id/', '"@+id/', text)
    # inline <aapt:attr> resources move into files of their own, innermost first
    while True:
        m = None
        for m2 in INLINE.finditer(text):
            if '<aapt:attr' not in m2.group(2):
                m = m2
                break
        if not m:
            break
        counter[0] += 1
        name = '%s__inline_%d' % (base, counter[0])
        body = m.group(2)
        kind = 'animator' if m.group(3) in ('objectAnimator', 'set', 'animator', 'propertyValuesHolder') and 'anim' in m.group(1) else 'drawable'
        if m.group(3) in ('objectAnimator', 'animator') or (m.group(3) == 'set' and 'animation' in m.group(1)):
            kind = 'animator'
        if m.group(3) in ('pathInterpolator',):
            kind = 'interpolator'
        ns = ' xmlns:android="http://schemas.android.com/apk/res/android" xmlns:aapt="http://schemas.android.com/aapt"'
        body = re.sub(r'^<(\w[\w.]*)', lambda x: '<' + x.group(1) + ns, body, count=1)
        os.makedirs(os.path.join(out_res, kind), exist_ok=True)
        with open(os.path.join(out_res, kind, name + '.xml'), 'w') as f:
            f.write(body)
        attr = m.group(1)
        # put the reference as an attribute on the enclosing element's start tag
        start = text.rfind('>', 0, m.start())
        text = text[:start] + ' %s="@%s/%s"' % (attr, kind, name) + text[start:m.start()] + text[m.end():]
    return text


def fix_res(src, dst):
    if not os.path.isdir(src):
        return
    shutil.rmtree(dst, ignore_errors=True)
    macros = {}
    for path in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', open(path, encoding='utf-8').read()):
            macros[name] = value
    counter = [0]
    for folder in sorted(os.listdir(src)):
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for fname in sorted(os.listdir(os.path.join(src, folder))):
            path = os.path.join(src, folder, fname)
            out = os.path.join(dst, folder, fname)
            if not fname.endswith('.xml'):
                shutil.copy(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            for _ in range(3):
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if folder.startswith('values'):
                text = fix_values(text, macros)
            else:
                text = fix_file(text, folder, fname[:-4], dst, counter)
            with open(out, 'w', encoding='utf-8') as f:
                f.write(text)


# ---- framework names newer than Debian's framework-res.apk -----------------------------------

def framework_overlay(res_dirs):
    out = os.path.join(RES_OUT, 'overlay')
    apk = os.path.join(RES_OUT, 'framework-overlay.apk')
    wanted = set()
    for d in res_dirs:
        for path in glob.glob(os.path.join(d, '*', '*.xml')):
            text = open(path, encoding='utf-8', errors='replace').read()
            wanted.update(('attr', n) for n in re.findall(r'name="android:(\w+)"', text))
            wanted.update(('attr', n) for n in re.findall(r'\?android:attr/(\w+)', text))
            wanted.update(re.findall(r'@android:(\w+)/(\w+)', text))
    known = set()
    dump = run(['aapt', 'dump', 'resources', FRAMEWORK])
    for t, n in re.findall(r'spec resource 0x\w+ android:(\w+)/(\w+)', dump):
        known.add((t, n))
    missing = sorted(w for w in wanted if w not in known)
    jar = glob.glob(os.path.join(M2, 'org/robolectric/android-all/*/android-all-*.jar'))[0]
    ids = {}
    for t in sorted({t for t, _ in missing}):
        text = run(['javap', '-constants', '-cp', jar, 'android.R$' + t])
        for n, v in re.findall(r'public static final int (\w+) = (-?\d+);', text):
            ids[(t, n)] = int(v) & 0xffffffff
    missing = [w for w in missing if w in ids]
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(os.path.join(out, 'res', 'values'))
    with open(os.path.join(out, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    body = []
    for t, n in missing:
        if t == 'attr':
            body.append('<attr name="%s" format="float|reference|color|dimension|integer|string|boolean"/>' % n)
        elif t == 'color':
            body.append('<color name="%s">#ff808080</color>' % n)
        elif t == 'dimen':
            body.append('<dimen name="%s">0dp</dimen>' % n)
        elif t == 'style':
            body.append('<style name="%s"/>' % n)
        else:
            body.append('<item type="%s" name="%s"/>' % (t, n))
        body.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, n, ids[(t, n)]))
    with open(os.path.join(out, 'res', 'values', 'values.xml'), 'w') as f:
        f.write('<resources>\n%s\n</resources>\n' % '\n'.join(body))
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(out, 'AndroidManifest.xml'),
         '-S', os.path.join(out, 'res'), '-I', FRAMEWORK, '-F', apk])
    return apk


# ---- R classes --------------------------------------------------------------------------------

def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, merged):
    by_type = {}
    for (t, n) in sorted(names):
        if (t, n) in merged:
            by_type.setdefault(t, []).append((n,) + merged[(t, n)])
    lines = ['package %s;' % package, '', 'public final class R {']
    for t in sorted(by_type):
        lines.append('  public static final class %s {' % t)
        for n, kind, value in by_type[t]:
            lines.append('    public static %s %s = %s;' % (kind, n, value))
        lines.append('  }')
    lines.append('}')
    folder = os.path.join(GEN, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('\n'.join(lines) + '\n')


def order_by_use(aars):
    """Users before the libraries they use, so that their resources win as overlays."""
    deps = {}
    names = {os.path.basename(a)[:-4]: a for a in aars}
    artifact = {}
    for n, a in names.items():
        pom = a[:-4] + '.pom'
        text = open(pom).read() if os.path.exists(pom) else ''
        artifact[n] = re.findall(r'<artifactId>([^<]+)</artifactId>', text)[1:]
    by_artifact = {}
    for n in names:
        by_artifact.setdefault(re.sub(r'-[\d.]+.*$', '', n), n)
    for n in names:
        deps[n] = {by_artifact[a] for a in artifact[n] if a in by_artifact and by_artifact[a] != n}
    done, order = set(), []

    def visit(n, stack=()):
        if n in done or n in stack:
            return
        for d in sorted(deps[n]):
            visit(d, stack + (n,))
        done.add(n)
        order.append(n)
    for n in sorted(names):
        visit(n)
    return [names[n] for n in reversed(order)]


def main():
    aars = [a for a in open(os.path.join(TARGET, 'aars.txt')).read().strip().split(os.pathsep) if a]
    aars = order_by_use(aars)
    unpacked = [unpack(a) for a in aars]

    shutil.rmtree(CLASSES, ignore_errors=True)
    for out in unpacked:
        src = os.path.join(out, 'jar-classes')
        if os.path.isdir(src):
            shutil.copytree(src, CLASSES, dirs_exist_ok=True, copy_function=os.link,
                            ignore=shutil.ignore_patterns('META-INF/MANIFEST.MF', '*.SF', '*.RSA'))

    res_dirs = [os.path.join(o, 'res-fixed') for o in unpacked if os.path.isdir(os.path.join(o, 'res-fixed'))]
    os.makedirs(RES_OUT, exist_ok=True)
    overlay = framework_overlay(res_dirs)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-S', os.path.join(ROOT, 'src/main/res'),
           '-A', os.path.join(ROOT, 'src/main/assets')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', overlay, '-I', FRAMEWORK, '-J', GEN, '--extra-packages', ':'.join(EXTRA_PACKAGES),
            '--output-text-symbols', RES_OUT, '-F', os.path.join(RES_OUT, 'resources.ap_')]
    run(cmd)

    merged = read_symbols(os.path.join(RES_OUT, 'R.txt'))
    packages = {}
    for out in unpacked:
        rtxt = os.path.join(out, 'R.txt')
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if not os.path.exists(rtxt) or not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if package in [APP_PACKAGE] + EXTRA_PACKAGES:
            continue
        packages.setdefault(package, set()).update(read_symbols(rtxt))
    for package, names in packages.items():
        write_r(package, names, merged)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(RES_OUT, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src/main/assets'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
