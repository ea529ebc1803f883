/*
 * Models a stockpile node between an upstream and a downstream subsystem, holding initial and
 * maximum quantities, manual in and out stream rates, flow rates and a list of instantaneous
 * quantity points. Which child is upstream is stored as an index, and the other child is taken as
 * downstream. These settings are written as attributes on top of the POSMachine element, read back
 * in restore and copied in duplicate.
 */
package cl.cgs.pos.core.main;

import cl.cgs.pos.ide.model.stockpile.POSSPPoint;
import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.List;

public class POSStockpile extends POSMachine{

	/**
	 * Values for mode; the constructors start in MANUAL.
	 */
	public static final int MANUAL = 0;
	public static final int FLOW = 1;
	
	private double inStream;
	private double outStream;
	private double q0;
	private double qMax;
	private double qinst;
	private int upSubsystemIndex;
	private int mode;
	private double inStreamFlow;
	private double outStreamFlow;
	private List<POSSPPoint> qinstPoints;
	
	public POSStockpile() {
		this("", "");
	}
	
	public POSStockpile(String name){
		this(name, name);
	}
	
	public POSStockpile(String name, String nick){
		super(name, nick);
		this.inStream = 2;
		this.outStream = 1;
		this.q0 = 10;
		this.qMax = 20;
		this.upSubsystemIndex = 0;
		this.mode = MANUAL;
		// -1 marks flow rates that have not been set yet; restore instead falls back to 0 when the
		// attribute is absent.
		this.inStreamFlow = -1;
		this.outStreamFlow = -1;
		this.minToWork = 0;
		this.qinstPoints = new ArrayList<>();
	}
	
	/**
	 * Starts from the same defaults as the name constructor, then overwrites stream, quantity and
	 * upstream-index values from the subsystem; ss must be a StockpileMachine or the cast throws
	 * ClassCastException.
	 */
	public POSStockpile(Subsystem ss){
		super(ss);
		this.inStream = 2;
		this.outStream = 1;
		this.q0 = 10;
		this.qMax = 20;
		this.upSubsystemIndex = 0;
		this.mode = MANUAL;
		this.inStreamFlow = -1;
		this.outStreamFlow = -1;
		this.minToWork = 0;
		this.qinstPoints = new ArrayList<>();
		
		StockpileMachine sp = (StockpileMachine)ss;
		this.inStream = sp.getInStream();
		this.outStream = sp.getOutStream();
		this.q0 =sp.getQ0();
		this.qMax = sp.getQMax();
		this.upSubsystemIndex = sp.getUpSubsystemIndex();
	}

	public double getQInst(){
		return this.qinst;
	}

	public void setQInst(double qinst) {
		this.qinst = qinst;
	}

	public double getQ0() {
		return this.q0;
	}

	public void setQ0(double q0) {
		this.q0 = q0;
	}

	public double getQMax() {
		return this.qMax;
	}

	public void setQMax(double qMax) {
		this.qMax = qMax;
	}

	/**
	 * Same value as getInStream; both read the single inStream field.
	 */
	public double getInStreamManual() {
		return this.inStream;
	}
	
	public double getInStream(){
		return this.inStream;
	}

	public void setInStream(double inStreamManual) {
		this.inStream = inStreamManual;
	}

	public double getOutStream() {
		return this.outStream;
	}

	public void setOutStream(double outStreamManual) {
		this.outStream = outStreamManual;
	}
	
	public String print(){
		StringBuilder sb = new StringBuilder();
		sb.append("\n------------------------");
		sb.append("\nStockpile");
		sb.append("\nIN  : ").append( inStream);
		sb.append("\nOUT : ").append(this.outStream);
		sb.append("\nQ0  : ").append(this.q0);
		sb.append("\nQMax: ").append(this.qMax);
		sb.append("\n------------------------");
		
		return sb.toString();
	}
	
	/**
	 * upSubsystemIndex is the position of the upstream child and is expected to be 0 or 1, since
	 * the downstream lookup uses 1 minus it.
	 */
	public POSTreeNode getUpSubsystem(){
		return getNodeAt( upSubsystemIndex );
	}
	
	// The stockpile links exactly two subsystems: the one not upstream is downstream
	public POSTreeNode getDownSubsystem(){
		return getNodeAt( 1 - upSubsystemIndex );
	}
	
	public int getUpSubsystemIndex(){
		return upSubsystemIndex;
	}
	
