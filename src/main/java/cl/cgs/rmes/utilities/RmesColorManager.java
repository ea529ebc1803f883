/*
 * Gives each subsystem a chart colour. The first colours follow the preorder of the plant tree and
 * cycle through a fixed palette. Subsystems not yet seen get a colour the first time they are
 * asked for, and setColor overrides either case.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/**
 * Color de cada subsistema en los graficos. Parte con una paleta segun el orden del subsistema en
 * la planta; el usuario puede cambiarlo.
 */
public class RmesColorManager {

    private static final Color[] PALETTE = { new Color(124, 181, 236), new Color(67, 67, 72),
            new Color(144, 237, 125), new Color(247, 163, 92), new Color(128, 133, 233), new Color(241, 92, 128),
            new Color(228, 211, 84), new Color(43, 144, 143), new Color(244, 91, 91), new Color(145, 232, 225) };

    private final Map<Subsystem, Color> colors = new HashMap<Subsystem, Color>();

    public RmesColorManager(Chain chain) {
        int i = 0;
        for (Subsystem ss : new SystemTreeData(chain).getSubsystems()) {
            // Cycles through the ten palette colours: the eleventh subsystem in preorder gets the
            // first colour again.
            colors.put(ss, PALETTE[i % PALETTE.length]);
            i++;
        }
    }

    public Color getColor(Subsystem ss) {
        Color color = colors.get(ss);
        if (color == null) {
            // Takes the next colour from the current map size and stores it, so later calls for
            // the same subsystem return the same colour.
            color = PALETTE[colors.size() % PALETTE.length];
            colors.put(ss, color);
        }
        return color;
    }

    public void setColor(Subsystem ss, Color color) {
        colors.put(ss, color);
    }
}
