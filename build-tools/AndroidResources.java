/*
 * Android resource step for a Maven build without the Android SDK or Gradle.
 * Run with the JDK's single-file launcher:  java build-tools/AndroidResources.java --key value ...
 *
 *  1. explodes every AAR found in --aars-main / --aars-test into <target>/aar/<name>/,
 *     unpacks its classes.jar (+ libs/*.jar) into --classes (main AARs) or --test-classes (test AARs);
 *  2. builds a tiny platform APK (resources.arsc + AndroidManifest.xml, stored) from an
 *     org.robolectric:android-all jar given as --platform (or uses --platform as is when it is an .apk);
 *  3. copies each AAR's res/ into <target>/aapt/res/<name>/ while rewriting what aapt1 (Android 10) can't read:
 *       <id name=".."/>            -> <item type="id" name=".."/>
 *       <macro> + @macro/x refs     -> inlined value (macros are aapt2 >= Android 12 only)
 *       <aapt:attr> inline XML      -> extracted into its own resource file (what aapt2 does)
 *       duplicate <attr> in one declare-styleable -> first kept
 *       android: attributes / items / refs the platform does not know, and -vNN dirs above --max-api -> dropped
 *  4. runs `aapt package` over the app res + all library res (app first = highest priority), writing
 *     R.java for the app package, the resource APK (binary resources.arsc + compiled XML) and R.txt;
 *  5. writes R.java for every library package whose R.txt is not empty, holding exactly the symbols
 *     of that library's R.txt with the final ids of the app (what AGP does), so library code finds its R.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Turns AARs, an app res tree and a platform jar into an aapt1 resource APK plus R classes, with
 * main running the steps in a fixed order over shared static state. opt holds the parsed arguments
 * that every step reads through req. platformRes is filled by loadPlatformSymbols before any
 * filtering, and every "unknown to the platform" check reads it. macros must be complete from
 * collectMacros before filterRes expands references. Library R classes come last because they read
 * the R.txt that aapt writes, and report gathers notes that are printed at the very end.
 */
