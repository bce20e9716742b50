// Stand-in for Catnip's Pointing: which way an on-screen marker points.
package net.createmod.catnip.math;

public enum Pointing {
    UP, LEFT, DOWN, RIGHT
}
