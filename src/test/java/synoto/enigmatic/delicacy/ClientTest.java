/*
 * Runs JUnit tests that post Forge events on the global bus or call mixin handler methods directly
 * through reflection, then check the values, blits, tooltip keys and effects that come out. Every
 * test shares the one static client instance MC and the static drunkenness state, so the reset
 * method clears both after each test. The client method must run before any test that needs a
 * client player or level. The call helper passes hand-built CallbackInfo or CallbackInfoReturnable
 * objects into each mixin method, so each handler's effect can be read back from that object.
 */
package synoto.enigmatic.delicacy;

import static org.junit.jupiter.api.Assertions.*;

import synoto.enigmatic.addon.handlers.SuperAddonHandler;
import synoto.enigmatic.delicacy.client.drunkenness.DrunkennessRenderer;
import synoto.enigmatic.delicacy.client.drunkenness.DrunkennessVisuals;
import synoto.enigmatic.delicacy.client.particles.AstralLeafParticle;
import synoto.enigmatic.delicacy.contents.objects.abyss.AbyssDataCapability;
import synoto.enigmatic.delicacy.mixin.MixinPiglinAi;
import synoto.enigmatic.delicacy.mixin.MixinPlayer;
import synoto.enigmatic.delicacy.mixin.addons.MixinSuperAddonHandler;
import synoto.enigmatic.delicacy.mixin.legacy.*;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEffects;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEntities;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightParticles;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.items.EldritchAmulet;
import com.aizistral.enigmaticlegacy.items.ForbiddenFruit;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;
import com.google.common.collect.Multimap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.Tesselator;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.standin.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;

/** Jobs G1 (drunkenness visuals), G2 (client handlers, particles, renderers), H1 (mixin handlers). */
class ClientTest {
    /**
     * Fetched once for the whole class, so every field a test sets on it stays set for later tests
     * unless reset clears it.
     */
    static final Minecraft MC = Minecraft.m_91087_();

    /**
     * StandInHost.start runs once, before any test touches MC or posts an event.
     */
    @BeforeAll
    static void start() {
        StandInHost.start();
    }

    /**
     * Restores the shared client state after each test: no player or level, the flag that the
     * drunkenness test sets to hide overlays, shift released, and zero drunkenness intensity, so
     * the next test starts sober.
     */
    @AfterEach
    void reset() throws Exception {
        MC.f_91074_ = null;
        MC.f_91073_ = null;
        MC.f_91066_.f_92062_ = false;
        Screen.shiftDown = false;
        field(DrunkennessVisuals.class, "intensity").setFloat(null, 0F);
    }

    /**
     * Installs a fresh ClientLevel and LocalPlayer into MC and returns that player, because the
     * chained assignment yields the value it stores.
     */
    static LocalPlayer client() {
        ClientLevel level = new ClientLevel();
        MC.f_91073_ = level;
        return MC.f_91074_ = new LocalPlayer(level);
    }

