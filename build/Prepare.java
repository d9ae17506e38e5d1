/*
 * Prepares the target directory for compilation, one step after another. It recreates the classes
 * and sources directories, copies the source trees, unpacks each AAR and runs aapt. Aapt's R.txt
 * supplies the resource ids that writeLibraryR writes into the library R classes, and a properties
 * file goes into classes last. unpackAar fills two collections, the package-to-rows map and the
 * list of trimmed resource directories, and packageResources and writeLibraryR read them, so every
 * AAR must be unpacked first. Any failing step throws and ends the run.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * The build's Android steps, run by Maven (antrun) before the compilers:
 * 1. mirrors src/main/java into target/sources, less the files listed in the exclusion list;
 * 2. unpacks each AAR's classes into target/classes and its plain values into target/aar-res;
 * 3. packages the resource table with Debian's aapt (target/resources.ap_);
 * 4. writes the libraries' R classes with the ids of that table (non-final), compiled into target/classes;
 * 5. points Robolectric at the table and the manifest (com/android/tools/test_config.properties).
 * Arguments: project dir, target dir, exclusion list.
 */
public class Prepare {
    /**
     * aapt links against this package through -I. The path is fixed, so on a machine without the
     * file aapt fails and packageResources throws its IllegalStateException.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Picks whole value elements out of a values file. It matches an element of one of the six
     * named types, either self-closing or running to its own closing tag through the \1
     * back-reference, or a self-closing item whose type is id. DOTALL lets a body span lines, and
     * the lazy .*? stops at the first matching close tag. Example: <dimen name="gap">4dp</dimen>
     * is kept whole, while <style> and <declare-styleable> blocks match nothing and are dropped.
     */
    static final Pattern PLAIN_VALUES = Pattern.compile(
            "<(string|plurals|dimen|color|integer|bool)\\b[^>]*?(/>|>.*?</\\1>)|<item\\b[^>]*type=\"id\"[^>]*/>",
            Pattern.DOTALL);

    public static void main(String[] args) throws Exception {
        // Takes exactly three arguments in this order; with fewer, reading args throws before
        // anything is deleted.
        Path project = Paths.get(args[0]), target = Paths.get(args[1]), excluded = Paths.get(args[2]);
        Path classes = target.resolve("classes");
        deleteTree(classes); // no class of an earlier build may stand in for a source that is left out now
        Files.createDirectories(classes);
        // Wiped before mirroring because mirrorSources copies without replacing. A file left from
        // the last run would make Files.copy throw, and a file excluded since then would still be
        // compiled.
        deleteTree(target.resolve("sources"));
        // The call after this one copies a second tree into the same directory under the same
        // exclusion list. A relative path present in both trees makes that second copy throw.
        mirrorSources(project.resolve("src/main/java"), target.resolve("sources"), excluded);
        // The stand-in of the ATOL driver ru.atol.drivers10.fptr (a vendor library no registry serves) builds with the app.
        mirrorSources(project.resolve("stubs/atol/driver"), target.resolve("sources"), excluded);

        // Sorted by package, so writeLibraryR visits the libraries in the same order on every run
        // and hands out the same fresh ids.
        Map<String, List<String[]>> libraries = new TreeMap<>(); // package -> R.txt rows
        List<Path> aarRes = new ArrayList<>();
        Path aars = target.resolve("aars");
        if (Files.isDirectory(aars)) {
            try (Stream<Path> s = Files.list(aars)) {
                // Takes only *.aar files, sorted by name. Their jars unpack in that order with
                // replacement, so when two AARs hold the same class, the one whose file name sorts
                // last wins. aapt also receives the AAR resource directories in this order.
                for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                    unpackAar(aar, classes, target.resolve("aar-res"), libraries, aarRes);
                }
            }
        }

        Path manifest = project.resolve("src/main/AndroidManifest.xml");
        Map<String, String> table = new HashMap<>(); // "type/name" -> value
        // Without a manifest aapt never runs and the table stays empty. writeLibraryR then uses
        // fresh numbers or the libraries' own R.txt values, and the properties file still names
        // resources.ap_.
        if (Files.exists(manifest)) {
            table = packageResources(project, target, manifest, aarRes);
        }
        // Runs after packageResources because the ids it writes come from the R.txt that aapt has
        // just produced.
        writeLibraryR(project.resolve("src/main/java"), target, classes, libraries, table);

