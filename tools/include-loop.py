#!/usr/bin/env python3
"""Computes build/excluded-sources.txt: the largest set of src/main/java files that compiles.

usage: python3 tools/include-loop.py [REPO_DIR]   (default: current dir)
1. static pre-filter: a file that imports a project-package name that no included file (or stubs/)
   declares is left out, to a fixpoint;
2. then `mvn -o -q clean compile` rounds: every file with a compiler error is left out, until it builds.
Split pieces (Foo.2.kt ...) are always left out. Writes the list and prints what it did.
Env: KEEP=path1,path2 (files that must stay in: the run stops if one of them fails).
"""
import os, re, subprocess, sys, collections

repo = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
src = os.path.join(repo, "src/main/java")
OWN = ("com.allavio", "com.evbelor", "com.evteren", "evteren.", "hprt.com", "com.lee.editorpanel", "NorneZo", "com.web")
files = []
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith((".kt", ".java")):
            files.append(os.path.relpath(os.path.join(d, f), src))
piece = re.compile(r"\.\d+\.(kt|java)$")

decl_re = re.compile(r"^(?:[ \t]*(?:public|internal|private|protected|open|abstract|final|data|sealed|enum|annotation|inline|value|static|fun|@\w+(?:\([^)]*\))?|\s)*)"
                     r"(?:class|interface|object|enum\s+class|typealias|@interface|enum)\s+([A-Za-z_]\w*)", re.M)
fun_re = re.compile(r"^(?:public |internal |private |inline |suspend |operator |infix )*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?([A-Za-z_]\w*)", re.M)
pkg_re = re.compile(r"^\s*package\s+([\w.]+)", re.M)
imp_re = re.compile(r"^\s*import\s+(?:static\s+)?([\w.]+)", re.M)

def info(path):
    t = open(path, encoding="utf-8", errors="replace").read()
    m = pkg_re.search(t); pkg = m.group(1) if m else ""
    names = set(decl_re.findall(t))
    if path.endswith(".kt"):
        names |= set(fun_re.findall(t))
        base = os.path.basename(path)[:-3].split(".")[0]
        names.add(base + "Kt")
    return pkg, names, imp_re.findall(t)

meta = {f: info(os.path.join(src, f)) for f in files}
stub_decl = set()
stubs = os.path.join(repo, "stubs")
for d, _, fs in os.walk(stubs):
    for f in fs:
        if f.endswith((".kt", ".java")):
            pkg, names, _ = info(os.path.join(d, f))
            for n in names: stub_decl.add(pkg + "." + n)
gen_r = os.path.join(repo, "target/generated-sources/r")

excluded = {f for f in files if piece.search(f)}
def declared(incl):
    s = set(stub_decl)
    for f in incl:
        pkg, names, _ = meta[f]
        for n in names: s.add(pkg + "." + n)
    return s
# own-package prefixes of declared things, to resolve nested imports (a.b.Outer.Inner)
while True:
    incl = [f for f in files if f not in excluded]
    dec = declared(incl)
    new = set()
    for f in incl:
        for imp in meta[f][2]:
            if not imp.startswith(OWN) or imp.endswith(".R") or imp.endswith(".BR") or ".R." in imp:
                continue
            parts = imp.split(".")
            ok = any(".".join(parts[:i]) in dec for i in range(2, len(parts) + 1))
            if not ok:
                new.add(f); break
    if not new: break
    excluded |= new
print(f"pre-filter: {len(files) - len(excluded)} of {len(files)} files left in", flush=True)

keep = set(filter(None, os.environ.get("KEEP", "").split(",")))
err_re = re.compile(r"target/src-subset/([^\s:\]]+?\.(?:kt|java))")
other_re = re.compile(r"((?:stubs|target/generated-sources|src/test)/[^\s:\]]+?\.(?:kt|java))")
rnd = 0
while True:
    rnd += 1
    with open(os.path.join(repo, "build/excluded-sources.txt"), "w") as out:
        out.write("# one path a line, relative to src/main/java: the files that do not compile yet (shrink it, never grow it)\n")
        for f in sorted(excluded): out.write(f + "\n")
    p = subprocess.run(["mvn", "-B", "-o", "-q", "clean", "compile"], cwd=repo, capture_output=True, text=True)
    log = p.stdout + p.stderr
    open(f"/tmp/include-loop-{os.getpid()}-{rnd}.log", "w").write(log)
    if p.returncode == 0:
        print(f"round {rnd}: builds with {len(files) - len(excluded)} of {len(files)} files in", flush=True)
        break
    bad = set(err_re.findall(log)) - excluded
    others = set(other_re.findall(log))
    if others:
        print(f"round {rnd}: errors outside src/main/java: {sorted(others)[:10]} (log /tmp/include-loop-{os.getpid()}-{rnd}.log)")
    if keep & bad:
        print(f"round {rnd}: a KEEP file fails: {sorted(keep & bad)}"); sys.exit(1)
    if not bad:
        print(f"round {rnd}: build fails but no source file is named; see /tmp/include-loop-{os.getpid()}-{rnd}.log"); sys.exit(1)
    excluded |= bad
    print(f"round {rnd}: {len(bad)} failing files left out ({len(files) - len(excluded)} in)", flush=True)
