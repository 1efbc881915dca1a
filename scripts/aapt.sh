#!/bin/bash
# generate-sources step of pom.xml: unpacks the AARs on the class path ($1) into target/aar-classes,
# links src/main/res with their res via Debian's aapt (R + resources.ap_) and writes Robolectric's config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target; A=$T/aars; G=$T/generated-sources/aapt; P=eu.pelnemex.conversations
rm -rf "$A" "$T/aar-classes" "$G" "$T/robolectric-config"; mkdir -p "$A" "$G" "$T/robolectric-config/com/android/tools"
IFS=: read -ra CP <<< "$1"; S=(); PK=()
for f in "${CP[@]}"; do
  [[ $f == *.aar ]] || continue
  d=$A/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/aar-classes"; done
  PK+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] && S+=(-S "$d/res")
done
# aapt v1 (Android 10) rejects parts of current AARs' res/: rewrite the unpacked copies
LSTAR=$(python3 - "${S[@]}" <<'PY'
import os, re, sys, glob, shutil
dirs = sys.argv[2::2]; macros, lstar = {}, set()
for d in dirs:
    for sub in os.listdir(d):
        v = re.search(r'-v(\d+)(-|$)', sub)
        if v and int(v.group(1)) >= 30: shutil.rmtree(os.path.join(d, sub))
files = [f for d in dirs for f in glob.glob(d + '/*/*.xml')]
for f in files:
    macros.update((m[0], m[1].strip()) for m in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()))
def styleable(m):
    seen, out = set(), []
    for a in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)', m.group(2), re.S):
        t = a.group(0); n = re.search(r'name="([^"]+)"', t).group(1)
        if n in seen: continue
        seen.add(n)
        if n == 'android:lStar': lstar.add(m.group(1)); continue
        out.append(re.sub(r'\s+format="[^"]*"', '', t) if n.startswith('android:') else t)
    return '<declare-styleable name="%s">%s</declare-styleable>' % (m.group(1), ''.join(out))
for f in files:
    s = o = open(f).read()
    s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
    s = re.sub(r'\s*android:lStar="[^"]*"', '', s)
    if '/values' in f:
        s = re.sub(r'<macro name="[^"]+">[^<]*</macro>|<item name="android:lStar">[^<]*</item>', '', s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
        s = re.sub(r'<declare-styleable name="([^"]+)"\s*>(.*?)</declare-styleable>', styleable, s, flags=re.S)
    else:
        s = s.replace('"@id/', '"@+id/')
    if s != o: open(f, 'w').write(s)
print(' '.join(sorted(lstar)))
PY
)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${S[@]}" -J "$G" -F "$T/resources.ap_"
# re-add android:lStar (0x01010647, API 31) to the styleables it was dropped from; library R classes inherit the app's fields
python3 - "$P" "$G" "$LSTAR" "${PK[@]}" <<'PY'
import re, sys, os
app, gen, lstar, pk = sys.argv[1], sys.argv[2], sys.argv[3].split(), sys.argv[4:]
path = os.path.join(gen, *app.split('.'), 'R.java'); r = open(path).read().replace('public static final class', 'public static class')
for s in lstar:
    m = re.search(r'(int\[\] %s = \{)([^}]*)\}' % s, r)
    old = [int(x, 16) for x in re.findall(r'0x[0-9a-f]+', m.group(2))]; new = sorted(old + [0x01010647])
    r = r[:m.start(2)] + ', '.join('0x%08x' % i for i in new) + r[m.end(2):]
    r = re.sub(r'(int %s_\w+ = )(\d+);' % s, lambda f: '%s%d;' % (f.group(1), new.index(old[int(f.group(2))])), r)
    r = re.sub(r'(public static final int\[\] %s = )' % s, r'public static final int %s_android_lStar = %d;\n        \1' % (s, new.index(0x01010647)), r)
open(path, 'w').write(r)
classes = re.findall(r'^    public static class (\w+)', r, re.M)
for p in set(pk) - {app}:
    os.makedirs(os.path.join(gen, *p.split('.')), exist_ok=True)
    body = ''.join(' public static final class %s extends %s.R.%s {}' % (c, app, c) for c in classes)
    open(os.path.join(gen, *p.split('.'), 'R.java'), 'w').write('package %s; public final class R {%s }\n' % (p, body))
PY
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" "$P" > "$T/robolectric-config/com/android/tools/test_config.properties"
