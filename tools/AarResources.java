/*
 * Which mode runs depends on the first argument. With "unhide", main only deletes the two
 * rewritten framework classes. Otherwise it first writes those classes, then skips the costly work
 * when the resource package is newer than every input. If it is not, main unpacks each library
 * archive in sorted order, collects its res folder and package name, and passes them all to one
 * aapt call. withoutMethod reads the constant pool to learn its UTF-8 names, then lets copyMembers
 * drop one method while every other byte is copied as read.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by the pom in generate-sources): unpacks the AARs that maven-dependency-plugin
 * copied to target/aar, puts their classes into target/classes, makes their res readable by
 * Debian's aapt v1, runs aapt over the app's res and theirs to write R.java and
 * target/resources.ap_, and writes Robolectric's test_config.properties.
 * Arguments: the project directory, the framework-res.apk to link against, android-all's jar.
 *
 * android-all also holds the platform's hidden API, which the SDK's android.jar leaves out. Its
 * Context.getUser() and ContextWrapper.getUser() (hidden, returning UserHandle) clash with the
 * app's Globals.getUser(), so for javac only, copies of these two classes without that method go
 * into target/classes; "unhide" as the first argument deletes them again before the tests run.
 */
public class AarResources {
    /**
     * These are entry paths inside android-all's jar, and the same relative paths are used under
     * target/classes, which is how unhide finds the copies again.
     */
    private static final String[] HIDDEN_CLASSES = {"android/content/Context.class", "android/content/ContextWrapper.class"};

    public static void main(String[] args) throws Exception {
        // In unhide mode the project directory is the second argument, because args[0] holds the
        // word itself.
        if (args[0].equals("unhide")) {
            for (String c : HIDDEN_CLASSES) Files.deleteIfExists(Paths.get(args[1], "target/classes", c));
            return;
        }
        Path base = Paths.get(args[0]).toAbsolutePath(), target = base.resolve("target");
        // The stripped copies are written on every build run, before the up-to-date check, so they
        // exist even when the rest of the work is skipped.
        try (java.util.zip.ZipFile androidAll = new java.util.zip.ZipFile(args[2])) {
            for (String c : HIDDEN_CLASSES) {
                Path out = target.resolve("classes").resolve(c);
                Files.createDirectories(out.getParent());
                Files.write(out, withoutMethod(androidAll.getInputStream(androidAll.getEntry(c)).readAllBytes(),
                        "getUser", "()Landroid/os/UserHandle;"));
            }
        }
        Path aars = target.resolve("aar"), unpacked = target.resolve("aar-unpacked"), classes = target.resolve("classes");
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), appRes = base.resolve("src/main/res");
        Path apk = target.resolve("resources.ap_"), rDir = target.resolve("generated-sources/r");
        List<Path> aarFiles;
        try (Stream<Path> s = Files.list(aars)) { aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }

