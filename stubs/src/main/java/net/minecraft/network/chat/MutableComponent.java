// Stand-in for Minecraft 1.20.1's MutableComponent: content (literal text or translation key + args), style and siblings.
package net.minecraft.network.chat;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.ChatFormatting;
import net.minecraft.server.packs.resources.StandInResources;

public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");
    private static volatile Map<String, String> lang;
    private final String text, key; private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }

    public String getKey() { return key; }
    public Object[] getArgs() { return args; }
    public MutableComponent m_130940_(ChatFormatting f) { style = style.m_131140_(f); return this; }
    public MutableComponent m_7220_(Component c) { siblings.add(c); return this; }
    public MutableComponent m_130946_(String s) { return m_7220_(Component.m_237113_(s)); }

    @Override public String getString() {
        StringBuilder b = new StringBuilder(text != null ? text : format(language().getOrDefault(key, key)));
        for (Component c : siblings) b.append(c.getString());
        return b.toString();
    }

    private String format(String pattern) {
        Matcher m = FORMAT.matcher(pattern); StringBuilder b = new StringBuilder(); int next = 0;
        while (m.find()) {
            String rep;
            if (m.group(2).equals("%")) rep = "%";
            else {
                // Any letter acts like %s here; Minecraft accepts only %s and %%, and otherwise
                // shows the raw pattern unformatted.
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                // A missing argument becomes empty text in this stub, whereas Minecraft then shows
                // the whole pattern untranslated as it stands.
                Object a = i >= 0 && i < args.length ? args[i] : "";
                rep = a instanceof Component c ? c.getString() : String.valueOf(a);
            }
            m.appendReplacement(b, Matcher.quoteReplacement(rep));
        }
        return m.appendTail(b).toString();
    }

    public static Map<String, String> language() {
        if (lang == null) synchronized (MutableComponent.class) {
            if (lang == null) {
                Map<String, String> m = new HashMap<>();
                for (String ns : StandInResources.subdirs("assets"))
                    for (com.google.gson.JsonElement o : StandInResources.readAll("assets/" + ns + "/lang/en_us.json"))
                        o.getAsJsonObject().entrySet().forEach(e -> m.put(e.getKey(), e.getValue().getAsString()));
                lang = m;
            }
        }
        return lang;
    }

    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent c && Objects.equals(text, c.text) && Objects.equals(key, c.key) && Arrays.equals(args, c.args)
                && style.equals(c.style) && siblings.equals(c.siblings);
    }
    @Override public int hashCode() { return Objects.hash(text, key, Arrays.hashCode(args), style, siblings); }
    @Override public String toString() { return getString(); }
}
