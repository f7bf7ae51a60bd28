/*
 * Checks that the language data gives text for every translation key the mod uses, and that one
 * item's tooltip resolves to the expected sentence. The key test gathers keys into one sorted set
 * from two sources. One is the entries of five registries whose keys contain the enigmaticdelicacy
 * namespace. The other is the string literals that KEY matches in main source files builtIn keeps.
 * It then collects every key whose text is the key itself, so a single assertion lists all keys
 * that lack text.
 */
package synoto.enigmatic.delicacy;

import static org.junit.jupiter.api.Assertions.*;

import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.standin.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

/** The language file names every key the program uses, and tooltips read as text. */
class LangTest {
    /**
     * Group 1 is the quoted literal without its quotes: one of five prefixes, a dot, then at least
     * one letter, digit, underscore or dot. For example, "\"tooltip.\"" alone does not match, and
     * a key put together at run time is not seen.
     */
    private static final Pattern KEY = Pattern.compile("\"((?:tooltip|commands|itemGroup|curios|attribute)\\.[A-Za-z0-9_.]+)\"");

    @Test
    void everyKeyTheProgramNamesHasItsText() throws IOException {
        StandInHost.start();
        TreeSet<String> keys = new TreeSet<>();
        // Block items take the block prefix unless they are ItemNameBlockItem, which keep the item
        // prefix. For example, a BlockItem with id enigmaticdelicacy:astral_log gives
        // block.enigmaticdelicacy.astral_log, and the same key from the block registry on the next
        // line collapses into it in the TreeSet.
        ForgeRegistries.ITEMS.getValues().forEach(item -> keys.add((item instanceof BlockItem && !(item instanceof ItemNameBlockItem) ? "block." : "item.") + id(ForgeRegistries.ITEMS, item)));
        ForgeRegistries.BLOCKS.getValues().forEach(block -> keys.add("block." + id(ForgeRegistries.BLOCKS, block)));
        ForgeRegistries.MOB_EFFECTS.getValues().forEach(effect -> keys.add("effect." + id(ForgeRegistries.MOB_EFFECTS, effect)));
        ForgeRegistries.ENCHANTMENTS.getValues().forEach(enchantment -> keys.add("enchantment." + id(ForgeRegistries.ENCHANTMENTS, enchantment)));
        ForgeRegistries.ENTITY_TYPES.getValues().forEach(type -> keys.add("entity." + id(ForgeRegistries.ENTITY_TYPES, type)));
        // This filter runs before source literals are added, so keys read from source stay in the
        // set even when they lack the namespace.
        keys.removeIf(key -> !key.contains(".enigmaticdelicacy."));
        List<String> built = new ArrayList<>();
        // The path resolves against the working directory, so the test expects to run one level
        // below the directory holding src. Try-with-resources closes the walk stream.
        try (Stream<Path> files = Files.walk(Path.of("../src/main/java/synoto/enigmatic/delicacy"))) {
            for (Path file : files.filter(p -> p.toString().endsWith(".java")).toList()) {
                // Files listed as excluded in the build are skipped, so their literals need no
                // text.
                if (!builtIn(file)) continue;
                Matcher matcher = KEY.matcher(Files.readString(file));
                while (matcher.find()) keys.add(matcher.group(1));
            }
        }
        for (String key : keys) {
            // A key whose resolved string comes back equal to the key counts as having no text.
            if (Component.m_237115_(key).getString().equals(key)) built.add(key);
        }
        // Comparing with an empty list makes a failure print every missing key at once.
        assertEquals(List.of(), built);
    }

    @Test
    void tooltipReadsAsText() {
        // This class has no @BeforeAll, so each test starts the host itself.
        StandInHost.start();
        List<Component> lines = new ArrayList<>();
        // The method is called with a null level and a flag supplier that returns false; only the
        // first line added is checked.
        EnigmaticDelightItems.ETHERIUM_STEAK.m_7373_(new ItemStack(EnigmaticDelightItems.ETHERIUM_STEAK), null, lines, () -> false);
        assertEquals("Each bite raises an etherium shield around you.", lines.get(0).getString());
    }

    private static <T> String id(IForgeRegistry<T> registry, T value) {
        ResourceLocation id = registry.getKey(value);
        // Joins the id's two parts with a dot, so enigmaticdelicacy:astral_log gives
        // enigmaticdelicacy.astral_log, the form the namespace filter looks for.
        return id.m_135827_() + "." + id.m_135815_();
    }

    /** Files of the later version stay out of the build, so their keys are not the program's. */
    private static boolean builtIn(Path file) throws IOException {
        // Backslashes become slashes so that paths with either separator compare equal to the pom
        // entries.
        String path = file.toString().replace('\\', '/');
        // Keeps the path from the package directory on. For example,
        // ../src/main/java/synoto/enigmatic/delicacy/x/Y.java gives
        // synoto/enigmatic/delicacy/x/Y.java. Every walked file lies under that directory, so
        // indexOf always finds it.
        String relative = path.substring(path.indexOf("synoto/enigmatic/delicacy/"));
        // The pom is read again for each file, and a file counts as excluded only when an exclude
        // element holds exactly its relative path.
        return !Files.readString(Path.of("../mod/pom.xml")).contains("<exclude>" + relative + "</exclude>");
    }
}