	public void setUpSubsystemIndex( int index ){
		this.upSubsystemIndex = index;
	}
	
	/**
	 * Matching is by name only: any node whose name equals the upstream node's name counts, even a
	 * different object.
	 */
	public boolean isUpSubsystem( POSTreeNode node ){
		POSTreeNode upSubsystem = getUpSubsystem();
		return upSubsystem.getName().compareTo( node.getName() ) == 0;
	}
	
	public boolean isDownSubsystem( POSTreeNode ss ){
		POSTreeNode dwSubsystem = getDownSubsystem();
		return dwSubsystem.getName().compareTo(ss.getName() ) == 0;
	}
	
	/**
	 * Points accumulate until clearPoints runs.
	 */
	public void addPoint(POSSPPoint p){
		this.qinstPoints.add(p);
	}
	
	/**
	 * Returns the live list, so changes made by the caller alter this stockpile's points.
	 */
	public List<POSSPPoint> getQinstPoints(){
		return this.qinstPoints;
	}

	public double getInStreamFlow() {
		return inStreamFlow;
	}

	public void setInStreamFlow(double inStreamFlow) {
		this.inStreamFlow = inStreamFlow;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public double getOutStreamFlow() {
		return outStreamFlow;
	}

	public void setOutStreamFlow(double outStreamFlow) {
		this.outStreamFlow = outStreamFlow;
	}
	

	@Override
	public MesNodeType getMesNodeType() {
		return MesNodeType.STOCKPILE;
	}

	@Override
	public String getDescriptorName() {
		return "Stockpile";
	}
	
	@Override
	public ODBElement persist(ODBContext odbc) throws ODBException {
		// The parent's element is extended rather than replaced, so machine-level data and
		// stockpile data share one element under the "Stockpile" descriptor.
		ODBElement e = super.persist(odbc);
		
		e.setAttribute("q0", this.q0);
		e.setAttribute("qMax", this.qMax);
		e.setAttribute("upSubsystemIndex", this.upSubsystemIndex );
		e.setAttribute("inStream", inStream);
		e.setAttribute("outStream", this.outStream);
		e.setAttribute("mode", this.mode);
		e.setAttribute("inStreamFlow",this.inStreamFlow);
		e.setAttribute("outStreamFlow", this.outStreamFlow);
		e.addReferencesGroup("qinstPoints", "point", this.qinstPoints, odbc);
		
		
		return e;
	}

	@Override
	public void restore(ODBElement e, ODBContext odbc) throws ODBException {
		super.restore(e, odbc);
		
		// Missing attributes default to 0 here, not to the constructor defaults of 10 for q0 and
		// 20 for qMax, so an element with no q0 restores with q0 = 0.
		this.q0 = e.getAttributeAsDouble("q0", 0);
		this.qMax = e.getAttributeAsDouble("qMax", 0);
		this.upSubsystemIndex = e.getAttributeAsInt("upSubsystemIndex", 0);
		this.inStream = e.getAttributeAsDouble("inStream", 0);
		this.outStream = e.getAttributeAsDouble("outStream", 0);
		this.mode = e.getAttributeAsInt("mode", 0);
		this.inStreamFlow = e.getAttributeAsDouble("inStreamFlow", 0);
		this.outStreamFlow = e.getAttributeAsDouble("outStreamFlow", 0);
		// A new list is created before reading the group so restored points replace, not add to,
		// those already held.
		this.qinstPoints = new ArrayList<>();
		e.getReferencesGroup("qinstPoints", this.qinstPoints, odbc);
		
	}
	
	public void clearPoints(){
		this.qinstPoints.clear();
	}

	@Override
	public POSStockpile duplicate() {
		// The parent's duplicate must return a POSStockpile for this cast to work; the stockpile
		// fields are then copied, and the copy gets its own list filled with each point's
		// duplicate().
		POSStockpile sp = (POSStockpile) super.duplicate();		
		sp.q0 = this.q0;
		sp.qMax = this.qMax;
		sp.qinst = this.qinst;
		sp.inStream = this.inStream;
		sp.outStream = this.outStream;
		sp.mode = this.mode;
		sp.inStreamFlow = this.inStreamFlow;
		sp.outStreamFlow = this.outStreamFlow;
		sp.qinstPoints = new ArrayList<>();
		for(POSSPPoint p : qinstPoints)
			sp.qinstPoints.add(p.duplicate());
		sp.upSubsystemIndex = this.upSubsystemIndex;
		
		return sp;
	}
}
