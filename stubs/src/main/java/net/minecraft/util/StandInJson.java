// Stand-in helper (not in Minecraft): tiny JSON reader and class-path resource lookup for lang and tag files.
package net.minecraft.util;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.jar.JarFile;

public final class StandInJson {
    private final String s; private int i;
    private StandInJson(String s) { this.s = s; }
    public static Object parse(String text) { return new StandInJson(text).value(); }

    private static ClassLoader loader() { ClassLoader c = Thread.currentThread().getContextClassLoader(); return c != null ? c : StandInJson.class.getClassLoader(); }

    public static List<Object> readAll(String path) {
        List<Object> out = new ArrayList<>();
        try {
            for (URL u : Collections.list(loader().getResources(path)))
                try (InputStream in = u.openStream()) { out.add(parse(new String(in.readAllBytes(), StandardCharsets.UTF_8))); }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return out;
    }

    public static Set<String> subdirs(String dir) {
        Set<String> names = new TreeSet<>(); List<String> roots = new ArrayList<>(List.of(System.getProperty("java.class.path", "").split(File.pathSeparator)));
        try {
            for (URL u : Collections.list(loader().getResources(dir))) {
                String f = u.getPath();
                if (u.getProtocol().equals("jar")) { roots.add(new URL(f.substring(0, f.indexOf("!/"))).toURI().getPath()); continue; }
                File d = new File(u.toURI()); for (String seg : dir.split("/")) d = d.getParentFile();
                roots.add(d.getPath());
            }
        } catch (Exception ignored) { }
        for (String r : roots) {
            File f = new File(r);
            if (f.isDirectory()) { String[] l = new File(f, dir).list(); if (l != null) names.addAll(List.of(l)); }
            else if (f.isFile()) try (JarFile j = new JarFile(f)) {
                j.stream().map(e -> e.getName()).filter(n -> n.startsWith(dir + "/") && n.length() > dir.length() + 1).forEach(n -> names.add(n.substring(dir.length() + 1).split("/")[0]));
            } catch (IOException ignored) { }
        }
        return names;
    }

    private char next() { while (Character.isWhitespace(s.charAt(i))) i++; return s.charAt(i); }

    private Object value() {
        char c = next();
        if (c == '{' || c == '[') {
            Map<String, Object> m = new LinkedHashMap<>(); List<Object> l = new ArrayList<>(); char end = c == '{' ? '}' : ']'; i++;
            if (next() == end) i++;
            else do { if (c == '{') { String k = str(); next(); i++; m.put(k, value()); } else l.add(value()); } while (next() != end | s.charAt(i++) == ',');
            return c == '{' ? m : l;
        }
        if (c == '"') return str();
        int st = i; while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
        String w = s.substring(st, i);
        return w.equals("true") ? Boolean.TRUE : w.equals("false") ? Boolean.FALSE : w.equals("null") ? null : (Object) Double.parseDouble(w);
    }

    private String str() {
        next(); StringBuilder b = new StringBuilder(); i++;
        for (char c; (c = s.charAt(i++)) != '"'; ) {
            if (c != '\\') { b.append(c); continue; }
            char e = s.charAt(i++);
            if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
            else b.append(switch (e) { case 'n' -> '\n'; case 't' -> '\t'; case 'r' -> '\r'; case 'b' -> '\b'; case 'f' -> '\f'; default -> e; });
        }
        return b.toString();
    }
}
