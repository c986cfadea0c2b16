/*
 * Declares one string constant naming a C2D_MESSAGE permission, nested in a class named
 * permission.
 */
package shark.sharksonds.sharkteeth.atomshark.goodsounds;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="police.game.policeman.motobike.car.gun.badge.lights.squadinaction.permission.C2D_MESSAGE";
    }
}