public class AndroidResources {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    /**
     * Anchored at the end of the name, so "values-v31" yields 31 while "values-v31-land" does not
     * match and is kept whatever maxApi is.
     */
    static final Pattern VQ = Pattern.compile("-v(\\d+)$");
    static final Pattern ANDROID_REF = Pattern.compile("[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /**
     * Filled once by main from alternating --key value arguments.
     */
    static Map<String, String> opt = new HashMap<>();
    /**
     * Empty until loadPlatformSymbols runs; any check made before that would treat every android:
     * name as unknown.
     */
    static Set<String> platformRes = new HashSet<>();  // "attr/lStar", "color/system_accent1_100", ...
    /**
     * A later definition of the same name overwrites an earlier one; main collects libraries first
     * and the app last, so the app's macro wins.
     */
    static Map<String, String> macros = new HashMap<>();
    /**
     * Highest -vNN directory qualifier that filterRes keeps; main defaults it to 34.
     */
    static int maxApi;
    static boolean verbose;
    /**
     * Messages from the filtering and R steps, printed only at the end of main.
     */
    static List<String> report = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        // Taken pairwise, so "--target out --verbose true" gives target=out and verbose=true; the
        // i + 1 bound drops an odd trailing argument.
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        long t0 = System.nanoTime();
        Path target = Paths.get(req("target"));
        Path work = target.resolve("aapt");
        maxApi = Integer.parseInt(opt.getOrDefault("max-api", "34"));
        verbose = Boolean.parseBoolean(opt.getOrDefault("verbose", "false"));
        String aapt = opt.getOrDefault("aapt", "aapt");

        // 1. explode AARs
        Path exploded = target.resolve("aar");
        // Cleared first so AARs no longer in the input leave no stale exploded directories behind.
        deleteTree(exploded);
        List<Path> libs = new ArrayList<>();
        libs.addAll(explode(opt.get("aars-main"), exploded, Paths.get(req("classes"))));
        // The fallback argument req("classes") is evaluated eagerly, so --classes is required even
        // when --test-classes is given.
        libs.addAll(explode(opt.get("aars-test"), exploded, Paths.get(opt.getOrDefault("test-classes", req("classes")))));

        // 2. platform
        Files.createDirectories(work);
        Path platform = Paths.get(req("platform"));
        // A .jar is cut down to a two-entry APK cached under work; any other path goes to aapt
        // unchanged.
        if (platform.toString().endsWith(".jar")) platform = platformApk(platform, work.resolve("android-platform.apk"));
        // Must run before filtering, since every keep-or-drop decision reads platformRes.
        loadPlatformSymbols(aapt, platform);

        // 3. filter library res. Order of -S (first wins): app, then libraries with the largest R.txt first. An AAR's R.txt
        //    also lists the symbols of all its dependencies, so a library always sorts before the libraries it depends on.
        Map<Path, Long> rtxtSize = new HashMap<>();
        // A library without R.txt counts as 0 lines and sorts last.
        for (Path lib : libs) rtxtSize.put(lib, lines(lib.resolve("R.txt")));
        // The negated count gives descending order, and ties are broken by path string so the -S
        // order is stable between runs: sizes 900, 120, 120 put 900 first, then the two 120
        // entries by name.
        libs.sort(Comparator.comparingLong((Path p) -> -rtxtSize.get(p)).thenComparing(Path::toString));
        Path resOut = work.resolve("res");
        deleteTree(resOut);
        // Every macro is gathered before any file is filtered, because a reference may name a
        // macro defined in another library.
        for (Path lib : libs) collectMacros(lib.resolve("res"));   // (a macro may name another: expanded lazily)
        collectMacros(Paths.get(req("res")));
        List<Path> resDirs = new ArrayList<>();
        Path appRes = Paths.get(req("res"));
        Path appResOut = resOut.resolve("_app");
        // App resources go to "_app" and are added to resDirs first, so they are the first -S.
        filterRes(appRes, appResOut);
        // filterRes creates output only when it writes a file, so a missing or empty res tree
        // contributes no -S.
        if (Files.isDirectory(appResOut)) resDirs.add(appResOut);
        for (Path lib : libs) {
            if (!Files.isDirectory(lib.resolve("res"))) continue;
            // The output folder is named after the exploded AAR folder, which is the AAR file name
            // without ".aar".
            Path out = resOut.resolve(lib.getFileName().toString());
            filterRes(lib.resolve("res"), out);
            if (Files.isDirectory(out)) resDirs.add(out);
        }

        // 4. aapt package
        Path manifest = processManifest(Paths.get(req("manifest")), work.resolve("AndroidManifest.xml"));
        Path gen = Paths.get(req("gen"));
        // Cleared so R.java files of packages that are no longer present do not remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = Paths.get(req("apk"));
        Files.createDirectories(apk.getParent());
        Path symbols = work.resolve("symbols");
        deleteTree(symbols);
        Files.createDirectories(symbols);
        // -m makes aapt create package directories under -J, and --auto-add-overlay lets later -S
        // directories add resources that the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", platform.toString(), "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", symbols.toString()));
        // resDirs is already in priority order: app, then libraries by descending R.txt size.
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        // --r-classes aapt : let aapt write a full R (every symbol) for each library package via --extra-packages
        // --r-classes rtxt (default): write each library's R from its own R.txt (fewer, smaller classes; what AGP does)
        boolean aaptR = "aapt".equals(opt.getOrDefault("r-classes", "rtxt"));
        List<String> libPkgs = new ArrayList<>();
        for (Path lib : libs) {
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            // A package is listed once even when several AARs share it; libraries without symbols
            // or a manifest package, and those claiming the app's package, are skipped.
            if (lines(lib.resolve("R.txt")) > 0 && pkg != null && !pkg.equals(req("package")) && !libPkgs.contains(pkg)) libPkgs.add(pkg);
        }
        // Packages are joined with ':' as aapt expects for --extra-packages.
        if (aaptR && !libPkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", libPkgs)); }
        if (opt.containsKey("assets") && Files.isDirectory(Paths.get(opt.get("assets")))) { cmd.add("-A"); cmd.add(opt.get("assets")); }
        // Saved with shell line continuations so the command can be rerun by hand; the failure
        // message below points at this file.
        Files.write(work.resolve("aapt-command.txt"), List.of(String.join(" \\\n  ", cmd)));
        // Merging stderr into stdout means reading one stream to its end before waitFor cannot
        // stall on a second full pipe.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        Process p = pb.start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // The output is always saved, and on failure it is also printed.
        Files.writeString(work.resolve("aapt-output.txt"), out);
        if (rc != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed with exit code " + rc + " (command in " + work.resolve("aapt-command.txt") + ")");
        }

        // 5. library R classes from the app's R.txt
        String appPkg = req("package");
        Path appRtxt = symbols.resolve("R.txt");
        Map<String, String> values = new HashMap<>();     // "attr foo" -> "int attr foo 0x7f..." line
        for (String l : Files.readAllLines(appRtxt)) {
            // Lines look like "int attr foo 0x7f010000" or "int[] styleable Foo { 0x1, 0x2 }"; the
            // limit of 4 keeps the whole array literal in the last field, and the map key is type
            // plus name.
            String[] f = l.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], l);
        }
        int nlib = 0, missingTotal = 0;
        // Seeded with the app package so a library declaring it cannot overwrite the app's R.java;
        // a false add also skips a second AAR with an already written package.
        Set<String> done = new HashSet<>(Set.of(appPkg));
        for (Path lib : libs) {
            // In aapt mode the library R classes already came from --extra-packages, so this loop
            // writes nothing.
            if (aaptR) break;
            Path rtxt = lib.resolve("R.txt");
            if (lines(rtxt) == 0) continue;
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            if (pkg == null || !done.add(pkg)) continue;
            List<String> want = Files.readAllLines(rtxt);
            List<String> missing = new ArrayList<>();
            writeR(gen, pkg, want, values, missing);
            missingTotal += missing.size();
            // Only the first 8 missing names are listed, next to the full count.
            if (!missing.isEmpty()) report.add("R " + pkg + ": " + missing.size() + " symbols not in final table (kept as 0/empty): "
                    + missing.stream().limit(8).collect(Collectors.joining(", ")));
            nlib++;
        }
        for (String r : report) System.out.println("[android-res] " + r);
        System.out.printf("[android-res] %d AARs, %d res dirs, %d library R classes, %d missing symbols, %.1fs%n",
                libs.size(), resDirs.size(), nlib, missingTotal, (System.nanoTime() - t0) / 1e9);
    }

    /** AGP-style manifests lack package= (it is the Gradle 'namespace'), <uses-sdk> and use ${applicationId}:
     *  write a copy that aapt1 and Robolectric can read (test_config.properties points at it). */
    static Path processManifest(Path in, Path out) throws IOException {
        String pkg = req("package");
        // The placeholder is replaced textually everywhere in the file, before any parsing.
        String m = Files.readString(in).replace("${applicationId}", pkg);
        // Finds the first <manifest ...> opening tag even when its attributes span several lines.
        Matcher open = Pattern.compile("<manifest\\b[^>]*>", Pattern.DOTALL).matcher(m);
        if (!open.find()) throw new IllegalStateException("no <manifest> element in " + in);
        String tag = open.group();
        String newTag = tag;
        // package= is added only when absent; an existing package attribute stays as it is, even
        // when it differs from --package.
        if (!Pattern.compile("\\spackage\\s*=").matcher(tag).find())
            newTag = newTag.replaceFirst("<manifest\\b", "<manifest package=\"" + pkg + "\"");
        String usesSdk = "";
        // Added only when the text has no <uses-sdk>; the defaults are min 24 and target 34.
        if (!m.contains("<uses-sdk"))
            usesSdk = "\n    <uses-sdk android:minSdkVersion=\"" + opt.getOrDefault("min-sdk", "24")
                    + "\" android:targetSdkVersion=\"" + opt.getOrDefault("target-sdk", "34") + "\" />";
        // Spliced in by the matcher's offsets, directly after the opening tag.
        m = m.substring(0, open.start()) + newTag + usesSdk + m.substring(open.end());
        Files.createDirectories(out.getParent());
        Files.writeString(out, m);
        // android:xxx attributes newer than the platform (e.g. API-35 ones against the API-34 arsc) would stop aapt
        try {
            // The written copy is reparsed, so the inserted package and uses-sdk are part of the
            // checked document.
            Document d = db().parse(out.toFile());
            List<String> dropped = new ArrayList<>();
            dropUnknownAndroidAttrs(d.getDocumentElement(), dropped);
            // Rewritten only when something was removed, so an unchanged manifest keeps its
            // original text.
            if (!dropped.isEmpty()) {
                write(d, out);
                report.add("manifest: removed attributes unknown to the platform: " + dropped);
            }
        } catch (Exception e) {
            // Any parse or write error becomes an IOException that names the written copy.
            throw new IOException("cannot parse " + out, e);
        }
        return out;
    }

    /**
     * Removals are collected first and applied after the loop, because removing from the live
     * NamedNodeMap while indexing it would shift later attributes and skip some; it then recurses
     * into child elements.
     */
    static void dropUnknownAndroidAttrs(Element e, List<String> dropped) {
        NamedNodeMap attrs = e.getAttributes();
        List<Attr> drop = new ArrayList<>();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !platformRes.contains("attr/" + a.getLocalName())) drop.add(a);
        }
        for (Attr a : drop) { e.removeAttributeNode(a); dropped.add(a.getName()); }
        for (Element c : children(e)) dropUnknownAndroidAttrs(c, dropped);
    }

    /**
     * Fails with the missing --key named, before any work that depends on it.
     */
    static String req(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing --" + k);
        return v;
    }

    // ---------------------------------------------------------------- AARs
    static List<Path> explode(String dir, Path exploded, Path classesOut) throws IOException {
        List<Path> result = new ArrayList<>();
        // A missing or non-directory input gives an empty list, not an error, so --aars-test may
        // be left out.
        if (dir == null || !Files.isDirectory(Paths.get(dir))) return result;
        Files.createDirectories(classesOut);
        List<Path> aars;
        // Sorted, so AARs explode and their classes overlay in name order; a class present in two
        // jars ends up as the copy from the later one, since unzip replaces existing files.
        try (Stream<Path> s = Files.list(Paths.get(dir))) { aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dest = exploded.resolve(name);
            // dest itself is not cleared here; main's deleteTree of the exploded root has already
            // done that.
            unzip(aar, dest, n -> true);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dest.resolve("classes.jar"))) jars.add(dest.resolve("classes.jar"));
            if (Files.isDirectory(dest.resolve("libs")))
                try (Stream<Path> s = Files.list(dest.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add); }
            for (Path j : jars)
                unzip(j, classesOut, n -> !n.equals("module-info.class") && !n.startsWith("META-INF/versions/")
                        && !n.equals("META-INF/MANIFEST.MF"));
            result.add(dest);
        }
        return result;
    }

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                // After normalize, an entry name such as "../x" resolves outside dest and is
                // skipped instead of written.
                if (!out.startsWith(dest)) continue;
                Files.createDirectories(out.getParent());
                // Copies only the current entry, because ZipInputStream reports end of stream at
                // the entry boundary.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static Path platformApk(Path jar, Path apk) throws IOException {
        // The cached APK is reused only when it is strictly newer than the jar.
        if (Files.exists(apk) && Files.getLastModifiedTime(apk).compareTo(Files.getLastModifiedTime(jar)) > 0) return apk;
        // Built in a .tmp sibling and moved into place at the end, so an interrupted run leaves no
        // partial APK for the timestamp check to accept.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile zf = new ZipFile(jar.toFile());
             ZipOutputStream zo = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(tmp)))) {
            for (String n : List.of("AndroidManifest.xml", "resources.arsc")) {
                ZipEntry e = zf.getEntry(n);
                if (e == null) throw new IOException(jar + " has no " + n);
                byte[] b = zf.getInputStream(e).readAllBytes();
                ZipEntry o = new ZipEntry(n);
                // A STORED entry needs its size, compressed size and CRC set before putNextEntry,
                // or ZipOutputStream rejects it.
                o.setMethod(ZipEntry.STORED);
                o.setSize(b.length);
                o.setCompressedSize(b.length);
                CRC32 crc = new CRC32(); crc.update(b); o.setCrc(crc.getValue());
                zo.putNextEntry(o); zo.write(b); zo.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
        return apk;
    }

    static void loadPlatformSymbols(String aapt, Path platform) throws Exception {
        Process p = new ProcessBuilder(aapt, "dump", "resources", platform.toString()).redirectErrorStream(true).start();
        // A dump line containing "spec resource 0x1 android:attr/theme:" adds "attr/theme".
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) platformRes.add(m.group(1) + "/" + m.group(2));
            }
        }
        p.waitFor();
        // Success is judged only by the symbol count: fewer than 1000 entries counts as a failed
        // dump, and the exit code is not checked.
        if (platformRes.size() < 1000) throw new IllegalStateException("could not read platform resources of " + platform);
    }

    // ---------------------------------------------------------------- resource filtering
    static DocumentBuilder db() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Needed because the filters compare getNamespaceURI and getLocalName against ANDROID_NS
        // and AAPT_NS, which stay null without namespace awareness.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder();
    }

    static void collectMacros(Path res) throws Exception {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            // Every values* directory counts, qualified ones too, so a macro in values-night can
            // overwrite the one in values depending on walk order.
            for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                String text = Files.readString(f);
                // A quick text check that skips parsing files without macros.
                if (!text.contains("<macro")) continue;
                Document d = db().parse(f.toFile());
                NodeList nl = d.getDocumentElement().getElementsByTagName("macro");
                for (int i = 0; i < nl.getLength(); i++) {
                    Element e = (Element) nl.item(i);
                    // Stored trimmed; a nested @macro/ inside the value is left for expandMacros
                    // to resolve at use.
                    macros.put(e.getAttribute("name"), e.getTextContent().trim());
                }
            }
        }
    }

    static String expandMacros(String s) {
        // Each pass replaces every reference once, so chains resolve one level per pass: a =
        // "@macro/b" and b = "4dp" give "@macro/b" after pass 1 and "4dp" after pass 2; a cycle
        // stops after 10 passes with "@macro/" text left.
        for (int depth = 0; depth < 10 && s.contains("@macro/"); depth++) {
            Matcher m = MACRO_REF.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
                // quoteReplacement keeps any $ or \ in the macro value literal.
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    /** true when every @android:/?android: reference in s is known to the platform */
    static boolean refsKnown(String s) {
        // Text without "android:", or null, is accepted without matching.
        if (s == null || !s.contains("android:")) return true;
        Matcher m = ANDROID_REF.matcher(s);
        while (m.find()) {
            // A typeless reference is an attribute: "?android:textColorPrimary" is checked as
            // "attr/textColorPrimary".
            String type = m.group(1) == null ? "attr" : m.group(1);
            if (s.startsWith("?") && m.group(1) == null) type = "attr";
            // A single unknown reference makes the whole value unknown; "@android:color/white" is
            // looked up as "color/white".
            if (!platformRes.contains(type + "/" + m.group(2))) return false;
        }
        return true;
    }

    static void filterRes(Path in, Path out) throws Exception {
        // A missing input produces no output directory at all, which main uses to leave out the
        // -S.
        if (!Files.isDirectory(in)) return;
        List<Path> dirs;
        // Only immediate subdirectories are treated as resource type directories; loose files
        // directly in res are ignored.
        try (Stream<Path> s = Files.list(in)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path dir : dirs) {
            String dn = dir.getFileName().toString();
            Matcher vq = VQ.matcher(dn);
            // With maxApi 34, "values-v35" is skipped and "values-v34" kept; the report names the
            // folder that holds this res directory.
            if (vq.find() && Integer.parseInt(vq.group(1)) > maxApi) { report.add("dropped " + in.getParent().getFileName() + "/" + dn + " (above API " + maxApi + ")"); continue; }
            List<Path> files;
            try (Stream<Path> s = Files.list(dir)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
            for (Path f : files) {
                Path o = out.resolve(dn).resolve(f.getFileName().toString());
                Files.createDirectories(o.getParent());
                String fn = f.getFileName().toString();
                // Non-XML files such as images are copied byte for byte.
                if (!fn.endsWith(".xml")) { Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING); continue; }
                String text = Files.readString(f);
                // A cheap substring test: a file with none of these markers is copied with its
                // exact bytes, while any match is parsed and rewritten through the DOM.
                boolean needs = text.contains("<macro") || text.contains("<id ") || text.contains("@macro/") || text.contains("aapt:attr")
                        || text.contains("declare-styleable") || text.contains("android:");
                if (!needs) { Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING); continue; }
                Document d = db().parse(f.toFile());
                // A layout whose root is <layout> stops the whole build instead of being copied.
                if (dn.startsWith("layout") && "layout".equals(d.getDocumentElement().getTagName()))
                    throw new IllegalStateException(f + ": data binding layout (<layout> root, @{} expressions): aapt cannot read it; "
                            + "it must first go through the data binding layout processor, which this build does not have");
                if (dn.startsWith("values")) filterValues(d, f);
                else filterXmlFile(d, f, out, dn, fn.replaceFirst("\\.xml$", ""));
                // Written through the serializer even when nothing changed, so its formatting may
                // differ from the input.
                write(d, o);
            }
        }
    }

    static void filterValues(Document d, Path f) {
        Element root = d.getDocumentElement();
        // A snapshot list, so removing or replacing children inside the loop does not disturb
        // iteration.
        List<Element> kids = children(root);
        for (Element e : kids) {
            String tag = e.getTagName();
            // Macro definitions are dropped from the output; their values were already gathered by
            // collectMacros.
            if (tag.equals("macro")) { root.removeChild(e); continue; }
            if (tag.equals("id")) {
                Element item = d.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                String t = e.getTextContent();
                // The text is kept, trimmed, only when it is not blank; <id name="x"/> becomes
                // <item type="id" name="x"/>.
                if (t != null && !t.isBlank()) item.setTextContent(t.trim());
                root.replaceChild(item, e);
                continue;
            }
            // "50%", "-10%p" and even a bare "0.5" match and become an item; "4dp" does not match
            // and stays a <dimen>.
            if (tag.equals("dimen") && e.getTextContent().trim().matches("-?[0-9.]+%p?")) {
                // aapt1 refuses fractions in <dimen>, but takes them in <item type="dimen">
                Element item = d.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
                continue;
            }
            if (tag.equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element a : children(e)) {
                    String n = a.getAttribute("name");
                    // substring(8) strips the 8 characters of "android:", so "android:textSize" is
                    // looked up as "attr/textSize".
                    boolean unknown = n.startsWith("android:") && !platformRes.contains("attr/" + n.substring(8));
                    // A false seen.add marks a repeat, which is removed silently; unknown android:
                    // attrs are removed and reported with the library folder, three levels above
                    // the values file.
                    if (!seen.add(n) || unknown) {
                        e.removeChild(a);
                        if (unknown) report.add("removed styleable attr " + e.getAttribute("name") + "." + n + " (" + f.getParent().getParent().getParent().getFileName() + ")");
                    } else if (n.startsWith("android:")) {
                        // aapt1: an android: attr inside a styleable may only be referenced, not (re)defined
                        a.removeAttribute("format");
                        // Removes nested definitions such as enum or flag children, leaving a bare
                        // reference.
                        for (Node c; (c = a.getFirstChild()) != null; ) a.removeChild(c);
                    }
                }
                continue;
            }
            if (tag.equals("style")) {
                String parent = e.getAttribute("parent");
                // The check only reports; the style and its parent are kept, and only parents
                // written as "@android:..." can be reported, e.g. "@android:style/Theme.X" is
                // looked up as "style/Theme.X".
                if (!parent.isEmpty() && !refsKnown(parent.startsWith("@") ? parent : "@style/" + parent) && parent.startsWith("@android:")) {
                    report.add("style " + e.getAttribute("name") + " has unknown platform parent " + parent);
                }
                for (Element it : children(e)) {
                    String n = it.getAttribute("name");
                    String v = expandMacros(it.getTextContent());
                    // setTextContent replaces every child node, so it is called only when
                    // expansion actually changed the text.
                    if (!it.getTextContent().equals(v)) it.setTextContent(v);
                    boolean unknownAttr = n.startsWith("android:") && !platformRes.contains("attr/" + n.substring(8));
                    // The item is removed whether its name or its value is unknown, and it is
                    // reported only in verbose mode.
                    if (unknownAttr || !refsKnown(v)) {
                        e.removeChild(it);
                        if (verbose) report.add("removed style item " + e.getAttribute("name") + "/" + n);
                    }
                }
                continue;
            }
            // plain value resources (color, dimen, string, item, array, ...)
            if (e.getTextContent().contains("@macro/")) expandTextNodes(e);
            // The whole resource is dropped if any of its text, including every array item, holds
            // an unknown platform reference.
            if (!refsKnown(e.getTextContent())) {
                root.removeChild(e);
                report.add("removed value " + tag + "/" + e.getAttribute("name") + " (unknown platform reference)");
            }
        }
    }

    static void expandTextNodes(Node n) {
        if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
            n.setNodeValue(expandMacros(n.getNodeValue()));
            return;
        }
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) expandTextNodes(c);
    }

    /**
     * Numbers the files extracted from one source file; filterXmlFile resets it, while nested
     * extraction keeps counting so names stay distinct within the file.
     */
    static int inlineCounter;

    static void filterXmlFile(Document d, Path f, Path out, String dirName, String baseName) throws Exception {
        inlineCounter = 0;
        processElement(d.getDocumentElement(), out, dirName, baseName);
    }

    static void processElement(Element e, Path out, String dirName, String baseName) throws Exception {
        // attributes: macros, unknown android:* attributes / references
        NamedNodeMap attrs = e.getAttributes();
        List<Attr> drop = new ArrayList<>();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            String v = a.getValue();
            if (v.contains("@macro/")) { v = expandMacros(v); a.setValue(v); }
            // aapt2 accepts forward references to ids declared later in the file, aapt1 does not
            if (v.startsWith("@id/")) { v = "@+id/" + v.substring(4); a.setValue(v); }
            // An unknown android: attribute is dropped by its name; any other attribute is dropped
            // when its value holds an unknown platform reference.
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !platformRes.contains("attr/" + a.getLocalName())) drop.add(a);
            else if (!refsKnown(v)) drop.add(a);
        }
        // Applied after the loop for the same reason as in dropUnknownAndroidAttrs.
        for (Attr a : drop) e.removeAttributeNode(a);
        // children returns a snapshot, so removing the aapt:attr child during the loop is fine.
        for (Element c : children(e)) {
            if (AAPT_NS.equals(c.getNamespaceURI()) && "attr".equals(c.getLocalName())) {
                // <aapt:attr name="android:drawable"><vector .../></aapt:attr>  ->  own file + reference
                String attrName = c.getAttribute("name");
                // Only the first element child is taken as the inline resource; get(0) throws when
                // there is none.
                Element inner = children(c).get(0);
                String type = typeFor(attrName, inner.getTagName());
                // The qualifier is carried over: "drawable-night-v24" gives "-night-v24", so the
                // extracted file lands in, for example, "drawable-night-v24".
                String qual = dirName.contains("-") ? dirName.substring(dirName.indexOf('-')) : "";
                String newName = "$" + baseName + "__" + (inlineCounter++);
                // baseName "ic_star" with counter 0 gives "$ic_star__0" and then "_ic_star__0"; a
                // nested extraction from that file gives "__ic_star__0__1".
                newName = newName.replace('$', '_');
                Document nd = db().newDocument();
                Element copy = (Element) nd.importNode(inner, true);
                nd.appendChild(copy);
                // Declared on the new root, which no longer sits under the original root where
                // these prefixes were declared.
                copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
                copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:aapt", AAPT_NS);
                // Filters the copy's attributes and extracts any aapt:attr nested in it, under the
                // new type directory and name.
                processElement(copy, out, type + qual, newName);   // nested aapt:attr
                // Written straight into this library's output tree, so aapt reads it from the same
                // -S directory.
                write(nd, out.resolve(type + qual).resolve(newName + ".xml"));
                String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
                String local = attrName.contains(":") ? attrName.substring(attrName.indexOf(':') + 1) : attrName;
                // "android:drawable" becomes android:drawable="@drawable/_ic_star__0" in the
                // android namespace; any other name is set as a plain attribute under its full
                // name.
                if ("android".equals(prefix)) e.setAttributeNS(ANDROID_NS, "android:" + local, "@" + type + "/" + newName);
                else e.setAttribute(attrName, "@" + type + "/" + newName);
                e.removeChild(c);
            } else {
                processElement(c, out, dirName, baseName);
            }
        }
    }

    /**
     * The root tag decides animator or interpolator; for any other tag an attribute name ending in
     * "color" or "Color", such as "android:fillColor", gives color, and everything else gives
     * drawable.
     */
    static String typeFor(String attr, String tag) {
        switch (tag) {
            case "objectAnimator": case "animator": case "set": case "propertyValuesHolder": return "animator";
            case "pathInterpolator": case "linearInterpolator": case "accelerateInterpolator": case "decelerateInterpolator":
            case "accelerateDecelerateInterpolator": case "overshootInterpolator": case "anticipateInterpolator": return "interpolator";
            default: return attr.endsWith("color") || attr.endsWith("Color") ? "color" : "drawable";
        }
    }

    /**
     * A snapshot of the element children only, in document order.
     */
    static List<Element> children(Node n) {
        List<Element> l = new ArrayList<>();
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
        return l;
    }

    /**
     * Serializes the DOM with an identity transform, creating parent directories and overwriting
     * any existing file.
     */
    static void write(Document d, Path o) throws Exception {
        Files.createDirectories(o.getParent());
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream os = Files.newOutputStream(o)) { t.transform(new DOMSource(d), new StreamResult(os)); }
    }

    // ---------------------------------------------------------------- R classes
    static void writeR(Path gen, String pkg, List<String> want, Map<String, String> values, List<String> missing) throws IOException {
        // A TreeMap, so the nested classes come out in type-name order.
        Map<String, List<String>> byType = new TreeMap<>();
        // a styleable child the platform lacks (core's ColorStateListItem_android_lStar on API 29) gets an extra empty slot
        // at the end of its array, so it aliases no other attribute
        values = new HashMap<>(values);
        Map<String, Integer> extra = new HashMap<>();
        for (String l : want) {
            String[] f = l.split(" ", 4);
            // Only "int styleable" child symbols that the app table lacks get an extra slot.
            if (f.length < 3 || !f[0].equals("int") || !f[1].equals("styleable") || values.containsKey("styleable " + f[2])) continue;
            String a = null;
            // Picks the longest array name followed by "_" that prefixes the symbol: for
            // "Foo_Bar_baz" with arrays "Foo" and "Foo_Bar", "Foo_Bar" wins.
            for (String arr : values.keySet())
                if (arr.startsWith("styleable ") && values.get(arr).startsWith("int[]") && f[2].startsWith(arr.substring(10) + "_")
                        && (a == null || arr.length() - 10 > a.length())) a = arr.substring(10);
            if (a == null) continue;
            String body = values.get("styleable " + a).split(" ", 4)[3].replaceAll("[{} ]", "");
            int n = body.isEmpty() ? 0 : body.split(",").length;
            int k = extra.merge(a, 1, Integer::sum) - 1;
            // The new index is the array length plus the extras already given: "{ 0x1, 0x2, 0x3 }"
            // has n = 3, so the first missing child gets 3 and the second gets 4.
            values.put("styleable " + f[2], "int styleable " + f[2] + " " + (n + k));
        }
        for (String l : want) {
            String[] f = l.split(" ", 4);
            if (f.length < 3) continue;
            String key = f[1] + " " + f[2];
            String have = values.get(key);
            String decl;
            if (have != null) {
                String[] h = have.split(" ", 4);
                String v = h[3];
                if (h[0].equals("int[]") && extra.containsKey(h[2]))
                    v = v.replaceFirst("\\s*}\\s*$", "") + ", 0".repeat(extra.get(h[2])).substring(v.replaceAll("[{} ]", "").isEmpty() ? 2 : 0) + " }";
                decl = h[0].equals("int[]") ? "public static final int[] " + h[2] + " = " + v + ";"
                                            : "public static final int " + h[2] + " = " + v + ";";
            } else {
                missing.add(key);
                // Missing symbols still get a declaration of 0 or an empty array, so library code
                // that names them compiles.
                decl = f[0].equals("int[]") ? "public static final int[] " + f[2] + " = { };" : "public static final int " + f[2] + " = 0;";
            }
            // Declarations keep the order of the library's R.txt within each type.
            byType.computeIfAbsent(f[1], k -> new ArrayList<>()).add(decl);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("/* generated by AndroidResources.java from the library's R.txt and the app's final ids */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n");
            for (String d : e.getValue()) sb.append("    ").append(d).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        // Package "a.b.c" is written to gen/a/b/c/R.java.
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // A plain regex over the raw text: the first double-quoted package="..." anywhere wins,
        // and a file without one gives null.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static long lines(Path f) {
        // Counts non-blank lines; a missing or unreadable file gives 0, which callers treat as
        // having no symbols.
        try { return Files.exists(f) ? Files.readAllLines(f).stream().filter(s -> !s.isBlank()).count() : 0; }
        catch (IOException e) { return 0; }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse path order deletes children before their parent directories.
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }
}
