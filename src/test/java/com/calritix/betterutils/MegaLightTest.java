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

/** Job 2: the Mega Light. */
class MegaLightTest {
    static final BlockPos P = new BlockPos(0, 64, 0);
    static final EntityType<Zombie> Z = EntityType.ZOMBIE, COW = new EntityType<>(Zombie::new, MobCategory.CREATURE, .9f, 1.4f);
    TestWorld w;
    MegaLightBlockEntity l;

    @BeforeEach
    void s() {
        w = new TestWorld();
        l = light(w.level);
    }

    static MegaLightBlockEntity light(Level v) {
        v.setBlock(P, ModBlocks.MEGA_LIGHT.get().defaultBlockState(), 3);
        return (MegaLightBlockEntity) v.getBlockEntity(P);
    }

    static Zombie m(Level v, EntityType<Zombie> t, int x, int z) {
        Zombie m = new Zombie(t, v);
        m.setPos(x + .5, 64, z + .5);
        v.addFreshEntity(m);
        return m;
    }

    static boolean in(Zombie z) {
        return z.level().getEntity(z.getId()) != null;
    }

    int lum() {
        return w.level.getBlockState(P).getLightEmission(w.level, P);
    }

    @Test
    void job() {
        Zombie a = m(w.level, Z, 3, 0), n = m(w.level, Z, 0, 3), c = m(w.level, COW, 3, 3);
        n.setCustomName(Component.literal("Bob"));
        l.setSpeed(-32);
        List<Component> t = new ArrayList<>();
        assertTrue(l.addToGoggleTooltip(t, false));
        assertTrue(t.stream().map(Component::getString).toList().toString().matches(".*32 .*rpm.*Radius.* 32 blocks]"));
        w.tick(40);
        assertAll(() -> assertEquals(7, lum()), () -> assertTrue(a.isRemoved()),
                () -> assertFalse(n.isRemoved() || c.isRemoved()));
    }

    @Test
    void clearing() {
        Zombie e = m(w.level, Z, 10, 0), o = m(w.level, Z, 8, 8), p = m(w.level, Z, 1, 0);
        p.setPersistenceRequired();
        w.tick(40);
        assertFalse(e.isRemoved());
        l.setSpeed(-10);
        w.tick(39);
        assertFalse(e.isRemoved());
        w.tick(1);
        assertAll(() -> assertTrue(e.isRemoved()), () -> assertFalse(o.isRemoved() || p.isRemoved()),
                () -> assertEquals(2, lum()));
        l.setSpeed(-100);
        assertEquals(15, lum());
    }

    @Test
    void spawnProtection() {
        l.setSpeed(10);
        Level o = new MinecraftServer().overworld(), c = new Level(true) {};
        light(c).setSpeed(10);
        assertAll(() -> assertFalse(in(m(w.level, Z, 7, 7))), () -> assertTrue(in(m(w.level, Z, 8, 8))),
                () -> assertTrue(in(m(w.level, COW, 1, 0))), () -> assertTrue(in(m(o, Z, 1, 0))),
                () -> assertTrue(in(m(c, Z, 1, 0))));
    }
}
