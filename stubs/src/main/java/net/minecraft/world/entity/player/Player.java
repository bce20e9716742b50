// Stand-in for Minecraft's Player: inventory-backed hands and armour, creative
// mode, menus, and the entity interactions (posting NeoForge's events first). Block and item uses are in
// ServerPlayerGameMode.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final String name;
    /** The open menu, or null when none is open. */
    @Nullable
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public boolean isCreative() { return abilities.instabuild; }
    @Override public boolean hasInfiniteMaterials() { return abilities.instabuild; }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
    public Component getName() { return Component.literal(name); }
    /**
     * A fixed height for every pose, where Minecraft's player eye height drops when crouching or
     * swimming.
     */
    @Override public float getEyeHeight() { return 1.62f; }

    @Override public void tick() {
        super.tick();
        // Only the Post event is posted here, whereas NeoForge also posts PlayerTickEvent.Pre
        // before the tick runs.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    @Override public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case BODY -> ItemStack.EMPTY;
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            case BODY -> {}
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    /**
     * A fixed value, where Minecraft reads the block interaction range attribute, whose default is
     * 4.5.
     */
    public double blockInteractionRange() { return 4.5; }

    public boolean canInteractWithBlock(BlockPos pos, double extra) {
        double range = blockInteractionRange() + extra;
        return new AABB(pos).distanceToSqr(getEyePosition()) < range * range;
    }

    public boolean canInteractWithEntity(Entity entity, double extra) {
        // A fixed 3.0, where Minecraft reads the entity interaction range attribute.
        double range = 3.0 + extra;
        return entity.getBoundingBox().distanceToSqr(getEyePosition()) < range * range;
    }

    public OptionalInt openMenu(@Nullable MenuProvider provider) { return openMenu(provider, buf -> {}); }

    /** NeoForge's form: the writer fills the buffer the client menu is made from. Only a server player opens menus. */
    public OptionalInt openMenu(@Nullable MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) { return OptionalInt.empty(); }

    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        // Set to null here, where Minecraft's closeContainer sets containerMenu back to the
        // player's inventory menu.
        containerMenu = null;
    }

    /** Right click on an entity: EntityInteract (cancellable), then the entity, then the held item. */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
        if (event.isCanceled()) return event.getCancellationResult();
        InteractionResult result = target.interact(this, hand);
        ItemStack stack = getItemInHand(hand);
        if (!result.consumesAction() && target instanceof LivingEntity living) return stack.getItem().interactLivingEntity(stack, this, living, hand);
        return result;
    }

    /** Left click on an entity: AttackEntityEvent (cancellable), then the entity's own handling. */
    public void attack(Entity target) {
        // No damage, knockback or critical hit is dealt, unlike Minecraft's attack.
        if (!NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled()) target.skipAttackInteraction(this);
    }
}
