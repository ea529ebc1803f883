/*
 * A single failure over one interval [from, to], with a type, an origin date and an impact. The
 * impact is stored as an integer in millionths, and the double accessors convert on the way in and
 * out. The class answers the composite-style calls as a one-element container: element 0 is
 * itself, and adding elements throws. Split, cut and clone produce new units that copy the origin
 * date, type and integer impact. hashCode and equals cover the same five fields.
 */
package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.PropagationConstants;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.HistoricUtilitiesRf;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.HashCodeUtils;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;

import java.io.PrintStream;
import java.util.Date;
import java.util.List;

public class FailureUnitScope implements IFailureUnit, PropagationConstants, Comparable<FailureUnitScope> {
	
	private int from, to;
	private FailureType type;
	/**
	 * The impact times 1E06, truncated. All impact arithmetic in this class runs on this integer.
	 */
	private int impactInt;
	private int orDate;
	
	public FailureUnitScope() {}
	
	/**
	 * The double is scaled by 1E06 and truncated, so 0.25 becomes 250000 and 0.0000015 becomes 1.
	 * Java's double-to-int narrowing clamps anything above Integer.MAX_VALUE.
	 */
	public FailureUnitScope(int orDate, int from, int to, FailureType type, double impact) {
		this(orDate, from, to, type, (int)(impact * 1E06));
	}
	
	public FailureUnitScope(int orDate, int from, int to, FailureType type, int impactInt) {
		this.orDate = orDate;
		this.from = from;
		this.to = to;
		this.type = type;
		this.impactInt = impactInt;				
	}
	
	public IFailureUnit duplicate() {		
		return new FailureUnitScope(this.orDate, this.from, this.to, type, this.impactInt);
	}
	
	/**
	 * clonOrigin is not used, so this gives the same result as duplicate.
	 */
	public IFailureUnit clone(IMesNode clonOrigin) {
		return new FailureUnitScope(this.orDate, this.from, this.to, type, this.impactInt);
	}
	
	public double getImpact() {
		return impactInt/1E06;
	}
	
	@Override
	@Deprecated
	public void setImpact(double impForAvail) {		
		// Impacts at or below 0.0001 are stored as 0, and larger ones are scaled and truncated
		// like the double constructor.
		if (impForAvail > 0.0001)
			this.impactInt = (int)(impForAvail * 1E06);
		else
			this.impactInt = 0;				
	}
	
	public int getImpactInt() {
		return impactInt;
	}
	
	@Override
	public void setImpactInt(int impactInt) {
		this.impactInt = impactInt;		
	}
	
	public FailureType getType() {
		return type;
	}
	
	@Override
	public void setType(FailureType type) {
		this.type = type;
	}
	
	public int getFrom() {
		return from;
	}
	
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
	
	public int getOrDate(){
		return orDate;
	}
	
	public int getDurInSecs() {
		return this.to - this.from;
	}
	
	public double getDurInHours() {
		return DurationUtil.getSecsToHours(this.to - this.from);
	}
	
	@Override
	public Date getFromAsDate() {
		return RmesDateManager.toDate(this.getFrom());
	}
	
	@Override
	public Date getToAsDate() {
		return RmesDateManager.toDate(this.getTo());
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
		return (i == 0)? this : null;
	}

	@Override
	public IFailureUnit split(int relToCut) {
		if (relToCut > this.to) {
			String msg = "Punto de corte fuera de rango\n[F] [" + this.from + "; " + this.to + " ] ; [P] [" + relToCut + "]";
			throw new RuntimeException(msg);
		}
		else if (relToCut == this.to) {// el punto de corte está al final del intervalo
			return this;
		}
		else {// corte viable
			IFailureUnit clon = this.clone(null);
			clon.setTo(relToCut);// primera parte del Clon
			this.setFrom(relToCut);// segunda parte de la original
			return clon;
		}
	}
	
	@Override
	public void scaleFailures(double rate) {
		// The result is truncated toward zero, so 1000 scaled by 0.3333 gives 333.
		impactInt = (int)(impactInt * rate);
	}
	
	@Override
	public void print(String indent) {
		System.out.println(toPrint(indent));
	}

	@Override
	public String toPrint(String indent) {		
		String sp = HistoricUtilitiesRf.SEPARATOR;
		// An origin date that RmesDateManager reports as null prints as "-". type must be set,
		// because its tuple type is read here.
		Date orDateAux = RmesDateManager.isNull(orDate) ? null : RmesDateManager.toDate(orDate);
		String intvStrg = RmesDateManager.toStr(this.from, this.to),
				durStrg = HistoricUtilitiesRf.f_dbl.format(this.getDurInHours()),
				impStrg = HistoricUtilitiesRf.f_dbl.format(this.getImpact()),
				typeStrg = TupleTypeUtilities.format(type.getMesTupleType()),
				orDtStrg = (orDateAux == null) ? "-" : DateFormatRmes.getInstance().format(orDateAux);
		return indent + String.format("[U]: %s%s%s%s%s%s%s%s%s%s", sp, intvStrg, sp, durStrg, sp, impStrg, sp, typeStrg, sp, orDtStrg);
	}

	@Override
	public String toString() {
		return toPrint("");
	}

	@Override
	public void print(PrintStream ps) {
		ps.println(toPrint(""));		
	}
	
	@Override
	public IFailure cut(IInterval cutIntv) {
		// The new unit takes its bounds from the interval but keeps the full integer impact, the
		// origin date and the type. The impact is not scaled to the shorter duration.
		return new FailureUnitScope(this.orDate, cutIntv.getFrom(), cutIntv.getTo(), type, impactInt);
	}

	@Override
	public void setOrDate(int date) {
		this.orDate = date;		
	}

	@Override
	public List<? extends IFailure> getElements() {return null;}

	@Override
	public void addElement(IFailure element) {
		throw new RuntimeException("Intentando agregar elemento sobre una 'FailureUnitScope'");
	}

	@Override
	public void addElements(List<? extends IFailure> elements) {
		throw new RuntimeException("Intentando agregar elementos sobre una 'FailureUnitScope'");
	}
	
	@Override
	public int hashCode() {
		final int prime1 = 7;
		final int prime2 = 31;
		int hash = 1;
		hash = hash * prime1 + HashCodeUtils.hash(orDate);
		hash = hash * prime2 + HashCodeUtils.hash(from);
		hash = hash * prime1 + HashCodeUtils.hash(to);
		hash = hash * prime2 + HashCodeUtils.hash(impactInt);
		hash = hash * prime1 + HashCodeUtils.hash(type.ordinal());
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FailureUnitScope other = (FailureUnitScope) obj;
		if (from != other.from)
			return false;
		if (to != other.to)
			return false;
		if (impactInt != other.impactInt) {
			return false;
		}
		if (orDate != other.orDate)
			return false;
		if (type != other.type) {
			return false;
		}
		return true;
	}
	
	@Override
	public int compareTo(FailureUnitScope o) {
		return this.from - o.getFrom();
	}
	
	@Override
	public String getFailureMode() {
		return null;
	}

	@Override
	public void reduceImpact(double newImpact, double actualImpact) {
		// actualImpact is ignored. The impact becomes newImpact times 1E06, truncated, with no
		// range check.
		this.impactInt = (int)(newImpact*1E06);//se reemplaza el impacto de esta falla con el nuevo impacto
	}

	public IMesNode getNodeOrigin() {
		return null;
	}

	public IMesNode getNodeClon() {
		return null;
	}
	
}
