/*
 * Models a two-child buffer node. One child, picked by upSubsystemIndex, feeds the stock and the
 * other draws from it, with inflow and outflow rates and the initial and maximum stock. The
 * current level qInst and the recorded StockpilePoint list are transient and left out of persist,
 * so only the configuration survives saving. The points are filled through addPoint and emptied
 * with clearPoints.
 */
package cl.cgs.rmes.common;

import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.utilities.StockpilePoint;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stockpile: acopio entre dos hijos. El de arriba lo llena (inStream) y el de abajo lo vacia
 * (outStream), de modo que una detencion de uno no detiene al otro mientras el acopio no se llene o
 * se vacie.
 */
public class StockpileMachine extends MultipleMachine implements Stockpile {

	static final long serialVersionUID = 1L;

	/**
	 * Index of the feeding child in the child list; only 0 and 1 give a valid pair with getDown.
	 */
	private int upSubsystemIndex = 0;
	private double inStream = 0.0;
	private double outStream = 0.0;
	private double q0 = 0.0;
	private double qMax = 0.0;
	private transient double qInst = 0.0;
	private transient List<StockpilePoint> points = new ArrayList<>();

	@Deprecated
	public StockpileMachine() {
	}

	public StockpileMachine(String name) {
		this(name, name);
	}

	public StockpileMachine(String name, String nick) {
		super(name, nick);
	}

	@Override
	public MesNodeType getMesNodeType() {
		return MesNodeType.STOCKPILE;
	}

	@Override
	public int getUpSubsystemIndex() {
		return upSubsystemIndex;
	}

	@Override
	public void setUpSubsystemIndex(int upSubsystemIndex) {
		this.upSubsystemIndex = upSubsystemIndex;
	}

	@Override
	public double getInStream() {
		return inStream;
	}

	@Override
	public void setInStream(double inStream) {
		this.inStream = inStream;
	}

	@Override
	public double getOutStream() {
		return outStream;
	}

	@Override
	public void setOutStream(double outStream) {
		this.outStream = outStream;
	}

	@Override
	public double getQ0() {
		return q0;
	}

	@Override
	public void setQ0(double q0) {
		this.q0 = q0;
	}

	@Override
	public double getQMax() {
		return qMax;
	}

	@Override
	public void setQMax(double qMax) {
		this.qMax = qMax;
	}

	@Override
	public double getQInst() {
		return qInst;
	}

	@Override
	public void setQInst(double qInst) {
		this.qInst = qInst;
	}

	/**
	 * Hijo que alimenta el acopio.
	 */
	@Override
	public Subsystem getUp() {
		// Throws IndexOutOfBoundsException if the index is past the children, for instance on a
		// machine with no children yet.
		return subsystems.get(upSubsystemIndex);
	}

	/**
	 * Hijo que se alimenta del acopio.
	 */
	@Override
	public Subsystem getDown() {
		// The other child is found as 1 - index: index 0 gives child 1 and index 1 gives child 0,
		// which assumes exactly two children.
		return subsystems.get(1 - upSubsystemIndex);
	}

	/**
	 * Fija el hijo de arriba; debe ser uno de los dos hijos.
	 */
	public void setUp(Subsystem up) {
		int index = subsystems.indexOf(up);
		// A subsystem that is not a child (indexOf gives -1) leaves the index unchanged.
		if (index >= 0) {
			this.upSubsystemIndex = index;
		}
	}

	@Override
	public void clearPoints() {
		getStockpilePoints().clear();
	}

	@Override
	public List<StockpilePoint> getStockpilePoints() {
		// Built on demand when the field is null, so the point methods never see a null list.
		if (points == null) {
			points = new ArrayList<>();
		}
		return points;
	}

	@Override
	public void addPoint(StockpilePoint point) {
		getStockpilePoints().add(point);
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = super.persist(ctx);
		e.setAttribute("upSubsystemIndex", upSubsystemIndex);
		e.setAttribute("inStream", inStream);
		e.setAttribute("outStream", outStream);
		e.setAttribute("q0", q0);
		e.setAttribute("qMax", qMax);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "StockpileMachine";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		super.restore(e, ctx);
		// Absent values restore to 0, so a stockpile without saved fields has the first child
		// feeding, with zero rates and zero capacity.
		upSubsystemIndex = e.getAttributeAsInt("upSubsystemIndex", 0);
		inStream = e.getAttributeAsDouble("inStream", 0);
		outStream = e.getAttributeAsDouble("outStream", 0);
		q0 = e.getAttributeAsDouble("q0", 0);
		qMax = e.getAttributeAsDouble("qMax", 0);
	}
}
