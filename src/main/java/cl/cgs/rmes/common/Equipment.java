/*
 * Models the leaf node of the chain tree. It refuses children and always reports a minimum of one
 * working unit. It carries the mean times, operation time, maintenance cost and optional
 * distributions that the user enters, which apply when the data source is not the imported data.
 * persist and restore extend the parent element with these fields, and restore reads 0 or the enum
 * defaults when an attribute is absent.
 */
package cl.cgs.rmes.common;

import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.RmesExponential;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

/**
 * Equipo: hoja del arbol de la cadena. Sus tiempos medios salen de los datos historicos
 * importados o de los valores que ingresa el usuario, segun su origen de datos.
 */
public class Equipment extends Subsystem {

	static final long serialVersionUID = 1L;

	/**
	 * DATA by default, so a new equipment uses imported data until it is set to MANUAL;
	 * isImportedDataSelected tests exactly this.
	 */
	private EquipmentDataSourceType dataSourceType = EquipmentDataSourceType.DATA;
	private EquipmentMeanTimesType userMeanTimesType = EquipmentMeanTimesType.DIRECT;
	private double userMtbf = 0.0;
	private double userMttr = 0.0;
	private double userMtti = 0.0;
	private double userOperationTime = 0.0;
	private double userMaintenanceCost = 0.0;
	private ARmesDistribution userTbfDist;
	private ARmesDistribution userTtrDist;
	private AdvancedData advancedData;

	@Deprecated
	public Equipment() {
	}

	public Equipment(String name) {
		this(name, name);
	}

	public Equipment(String name, String nick) {
		super(name, nick);
	}

	@Override
	public void addSubsystem(Subsystem subsystem) {
		// Both child operations throw, so any tree edit that tries to nest a subsystem under an
		// equipment fails here.
		throw new UnsupportedOperationException("Un equipo no puede contener hijos: " + getName());
	}

	@Override
	public void deleteSubsystem(Subsystem subsystem) {
		throw new UnsupportedOperationException("Un equipo no contiene hijos: " + getName());
	}

	@Override
	public MesNodeType getMesNodeType() {
		return MesNodeType.EQUIPMENT;
	}

	@Override
	public boolean isRoot() {
		// True only when no parent is set, for instance for a new equipment not yet added to a
		// machine.
		return this.parent == null;
	}

	@Override
	public boolean isLeaf() {
		return true;
	}

	@Override
	public int getMinToWork() {
		return 1;
	}

	public EquipmentDataSourceType getDataSourceType() {
		return dataSourceType;
	}

	public void setDataSourceType(EquipmentDataSourceType dataSourceType) {
		this.dataSourceType = dataSourceType;
	}

	/**
	 * Verdadero si los tiempos medios se toman de los datos importados y no de los del usuario.
	 */
	public boolean isImportedDataSelected() {
		return dataSourceType == EquipmentDataSourceType.DATA;
	}

	public EquipmentMeanTimesType getUserMeanTimesType() {
		return userMeanTimesType;
	}

	public void setUserMeanTimesType(EquipmentMeanTimesType userMeanTimesType) {
		this.userMeanTimesType = userMeanTimesType;
	}

	public double getUserMtbf() {
		return userMtbf;
	}

	public void setUserMtbf(double userMtbf) {
		this.userMtbf = userMtbf;
	}

	public double getUserMttr() {
		return userMttr;
	}

	public void setUserMttr(double userMttr) {
		this.userMttr = userMttr;
	}

	public double getUserMtti() {
		return userMtti;
	}

	public void setUserMtti(double userMtti) {
		this.userMtti = userMtti;
	}

	public double getUserOperationTime() {
		return userOperationTime;
	}

	public void setUserOperationTime(double userOperationTime) {
		this.userOperationTime = userOperationTime;
	}

	public double getUserMaintenanceCost() {
		return userMaintenanceCost;
	}

	public void setUserMaintencaneCost(double userMaintenanceCost) {
		this.userMaintenanceCost = userMaintenanceCost;
	}

	/**
	 * Distribucion del tiempo entre fallas dada por el usuario; si no hay una, una exponencial
	 * con la media mtbf del usuario.
	 */
	public ARmesDistribution getUserTbfDist() {
		// With no stored distribution, a new exponential is built on every call from the rate
		// 1/mtbf. For example, mtbf 200 gives rate 0.005, and an mtbf of 0 or less gives rate 0.
		// Changes to the returned object are not kept, and a later setUserMtbf changes the next
		// result.
		if (userTbfDist == null) {
			return new RmesExponential(userMtbf > 0 ? 1.0 / userMtbf : 0);
		}
		return userTbfDist;
	}

	public void setUserTbfDist(ARmesDistribution userTbfDist) {
		this.userTbfDist = userTbfDist;
	}

	/**
	 * Distribucion del tiempo de reparacion dada por el usuario; si no hay una, una exponencial
	 * con la media mttr del usuario.
	 */
	public ARmesDistribution getUserTtrDist() {
		// Same fallback as the failure distribution, built from mttr instead: mttr 4 gives rate
		// 0.25.
		if (userTtrDist == null) {
			return new RmesExponential(userMttr > 0 ? 1.0 / userMttr : 0);
		}
		return userTtrDist;
	}

	public void setUserTtrDist(ARmesDistribution userTtrDist) {
		this.userTtrDist = userTtrDist;
	}

	public AdvancedData getAdvancedData() {
		// Created empty on first access, so callers never get null from here; the field itself
		// stays null until then.
		if (advancedData == null) {
			advancedData = new AdvancedData();
		}
		return advancedData;
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = super.persist(ctx);
		e.setAttribute("dataSourceType", dataSourceType.name());
		e.setAttribute("userMeanTimesType", userMeanTimesType.name());
		e.setAttribute("userMtbf", userMtbf);
		e.setAttribute("userMttr", userMttr);
		e.setAttribute("userMtti", userMtti);
		e.setAttribute("userOperationTime", userOperationTime);
		e.setAttribute("userMaintenanceCost", userMaintenanceCost);
		// The distributions are written as references to separate elements. The field is passed as
		// it is, null when none was set, because the exponential fallback built by the getters is
		// never stored.
		e.setReference("userTbfDist", userTbfDist, ctx);
		e.setReference("userTtrDist", userTtrDist, ctx);
		e.setReference("advancedData", advancedData, ctx);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "Equipment";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		// The parent fields are restored first, in the same order that persist writes them.
		super.restore(e, ctx);
		// Absent enum attributes fall back to DATA and DIRECT, the same defaults as a new
		// equipment; an unknown name makes valueOf throw.
		dataSourceType = EquipmentDataSourceType.valueOf(e.getAttribute("dataSourceType", EquipmentDataSourceType.DATA.name()));
		userMeanTimesType = EquipmentMeanTimesType.valueOf(e.getAttribute("userMeanTimesType", EquipmentMeanTimesType.DIRECT.name()));
		userMtbf = e.getAttributeAsDouble("userMtbf", 0);
		userMttr = e.getAttributeAsDouble("userMttr", 0);
		userMtti = e.getAttributeAsDouble("userMtti", 0);
		userOperationTime = e.getAttributeAsDouble("userOperationTime", 0);
		userMaintenanceCost = e.getAttributeAsDouble("userMaintenanceCost", 0);
		userTbfDist = (ARmesDistribution) e.getReference("userTbfDist", ctx, true);
		userTtrDist = (ARmesDistribution) e.getReference("userTtrDist", ctx, true);
		advancedData = (AdvancedData) e.getReference("advancedData", ctx, true);
	}
}
