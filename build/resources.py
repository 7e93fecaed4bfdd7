#!/usr/bin/env python3
"""Build step: the app's R class and resource apk through Debian's aapt, one R class per library AAR
(from its R.txt, with distinct 0x7e ids: the same type and name get the same id), and the
test_config.properties that tells Robolectric where the app's manifest, resources and assets are."""
import os, re, subprocess, sys, zipfile

target = sys.argv[1]
gen = os.path.join(target, 'generated-sources', 'r')
os.makedirs(gen, exist_ok=True)
apk = os.path.join(target, 'app-resources.apk')
subprocess.run(['aapt', 'package', '-f', '-m', '-J', gen, '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res',
                '-A', 'src/main/assets', '-I', '/usr/share/android-framework-res/framework-res.apk', '-F', apk],
               check=True)

type_ids, ids, counts = {}, {}, {}
aars = os.path.join(target, 'aars')
for name in sorted(os.listdir(aars)):
    if not name.endswith('.aar'):
        continue
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        if 'R.txt' not in aar.namelist():
            continue
        package = re.search(r'package="([^"]+)"', aar.read('AndroidManifest.xml').decode()).group(1)
        rows = aar.read('R.txt').decode().splitlines()
    types = {}
    for row in rows:
        parts = row.split(' ')
        if len(parts) < 3:
            continue
        kind, rtype, field = parts[:3]
        if kind == 'int[]':
            line = 'public static final int[] %s = {};' % field
        elif rtype == 'styleable':
            line = 'public static final int %s = 0;' % field
        else:
            type_id = type_ids.setdefault(rtype, len(type_ids) + 1)
            if (rtype, field) not in ids:
                counts[rtype] = counts.get(rtype, 0) + 1
                ids[rtype, field] = 0x7e000000 | type_id << 16 | counts[rtype]
            number = ids[rtype, field]
            line = 'public static final int %s = 0x%08x;' % (field, number)
        types.setdefault(rtype, []).append(line)
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as out:
        out.write('package %s;\npublic final class R {\n' % package)
        for rtype, fields in types.items():
            out.write('public static final class %s {\n%s\n}\n' % (rtype, '\n'.join(fields)))
        out.write('}\n')

root = os.path.abspath('.')
config = os.path.join(target, 'classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as props:
    props.write('android_resource_apk=%s\nandroid_merged_manifest=%s/src/main/AndroidManifest.xml\n'
                'android_merged_assets=%s/src/main/assets\nandroid_custom_package=app.web\n' % (os.path.abspath(apk), root, root))
