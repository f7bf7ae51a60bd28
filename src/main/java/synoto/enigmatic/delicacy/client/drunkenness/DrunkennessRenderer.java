/*
 * Client-only Forge-bus listeners turn the single eased value held by DrunkennessVisuals into a
 * camera sway and a full-screen overlay. The end of each client tick advances that value; the
 * camera hook adds a time-driven offset to pitch, yaw and roll, and the HOTBAR overlay hook draws
 * a grid of colored triangles. Drawing fills four shared per-vertex arrays through fillField and
 * reads them back through emit, so the arrays hold data for one pass at a time and the ghost pass
 * refills them once the first batch has been ended.
 */
package synoto.enigmatic.delicacy.client.drunkenness;

import synoto.enigmatic.delicacy.EnigmaticDelicacy;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * Applies the Astral Drunkenness visual effects: a grid-based tide ripple across the viewport and
 * a slow camera sway of yaw, pitch and roll that grows with the effect level. The maximum amplitude uses
 * the intensity, while the visible texture swells and diffuses from a sharp ring to an edge-filling
 * haze as the effect level rises.
 */
@Mod.EventBusSubscriber(modid = EnigmaticDelicacy.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class DrunkennessRenderer {
    /**
     * A 64 by 40 cell grid shares 65 by 41 = 2665 vertices, and every cell draws two triangles
     * from its four corner vertices.
     */
    private static final int CELLS_X = 64;
    private static final int CELLS_Y = 40;
    private static final int VERTICES_X = CELLS_X + 1;
    private static final int VERTICES_Y = CELLS_Y + 1;
    /**
     * Per-vertex channels indexed y * VERTICES_X + x; fillField writes all 2665 entries before
     * each pass and emit only reads them, so each pass overwrites the values of the previous one.
     */
    private static final float[] RED = new float[VERTICES_X * VERTICES_Y];
    private static final float[] GREEN = new float[VERTICES_X * VERTICES_Y];
    private static final float[] BLUE = new float[VERTICES_X * VERTICES_Y];
    private static final float[] ALPHA = new float[VERTICES_X * VERTICES_Y];

    private DrunkennessRenderer() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase advances the value, so easing happens once per client tick, about 20
        // times a second, not once per frame.
        if (event.phase == TickEvent.Phase.END)
            DrunkennessVisuals.tick();
    }

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        if (!DrunkennessVisuals.active())
            return;
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null)
            return;

        // strength multiplies the eased intensity by a client option value, while progress maps
        // level 1..5 onto 0..1; the sway amplitude uses both.
        float intensity = DrunkennessVisuals.strength();
        float visualIntensity = DrunkennessVisuals.progress();
        // The f_19797_ counter plus the frame's partial tick, divided by 20, gives a time that
        // advances smoothly between whole counts.
        float time = (minecraft.f_91074_.f_19797_ + (float) event.getPartialTick()) / 20.0F;
        // Worked example: at level 5 with strength 1, progress is 1 and swayDegrees = (0.5 + 5.2)
        // * 1 = 5.7, so the factors are 0.35 * 5.7 ≈ 2.0 for pitch and yaw and 0.6 * 5.7 ≈ 3.4 for
        // roll; at level 1 with an option value of 1 it is 0.5 * 0.2 = 0.1.
        float swayDegrees = (0.5F + 5.2F * visualIntensity) * intensity;
        float slow = time * 0.9F;

        // Each axis has its own rate (1.7, 1.3, 0.8) and phase offset (0, 1.1, 2.3), so the three
        // offsets do not move in step; they are added to the angles already computed rather than
        // replacing them.
        event.setPitch(event.getPitch() + swayDegrees * 0.35F * Mth.m_14031_(slow * 1.7F));
        event.setYaw(event.getYaw() + swayDegrees * 0.35F * Mth.m_14031_(slow * 1.3F + 1.1F));
        event.setRoll(event.getRoll() + swayDegrees * 0.6F * Mth.m_14031_(slow * 0.8F + 2.3F));
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // The Post event fires once for every overlay, so without this check the ripple would be
        // drawn many times per frame; tying it to HOTBAR draws it once, after the hotbar.
        if (!event.getOverlay().equals(VanillaGuiOverlay.HOTBAR.type()))
            return;
        if (!DrunkennessVisuals.active())
            return;
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || minecraft.f_91066_.f_92062_)
            return;

        float intensity = DrunkennessVisuals.strength();
        // A strength this small, as when the option value read in strength is 0, would give
        // invisible alpha, so the draw is skipped.
        if (intensity <= 0.001F)
            return;
        drawRipple(event.getGuiGraphics(), event.getWindow().m_85445_(), event.getWindow().m_85446_(), intensity, DrunkennessVisuals.progress(), (minecraft.f_91074_.f_19797_ + event.getPartialTick()) / 20.0F);
    }

    /**
     * Pivots a pose on the screen centre, draws the field once and, above progress 0.02, a fainter
     * ghost pass; the pose push is paired with the pop at the end, and the depth state is restored
     * for later GUI rendering.
     */
    private static void drawRipple(GuiGraphics graphics, int width, int height, float intensity, float visualIntensity, float time) {
        // A zero-sized window would give zero-sized cells and make fillField divide by a zero
        // centre, so nothing is drawn.
        if (width <= 0 || height <= 0)
            return;
        graphics.m_280262_();
        graphics.m_280168_().m_85836_();
        // Translating to the centre, rotating and scaling, then translating back makes the
        // rotation and the breathe scale pivot on the screen centre rather than the top-left
        // corner.
        graphics.m_280168_().m_252880_(width / 2.0F, height / 2.0F, 0.0F);
        graphics.m_280168_().m_252781_(Axis.f_252403_.m_252977_(Mth.m_14031_(time * 0.7F) * 0.6F * visualIntensity));
        float breathe = 1.0F + 0.008F * visualIntensity * Mth.m_14031_(time * 1.3F);
        graphics.m_280168_().m_85841_(breathe, breathe, 1.0F);
        graphics.m_280168_().m_252880_(-width / 2.0F, -height / 2.0F, 0.0F);
        Matrix4f matrix = graphics.m_280168_().m_85850_().m_252922_();

        float ringCentre = Mth.m_14179_(visualIntensity, 0.60F, 0.06F);
        float ringWidth = Mth.m_14179_(visualIntensity, 0.22F, 0.68F);
        // Worked example: at level 5 with strength 1, peakAlpha = 1 * (0.22 + 0.58) = 0.80; at
        // level 1 with an option value of 1 it is 0.2 * 0.22 = 0.044.
        float peakAlpha = intensity * (0.22F + 0.58F * visualIntensity);
        // Rises from 8 at progress 0 to 17.5 at progress 1, packing more wave phase into each unit
        // of radius.
        float frequency = 8.0F + 9.5F * visualIntensity;

        // The main pass's arrays must be filled before any vertex is emitted; the outer edge
        // passed on is capped at 1.0.
        fillField(width, height, time, ringCentre, Math.min(1.0F, ringCentre + ringWidth), peakAlpha, frequency);
        // The shader, color and blend state are set before building, and depth test, depth writes
        // and culling are switched off so the flat grid draws over earlier GUI content and
        // triangle winding cannot hide a cell.
        RenderSystem.setShader(GameRenderer::m_172811_);
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder builder = tesselator.m_85915_();
        // Each cell emits triangles (topLeft, topRight, bottomRight) and (topLeft, bottomRight,
        // bottomLeft), which share a diagonal; neighbouring cells reuse the same vertex indices,
        // so colors meet without seams.
        builder.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);
        float cellWidth = width / (float) CELLS_X;
        float cellHeight = height / (float) CELLS_Y;
        for (int x = 0; x < CELLS_X; x++) {
            float left = x * cellWidth;
            float right = left + cellWidth;
            for (int y = 0; y < CELLS_Y; y++) {
                float top = y * cellHeight;
                float bottom = top + cellHeight;
                // Example: cell x = 2, y = 1 gives topLeft 1 * 65 + 2 = 67, topRight 68,
                // bottomLeft 132 and bottomRight 133; stepping by VERTICES_X is why the arrays are
                // one wider than the cell count.
                int topLeft = y * VERTICES_X + x;
                int topRight = topLeft + 1;
                int bottomLeft = topLeft + VERTICES_X;
                int bottomRight = bottomLeft + 1;
                emit(builder, matrix, left, top, topLeft);
                emit(builder, matrix, right, top, topRight);
                emit(builder, matrix, right, bottom, bottomRight);
                emit(builder, matrix, left, top, topLeft);
                emit(builder, matrix, right, bottom, bottomRight);
                emit(builder, matrix, left, bottom, bottomLeft);
            }
        }
        // The batch has to end here because the same builder is begun again for the ghost pass.
        tesselator.m_85914_();

        // Skipped near level 1, where progress is 0; otherwise the ghost ring runs 0.45 ahead in
        // time, centred at 82 percent of the main centre but never below 0.02, with a band 1.6
        // times wider, 1.25 times the frequency and alpha 0.55 * progress of the main peak.
        if (visualIntensity > 0.02F) {
            float ghostCentre = Math.max(0.02F, ringCentre * 0.82F);
            float ghostAlpha = peakAlpha * 0.55F * visualIntensity;
            fillField(width, height, time + 0.45F, ghostCentre,
                    Math.min(1.0F, ghostCentre + ringWidth * 1.6F), ghostAlpha, frequency * 1.25F);
            builder.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);
            for (int x = 0; x < CELLS_X; x++) {
                float left = x * cellWidth;
                float right = left + cellWidth;
                for (int y = 0; y < CELLS_Y; y++) {
                    float top = y * cellHeight;
                    float bottom = top + cellHeight;
                    int topLeft = y * VERTICES_X + x;
                    int topRight = topLeft + 1;
                    int bottomLeft = topLeft + VERTICES_X;
                    int bottomRight = bottomLeft + 1;
                    emit(builder, matrix, left, top, topLeft);
                    emit(builder, matrix, right, top, topRight);
                    emit(builder, matrix, right, bottom, bottomRight);
                    emit(builder, matrix, left, top, topLeft);
                    emit(builder, matrix, right, bottom, bottomRight);
                    emit(builder, matrix, left, bottom, bottomLeft);
                }
            }
            tesselator.m_85914_();
        }

        // Pops the pose pushed at the start and restores shader color, depth writes and the depth
        // test.
        graphics.m_280168_().m_85849_();
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
    }

    /**
     * Normalizes every vertex so the screen centre is 0 and each edge is -1 or 1 on its axis, then
     * stores a color from a drifting diagonal palette darkened by a wave mix, and an alpha of the
     * smoothstep mask between inner and outer times peakAlpha; radius at or below inner gets alpha
     * 0 and at or beyond outer gets the full peak.
     */
    private static void fillField(int width, int height, float time, float inner, float outer, float peakAlpha, float frequency) {
        float centerX = width / 2.0F;
        float centerY = height / 2.0F;
        for (int y = 0; y < VERTICES_Y; y++) {
            float screenY = y / (float) CELLS_Y * height;
            // Example with height 240: row 0 gives screenY 0 and ny -1, row 20 gives 120 and 0,
            // and row 40 gives 240 and 1.
            float ny = (screenY - centerY) / centerY;
            for (int x = 0; x < VERTICES_X; x++) {
                float screenX = x / (float) CELLS_X * width;
                float nx = (screenX - centerX) / centerX;
                float radius = Mth.m_14116_(nx * nx + ny * ny) * 0.7071F;
                float ring = smoothstep(inner, outer, radius);
                float theta = (float) Mth.m_14136_(ny, nx);
                float wave = radius * frequency - time * 2.6F + Mth.m_14031_(theta * 3.0F + time * 1.1F) * 0.9F;
                float crest = 0.5F + 0.5F * Mth.m_14031_(wave);
                float swell = 0.5F + 0.5F * Mth.m_14031_(wave * 2.3F + 1.7F);
                float shimmer = 0.5F + 0.5F * Mth.m_14031_(radius * 2.4F - time * 1.5F + theta * 0.5F);
                // The weights 0.55, 0.25 and 0.20 sum to 1, so caustic is a weighted average of
                // crest, swell and shimmer; shade then maps a caustic of 0 to 0.55 and of 1 to
                // 1.0.
                float caustic = 0.55F * crest + 0.25F * swell + 0.20F * shimmer;

                int index = y * VERTICES_X + x;
                // diagonal runs from 0 at the top-left vertex to 1 at the bottom-right, and adding
                // time * 0.02 before wrapping makes the palette repeat every 50 units of time.
                float diagonal = (x / (float) CELLS_X + y / (float) CELLS_Y) * 0.5F;
                float colorT = (diagonal + time * 0.02F) % 1.0F;
                // SCRATCH is one shared three-slot buffer that each call overwrites, so its values
                // are copied out before the next vertex calls starColor again.
                starColor(colorT, SCRATCH);
                float shade = 0.55F + 0.45F * caustic;
                RED[index] = SCRATCH[0] * shade;
                GREEN[index] = SCRATCH[1] * shade;
                BLUE[index] = SCRATCH[2] * shade;
                // Alpha depends only on the ring mask, while the caustic term only darkens color.
                ALPHA[index] = ring * peakAlpha;
            }
        }
    }

    /**
     * Transforms the point by the pose matrix and attaches the color stored at that vertex index,
     * so a vertex shared by several cells gets the same color everywhere within one pass.
     */
    private static void emit(BufferBuilder builder, Matrix4f matrix, float x, float y, int index) {
        builder.m_252986_(matrix, x, y, 0.0F).m_85950_(RED[index], GREEN[index], BLUE[index], ALPHA[index]).m_5752_();
    }

    private static final float[] STAR_BLUE = {0.35F, 0.62F, 1.0F};
    private static final float[] STAR_YELLOW = {1.0F, 0.84F, 0.37F};
    private static final float[] STAR_PINK = {1.0F, 0.54F, 0.78F};
    private static final float[] SCRATCH = new float[3];

    /**
     * Splits t into three equal thirds cycling blue to yellow, yellow to pink and pink back to
     * blue; for example t = 0.5 falls in the second third and blends yellow to pink with factor
     * (0.5 - 0.333) / 0.333 = 0.5. Subtracting the floor first wraps any t, including negatives,
     * into 0..1.
     */
    private static void starColor(float t, float[] out) {
        t -= (float) Math.floor(t);
        float seg = 1.0F / 3.0F;
        if (t < seg) {
            blend(STAR_BLUE, STAR_YELLOW, t / seg, out);
        } else if (t < seg * 2.0F) {
            blend(STAR_YELLOW, STAR_PINK, (t - seg) / seg, out);
        } else {
            blend(STAR_PINK, STAR_BLUE, (t - seg * 2.0F) / seg, out);
        }
    }

    private static void blend(float[] from, float[] to, float t, float[] out) {
        t = Mth.m_14036_(t, 0.0F, 1.0F);
        out[0] = from[0] + (to[0] - from[0]) * t;
        out[1] = from[1] + (to[1] - from[1]) * t;
        out[2] = from[2] + (to[2] - from[2]) * t;
    }

    /**
     * The curve 3t² - 2t³ gives 0 at edge0, 1 at edge1 and 0.5 halfway, with zero slope at both
     * ends, so the ring fades in without a hard edge.
     */
    private static float smoothstep(float edge0, float edge1, float x) {
        float t = Mth.m_14036_((x - edge0) / (edge1 - edge0), 0.0F, 1.0F);
        return t * t * (3.0F - 2.0F * t);
    }
}
