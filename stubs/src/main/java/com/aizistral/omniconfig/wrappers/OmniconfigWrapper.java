// Stand-in for OmniConfig's OmniconfigWrapper: fluent builder; loadConfigFile reads <configDir>/<file>.omniconf, build writes the current values back.
package com.aizistral.omniconfig.wrappers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class OmniconfigWrapper {
    public final String fileName;
    public final Map<String, Omniconfig.Parameter<?>> parameters = new LinkedHashMap<>();
    private final Deque<String> prefixes = new ArrayDeque<>();
    private final Map<String, String> loaded = new HashMap<>();
    private String comment;
    private Double min, max;

    protected OmniconfigWrapper(String fileName) {
        this.fileName = fileName;
    }

    public static OmniconfigWrapper setupBuilder(String fileName) {
        return new OmniconfigWrapper(fileName);
    }

    public static Path getConfigDir() {
        String dir = System.getProperty("standin.configDir");
        return dir != null ? Paths.get(dir) : Paths.get("config");
    }

    public OmniconfigWrapper pushPrefix(String prefix) { prefixes.addLast(prefix); return this; }
    public OmniconfigWrapper popPrefix() { prefixes.pollLast(); return this; }
    public OmniconfigWrapper comment(String comment) { this.comment = comment; return this; }
    public OmniconfigWrapper min(double min) { this.min = min; return this; }
    public OmniconfigWrapper max(double max) { this.max = max; return this; }
    public void loadConfigFile() {
        if (!Files.isRegularFile(file())) return;
        try {
            for (String line : Files.readAllLines(file())) {
                int hash = line.indexOf('#');
                if (hash >= 0) line = line.substring(0, hash);
                int eq = line.indexOf('=');
                if (eq > 0) loaded.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public OmniconfigWrapper build() {
        StringBuilder out = new StringBuilder();
        for (Omniconfig.Parameter<?> p : parameters.values())
            out.append(p.comment == null ? "" : "# " + p.comment + "\n").append(p.getId()).append(" = ").append(p).append('\n');
        try {
            Files.createDirectories(getConfigDir());
            Files.writeString(file(), out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    private Path file() { return getConfigDir().resolve(fileName + ".omniconf"); }

    public Omniconfig.IntParameter getInt(String name, int def) {
        String id = id(name);
        return put(new Omniconfig.IntParameter(id, takeComment(), (int) clamp(override(id, def, Integer::parseInt))));
    }

    public Omniconfig.DoubleParameter getDouble(String name, double def) {
        String id = id(name);
        return put(new Omniconfig.DoubleParameter(id, takeComment(), clamp(override(id, def, Double::parseDouble))));
    }

    public Omniconfig.PerhapsParameter getPerhaps(String name, int def) {
        String id = id(name);
        return put(new Omniconfig.PerhapsParameter(id, takeComment(), (int) clamp(override(id, def, Integer::parseInt))));
    }

    public Omniconfig.BooleanParameter getBoolean(String name, boolean def) {
        String id = id(name);
        min = max = null;
        return put(new Omniconfig.BooleanParameter(id, takeComment(), override(id, def, Boolean::parseBoolean)));
    }

    private String id(String name) {
        return prefixes.isEmpty() ? name : String.join(".", prefixes) + "." + name;
    }

    private String takeComment() {
        String c = comment;
        comment = null;
        return c;
    }

    private double clamp(Number value) {
        double v = value.doubleValue();
        if (min != null) v = Math.max(v, min);
        if (max != null) v = Math.min(v, max);
        min = max = null;
        return v;
    }

    private <P extends Omniconfig.Parameter<?>> P put(P param) {
        parameters.put(param.getId(), param);
        return param;
    }

    private <T> T override(String id, T def, Function<String, T> parser) {
        String value = loaded.get(id);
        try {
            return value == null ? def : parser.apply(value);
        } catch (RuntimeException e) {
            return def;
        }
    }
}
