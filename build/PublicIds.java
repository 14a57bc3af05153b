import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step: keeps the numeric resource ids that the project's holder classes (R$layout,
 * place.where.aeon.R, com.fenvalor.R, app.payment.IdResources, ...) hold. Each holder field whose
 * resource is defined in the app's res folder gets a {@code <public>} entry at that id; the type
 * comes from the id's type byte, as in the one resource table that all holders share.
 * Anim (type 0x01) and attr (0x04) ids are not pinned: Debian's aapt (v1) requires attr to be the
 * first type, so neither can keep its holder value.
 * Usage: java build/PublicIds.java JAVA_SRC RES_DIR OUT_RES_DIR
 */
public class PublicIds {
  static final Map<Integer, String> TYPES = Map.ofEntries(
      Map.entry(0x02, "animator"), Map.entry(0x03, "array"),
      Map.entry(0x06, "color"), Map.entry(0x07, "dimen"), Map.entry(0x08, "drawable"), Map.entry(0x09, "font"),
      Map.entry(0x0a, "id"), Map.entry(0x0d, "layout"), Map.entry(0x0f, "menu"), Map.entry(0x10, "mipmap"),
      Map.entry(0x13, "raw"), Map.entry(0x14, "string"), Map.entry(0x15, "style"), Map.entry(0x17, "xml"));
  static final Pattern FIELD = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0x7[fF][0-9a-fA-F]{6}|21\\d{8})\\s*;");
  static final Pattern VALUE = Pattern.compile("<(string-array|integer-array|array|string|color|dimen|style|integer|bool|plurals|attr|drawable|fraction|item)\\b([^>]*)>");
  static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
  static final Pattern TYPE = Pattern.compile("\\btype=\"([^\"]+)\"");
  static final Pattern NEW_ID = Pattern.compile("@\\+id/([\\w.]+)");

  public static void main(String[] args) throws IOException {
    Path src = Path.of(args[0]), res = Path.of(args[1]), out = Path.of(args[2]);
    Set<String> defined = defined(res);
    Map<String, Integer> pins = new TreeMap<>();
    Map<Integer, String> byId = new HashMap<>();
    for (Path f : files(src, ".java")) {
      Matcher m = FIELD.matcher(Files.readString(f));
      while (m.find()) {
        String v = m.group(2);
        int id = v.startsWith("0x") ? Integer.parseUnsignedInt(v.substring(2), 16) : Integer.parseInt(v);
        String type = TYPES.get((id >> 16) & 0xff);
        String key = type + "/" + m.group(1).replace('_', '.');
        String plain = type + "/" + m.group(1);
        if (type == null) continue;
        if (!defined.contains(plain) && defined.contains(key)) plain = key;
        if (!defined.contains(plain) || pins.containsKey(plain) || byId.containsKey(id)) continue;
        pins.put(plain, id);
        byId.put(id, plain);
      }
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (Map.Entry<String, Integer> e : pins.entrySet()) {
      String[] tn = e.getKey().split("/", 2);
      sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", tn[0], tn[1], e.getValue()));
    }
    Path f = out.resolve("values/public.xml");
    String s = sb.append("</resources>\n").toString();
    if (!Files.exists(f) || !Files.readString(f).equals(s)) {
      Files.createDirectories(f.getParent());
      Files.writeString(f, s);
    }
  }

  /** type/name of each resource that the res folder defines. */
  static Set<String> defined(Path res) throws IOException {
    Set<String> names = new HashSet<>();
    if (!Files.isDirectory(res)) return names;
    for (Path f : files(res, "")) {
      String dir = f.getParent().getFileName().toString().split("-")[0];
      String file = f.getFileName().toString();
      String s = file.endsWith(".xml") ? Files.readString(f) : "";
      Matcher id = NEW_ID.matcher(s);
      while (id.find()) names.add("id/" + id.group(1));
      if (!dir.equals("values")) {
        names.add(dir + "/" + file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
        continue;
      }
      Matcher m = VALUE.matcher(s);
      while (m.find()) {
        Matcher n = NAME.matcher(m.group(2));
        if (!n.find() || n.group(1).startsWith("android:")) continue;
        String tag = m.group(1);
        String type = tag.endsWith("array") ? "array" : tag;
        if (tag.equals("item")) {
          Matcher t = TYPE.matcher(m.group(2));
          if (!t.find()) continue;
          type = t.group(1);
        }
        names.add(type + "/" + n.group(1));
      }
    }
    return names;
  }

  static List<Path> files(Path dir, String suffix) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.filter(p -> Files.isRegularFile(p) && p.toString().endsWith(suffix)).sorted().toList();
    }
  }
}