        // This is the newest modification time among the app's res files, its manifest and each
        // AAR. newest() gives 0 for a missing folder, so an absent res folder does not stop the
        // comparison.
        long newest = Math.max(newest(appRes), Files.getLastModifiedTime(manifest).toMillis());
        for (Path aar : aarFiles) newest = Math.max(newest, Files.getLastModifiedTime(aar).toMillis());
        // Unpacking and aapt are skipped only when all three outputs exist and the resource
        // package is strictly newer than every input. The androidx folder serves as the sign that
        // library classes were unpacked, and an equal timestamp counts as stale.
        if (Files.exists(apk) && Files.exists(rDir) && Files.exists(classes.resolve("androidx"))
                && Files.getLastModifiedTime(apk).toMillis() > newest) {
            writeTestConfig(target, apk, manifest);
            return;
        }

        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        for (Path aar : aarFiles) {
            // Each AAR gets its own folder named after the file without .aar, so
            // target/aar/foo.aar unpacks to target/aar-unpacked/foo.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            unzip(aar, dir, null);
            Path jar = dir.resolve("classes.jar");
            // Library classes from every AAR are merged into one folder with REPLACE_EXISTING, so
            // on a duplicate path the later AAR in sorted order wins. module-info.class is left
            // out of the merged folder.
            if (Files.exists(jar)) unzip(jar, classes, "module-info.class");
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                for (Path l : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(l, classes, "module-info.class");
            }
            Path res = dir.resolve("res");
            // A res folder counts only if it holds at least one file with a nonzero timestamp. An
            // empty one is neither patched nor passed to aapt, and its package is not added.
            if (Files.isDirectory(res) && newest(res) > 0) {
                patchRes(res);
                resDirs.add(res.toString());
                String m = new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), "UTF-8");
                java.util.regex.Matcher pm = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                // The library's manifest package goes to --extra-packages so that aapt writes an R
                // class for it as well. A manifest without package= still contributes its res but
                // gets no R class.
                if (pm.find()) packages.add(pm.group(1));
            }
        }
        Files.createDirectories(rDir);
        // -m makes aapt create package folders under the -J directory, --auto-add-overlay lets
        // library res add resources the app's res does not declare, and -I links against the given
        // framework-res.apk.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", args[1], "-S", appRes.toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.addAll(List.of("-J", rDir.toString(), "-F", apk.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit from aapt stops the build, and the test config is then not rewritten.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        writeTestConfig(target, apk, manifest);
    }

    private static void writeTestConfig(Path target, Path apk, Path manifest) throws IOException {
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // The file goes under test-classes, so the tests find it on their classpath. It points at
        // the package that was just built or found up to date.
        Files.write(cfg, ("android_resource_apk=" + apk + "\nandroid_merged_manifest=" + manifest
                + "\nandroid_custom_package=com.ixrotia.jobapp\n").getBytes("UTF-8"));
    }

    private static long newest(Path dir) throws IOException {
        if (!Files.exists(dir)) return 0;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
        }
    }

    private static void unzip(Path zip, Path to, String skip) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().equals(skip)) continue;
                // An entry whose normalized path leaves the destination, such as ../x, is skipped
                // rather than written.
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites the aapt2-only forms in the library res that aapt v1 rejects. */
    private static void patchRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : files) {
            String text = new String(Files.readAllBytes(f), "UTF-8"), patched;
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // In values folders, <id name="x"/> becomes <item type="id" name="x"/>. format is
                // also removed from <attr> declarations of android: attributes, on either side of
                // name, so <attr format="dimension" name="android:textSize"/> becomes <attr
                // name="android:textSize"/>.
                patched = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            } else {
                // Outside values folders, each "@id/x" reference becomes "@+id/x", which declares
                // the id where it is used.
                patched = text.replace("\"@id/", "\"@+id/");
            }
            // Only files whose text changed are rewritten, so unchanged files keep their
            // timestamps.
            if (!patched.equals(text)) Files.write(f, patched.getBytes("UTF-8"));
        }
    }

    /** The class file without the method of that name and descriptor. */
    static byte[] withoutMethod(byte[] cls, String name, String desc) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeLong(in.readLong()); // magic, minor and major version
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // This array is indexed by constant-pool slot, and slots start at 1. Only UTF-8 entries
        // are stored; every other slot stays null.
        String[] utf8 = new String[count];
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                // readUTF and writeUTF use the class file's own modified UTF-8 with a two-byte
                // length, so the entry is copied unchanged while its text is kept for name
                // lookups.
                case 1: utf8[i] = in.readUTF(); out.writeUTF(utf8[i]); continue;
                // Long and double constants take two pool slots, so i is advanced once more. Their
                // payload after the tag is 8 bytes.
                case 5: case 6: size = 8; i++; break;
                case 7: case 8: case 16: case 19: case 20: size = 2; break;
                case 15: size = 3; break;
                default: size = 4;
            }
            byte[] b = new byte[size];
            in.readFully(b);
            out.write(b);
        }
        // These six bytes are the access flags, this class and super class, two bytes each.
        byte[] head = new byte[6];
        in.readFully(head);
        out.write(head);
        int interfaces = in.readUnsignedShort();
        out.writeShort(interfaces);
        for (int i = 0; i < interfaces; i++) out.writeShort(in.readUnsignedShort());
        // Fields are copied whole, because a null name never matches. Methods are filtered next,
        // and the class attributes after the method table are copied as they are.
        copyMembers(in, out, utf8, null, null);
        copyMembers(in, out, utf8, name, desc);
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    /**
     * Each member is buffered with all its attributes before it is kept or dropped, so the count
     * written before the table matches the members that follow it.
     */
    private static void copyMembers(DataInputStream in, DataOutputStream out, String[] utf8, String name, String desc) throws IOException {
        int count = in.readUnsignedShort();
        List<byte[]> kept = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ByteArrayOutputStream member = new ByteArrayOutputStream();
            DataOutputStream m = new DataOutputStream(member);
            int access = in.readUnsignedShort(), nameIndex = in.readUnsignedShort(), descIndex = in.readUnsignedShort();
            m.writeShort(access);
            m.writeShort(nameIndex);
            m.writeShort(descIndex);
            int attributes = in.readUnsignedShort();
            m.writeShort(attributes);
            for (int a = 0; a < attributes; a++) {
                m.writeShort(in.readUnsignedShort());
                // Attribute bodies are copied by their four-byte length without being parsed.
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                m.writeInt(body.length);
                m.write(body);
            }
            // Both name and descriptor must match, so an overload of the same name with another
            // descriptor is kept.
            if (!(utf8[nameIndex].equals(name) && utf8[descIndex].equals(desc))) kept.add(member.toByteArray());
        }
        out.writeShort(kept.size());
        for (byte[] member : kept) out.write(member);
    }
}
