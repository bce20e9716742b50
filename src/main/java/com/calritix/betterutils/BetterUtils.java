/*
 * Mod entry point, built once by the loader with the mod event bus and container. The constructor
 * wires the deferred registries and a few listeners onto the mod bus, puts event handlers on the
 * game bus, and, on the client only, loads an extra mixin configuration and a model listener.
 * Common setup registers Create stress impacts, a moving interaction, and a backtank supplier.
 * That supplier lets the per-tick night-vision logic in this class find pressurized-air items in a
 * player's inventory and draw air from them.
 */
package com.calritix.betterutils;

import com.calritix.betterutils.chaindrive.ChainConveyorModelFixup;
import com.calritix.betterutils.compat.create.ContraptionControlsMovingInteraction;
import com.calritix.betterutils.handler.GlyphItemFrameHandler;
import com.calritix.betterutils.handler.MobProtectionHandler;
import com.calritix.betterutils.worldgen.ModWorldGen;
import com.mojang.logging.LogUtils;
import com.simibubi.create.AllTags;
import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;
import com.simibubi.create.api.stress.BlockStressValues;
import com.simibubi.create.content.equipment.armor.BacktankUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixins;

@Mod(BetterUtils.MODID)
public class BetterUtils {
    public static final String MODID = "betterutils";
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Static, so the queued setup work registers its values at most once per JVM even if common
     * setup runs again; it is only set after every registration in that block has succeeded.
     */
    private static boolean stressValuesRegistered = false;

    /**
     * Builds an id in this mod's namespace, for example id("copper_diving/copper_diving") gives
     * betterutils:copper_diving/copper_diving.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    public BetterUtils(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.register(modEventBus);
        ModBlockEntityTypes.register(modEventBus);
        ModItems.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModArmorMaterials.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModDisplaySources.register(modEventBus);
        modEventBus.addListener(ModDisplayTargets::register);
        ModWorldGen.register(modEventBus);
        ModDataComponents.register(modEventBus);
        modEventBus.addListener(ModItemAttributes::onRegister);

        // onCommonSetup and registerCapabilities are private and carry no annotation, so they
        // reach the mod bus only through these explicit listeners.
        modEventBus.addListener(this::onCommonSetup);
        modEventBus.addListener(RegisterCapabilitiesEvent.class, this::registerCapabilities);

        NeoForge.EVENT_BUS.register(new MobProtectionHandler());
        NeoForge.EVENT_BUS.register(GlyphItemFrameHandler.class);
        // Subscribes this instance's @SubscribeEvent methods, which here is only onPlayerTick, to
        // the game bus.
        NeoForge.EVENT_BUS.register(this);

        // A dedicated server skips both the client mixin configuration and the model listener.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            loadClientMixinConfig();
            modEventBus.addListener(ChainConveyorModelFixup::onModifyBakingResult);
        }
    }

    private static void loadClientMixinConfig() {
        Mixins.addConfiguration("betterutils.mixins.client.json");
    }

    /**
     * The context argument is ignored, so every side of these blocks exposes the same item
     * handler; the packagers hand out their inventory field and barrels go through
     * getItemHandler().
     */
    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, ModBlockEntityTypes.INVERTED_PACKAGER.get(),
                (be, context) -> be.inventory);
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, ModBlockEntityTypes.INVERTED_REPACKAGER.get(),
                (be, context) -> be.inventory);
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, ModBlockEntityTypes.BARREL.get(),
                (be, context) -> be.getItemHandler());
    }

    private void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the body to the main thread instead of running it during parallel mod
        // setup.
        event.enqueueWork(() -> {
            if (stressValuesRegistered) {
                return;
            }
            
            // The mega light adds 4.0 stress units; the clutch and display board are registered
            // with 0.0, so they take part in the network without loading it.
            BlockStressValues.IMPACTS.register(ModBlocks.MEGA_LIGHT.get(), () -> 4.0);
            BlockStressValues.IMPACTS.register(ModBlocks.INVERTED_CLUTCH.get(), () -> 0.0);
            BlockStressValues.IMPACTS.register(ModBlocks.DOUBLE_SIDED_DISPLAY_BOARD.get(), () -> 0.0);
            MovingInteractionBehaviour.REGISTRY.register(ModBlocks.CONTRAPTION_CONTROLS.get(),
                    new ContraptionControlsMovingInteraction());

            stressValuesRegistered = true;
        });

        // This call sits outside both the queued work and the guard flag, so it runs on every
        // common setup call. For a player it returns the live stacks, not copies, tagged as
        // pressurized-air sources: the main inventory first, then the offhand. Armor slots are not
        // scanned here. Any other entity gets an empty list.
        BacktankUtil.addBacktankSupplier(entity -> {
            if (entity instanceof Player player) {
                List<ItemStack> stacks = new ArrayList<>();
                for (ItemStack stack : player.getInventory().items) {
                    if (AllTags.AllItemTags.PRESSURIZED_AIR_SOURCES.matches(stack)) {
                        stacks.add(stack);
                    }
                }
                for (ItemStack stack : player.getInventory().offhand) {
                    if (AllTags.AllItemTags.PRESSURIZED_AIR_SOURCES.matches(stack)) {
                        stacks.add(stack);
                    }
                }
                return stacks;
            }
            return List.of();
        });
    }

    /**
     * Runs every tick after the player has updated. Nothing happens unless the helmet is one of
     * the night-vision goggles and at least one backtank still holds air.
     */
    @SubscribeEvent
    public void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();

        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        if (!ModItems.isAnyNightVisionGoggle(helmet)) return;

        List<ItemStack> backtanks = BacktankUtil.getAllWithAir(player);
        if (backtanks.isEmpty()) return;

        // One unit of air is drawn from the first tank every 40 ticks, which is once every two
        // seconds at the normal 20 ticks per second. Only backtanks.get(0) is drained.
        if (player.tickCount % 40 == 0) {
            BacktankUtil.consumeAir(player, backtanks.get(0), 1);
        }

        MobEffectInstance current = player.getEffect(MobEffects.NIGHT_VISION);
        // The effect is re-applied whenever fewer than 210 ticks remain. This keeps the duration
        // above the 200 ticks at which vanilla night vision starts to flicker. Example: at 209
        // ticks left it goes back to 300, ambient and without particles. Once the air runs out,
        // the last effect expires within 300 ticks.
        if (current == null || current.getDuration() < 210) {
            player.addEffect(new MobEffectInstance(
                    MobEffects.NIGHT_VISION, 300, 0, true, false));
        }
    }
}
