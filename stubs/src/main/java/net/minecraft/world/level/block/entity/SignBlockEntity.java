// Stand-in for Minecraft's SignBlockEntity: front and back text.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    private SignText frontText = new SignText(), backText = new SignText();

    public SignBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.SIGN, pos, state); }

    public SignText getText(boolean front) { return front ? frontText : backText; }
    public SignText getFrontText() { return frontText; }
    /**
     * Returns true even when the text is unchanged, while Minecraft returns false in that case.
     */
    public boolean setText(SignText text, boolean front) {
        if (front) frontText = text; else backText = text;
        setChanged();
        return true;
    }
}