        // Placed under classes so that it is on the classpath as the resource
        // com/android/tools/test_config.properties.
        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Paths are written absolute, so whatever reads the file need not share this process's
        // working directory.
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_merged_assets=" + project.resolve("src/main/assets").toAbsolutePath() + "\n"
                + "android_custom_package=lanterix.webterminal\n");
    }

    /**
     * Copies every regular file under src to the same relative path under dest unless the list
     * names it. The list is reread on each call: one entry per line, trimmed, with blank lines and
     * lines starting with # ignored. Example: the line "  com/x/Foo.java " skips
     * src/com/x/Foo.java. With no list file nothing is excluded, and a src that does not exist
     * makes Files.walk throw.
     */
    static void mirrorSources(Path src, Path dest, Path excludedList) throws IOException {
        Set<String> excluded = new HashSet<>();
        if (Files.exists(excludedList)) {
            for (String line : Files.readAllLines(excludedList)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
            }
        }
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Backslashes become slashes, so list entries written with / also match paths
                // produced on Windows.
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path to = dest.resolve(rel);
                Files.createDirectories(to.getParent());
                // No REPLACE_EXISTING is given, so the target must not exist yet; main ensures
                // this by deleting dest first.
                Files.copy(p, to);
            }
        }
    }

    /**
     * Unpacks one AAR. Its jars go into classes, and its package and R.txt rows go into libraries.
     * Its plain values files are rewritten under resRoot/<name>/res, and that directory is
     * appended to aarRes when anything was written there.
     */
    static void unpackAar(Path aar, Path classes, Path resRoot, Map<String, List<String[]>> libraries,
                          List<Path> aarRes) throws IOException {
        // Example: lib-1.0.aar gives the directory name lib-1.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path res = resRoot.resolve(name).resolve("res");
        // Clears this AAR's whole output directory, so values from an earlier unpack of the same
        // file cannot linger.
        deleteTree(res.getParent());
        String pkg = null;
        List<String[]> rows = new ArrayList<>();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                // classes.jar and every jar under libs/ are expanded into classes; any other jar
                // stays inside the AAR.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unzip(in, classes);
                    }
                } else if (n.equals("AndroidManifest.xml")) {
                    // Takes the first package="..." found in the manifest text. When there is
                    // none, pkg stays null and this AAR's R.txt rows are dropped.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                    if (m.find()) pkg = m.group(1);
                } else if (n.equals("R.txt")) {
                    for (String line : read(zip, e).split("\n")) {
                        // The limit of 4 keeps the value whole. "int string app_name 0x7f0e0001"
                        // gives int, string, app_name and the id. "int[] styleable Bar { 0x1, 0x2
                        // }" keeps "{ 0x1, 0x2 }" as one field. Lines with fewer than four fields
                        // are skipped.
                        String[] parts = line.trim().split(" ", 4);
                        if (parts.length == 4) rows.add(parts);
                    }
                } else if (n.matches("res/values(-[^/]*)?/[^/]+\\.xml") && !n.matches("res/values[^/]*-v\\d+/.*")) {
                    // Only plain values: aapt 1 links them against Android 10's framework table.
                    String xml = read(zip, e).replaceAll("<id name=", "<item type=\"id\" name=");
                    // The file's own opening <resources> tag is reused, so namespace declarations
                    // on it still cover the kept elements.
                    Matcher root = Pattern.compile("<resources\\b[^>]*>").matcher(xml);
                    StringBuilder kept = new StringBuilder();
                    Matcher m = PLAIN_VALUES.matcher(xml);
                    while (m.find()) kept.append(m.group()).append('\n');
                    // A file is written only if at least one element survived and a <resources>
                    // root was found; a file holding only styles writes nothing.
                    if (kept.length() > 0 && root.find()) {
                        Path to = resRoot.resolve(name).resolve(n);
                        Files.createDirectories(to.getParent());
                        Files.writeString(to, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + root.group() + "\n"
                                + kept + "</resources>\n");
                    }
                }
            }
        }
        // Rows of AARs sharing one package are merged into one list. A later duplicate of the same
        // type and name overrides the earlier one when writeLibraryR fills its maps.
        if (pkg != null && !rows.isEmpty()) libraries.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(rows);
        // Added only when at least one values file was written, so aapt is never handed an empty
        // -S directory.
        if (Files.isDirectory(res)) aarRes.add(res);
    }

    /**
     * Runs aapt to build resources.ap_ from the manifest, the project resources, the trimmed AAR
     * values and the assets. It then reads aapt's R.txt back as a map from type/name to value.
     */
    static Map<String, String> packageResources(Path project, Path target, Path manifest, List<Path> aarRes)
            throws Exception {
        Path symbols = target.resolve("r-txt");
        Files.createDirectories(symbols);
        // -F writes the resource package, and -J and --output-text-symbols both point at r-txt,
        // whose R.txt is read below. --auto-add-overlay lets a resource that is defined only in a
        // later -S directory be added instead of rejected.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-M", manifest.toString(),
                "-I", FRAMEWORK, "--auto-add-overlay", "-F", target.resolve("resources.ap_").toString(),
                "-J", symbols.toString(), "--output-text-symbols", symbols.toString()));
        Path res = project.resolve("src/main/res");
        // The project's res directory is the first -S; for a resource defined in two directories,
        // aapt keeps the leftmost one.
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        for (Path r : aarRes) cmd.addAll(List.of("-S", r.toString()));
        Path assets = project.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's messages to the build log. A non-zero exit throws with the full
        // command line.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        Map<String, String> table = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] parts = line.trim().split(" ", 4);
            // Example: the key "string/app_name" maps to "0x7f0e0001"; for styleable rows the
            // value is the whole brace list.
            if (parts.length == 4) table.put(parts[1] + "/" + parts[2], parts[3]);
        }
        return table;
    }

    /**
     * Writes one R.java per library package and compiles them all into classes. Each int symbol
     * takes aapt's id when the table has it, otherwise a fresh id shared by every library naming
     * the same type/name, otherwise its R.txt value. Example: two libraries that both list
     * attr/foo, absent from the table, both get 0x7e000000, and the next absent key gets
     * 0x7e000001.
     */
    static void writeLibraryR(Path sources, Path target, Path classes, Map<String, List<String[]>> libraries,
                              Map<String, String> table) throws IOException {
        Path out = target.resolve("generated-r");
        deleteTree(out);
        int next = 0x7e000000; // ids for library symbols that the table does not hold
        Map<String, String> fresh = new HashMap<>();
        List<File> files = new ArrayList<>();
        for (Map.Entry<String, List<String[]>> lib : libraries.entrySet()) {
            String pkg = lib.getKey();
            // A package whose R.java already exists in the project sources is left to that file,
            // so the two never define the same class.
            if (Files.exists(sources.resolve(pkg.replace('.', '/')).resolve("R.java"))) continue;
            Map<String, Map<String, String>> byType = new TreeMap<>();
            for (String[] row : lib.getValue()) {
                String key = row[1] + "/" + row[2];
                String value = table.get(key);
                // int[] rows and styleable rows never get fresh ids; their values are arrays or
                // indexes, taken from the table or from R.txt.
                if (value == null && row[0].equals("int") && !row[1].equals("styleable")) {
                    value = fresh.get(key);
                    if (value == null) fresh.put(key, value = "0x" + Integer.toHexString(next++));
                }
                if (value == null) value = row[3];
                // Grouped by type, each TreeMap keyed "int name" or "int[] name". Fields are
                // therefore written in sorted order, and a duplicate row overwrites the earlier
                // one.
                byType.computeIfAbsent(row[1], k -> new TreeMap<>()).put(row[0] + " " + row[2], value);
            }
            StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> type : byType.entrySet()) {
                java.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (Map.Entry<String, String> f : type.getValue().entrySet()) {
                    java.append("    public static ").append(f.getKey()).append(" = ").append(f.getValue()).append(";\n");
                }
                java.append("  }\n");
            }
            java.append("}\n");
            Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.toString());
            files.add(file.toFile());
        }
        // No package needed a class, so the compiler is never started.
        if (files.isEmpty()) return;
        // Returns null on a runtime without a compiler, so this step needs a JDK.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // -d classes puts the compiled classes next to the unpacked library classes; with a
            // null writer, diagnostics go to standard error.
            boolean ok = javac.getTask(null, fm, null, List.of("-d", classes.toString(), "-nowarn"), null,
                    fm.getJavaFileObjectsFromFiles(files)).call();
            if (!ok) throw new IllegalStateException("library R classes did not compile");
        }
    }

    /**
     * Expands one jar stream into dest. Directory entries and the jar's own manifest are skipped,
     * so jars do not overwrite one another's manifests. REPLACE_EXISTING lets a later jar replace
     * a class that an earlier one wrote.
     */
    static void unzip(InputStream in, Path dest) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path to = dest.resolve(e.getName()).normalize();
            // Entries whose normalized path leaves dest, such as ../x/A.class, are skipped.
            if (!to.startsWith(dest)) continue;
            Files.createDirectories(to.getParent());
            Files.copy(zin, to, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * A path that does not exist is a no-op. Reverse order lists children before their parents, so
     * each directory is already empty when it is deleted.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
