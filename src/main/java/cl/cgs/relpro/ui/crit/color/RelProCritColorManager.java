/*
 * Assigns each subsystem under a chain's root a distinct, fully saturated color, spacing the hues
 * evenly in pre-order, and lets callers look up a color or override it.
 */
package cl.cgs.relpro.ui.crit.color;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public class RelProCritColorManager {

    private Map<Subsystem, Color> ssToColor;
    private int total = 0;

    public RelProCritColorManager(Chain chain) {
        //Generate Color Pallet (count subsystems)
        Subsystem ssRoot = chain.getRootSubsystem();
        // The first pass only counts nodes, because the hue step needs the total before any color
        // is made.
        ssRoot.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem node) {
                total++;
            }
        });

        //Generate subsystem Color map
        ssToColor = new HashMap<Subsystem, Color>();
        ssRoot.preOrden(new ISubsystemVisitor() {
            private int i = 0;
            @Override
            public void visit(Subsystem node) {
                // The hue is i/total, so with four subsystems the hues are 0, 0.25, 0.5 and 0.75.
                Color color = Color.getHSBColor((float) (i++) / total, 1, 1);
                ssToColor.put(node, color);
            }
        });
    }

    public void setColor(Subsystem ss, Color color) {
        ssToColor.put(ss, color);
    }

    public Color getColor(Subsystem ss) {
        return ssToColor.get(ss);
    }
}
