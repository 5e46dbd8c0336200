#!/bin/sh
# protoc 2.5.0 is built for x86_64 only: on other machines (aarch64) the pom's protoc-qemu profile
# runs Google's x86_64 binary through Debian's qemu-user, calling the x86_64 loader of
# libc6-amd64-cross directly (qemu's -L prefix makes this protoc abort).
# The profile copies the binary to <build dir>/protoc; the build dir is the one whose
# generated-sources/protobuf protoc-jar passes as --java_out. protoc-jar first asks for --version
# alone: any build dir's copy answers that.
exe=
for a in "$@"; do
	case "$a" in
	--java_out=*) exe="${a#--java_out=}/../../protoc/protoc-2.5.0-linux-x86_64.exe" ;;
	esac
done
if [ -z "$exe" ]; then
	exe=$(ls "$(dirname "$0")"/../*/protoc/protoc-2.5.0-linux-x86_64.exe 2>/dev/null | head -n 1)
fi
exec qemu-x86_64 /usr/x86_64-linux-gnu/lib/ld-linux-x86-64.so.2 \
	--library-path /usr/x86_64-linux-gnu/lib "$exe" "$@"
