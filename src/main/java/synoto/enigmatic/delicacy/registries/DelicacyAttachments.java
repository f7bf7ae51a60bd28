/*
 * Declares two NeoForge attachment types under the enigmaticdelicacy namespace. Each is built
 * lazily by a supplier, so ATTACHMENT_TYPES must be registered on an event bus before either is
 * usable.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.delicacy.contents.attachement.DelicacyData;
import synoto.enigmatic.delicacy.contents.attachement.FadingData;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class DelicacyAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "enigmaticdelicacy");
    /**
     * Serializable, so it is saved with its holder. copyOnDeath carries delicacy data, such as the
     * abyss stew tick, over to the respawned player.
     */
    public static final Supplier<AttachmentType<DelicacyData>> DELICACY_DATA = ATTACHMENT_TYPES.register("delicacy_data",
            () -> AttachmentType.serializable(DelicacyData::new).copyOnDeath().build());

    /**
     * Also serializable, but without copyOnDeath, so fading state is not copied to the respawned
     * player.
     */
    public static final Supplier<AttachmentType<FadingData>> FADING = ATTACHMENT_TYPES.register("fading",
            () -> AttachmentType.serializable(FadingData::new).build());

}
