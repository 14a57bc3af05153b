/*
 * Prepares library resource folders for aapt and writes two generated resource sets. main first
 * gathers macro definitions from the values folders of every library not yet marked done, then
 * rewrites each such library's XML in place, substituting macros, and marks the library so later
 * runs skip it. It then scans the libraries and the app folder for every @+id and every framework
 * name referenced. The ids go to generated-ids; framework names missing from the aapt dump of the
 * framework apk get a definition and a public entry at the id read by reflection from the
 * android-all jar's android.R classes.
 */
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step: makes the unpacked library resources acceptable to Debian's aapt (v1), which knows
 * only Android 10's resource syntax and framework resources.
 * Usage: java build/ResFix.java OUT_DIR ANDROID_ALL_JAR FRAMEWORK_RES_APK APP_RES LIB_RES...
 * - in each library res folder (once): {@code <id>} tags become {@code <item type="id">}, macros are
 *   inlined, the format is dropped from references to android: attributes, percent dimens become
 *   fractions;
 * - OUT_DIR/generated-ids declares every {@code @+id} up front, so forward references resolve;
 * - OUT_DIR/android-ext holds the framework resources newer than API 29 that the resources use,
 *   at their real ids (read from the android-all jar), for a second {@code -I} package.
 */
public class ResFix {
  /**
   * Group 1 keeps the leading whitespace and attributes, so <id name="x"/> becomes <item type="id"
   * name="x"/>; only self-closing tags match.
   */
  static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)/>");
  /**
   * DOTALL lets a macro body span lines; the lazy body stops at the first closing tag.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
  static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s([^>]*name=\"android:[^\"]+\"[^>]*)>");
  static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-\\d.]+%p?)\\s*</dimen>");
  static final Pattern NEW_ID = Pattern.compile("@\\+id/([\\w.]+)");
  static final Pattern FW_REF = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)|android:(\\w+)\\s*=|name=\"android:(\\w+)\"");

  public static void main(String[] args) throws Exception {
    Path out = Path.of(args[0]);
    String androidAll = args[1];
    String frameworkApk = args[2];
    List<Path> libs = new ArrayList<>();
    // Arguments from index 4 on are library folders, which are rewritten; the app folder at index
    // 3 is only scanned.
    for (int i = 4; i < args.length; i++) libs.add(Path.of(args[i]));
    Path appRes = Path.of(args[3]);

    // Macros are gathered from all libraries before any file is rewritten, because one library may
    // use a macro that another defines. A later definition with the same name replaces an earlier
    // one.
    Map<String, String> macros = new LinkedHashMap<>();
    for (Path lib : libs) {
      if (Files.exists(lib.getParent().resolve(".resfixed"))) continue;
      for (Path f : xmlFiles(lib)) {
        if (!f.getParent().getFileName().toString().startsWith("values")) continue;
        Matcher m = MACRO.matcher(read(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
    for (Path lib : libs) {
      if (Files.exists(lib.getParent().resolve(".resfixed"))) continue;
      for (Path f : xmlFiles(lib)) {
        // o keeps the original text so that unchanged files are not written again.
        String s = read(f), o = s;
        if (f.getParent().getFileName().toString().startsWith("values")) {
          s = ID_TAG.matcher(s).replaceAll("<item type=\"id\"$1/>");
          s = MACRO.matcher(s).replaceAll("");
          s = replaceAll(ANDROID_ATTR, s, m -> "<attr " + m.group(1).replaceAll("\\s*format=\"[^\"]*\"", "") + ">");
          s = PERCENT_DIMEN.matcher(s).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        }
        // A macro body can itself contain @macro/ references, so several passes are made. An
        // unknown name is left as it stands, which is why the pass count is capped at 10.
        for (int depth = 0; depth < 10 && s.contains("@macro/"); depth++) {
          s = replaceAll(MACRO_REF, s, m -> macros.getOrDefault(m.group(1), m.group()));
        }
        if (!s.equals(o)) Files.writeString(f, s);
      }
      Files.createFile(lib.getParent().resolve(".resfixed"));
    }

    // every @+id, declared up front; and the framework names that the resources use
    Set<String> ids = new TreeSet<>();
    // Sorted sets and maps keep the generated XML in the same order on every run, so
    // writeIfChanged can skip identical output.
    Map<String, Set<String>> fwUsed = new TreeMap<>();
    List<Path> all = new ArrayList<>(libs);
    if (Files.isDirectory(appRes)) all.add(appRes);
    for (Path dir : all) {
      for (Path f : xmlFiles(dir)) {
        String s = read(f);
        Matcher m = NEW_ID.matcher(s);
        while (m.find()) ids.add(m.group(1));
        m = FW_REF.matcher(s);
        while (m.find()) {
          if (m.group(2) != null) {
            String type = m.group(1) == null ? "attr" : m.group(1);
            fwUsed.computeIfAbsent(type, k -> new TreeSet<>()).add(m.group(2));
          } else {
            String attr = m.group(3) != null ? m.group(3) : m.group(4);
            fwUsed.computeIfAbsent("attr", k -> new TreeSet<>()).add(attr);
          }
        }
      }
    }
    StringBuilder idXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) idXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    writeIfChanged(out.resolve("generated-ids/values/ids.xml"), idXml.append("</resources>\n").toString());

    Set<String> known = new TreeSet<>();
    // Stderr is merged into stdout, and all output is read before waitFor, so a full pipe cannot
    // stall the child process.
    Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkApk).redirectErrorStream(true).start();
    String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    p.waitFor();
    Matcher dm = Pattern.compile("android:(\\w+)/([\\w.]+):").matcher(dump);
    while (dm.find()) known.add(dm.group(1) + "/" + dm.group(2));

    StringBuilder ext = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    // A null parent loader makes android.R classes resolve from the jar only, not from the running
    // JVM's class path.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {Path.of(androidAll).toUri().toURL()}, null)) {
      for (Map.Entry<String, Set<String>> e : fwUsed.entrySet()) {
        String type = e.getKey();
        for (String name : e.getValue()) {
          // Names the framework apk already defines are skipped, so only newer resources are
          // emitted.
          if (known.contains(type + "/" + name)) continue;
          Integer id = fieldValue(cl, type, name);
          if (id == null) continue;
          String def = definition(type, name);
          if (def == null) continue;
          ext.append("  ").append(def).append('\n');
          ext.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
        }
      }
    }
    writeIfChanged(out.resolve("android-ext/res/values/public.xml"), ext.append("</resources>\n").toString());
    // Declares the package as android, so aapt accepts this folder as a second framework include.
    writeIfChanged(out.resolve("android-ext/AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
  }

  static Integer fieldValue(ClassLoader cl, String type, String name) {
    try {
      // initialize=false avoids running static initializers. Dotted resource names map to
      // underscored field names, e.g. Widget.Material.Button becomes Widget_Material_Button.
      Field f = Class.forName("android.R$" + type, false, cl).getField(name.replace('.', '_'));
      return f.getInt(null);
    } catch (ReflectiveOperationException | LinkageError e) {
      return null;
    }
  }

  static String definition(String type, String name) {
    switch (type) {
      // The attr definition lists the widest format, so any value written to it passes aapt's
      // format check. Types not listed return null and are left out.
      case "attr": return "<attr name=\"" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>";
      case "color": return "<color name=\"" + name + "\">#ff000000</color>";
      case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
      case "string": return "<string name=\"" + name + "\"></string>";
      case "style": return "<style name=\"" + name + "\"/>";
      case "integer": return "<integer name=\"" + name + "\">0</integer>";
      case "bool": return "<bool name=\"" + name + "\">false</bool>";
      case "drawable": return "<drawable name=\"" + name + "\">#00000000</drawable>";
      case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
      default: return null;
    }
  }

  interface Rewrite { String apply(Matcher m); }

  /**
   * Matcher.quoteReplacement keeps $ and backslash in the rewritten text literal instead of
   * treating them as group references.
   */
  static String replaceAll(Pattern p, String s, Rewrite r) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  static List<Path> xmlFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      // Walk order is sorted so that macro overrides and the generated output do not depend on
      // file system order.
      return s.filter(f -> f.toString().endsWith(".xml") && Files.isRegularFile(f)).sorted().toList();
    }
  }

  static String read(Path f) throws IOException {
    return Files.readString(f, StandardCharsets.UTF_8);
  }

  static void writeIfChanged(Path f, String s) throws IOException {
    // Identical content is left untouched, which keeps the file's modification time.
    if (Files.exists(f) && read(f).equals(s)) return;
    Files.createDirectories(f.getParent());
    Files.writeString(f, s);
  }
}
