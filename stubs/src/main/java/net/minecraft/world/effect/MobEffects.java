// Stand-in for Minecraft 1.20.1's MobEffects: the vanilla effects the program names.
package net.minecraft.world.effect;

import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * These effects are plain objects and are never registered, unlike vanilla, which registers each
 * under an id and a number.
 */
public class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect(MobEffectCategory.BENEFICIAL, 3402751).m_19472_(Attributes.f_22279_, "91aeaa56-376b-4498-935b-2f7f68070635", 0.2, Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, 9154528).m_19472_(Attributes.f_22279_, "7107de5e-7ce8-4030-940e-514c1f160890", -0.15, Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19600_ = new MobEffect(MobEffectCategory.BENEFICIAL, 16762624).m_19472_(Attributes.f_22281_, "648d7064-6a60-4f59-8abe-c2c23a6dd7a9", 3.0, Operation.ADDITION);
    public static final MobEffect f_19601_ = new MobEffect(MobEffectCategory.BENEFICIAL, 16262179);
    public static final MobEffect f_19603_ = new MobEffect(MobEffectCategory.BENEFICIAL, 16646020);
    public static final MobEffect f_19604_ = new MobEffect(MobEffectCategory.HARMFUL, 5578058);
    public static final MobEffect f_19605_ = new MobEffect(MobEffectCategory.BENEFICIAL, 13458603);
    public static final MobEffect f_19606_ = new MobEffect(MobEffectCategory.BENEFICIAL, 9520880);
    public static final MobEffect f_19607_ = new MobEffect(MobEffectCategory.BENEFICIAL, 16750848);
    public static final MobEffect f_19613_ = new MobEffect(MobEffectCategory.HARMFUL, 4738376).m_19472_(Attributes.f_22281_, "22653b89-116e-49dc-9b6b-9971489b5be5", -4.0, Operation.ADDITION);
    public static final MobEffect f_19616_ = new MobEffect(MobEffectCategory.BENEFICIAL, 16284963).m_19472_(Attributes.f_22276_, "5d6f0ba2-1186-46ac-b896-c61c5cee99cc", 4.0, Operation.ADDITION);
    public static final MobEffect f_19617_ = new MobEffect(MobEffectCategory.BENEFICIAL, 2445989);
    public static final MobEffect f_19621_ = new MobEffect(MobEffectCategory.BENEFICIAL, 3381504).m_19472_(Attributes.f_22286_, "03c3c89d-7037-4b42-869f-b146bcb64d2e", 1.0, Operation.ADDITION);
}
