package cl.cgs.rmes.display;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;

/**
 * What the diagram keeps of one element: where it is drawn, its size, its background and how its
 * title reads. A location not yet set is "empty" and the panel then places the element itself.
 */
public interface DisplayInterfaceData {

    /**
     * ExpandedMachineDisplay.setData ignores a null location and a size with a zero or negative
     * side.
     */
    Point getLocation();

    void setLocation(Point location);

    Dimension getSize();

    void setSize(Dimension size);

    boolean isEmptyLocation();

    Color getBackgroundColor();

    void setBackgroundColor(Color color);

    /**
     * May be null; ExpandedMachineDisplay then shows the name as title.
     */
    MachineDisplayTitle getMachineDisplayTitle();

    void setMachineDisplayTitle(MachineDisplayTitle title);
}
