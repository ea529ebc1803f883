/*
 * Represents a single failure over the interval from–to with a type, an integer impact, an origin
 * date, an origin node and an optional clone node. Impact is kept as an int scaled by
 * ONE_MILLION_D and converted back to a double on read. It acts as a one-element failure: it
 * reports a count of 1, returns itself at index 0 and rejects added elements. split, cut, clone
 * and duplicate produce new units that share type, impact and origin.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.PropagationConstants;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.HistoricUtilitiesRf;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;

import java.io.PrintStream;
import java.util.Date;
import java.util.List;

public class FailureUnit implements IFailureUnit, PropagationConstants {

	private int from;
	private int to;
	private FailureType type;
	/**
	 * Fixed-point impact. getImpact divides it by ONE_MILLION_D, and the double setters multiply
	 * by it.
	 */
	private int impactInt;
	private int orDate;
	private IMesNode nodeOrigin;
	/**
	 * Set only through clone, split, cut and setNodeClon; the constructors leave it null.
	 */
	private IMesNode nodeClon;

	public FailureUnit(IMesNode node)
	{
		nodeOrigin = node;
	}

	public FailureUnit(int orDate, IInterval intv, FailureType type, double impact, IMesNode plantOrigin)
	{
		this.orDate = orDate;
		from = intv.getFrom();
		to = intv.getTo();
		this.type = type;
		// The int cast truncates toward zero, so any part of the impact below one scale step is
		// dropped.
		this.impactInt = (int)(impact * ONE_MILLION_D);
		nodeOrigin = plantOrigin;
	}

	public FailureUnit(int orDate, IInterval intv, FailureType type, int impactInt, IMesNode plantOrigin)
	{
		this.orDate = orDate;
		from = intv.getFrom();
		to = intv.getTo();
		this.type = type;
		this.impactInt = impactInt;
		nodeOrigin = plantOrigin;
	}

	public FailureUnit(int orDate, int from, int to, FailureType type, double impact, IMesNode plantOrigin)
	{
		this.orDate = orDate;
		this.from = from;
		this.to = to;
		this.type = type;
		this.impactInt = (int)(impact * ONE_MILLION_D);
		nodeOrigin = plantOrigin;
	}

	public FailureUnit(int orDate, int from, int to, FailureType type, int impactInt, IMesNode plantOrigin)
	{
		this.orDate = orDate;
		this.from = from;
		this.to = to;
		this.type = type;
		this.impactInt = impactInt;
		nodeOrigin = plantOrigin;
	}

	@Override
	public IFailureUnit duplicate()
	{
		// Unlike clone, the copy has no clone node.
		return new FailureUnit(orDate, from, to, type, impactInt, nodeOrigin);
	}

	@Override
	public IFailureUnit clone(IMesNode clonOrigin)
	{
		FailureUnit unit = new FailureUnit(orDate, from, to, type, impactInt, nodeOrigin);
		unit.setNodeClon(clonOrigin);
		return unit;
	}

	public void setNodeClon(IMesNode nodeClon) {
		this.nodeClon = nodeClon;
	}

	@Override
	public double getImpact() {
		return impactInt / ONE_MILLION_D;
	}

	@Deprecated
	@Override
	public void setImpact(double impForAvail) {
		// Impacts at or below 0.0001 are stored as 0.
		if( impForAvail  > 0.0001 ){
			this.impactInt = (int) (impForAvail * ONE_MILLION_D);
		}else
			this.impactInt = 0;
	}

	@Override
	public int getImpactInt()
	{
		return impactInt;
	}

	@Override
	public void setImpactInt(int impactInt)
	{
		this.impactInt = impactInt;
	}

	@Override
	public FailureType getType() {
		return this.type;
	}

	@Override
	public void setType(FailureType type) {
		this.type = type;
	}

	@Override
	public int getFrom() {
		return from;
	}

	@Override
	public int getTo() {
		return to;
	}

	@Override
	public void setFrom(int from) {
		this.from = from;
	}

	@Override
	public void setTo(int to) {
		this.to = to;
	}

	@Override
	public int getOrDate() {
		return orDate;
	}

	@Override
	public int getDurInSecs()
	{
		// The bounds are integer second counts, so the duration is their plain difference.
		return to - from;
	}

	@Override
	public double getDurInHours()
	{
		int durInSecs = to - from;
		return DurationUtil.getSecsToHours(durInSecs);
	}

	@Override
	public Date getFromAsDate() {
		return RmesDateManager.toDate( getFrom() );
	}

	@Override
	public Date getToAsDate() {
		return RmesDateManager.toDate( getTo() );
	}

	@Override
	public boolean isComposite() {
		return false;
	}

	@Override
	public int getElementCount() {
		return 1;
	}

	@Override
	public IFailure getElementAt(int i) {
		// Any index other than 0 yields null rather than an exception.
		return (i == 0) ? this : null;
	}

	@Override
	public IFailureUnit split(int relToCut) {
		// Only the upper bound is checked. For example, splitting 100–300 at 200 returns a new
		// unit for 100–200, and this unit becomes 200–300. Splitting at 300 returns this unit
		// unchanged.
		if( relToCut > to ){
			String msg = "Punto de corte fuera de rango\n"
					+ "[F] ["+from+"; "+to+" ] ; [P] ["+relToCut+"]";
			throw new RuntimeException(msg);
		}else if( relToCut == to ){
			return this;
		}
		// The new piece keeps this unit's clone node.
		IFailureUnit clon = clone(nodeClon);
		clon.setTo(relToCut);
		setFrom(relToCut);
		return clon;
	}

	@Override
	public IMesNode getNodeOrigin() {
		return nodeOrigin;
	}

	@Override
	public IMesNode getNodeClon() {
		return nodeClon;
	}

	@Override
	public void scaleFailures(double rate){
		// The result is truncated, so with a rate of 0.5 an impact of 3 becomes 1.
		impactInt = (int)(impactInt * rate);
	}

	@Override
	public void print(String indent)
	{
		System.out.println(toPrint(indent));
	}

	@Override
	public String toPrint(String indent)
	{
		String sp = HistoricUtilitiesRf.SEPARATOR;

		String intvStrg = RmesDateManager.toStr(from, to);
		String durStrg = HistoricUtilitiesRf.f_dbl.format(getDurInHours());
		String impcStrg = HistoricUtilitiesRf.f_dbl.format(getImpact());
		String typeStrg = TupleTypeUtilities.format( type.getMesTupleType() );

		// A null origin date or a missing origin node prints as "-".
		Date orDateAux = (RmesDateManager.isNull(orDate)) ? null : RmesDateManager.toDate(orDate);
		String orDtStrg = (orDateAux != null) ? DateFormatRmes.getInstance().format(orDateAux) : "-";
		String soPaStrg = (nodeOrigin != null ) ? nodeOrigin.getName() : "-";

		return indent + String.format("[U]: %s%s%s%s%s%s%s%s%s%s"
				, sp, intvStrg, sp, durStrg, sp, impcStrg, sp, typeStrg, sp, orDtStrg, sp, soPaStrg);
	}

	@Override
	public String toString()
	{
		return toPrint("");
	}

	@Override
	public void print(PrintStream ps)
	{
		ps.println(toPrint(""));
	}

	@Override
	public IFailure cut(IInterval cutIntv)
	{
		// The new unit takes its bounds only from cutIntv and ignores this unit's own from and to.
		FailureUnit unit = new FailureUnit(orDate, cutIntv.getFrom(), cutIntv.getTo(), type, impactInt, nodeOrigin);
		unit.setNodeClon(nodeClon);
		return unit;
	}

	@Override
	public void setOrDate(int date)
	{
		this.orDate = date;
	}

	@Override
	public String getFailureMode()
	{
		return null;
	}

	@Override
	public List<? extends IFailure> getElements()
	{
		// A unit has no element list; use getElementAt(0) to reach itself.
		return null;
	}

	@Override
	public void addElement(IFailure element)
	{
		throw new RuntimeException("Intentando agregar elemento sobre una 'FailureUnit'");
	}

	@Override
	public void addElements(List<? extends IFailure> elements)
	{
		throw new RuntimeException("Intentando agregar elementos sobre una 'FailureUnit'");
	}

	@Override
	public void reduceImpact(double newImpact, double actualImpact)
	{
		// Only newImpact is used; actualImpact is ignored.
		impactInt = (int)(newImpact * ONE_MILLION_D);
	}

}
