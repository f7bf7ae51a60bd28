// Stand-in helper (not in Minecraft): finds the data and asset files the game loads from its packs on the class path; gson parses them.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.jar.JarFile;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class StandInResources {
    private StandInResources() {}

    private static ClassLoader loader() { ClassLoader c = Thread.currentThread().getContextClassLoader(); return c != null ? c : StandInResources.class.getClassLoader(); }

    public static List<JsonElement> readAll(String path) {
        List<JsonElement> out = new ArrayList<>();
        try {
            for (URL u : Collections.list(loader().getResources(path)))
                try (InputStream in = u.openStream()) { out.add(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))); }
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
}
