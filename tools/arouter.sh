#!/usr/bin/env bash
# Makes ARouter's route tables from the compiled classes that carry @Route, with the served
# arouter-compiler (jetified: it names the Support Library's Fragment), and compiles them into
# target/classes. Kotlin classes are read as class files (no kapt is served for this Kotlin).
# Only the route and interceptor processors run: the *Autowired injectors are in the sources.
# usage: arouter.sh BASEDIR CLASSPATH
set -euo pipefail
B=$(cd "$1" && pwd); CP=$2
T=$B/target; OUT=$T/generated-sources/arouter; A=$T/tools/arouter
[ -f "$A/arouter-compiler-jet.jar" ] || java -cp "$T/tools/jetifier/*" "$B/tools/Jetify.java" "$A"/arouter-compiler-1.5.2.jar -- "$A/arouter-compiler-jet.jar"
rm -rf "$OUT"; mkdir -p "$OUT"
mapfile -t ROUTED < <(cd "$T/classes" && grep -rlsF 'Lcom/alibaba/android/arouter/facade/annotation/Route;' --include='*.class' . \
  | sed -e 's#^\./##' -e 's#\.class$##' | grep -v '^com/alibaba/' | tr / . | sort)
[ ${#ROUTED[@]} -gt 0 ] || { echo "arouter: no routed classes"; exit 0; }
PP=$(ls "$A"/*.jar | grep -v 'arouter-compiler-1.5.2.jar' | tr '\n' ':')
javac -proc:only -processorpath "$PP" -AAROUTER_MODULE_NAME=app \
  -processor com.alibaba.android.arouter.compiler.processor.RouteProcessor,com.alibaba.android.arouter.compiler.processor.InterceptorProcessor \
  -s "$OUT" -cp "$CP" -nowarn "${ROUTED[@]//\$/\$}" 2>&1 | grep -v '^Note: ' || true
find "$OUT" -name '*.java' > "$T/arouter-sources.txt"
javac -nowarn -d "$T/classes" -cp "$CP" @"$T/arouter-sources.txt"
echo "arouter: $(wc -l < "$T/arouter-sources.txt") route tables for ${#ROUTED[@]} routed classes"
