// Stand-in for Ponder's InputElementBuilder: a scene's recorded controls hint.
package net.createmod.ponder.api.element;

import net.minecraft.world.item.ItemStack;

public class InputElementBuilder {
    public ItemStack item = ItemStack.EMPTY;
    public boolean rightClick;

    public InputElementBuilder withItem(ItemStack stack) {
        item = stack;
        return this;
    }

    public InputElementBuilder rightClick() {
        rightClick = true;
        return this;
    }

    @Override
    public String toString() {
        return item + (rightClick ? " right-click" : "");
    }
}
