/*
 * Holds the layout of one diagram element: an optional location, a size that defaults to 120 by
 * 60, an optional background color and which title to show. It writes these to an ODB element and
 * reads them back. A null location means the element has not been placed yet. The static start
 * point ACTUAL_X/ACTUAL_Y is shared by all instances, and resetStartPoint sets it back to zero.
 */
package cl.cgs.rmes.common;

import cl.cgs.rmes.display.DisplayInterfaceData;
import cl.cgs.rmes.display.MachineDisplayTitle;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;

/**
 * Lo que el diagrama guarda de un subsistema: posicion, tamano, color de fondo y titulo.
 */
public class DisplayData implements DisplayInterfaceData, ODBPersistent {

	/**
	 * Ultimo punto de inicio entregado a un elemento sin posicion; cada nuevo elemento se corre un
	 * poco desde aqui.
	 */
	public static int ACTUAL_X = 0;
	public static int ACTUAL_Y = 0;

	private static final int DEFAULT_WIDTH = 120;
	private static final int DEFAULT_HEIGHT = 60;

	/**
	 * Null until the element is placed; isEmptyLocation reports this, and persist then writes no x
	 * or y.
	 */
	private Point location;
	private Dimension size = new Dimension(DEFAULT_WIDTH, DEFAULT_HEIGHT);
	private Color backgroundColor;
	private MachineDisplayTitle machineDisplayTitle = MachineDisplayTitle.NAME;

	/**
	 * Datos sin posicion (el panel ubica el elemento) y de tamano por defecto.
	 */
	public DisplayData() {
	}

	/**
	 * Gives an explicit position and size; the title stays NAME and there is no background color.
	 */
	public DisplayData(int x, int y, int width, int height) {
		this.location = new Point(x, y);
		this.size = new Dimension(width, height);
	}

	/**
	 * Vuelve al origen el punto de inicio de los elementos sin posicion.
	 */
	public static void resetStartPoint() {
		ACTUAL_X = 0;
		ACTUAL_Y = 0;
	}

	@Override
	public Point getLocation() {
		return location;
	}

	@Override
	public void setLocation(Point location) {
		this.location = location;
	}

	@Override
	public Dimension getSize() {
		return size;
	}

	@Override
	public void setSize(Dimension size) {
		this.size = size;
	}

	@Override
	public boolean isEmptyLocation() {
		return location == null;
	}

	@Override
	public Color getBackgroundColor() {
		return backgroundColor;
	}

	@Override
	public void setBackgroundColor(Color color) {
		this.backgroundColor = color;
	}

	@Override
	public MachineDisplayTitle getMachineDisplayTitle() {
		return machineDisplayTitle;
	}

	@Override
	public void setMachineDisplayTitle(MachineDisplayTitle title) {
		this.machineDisplayTitle = title;
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		// An unplaced element writes no coordinates, so restore reads both as missing and keeps
		// the element unplaced.
		if (location != null) {
			e.setAttribute("x", location.x);
			e.setAttribute("y", location.y);
		}
		e.setAttribute("width", size.width);
		e.setAttribute("height", size.height);
		if (backgroundColor != null) {
			// Stored as the packed ARGB int from getRGB, which restore turns back into a color
			// with alpha kept (the true flag).
			e.setAttribute("background", backgroundColor.getRGB());
		}
		e.setAttribute("title", machineDisplayTitle.name());
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "DisplayData";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		int x = e.getAttributeAsInt("x", Integer.MIN_VALUE);
		int y = e.getAttributeAsInt("y", Integer.MIN_VALUE);
		// Integer.MIN_VALUE marks a missing attribute: if either coordinate is absent, the element
		// comes back unplaced.
		location = (x == Integer.MIN_VALUE || y == Integer.MIN_VALUE) ? null : new Point(x, y);
		size = new Dimension(e.getAttributeAsInt("width", DEFAULT_WIDTH), e.getAttributeAsInt("height", DEFAULT_HEIGHT));
		int rgb = e.getAttributeAsInt("background", Integer.MIN_VALUE);
		backgroundColor = rgb == Integer.MIN_VALUE ? null : new Color(rgb, true);
		// A missing title falls back to NAME; a name that matches no constant makes valueOf throw
		// IllegalArgumentException.
		machineDisplayTitle = MachineDisplayTitle.valueOf(e.getAttribute("title", MachineDisplayTitle.NAME.name()));
	}
}
