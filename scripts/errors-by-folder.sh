#!/usr/bin/env bash
# Compiles every file of src/main/java (profile 'all') and prints the error count per folder.
# Kotlin reports first; javac's errors show once the Kotlin files compile.
cd "$(dirname "$0")/.." || exit 1
log=target/all-errors.log
mvn -q clean > /dev/null 2>&1
mkdir -p target
mvn -q compile -Pall > "$log" 2>&1
grep -oE '(src/main/java/[^:]+):[0-9]+(:[0-9]+)?' "$log" | sed -E 's#src/main/java/##; s#/[^/]+:[0-9].*##' \
  | sort | uniq -c | sort -rn
echo "total: $(grep -cE 'src/main/java/[^:]+:[0-9]+' "$log")"
