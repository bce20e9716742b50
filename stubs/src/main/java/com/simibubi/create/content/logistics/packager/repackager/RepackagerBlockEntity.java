// Stand-in for Create's RepackagerBlockEntity.
package com.simibubi.create.content.logistics.packager.repackager;

import com.simibubi.create.*;
import com.simibubi.create.content.logistics.packager.PackagerBlockEntity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

// Takes only packages and repacks their contents into one package for its own address.
public class RepackagerBlockEntity extends PackagerBlockEntity {
    public RepackagerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    @Override
    protected boolean canPack(ItemStack stack) { return stack.is(AllItems.PACKAGE.get()); }

    /**
     * This stub merges whatever packages it took, while Create's repackager rebuilds orders from
     * their package fragments.
     */
    @Override
    protected ItemStack createPackage(List<ItemStack> packages) {
        List<ItemStack> contents = new ArrayList<>();
        packages.forEach(p -> p.getOrDefault(AllDataComponents.PACKAGE_CONTENTS, ItemContainerContents.EMPTY).nonEmptyStream().forEach(contents::add));
        return super.createPackage(contents);
    }
}
