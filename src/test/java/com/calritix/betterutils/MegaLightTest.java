/*
 * Checks that the Mega Light's rotation speed sets its light level, its goggle tooltip and the
 * reach of its clearing. Over ticks the light removes hostile mobs that are neither named nor
 * persistent, and it blocks hostile spawns nearby in its own server level. setUp places a fresh
 * light at P for each test.
 */
package com.calritix.betterutils;

import static org.junit.jupiter.api.Assertions.*;

import com.calritix.betterutils.blockentity.MegaLightBlockEntity;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.*;

/** The Mega Light. */
class MegaLightTest {
    static final BlockPos P = new BlockPos(0, 64, 0);
    /**
     * COW builds zombies but is registered in the CREATURE category, so it tests the category
     * check apart from the entity class.
     */
    static final EntityType<Zombie> Z = EntityType.ZOMBIE, COW = new EntityType<>(Zombie::new, MobCategory.CREATURE, .9f, 1.4f);
    TestWorld w;
    MegaLightBlockEntity l;

    @BeforeEach
    void setUp() {
        w = new TestWorld();
        l = light(w.level);
    }

    static MegaLightBlockEntity light(Level v) {
        v.setBlock(P, ModBlocks.MEGA_LIGHT.get().defaultBlockState(), 3);
        return (MegaLightBlockEntity) v.getBlockEntity(P);
    }

    static Zombie zombie(Level v, EntityType<Zombie> t, int x, int z) {
        Zombie m = new Zombie(t, v);
        m.setPos(x + .5, 64, z + .5);
        v.addFreshEntity(m);
        return m;
    }

    /**
     * A spawn that was blocked leaves the mob unfindable by its id.
     */
    static boolean inLevel(Zombie z) {
        return z.level().getEntity(z.getId()) != null;
    }

    int lightLevel() {
        return w.level.getBlockState(P).getLightEmission(w.level, P);
    }

    @Test
    void speedLightsAndClearsMonsters() {
        // a is a plain hostile three blocks away, n is named, and c is in the creature category.
        Zombie a = zombie(w.level, Z, 3, 0), n = zombie(w.level, Z, 0, 3), c = zombie(w.level, COW, 3, 3);
        n.setCustomName(Component.literal("Bob"));
        l.setSpeed(-32);
        List<Component> t = new ArrayList<>();
        assertTrue(l.addToGoggleTooltip(t, false));
        // At -32 RPM the tooltip shows 32 rpm and a radius of 32 blocks, so the sign of the speed
        // does not matter.
        assertTrue(t.stream().map(Component::getString).toList().toString().matches(".*32 .*rpm.*Radius.* 32 blocks]"));
        w.tick(40);
        assertAll(() -> assertEquals(7, lightLevel()), () -> assertTrue(a.isRemoved()),
                () -> assertFalse(n.isRemoved() || c.isRemoved()));
    }

    @Test
    void clearing() {
        // e is ten blocks along x, o is at (8, 8), about 11.3 blocks away, and p is one block away
        // but persistent.
        Zombie e = zombie(w.level, Z, 10, 0), o = zombie(w.level, Z, 8, 8), p = zombie(w.level, Z, 1, 0);
        p.setPersistenceRequired();
        // An unpowered light clears nothing.
        w.tick(40);
        assertFalse(e.isRemoved());
        l.setSpeed(-10);
        // At speed 10, e is still there 39 ticks after the speed is set and gone on the 40th.
        w.tick(39);
        assertFalse(e.isRemoved());
        w.tick(1);
        assertAll(() -> assertTrue(e.isRemoved()), () -> assertFalse(o.isRemoved() || p.isRemoved()),
                () -> assertEquals(2, lightLevel()));
        l.setSpeed(-100);
        // The light level follows a speed change at once, without a tick.
        assertEquals(15, lightLevel());
    }

    @Test
    void spawnProtection() {
        l.setSpeed(10);
        // o is a different server's overworld with no light. c is an anonymous Level built with
        // true that holds its own light at speed 10.
        Level o = new MinecraftServer().overworld(), c = new Level(true) {};
        light(c).setSpeed(10);
        // At speed 10, a zombie at (7, 7), about 9.9 blocks away, is blocked, and one at (8, 8) is
        // let in. Creature-category mobs and zombies in o and c are let in as well.
        assertAll(() -> assertFalse(inLevel(zombie(w.level, Z, 7, 7))), () -> assertTrue(inLevel(zombie(w.level, Z, 8, 8))),
                () -> assertTrue(inLevel(zombie(w.level, COW, 1, 0))), () -> assertTrue(inLevel(zombie(o, Z, 1, 0))),
                () -> assertTrue(inLevel(zombie(c, Z, 1, 0))));
    }
}
