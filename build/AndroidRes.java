/*
 * Prepares Android resources for a plain Maven build before compilation. main unpacks each AAR
 * from target/aar, copies its classes.jar into target/classes and compiles its res directory with
 * aapt2 compile. It then links those zips and the app's own res into target/resources.ap_ with
 * aapt2 link, with ids taken from stableIds. The library R sources that aapt2 writes are compiled
 * in-process and deleted, and the app's generated R is dropped. Every external command goes
 * through run, which stops the build on a non-zero exit.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Build step (run by exec-maven-plugin in generate-sources): unpacks the AARs that
 * maven-dependency-plugin copied to target/aar, links their resources and src/main/res with aapt2
 * against Debian's framework-res.apk, keeping the numeric ids of the committed R.java, compiles the
 * libraries' R classes and tells Robolectric where the linked resources are.
 * Usage: java build/AndroidRes.java BASEDIR TARGETDIR
 */
public class AndroidRes {
    /**
     * Passed to aapt2 link with -I, so references to framework resources resolve without the
     * framework being copied into the output.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.cymevio.tallerel";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = Paths.get(args[1]).toAbsolutePath();
        Path aarDir = target.resolve("aar");
        Path exploded = target.resolve("aar-exploded");
        Path aapt = target.resolve("aapt");
        Path classes = target.resolve("classes");
        Path gen = target.resolve("generated-sources/aapt");
        Files.createDirectories(aapt);
        Files.createDirectories(classes);
        // Cleared first so R sources left from an earlier run, for example of a library since
        // removed, are not compiled again.
        deleteTree(gen);
        Files.createDirectories(gen);

        List<String> zips = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorted by file name so the library order, and with it which copy of a class wins in
            // target/classes and the order of link inputs, is the same on every run.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // For example lib.aar gives lib, used for both the exploded directory and the compiled
            // zip.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = exploded.resolve(name);
            // Removed before unpacking so files dropped from a newer copy of the AAR do not
            // linger.
            deleteTree(dir);
            unzip(aar, dir);
            Path jar = dir.resolve("classes.jar");
            if (Files.exists(jar)) {
                // Library classes land directly in target/classes; unzip replaces existing files,
                // so a class present in two AARs ends up as the copy from the later one in sorted
                // order.
                unzip(jar, classes);
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            String pkg = null;
            if (Files.exists(manifest)) {
                // Reads the first package attribute with a regex; without a manifest or attribute,
                // pkg stays null and the library's resources are skipped below.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) {
                    pkg = m.group(1);
                }
            }
            Path res = dir.resolve("res");
            // A res directory holding only empty subdirectories counts as empty, so nothing is
            // compiled for it.
            if (pkg != null && Files.isDirectory(res) && hasFiles(res)) {
                Path zip = aapt.resolve(name + ".zip");
                // Writes the compiled resources of the whole directory into one zip, later given
                // to link as a positional input.
                run("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString());
                zips.add(zip.toString());
                packages.add(pkg);
            }
        }

        Path appZip = aapt.resolve("app.zip");
        // Deleted so no zip from an earlier run is left behind when src/main/res has no files now.
        Files.deleteIfExists(appZip);
        Path appRes = base.resolve("src/main/res");
        boolean appHasRes = Files.isDirectory(appRes) && hasFiles(appRes);
        if (appHasRes) {
            run("aapt2", "compile", "--dir", appRes.toString(), "-o", appZip.toString());
        }

        Path stableIds = aapt.resolve("stable-ids.txt");
        Files.write(stableIds, stableIds(base));

        Path apk = target.resolve("resources.ap_");
        List<String> link = new ArrayList<>(Arrays.asList("aapt2", "link", "-o", apk.toString(),
                "-I", FRAMEWORK, "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "--auto-add-overlay", "--java", gen.toString()));
        link.addAll(zips);
        if (appHasRes) {
            // The app's resources go in as an overlay with -R, so they override library resources
            // of the same name, and --auto-add-overlay lets the overlay add resources the
            // libraries lack.
            link.addAll(Arrays.asList("-R", appZip.toString()));
        }
        // Ids listed here are kept, so the committed R.java stays in step with the linked APK.
        link.addAll(Arrays.asList("--stable-ids", stableIds.toString()));
        if (!packages.isEmpty()) {
            link.add("--extra-packages");
            // aapt2 also writes an R.java with the linked ids for each listed package; packages
            // a.b and c.d give a.b:c.d.
            link.add(String.join(":", packages));
        }
        run(link.toArray(new String[0]));

        // The committed R.java is the app's R; aapt2's copy of it goes.
        Files.deleteIfExists(gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java"));
        List<File> sources;
        try (Stream<Path> s = Files.walk(gen)) {
            sources = s.filter(p -> p.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList());
        }
        if (!sources.isEmpty()) {
            JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
            try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null)) {
                // Compiles into target/classes; with a null writer and listener, javac's
                // diagnostics go to System.err.
                boolean ok = javac.getTask(null, fm, null, Arrays.asList("-d", classes.toString(), "-nowarn"),
                        null, fm.getJavaFileObjectsFromFiles(sources)).call();
                if (!ok) {
                    throw new IllegalStateException("compiling the library R classes failed");
                }
            }
        }
        deleteTree(gen);

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Three keys: the linked APK, the app manifest and the package whose R the tests use.
        Files.write(config, Arrays.asList(
                "android_resource_apk=" + apk,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_custom_package=" + APP_PACKAGE));
    }

    /** One line per field of the committed R.java (styleable left out), dotted where a style's name has dots. */
    static List<String> stableIds(Path base) throws IOException {
        // Names with a dot, as declared in any values* XML file; R.java shows them with
        // underscores, so this set lets the loop below restore the declared name.
        Set<String> dotted = new HashSet<>();
        Path resDir = base.resolve("src/main/res");
        if (Files.isDirectory(resDir)) {
            try (Stream<Path> s = Files.walk(resDir)) {
                // Matches values, values-night and any other qualified values directory at any
                // depth under res.
                for (Path p : s.filter(f -> f.getParent().getFileName().toString().startsWith("values")
                        && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    // Matches name attributes with at least one dot, such as name="Theme.App"; a
                    // name without dots never needs restoring.
                    Matcher m = Pattern.compile("name=\"([\\w.]+\\.[\\w.]+)\"").matcher(Files.readString(p));
                    while (m.find()) {
                        dotted.add(m.group(1));
                    }
                }
            }
        }
        List<String> lines = new ArrayList<>();
        // The current inner class of R, such as string or style; field lines before the first
        // class line are ignored because type is still null.
        String type = null;
        Pattern cls = Pattern.compile("static final class (\\w+)");
        // Only int constants with a hex value match, so styleable's int[] arrays never do, and its
        // int fields are excluded below because they are indices, not resource ids.
        Pattern field = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+)\\s*;");
        for (String line : Files.readAllLines(base.resolve("src/main/java/com/cymevio/tallerel/R.java"))) {
            Matcher c = cls.matcher(line);
            if (c.find()) {
                type = c.group(1);
                continue;
            }
            Matcher f = field.matcher(line);
            if (f.find() && type != null && !type.equals("styleable")) {
                String name = f.group(1);
                String withDots = name.replace('_', '.');
                // The whole name is converted: field Theme_App becomes Theme.App and is used only
                // if that name was declared with dots, so names with real underscores keep them.
                if (dotted.contains(withDots)) {
                    name = withDots;
                }
                // One stable-ids line: the app package, then :style/Theme.App = 0x7f010000, with
                // the value copied from R.java.
                lines.add(APP_PACKAGE + ":" + type + "/" + name + " = " + f.group(2));
            }
        }
        return lines;
    }

    /**
     * True when any regular file lies anywhere below dir; a tree of empty directories gives false.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void run(String... command) throws Exception {
        // inheritIO sends the tool's output and errors to this process's console; a non-zero exit
        // throws with the full command line.
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("failed: " + String.join(" ", command));
        }
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries whose normalized path falls outside dest, such as ../x, are skipped.
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parents are created here because a zip need not list directory entries;
                    // Files.copy reads only the current entry, since the stream ends where the
                    // entry ends.
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts every path after its descendants, so contents are deleted before
            // the directory holding them.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }
}
