#!/usr/bin/env python3
"""Rewrites the compiler's excludes in pom.xml: every first-commit class under src/main/java
(with its $$ViewBinder files) except the ones named in build/included.txt, one line a class."""
import os, re, subprocess
root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
src = os.path.join(root, 'src/main/java')
first = subprocess.run(['git', '-C', root, 'ls-tree', '-r', '--name-only', 'ca553bd'],
                       capture_output=True, text=True).stdout.split()
classes = sorted({re.sub(r'(\$.*)?\.java$', '', p[len('src/main/java/'):]) for p in first
                  if p.startswith('src/main/java/')})
included = {l.strip() for l in open(os.path.join(root, 'build/included.txt')) if l.strip() and not l.startswith('#')}
lines = []
for c in classes:
    if c.rsplit('/', 1)[1] in included:
        continue
    lines.append('            <exclude>%s.java</exclude>' % c)
    for p in first:
        if p.startswith('src/main/java/' + c + '$'):
            lines.append('            <exclude>%s</exclude>' % p[len('src/main/java/'):].replace('$', '?'))  # Maven reads $$ as $
pom = os.path.join(root, 'pom.xml')
text = open(pom).read()
text = re.sub(r'(<!-- First-commit files that don\'t compile yet \(see README\)\. -->\n)(.*?)(\s*</excludes>)',
              lambda m: m.group(1) + '\n'.join(lines) + m.group(3), text, flags=re.S)
open(pom, 'w').write(text)
print(len(lines), 'excludes')