    /**
     * getDeclaredField sees only fields declared on c itself, not inherited ones, so callers must
     * name the declaring class, as the particle test does with TextureSheetParticle and Particle.
     */
    static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Invokes the first declared method with that name, whatever its overloads, so the arguments
     * must fit that one signature; pass null as self for a static method. Throws
     * NoSuchMethodException when no method has the name, and any exception from the target comes
     * out wrapped by reflection.
     */
    static Object call(Class<?> c, String name, Object self, Object... args) throws Exception {
        for (Method m : c.getDeclaredMethods())
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                return m.invoke(self, args);
            }
        throw new NoSuchMethodException(name);
    }

    /**
     * Forge's EventBus.post returns true when a cancellable event was cancelled, and the fading
     * test reads that result.
     */
    static boolean post(net.minecraftforge.eventbus.api.Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    /**
     * Posts n END-phase client ticks, which is how the drunkenness tests move the visuals toward
     * their target strength.
     */
    static void clientTicks(int n) {
        for (int i = 0; i < n; i++) post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * Posts a camera event built with yaw 30, pitch 10 and roll 0, then returns it so the caller
     * can read the angles that the handlers left on it.
     */
    static ViewportEvent.ComputeCameraAngles camera() {
        ViewportEvent.ComputeCameraAngles event = new ViewportEvent.ComputeCameraAngles(null, null, 0.0D, 30F, 10F, 0F);
        post(event);
        return event;
    }

    /**
     * Sets the first entry of the renderer's static ALPHA array to -1 before posting. If it is
     * still -1 afterwards, the handler drew nothing for that overlay. The same array object is
     * returned, so later calls overwrite the values that earlier ones returned.
     */
    static float[] overlay(VanillaGuiOverlay which, GuiGraphics graphics) throws Exception {
        float[] alpha = (float[]) field(DrunkennessRenderer.class, "ALPHA").get(null);
        alpha[0] = -1F;
        post(new RenderGuiOverlayEvent.Post(MC.m_91268_(), graphics, 0F, which.type()));
        return alpha;
    }

    /**
     * Sets the cursed and worthy tags to true, and the abyss boost tag to the value given.
     */
    static void worthy(Player player, boolean boosted) {
        SuperpositionHandler.setPersistentBoolean(player, SuperpositionHandler.CURSED_TAG, true);
        SuperpositionHandler.setPersistentBoolean(player, SuperpositionHandler.WORTHY_TAG, true);
        SuperpositionHandler.setPersistentBoolean(player, SuperAddonHandler.ABYSS_BOOST_TAG, boosted);
    }

    /**
     * Casts every line to MutableComponent, so a line of any other type throws ClassCastException.
     */
    static List<String> keys(List<Component> lines) {
        return lines.stream().map(c -> ((MutableComponent) c).getKey()).toList();
    }

    /**
     * Records each m_280218_ call as the list x, y, u, v, width, height and ignores the texture,
     * so tests can compare draw calls in order.
     */
    static class Blits extends GuiGraphics {
        final List<List<Integer>> blits = new ArrayList<>();

        @Override
        public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
            blits.add(List.of(x, y, u, v, width, height));
        }
    }

    /**
     * Amplifier 4 is level five. One tick lifts strength to 0.15, and after 61 ticks both strength
     * and progress reach 1. The sway expectations use slow = 0.45 and amplitude 5.7: pitch and yaw
     * move by 0.35 of it, roll by 0.6.
     */
    @Test
    void drunkennessLevelFiveEasesInSwaysTheCameraAndDrawsBothRipplePasses() throws Exception {
        LocalPlayer player = client();
        player.m_7292_(new MobEffectInstance(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT, 2000, 4));
        clientTicks(1);
        assertEquals(0.15F, DrunkennessVisuals.strength(), 1e-5F);
        clientTicks(60);
        assertEquals(1F, DrunkennessVisuals.strength());
        assertEquals(1F, DrunkennessVisuals.progress());

        player.f_19797_ = 10;
        ViewportEvent.ComputeCameraAngles angles = camera();
        float slow = 0.5F * 0.9F, sway = 5.7F;
        assertEquals(10F + sway * 0.35F * (float) Math.sin(slow * 1.7F), angles.getPitch(), 1e-4F);
        assertEquals(30F + sway * 0.35F * (float) Math.sin(slow * 1.3F + 1.1F), angles.getYaw(), 1e-4F);
        assertEquals(sway * 0.6F * (float) Math.sin(slow * 0.8F + 2.3F), angles.getRoll(), 1e-4F);

        // After the hotbar overlay, m_280168_().m_85851_() must hold and the tesselator must have
        // 64 * 40 * 6 = 15360 vertices.
        GuiGraphics graphics = new GuiGraphics();
        float[] alpha = overlay(VanillaGuiOverlay.HOTBAR, graphics);
        assertTrue(graphics.m_280168_().m_85851_());
        assertEquals(64 * 40 * 6, Tesselator.m_85913_().m_85915_().vertices);
        // The arrays hold the ghost pass last: transparent centre, corners at 0.80 * 0.55.
        assertEquals(0F, alpha[20 * 65 + 32], 1e-6F);
        // Index 20 * 65 + 32 is row 20, column 32 in rows 65 wide, the middle of a 65 by 41 grid.
        // Entry 0 is a corner, expected at 0.80 * 0.55 = 0.44.
        assertEquals(0.44F, alpha[0], 0.005F);
    }

    @Test
    void drunkennessLevelOneSkipsTheGhostHiddenOrOtherOverlaysAndFadesForSpectators() throws Exception {
        // Amplifier 0 holds strength at 0.2 and leaves progress at 0, so no ghost pass is drawn.
        LocalPlayer player = client();
        player.m_7292_(new MobEffectInstance(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT, 2000, 0));
        clientTicks(60);
        assertEquals(0.2F, DrunkennessVisuals.strength(), 1e-6F);
        assertEquals(0F, DrunkennessVisuals.progress());
        // Only the main pass: corner alpha is the level-1 peak 0.2 * 0.22.
        assertEquals(0.044F, overlay(VanillaGuiOverlay.HOTBAR, new GuiGraphics())[0], 1e-4F);
        // Still -1 after posting the experience bar overlay, so only the hotbar overlay draws the
        // ripple.
        assertEquals(-1F, overlay(VanillaGuiOverlay.EXPERIENCE_BAR, new GuiGraphics())[0]);
        // With this option flag set, even the hotbar overlay leaves the sentinel untouched.
        MC.f_91066_.f_92062_ = true;
        assertEquals(-1F, overlay(VanillaGuiOverlay.HOTBAR, new GuiGraphics())[0]);

        // A spectator counts as sober, so the value fades out.
        player.spectator = true;
        // One tick later the visuals are still active while the intensity decays. Sixty more ticks
        // bring it to zero, and the camera event then keeps its input angles exactly.
        clientTicks(1);
        assertTrue(DrunkennessVisuals.active());
        clientTicks(60);
        assertFalse(DrunkennessVisuals.active());
        ViewportEvent.ComputeCameraAngles angles = camera();
        assertEquals(List.of(30F, 10F, 0F), List.of(angles.getYaw(), angles.getPitch(), angles.getRoll()));
    }

    /**
     * Sets the client player's abyss data tick to 3000 and expects two blits on the experience bar
     * overlay: a full 182 px background row at v 0, then a fill at v 3. The fill is 91 px because
     * 3000 / 6000 * 183 = 91.5 is cut down to 91.
     */
    @Test
    void abyssBarShowsTheClientPlayersTicks() {
        LocalPlayer local = client();
        SuperAddonHandler.getCapability(local, AbyssDataCapability.ABYSS_DATA).ifPresent(data -> data.setTick(3000));

        // 300 s duration: 3000 of 6000 ticks fill 91 of the 183 px; window 320 x 240.
        Blits graphics = new Blits();
        post(new RenderGuiOverlayEvent.Post(MC.m_91268_(), graphics, 0F, VanillaGuiOverlay.EXPERIENCE_BAR.type()));
        assertEquals(List.of(List.of(69, 215, 0, 0, 182, 3), List.of(69, 215, 0, 3, 91, 3)), graphics.blits);

        // The hotbar overlay and a spectator player each add no blits to other.
        Blits other = new Blits();
        post(new RenderGuiOverlayEvent.Post(MC.m_91268_(), other, 0F, VanillaGuiOverlay.HOTBAR.type()));
        local.spectator = true;
        post(new RenderGuiOverlayEvent.Post(MC.m_91268_(), other, 0F, VanillaGuiOverlay.EXPERIENCE_BAR.type()));
        assertEquals(List.of(), other.blits);
        local.spectator = false;
        // With tick 1 the fill comes to 183 / 6000, which rounds to 0 px, and only the background
        // blit appears.
        SuperAddonHandler.getCapability(local, AbyssDataCapability.ABYSS_DATA).ifPresent(data -> data.setTick(1));
        post(new RenderGuiOverlayEvent.Post(MC.m_91268_(), other, 0F, VanillaGuiOverlay.EXPERIENCE_BAR.type()));
        assertEquals(List.of(List.of(69, 215, 0, 0, 182, 3)), other.blits);
    }

    @Test
    void fadingHidesEntitiesAndTheForbiddenFruitGetsItsTooltipColours() {
        // A player with the fading effect has its RenderLivingEvent.Pre cancelled, so post returns
        // true; a player without the effect is rendered.
        LocalPlayer seen = client();
        LocalPlayer faded = new LocalPlayer(new ClientLevel());
        faded.m_7292_(new MobEffectInstance(EnigmaticDelightEffects.FADING_EFFECT, 100));
        assertTrue(post(new RenderLivingEvent.Pre<>(faded, 0F)));
        assertFalse(post(new RenderLivingEvent.Pre<>(seen, 0F)));

        // For the forbidden fruit the tooltip background and border colours are replaced. Any
        // other stack keeps the 1, 2, 3 the event was built with.
        RenderTooltipEvent.Color color = new RenderTooltipEvent.Color(new ItemStack(EnigmaticItems.FORBIDDEN_FRUIT), null, 0, 0, MC.f_91062_, 1, 2, 3);
        post(color);
        assertEquals(List.of(0xF0161520, 0xF05F2E78, 0x80432A60), List.of(color.getBackground(), color.getBorderStart(), color.getBorderEnd()));
        RenderTooltipEvent.Color plain = new RenderTooltipEvent.Color(new ItemStack(EnigmaticItems.THE_INFINITUM), null, 0, 0, MC.f_91062_, 1, 2, 3);
        post(plain);
        assertEquals(List.of(1, 2, 3), List.of(plain.getBackground(), plain.getBorderStart(), plain.getBorderEnd()));
    }

    @Test
    void astralLeafParticlesAreBuiltByTheirProvidersAndThrownEntitiesGetItemRenderers() throws Exception {
        ClientLevel level = new ClientLevel();
        // MC's particle list is shared by all tests, so the newly added tail is removed in finally
        // even when an assertion fails.
        List<Particle> particles = MC.f_91061_.particles;
        int before = particles.size();
        try {
            var types = List.of(EnigmaticDelightParticles.BLUE_ASTRAL_LEAF, EnigmaticDelightParticles.ORANGE_ASTRAL_LEAF,
                    EnigmaticDelightParticles.PURPLE_ASTRAL_LEAF, EnigmaticDelightParticles.PINK_ASTRAL_LEAF);
            // One m_7106_ call per type must add exactly one AstralLeafParticle. Its sprite name
            // equals that type's registry key, its lifetime falls in [80, 120), and field
            // f_107226_ is 0.02.
            for (var type : types) level.m_7106_(type, 1, 2, 3, 0.1, 0, 0);
            List<Particle> made = particles.subList(before, particles.size());
            assertEquals(4, made.size());
            for (int i = 0; i < 4; i++) {
                Particle particle = made.get(i);
                assertInstanceOf(AstralLeafParticle.class, particle);
                // The sprite comes from the particle's shipped JSON and texture.
                assertEquals(ForgeRegistries.PARTICLE_TYPES.getKey(types.get(i)), ((TextureAtlasSprite) field(TextureSheetParticle.class, "f_108321_").get(particle)).name);
                int lifetime = field(Particle.class, "f_107225_").getInt(particle);
                assertTrue(lifetime >= 80 && lifetime < 120, "lifetime " + lifetime);
                assertEquals(0.02F, field(Particle.class, "f_107226_").getFloat(particle));
            }
        } finally {
            particles.subList(before, particles.size()).clear();
        }
        // Both thrown entity types must have a provider that builds a ThrownItemRenderer.
        for (var type : List.of(EnigmaticDelightEntities.ETHERIUM_MACHETE, EnigmaticDelightEntities.ICHOR_EGG))
            assertInstanceOf(ThrownItemRenderer.class, EntityRenderers.PROVIDERS.get(type).m_174009_(new EntityRendererProvider.Context()));
    }

    /**
     * getResourceAsStream returns null for a missing resource, and the InputStreamReader
     * constructor then throws NullPointerException. try-with-resources closes the reader either
     * way.
     */
    JsonObject json(String path) throws Exception {
        try (var in = new InputStreamReader(getClass().getResourceAsStream(path))) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    void mixinConfigListsTheSevenProgramMixinsAndEachInjectionNamesAMethodOfItsTarget() throws Exception {
        JsonObject config = json("/enigmaticdelicacy.mixins.json");
        JsonObject refmap = json("/" + config.get("refmap").getAsString()).getAsJsonObject("mappings");
        List<List<Class<?>>> lists = new ArrayList<>();
        int checked = 0;
        for (String key : List.of("mixins", "client")) {
            List<Class<?>> classes = new ArrayList<>();
            for (var e : config.getAsJsonArray(key)) {
                Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + e.getAsString());
                classes.add(mixin);
                // The game runs on SRG names: a mapped name goes through the refmap, any other is taken as it is.
                ClassNode node = new ClassNode();
                // The @Mixin annotation is read from bytecode with ASM, because it is found among
                // the class node's invisible annotations rather than through reflection.
                new ClassReader(mixin.getName()).accept(node, 0);
                AnnotationNode mixinOf = node.invisibleAnnotations.stream().filter(a -> a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")).findFirst().get();
                // ASM lists annotation values as name, value pairs, so index 1 is the first
                // attribute's value. It is taken as the list of target types, and only its first
                // entry is used.
                Class<?> target = Class.forName(((List<Type>) mixinOf.values.get(1)).get(0).getClassName());
                // The refmap is keyed by internal class name. A mixin with no entry gets an empty
                // object, so each of its names is checked as written.
                JsonObject mapped = refmap.has(node.name) ? refmap.getAsJsonObject(node.name) : new JsonObject();
                for (Method method : mixin.getDeclaredMethods()) if (method.isAnnotationPresent(Inject.class)) for (String name : method.getAnnotation(Inject.class).method()) {
                    String ref = mapped.has(name) ? mapped.get(name).getAsString() : name;
                    checked++;
                    assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(m -> ref.equals(m.getName())
                            || ref.equals(Type.getDescriptor(target) + m.getName() + Type.getMethodDescriptor(m))), mixin.getSimpleName() + ": " + ref);
                }
            }
            lists.add(classes);
        }
        assertEquals(List.of(List.of(MixinPiglinAi.class, MixinPlayer.class, MixinSuperAddonHandler.class, MixinEldritchAmulet.class,
                MixinForbiddenFruit.class, MixinSuperpositionHandler.class), List.of(MixinTheInfinitum.class)), lists);
        // Nine injection names in all across the seven classes; a missing or extra @Inject target
        // changes this count.
        assertEquals(9, checked);
    }

    @SuppressWarnings("unchecked")
    @Test
    void abyssBoostMixinsFollowWorthinessAbyssTicksAndTheirItems() throws Exception {
        // Starts with a worthy, boosted player that has no abyss ticks, so mixIsAbyssBoost answers
        // false whatever the original value was. Once the tick is 100, it answers true even though
        // the original value given is false.
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        worthy(player, true);
        // isAbyssBoost: the original answer is replaced by worthy && abyss ticks > 0.
        CallbackInfoReturnable<Boolean> boost = new CallbackInfoReturnable<>("isAbyssBoost", true, SuperAddonHandler.isAbyssBoost(player));
        call(MixinSuperAddonHandler.class, "mixIsAbyssBoost", null, player, boost);
        assertFalse(boost.getReturnValue());
        SuperAddonHandler.getCapability(player, AbyssDataCapability.ABYSS_DATA).ifPresent(data -> data.setTick(100));
        boost = new CallbackInfoReturnable<>("isAbyssBoost", true, false);
        call(MixinSuperAddonHandler.class, "mixIsAbyssBoost", null, player, boost);
        assertTrue(boost.getReturnValue());

        // isWearingGold: Fading always counts; a boosted player only with the desolation ring.
        ServerPlayer faded = new ServerPlayer(level);
        faded.m_7292_(new MobEffectInstance(EnigmaticDelightEffects.FADING_EFFECT, 100));
        List<Boolean> gold = new ArrayList<>();
        // The player appears twice, and the desolation ring is equipped after its first check. The
        // expected results are: the faded entity true, the player without the ring false, the
        // player with the ring true.
        for (LivingEntity entity : List.of(faded, player, player)) {
            CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("isWearingGold", true, PiglinAi.m_34808_(entity));
            call(MixinPiglinAi.class, "isWearingGoldMix", null, entity, cir);
            gold.add(cir.getReturnValue());
            if (entity == player) CuriosApi.equip(player, "ring", new ItemStack(EnigmaticItems.DESOLATION_RING));
        }
        assertEquals(List.of(true, false, true), gold);

        // Eldritch amulet: one fixed attack multiplier, boosted tooltip, corruption aura.
        MixinEldritchAmulet amulet = new MixinEldritchAmulet() {};
        // The game's amulet, with the mixin applied, is registered under Enigmatic Legacy's id.
        ForgeRegistries.ITEMS.register(new ResourceLocation("enigmaticlegacy", "eldritch_amulet"), amulet);
        ItemStack stack = new ItemStack(amulet);
        SlotContext slot = new SlotContext("necklace", player, 0, false, true);
        // The original modifiers come from a plain EldritchAmulet. After the mixin runs, only one
        // modifier is left, under Attributes.f_22281_, and its m_22218_ value is 0.3.
        CallbackInfoReturnable<Multimap<Attribute, AttributeModifier>> mods = new CallbackInfoReturnable<>("getAttributeModifiers", true,
                new EldritchAmulet().getAttributeModifiers(slot, UUID.randomUUID(), stack));
        call(MixinEldritchAmulet.class, "getAttributeModifiersMix", amulet, slot, UUID.randomUUID(), stack, mods);
        AttributeModifier modifier = mods.getReturnValue().get(Attributes.f_22281_).iterator().next();
        assertEquals(1, mods.getReturnValue().size());
        assertEquals(0.3, modifier.m_22218_());

        // Tooltip lines are built for the client player, so that player is made worthy and
        // boosted, and shift is held. The handler cancels the callback and writes the eight keys
        // in the exact order checked below.
        LocalPlayer local = client();
        worthy(local, true);
        Screen.shiftDown = true;
        List<Component> lines = new ArrayList<>();
        CallbackInfo ci = new CallbackInfo("addAttributes", true);
        call(MixinEldritchAmulet.class, "addAttributesMix", amulet, lines, stack, ci);
        assertTrue(ci.isCancelled());
        assertEquals(List.of("tooltip.enigmaticaddons.abyssBoost", "tooltip.enigmaticlegacy.eldritchAmuletBoost1", "tooltip.enigmaticlegacy.eldritchAmuletBoost2",
                "tooltip.enigmaticlegacy.eldritchAmuletBoost3", "tooltip.enigmaticlegacy.void", "curios.modifiers.charm",
                "tooltip.enigmaticlegacy.eldritchAmuletStat1_alt", "tooltip.enigmaticlegacy.eldritchAmuletStat2"), keys(lines));

        List<Component> infinitum = new ArrayList<>();
        ItemStack infinitumStack = new ItemStack(EnigmaticItems.THE_INFINITUM);
        // The item's own m_7373_ text comes first, and the mixin appends the abyss boost line and
        // its two boost lines after it.
        EnigmaticItems.THE_INFINITUM.m_7373_(infinitumStack, null, infinitum, () -> false);
        call(MixinTheInfinitum.class, "appendHoverTextMix", new MixinTheInfinitum() {}, infinitumStack, null, infinitum, null, new CallbackInfo("appendHoverText", false));
        assertEquals(List.of("tooltip.enigmaticlegacy.theInfinitum1", "tooltip.enigmaticlegacy.void", "tooltip.enigmaticaddons.abyssBoost",
                "tooltip.enigmaticlegacy.theInfinitumBoost1", "tooltip.enigmaticlegacy.theInfinitumBoost2"), keys(infinitum));

        // With the amulet worn and the wearer's tick at 20, one curioTick gives the nearby victim
        // corruption at amplifier 2 for 40 ticks. The entity that already has amplifier 3 keeps
        // its 100-tick effect, and the wearer gets none.
        assertTrue(CuriosApi.equip(player, "necklace", stack));
        ServerPlayer victim = new ServerPlayer(level), strong = new ServerPlayer(level);
        level.m_7967_(victim);
        level.m_7967_(strong);
        strong.m_7292_(new MobEffectInstance(EnigmaticDelightEffects.ABYSS_CORRUPTION_EFFECT, 100, 3));
        player.f_19797_ = 20;
        call(MixinEldritchAmulet.class, "curioTickMix", amulet, slot, stack, new CallbackInfo("curioTick", false));
        MobEffectInstance corruption = victim.m_21124_(EnigmaticDelightEffects.ABYSS_CORRUPTION_EFFECT);
        assertEquals(List.of(2, 40), List.of(corruption.m_19564_(), corruption.m_19557_()));
        assertEquals(100, strong.m_21124_(EnigmaticDelightEffects.ABYSS_CORRUPTION_EFFECT).m_19557_());
        assertFalse(player.m_21023_(EnigmaticDelightEffects.ABYSS_CORRUPTION_EFFECT));

        // Not boosted: the amulet keeps its own tooltip and modifiers.
        worthy(local, false);
        ci = new CallbackInfo("addAttributes", true);
        call(MixinEldritchAmulet.class, "addAttributesMix", amulet, new ArrayList<Component>(), stack, ci);
        assertFalse(ci.isCancelled());
    }

    @Test
    void fruitHealthPoolAndSleepTimerMixinsChangeTheirResults() throws Exception {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        ForbiddenFruit fruit = EnigmaticItems.FORBIDDEN_FRUIT;
        MixinForbiddenFruit fruitMixin = new MixinForbiddenFruit() {};
        // With the consumed tag set, the first check reports true. After the redemption effect is
        // applied, the second check reports false.
        SuperpositionHandler.setPersistentBoolean(player, ForbiddenFruit.CONSUMED_FRUIT_TAG, true);
        List<Boolean> consumed = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("haveConsumedFruit", true, fruit.haveConsumedFruit(player));
            fruitMixin.mixHaveConsumedFruit(player, cir);
            consumed.add(cir.getReturnValue());
            player.m_7292_(new MobEffectInstance(EnigmaticDelightEffects.REDEMPTION_EFFECT, 100));
        }
        assertEquals(List.of(true, false), consumed);
        SuperpositionHandler.setPersistentBoolean(player, ForbiddenFruit.CONSUMED_FRUIT_TAG, false);

        // Missing health pool 0.5; with the gluttony charm 0.8 * 0.5 + 0.4 * missing food.
        player.m_21153_(player.m_21233_() / 2);
        SuperpositionHandler.setPersistentBoolean(player, SuperpositionHandler.CURSED_TAG, true);
        List<Float> pools = new ArrayList<>();
        for (int food : new int[] {20, 10, 10}) {
            player.m_36324_().m_38705_(food);
            CallbackInfoReturnable<Float> cir = new CallbackInfoReturnable<>("getMissingHealthPool", true, SuperpositionHandler.getMissingHealthPool(player));
            call(MixinSuperpositionHandler.class, "mixGetMissingHealthPool", null, player, cir);
            pools.add(cir.getReturnValue());
            if (pools.size() == 1) assertTrue(CuriosApi.equip(player, "charm", new ItemStack(EnigmaticDelightItems.GLUTTONY_CHARM)));
        }
        assertEquals(0.5F, pools.get(0), 1e-6F);
        assertEquals(0.6F, pools.get(1), 1e-6F);
        assertEquals(pools.get(1), pools.get(2));

        // getSleepTimer: a larger persistent AstralSleepTimer replaces the result and the field.
        SuperpositionHandler.setPersistentInteger(player, "AstralSleepTimer", 60);
        MixinPlayer sleeper = new MixinPlayer(null, level) {
            @Override
            public LivingEntity self() {
                return player;
            }
        };
        List<Integer> timers = new ArrayList<>();
        // With the tag at 60, a vanilla result of 20 becomes 60 and the field is set to 60. A
        // vanilla result of 80 is left as it is, and the field keeps the 60 from the first pass.
        for (int vanilla : new int[] {20, 80}) {
            CallbackInfoReturnable<Integer> cir = new CallbackInfoReturnable<>("getSleepTimer", true, vanilla);
            call(MixinPlayer.class, "mixGetSleepTimer", sleeper, cir);
            timers.add(cir.getReturnValue());
            timers.add(field(MixinPlayer.class, "f_36110_").getInt(sleeper));
        }
        assertEquals(List.of(60, 60, 80, 60), timers);
    }
}
