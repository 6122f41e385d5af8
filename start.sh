#!/usr/bin/env bash
# Starts one activity of the app inside Robolectric, with the stand-in backend up, and saves a PNG
# of its screen under target/.  Usage: ./start.sh [Activity] [key=value | key:int=value | key:bool=value]...
set -euo pipefail
cd "$(dirname "$0")"
JAVA_HOME=${JAVA_HOME:-$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -n 1)}
export JAVA_HOME PATH="$JAVA_HOME/bin:$PATH"
activity=${1:-home.ExperienceSelectionActivity}
shift || true
extras=$(IFS=';'; echo "$*")
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dtest.output.to.file=false \
  -Dstart.activity="$activity" -Dstart.extras="$extras"
