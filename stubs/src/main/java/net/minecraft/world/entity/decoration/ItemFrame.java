// Stand-in for Minecraft's ItemFrame: holds one item; right click puts the held
// item in (turning it is not modelled), left click takes it out (or breaks an empty frame).
package net.minecraft.world.entity.decoration;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemFrame extends Entity {
    private ItemStack item = ItemStack.EMPTY;

    public ItemFrame(EntityType<? extends ItemFrame> type, Level level) { super(type, level); }

    public ItemStack getItem() { return item; }
    public void setItem(ItemStack stack) { item = stack.copyWithCount(1); }

    @Override public InteractionResult interact(Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        if (item.isEmpty() && held.isEmpty()) return InteractionResult.PASS;
        if (!level().isClientSide && item.isEmpty()) {
            setItem(held);
            held.consume(1, player);
        }
        return InteractionResult.sidedSuccess(level().isClientSide);
    }

    @Override public boolean skipAttackInteraction(Entity attacker) {
        if (level().isClientSide) return true;
        if (item.isEmpty()) discard();
        else {
            // Goes straight to the inventory; Minecraft drops it as an item entity.
            if (attacker instanceof Player p && !p.isCreative()) p.getInventory().add(item);
            item = ItemStack.EMPTY;
        }
        return true;
    }
}
