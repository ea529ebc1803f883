package cl.cgs.pos.ide.model.simulation;

import cl.cgs.rmes.utilities.Keys;

import java.util.Random;

/**
 * Holds a fixed seed and whether it is used; when active, every caller of getRandom shares one
 * seeded Random so a simulation run can be repeated.
 */
public class POSSeed {

    private long longSeed;
    private boolean active;
    private Random random;

    public POSSeed() {
        this.longSeed = 0;
        this.active = false;
    }

    public POSSeed(long seed, boolean active) {
        this.longSeed = seed;
        this.active = active;
    }

    /**
     * Indica si se usa la semilla
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Activa o desactiva el uso de la semilla
     *
     * @param active
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Obtiene el valor de la semilla
     */
    public long getLongSeed() {
        return longSeed;
    }

    /**
     * Una vez setteada el valor, inicializar el objeto Random
     */
    public void setRandom() {
        // Must be called after the seed is set and before getRandom while active; until then an
        // active seed hands out null.
        this.random = new Random(this.longSeed);
    }

    /**
     * Estable el valor de la semilla
     *
     * @param longSeed
     */
    public void setLongSeed(long longSeed) {
        this.longSeed = longSeed;
    }

    /**
     * Obtiene el objeto Random
     */
    public Random getRandom() {
        // Inactive seeds return a new unseeded Random on every call, so results are not repeatable
        // and nothing is shared between calls.
        if (active) {
            return random;
        } else {
            return new Random();
        }
    }

    @Override
    public String toString() {
        String activeStr = (active) ? Keys.Si : Keys.No;
        String longSeedStr = Long.toString(longSeed);
        return "[" + activeStr + " | " + longSeedStr + "]";
    }

    /**
     * The copy keeps seed and flag but not the Random; call setRandom on it before use if active.
     */
    public POSSeed duplicate() {
        return new POSSeed(this.longSeed, this.active);
    }
}
