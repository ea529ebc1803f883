/*
 * Holds the technical sheet of a piece of equipment as plain properties, and writes them to or
 * reads them from an ODB element named by getDescriptorName. persist stores each field as an
 * attribute named after the field. restore reads every attribute back with empty-string or zero
 * defaults, which equal a new object's initial values, so a missing attribute restores as
 * untouched. The operation condition is stored as its enum constant name and left out when null.
 */
package cl.cgs.rmes.common;

import cl.cgs.rmes.common.library.LibraryOperationCondition;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * Datos avanzados (ficha tecnica) de un equipo.
 */
public class AdvancedData implements ODBPersistent {

	/**
	 * Text fields start as empty strings, the same default restore uses when an attribute is
	 * absent.
	 */
	private String equipmentType = "";
	private String brand = "";
	private String model = "";
	/**
	 * Years and numeric values start at zero, which restore also uses for missing attributes.
	 */
	private int manufactureYear;
	private int acquisitionYear;
	private double capacity;
	private double potency;
	private double acquisitionCost;
	private double estimatedAnnualOpex;
	private double actualValue;
	private String processMaterial = "";
	private int lastYearOverhaul;
	private double operatingElevation;
	private String chore = "";
	/**
	 * Null means no condition; persist then writes no attribute for it.
	 */
	private LibraryOperationCondition operationCondition;

	public AdvancedData() {
	}

	public String getEquipmentType() {
		return equipmentType;
	}

	public void setEquipmentType(String equipmentType) {
		this.equipmentType = equipmentType;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public int getManufactureYear() {
		return manufactureYear;
	}

	public void setManufactureYear(int manufactureYear) {
		this.manufactureYear = manufactureYear;
	}

	public int getAcquisitionYear() {
		return acquisitionYear;
	}

	public void setAcquisitionYear(int acquisitionYear) {
		this.acquisitionYear = acquisitionYear;
	}

	public double getCapacity() {
		return capacity;
	}

	public void setCapacity(double capacity) {
		this.capacity = capacity;
	}

	public double getPotency() {
		return potency;
	}

	public void setPotency(double potency) {
		this.potency = potency;
	}

	public double getAcquisitionCost() {
		return acquisitionCost;
	}

	public void setAcquisitionCost(double acquisitionCost) {
		this.acquisitionCost = acquisitionCost;
	}

	public double getEstimatedAnnualOpex() {
		return estimatedAnnualOpex;
	}

	public void setEstimatedAnnualOpex(double estimatedAnnualOpex) {
		this.estimatedAnnualOpex = estimatedAnnualOpex;
	}

	public double getActualValue() {
		return actualValue;
	}

	public void setActualValue(double actualValue) {
		this.actualValue = actualValue;
	}

	public String getProcessMaterial() {
		return processMaterial;
	}

	public void setProcessMaterial(String processMaterial) {
		this.processMaterial = processMaterial;
	}

	public int getLastYearOverhaul() {
		return lastYearOverhaul;
	}

	public void setLastYearOverhaul(int lastYearOverhaul) {
		this.lastYearOverhaul = lastYearOverhaul;
	}

	public double getOperatingElevation() {
		return operatingElevation;
	}

	public void setOperatingElevation(double operatingElevation) {
		this.operatingElevation = operatingElevation;
	}

	public String getChore() {
		return chore;
	}

	public void setChore(String chore) {
		this.chore = chore;
	}

	public LibraryOperationCondition getOperationCondition() {
		return operationCondition;
	}

	public void setOperationCondition(LibraryOperationCondition operationCondition) {
		this.operationCondition = operationCondition;
	}

	/**
	 * The attribute names here must match those in restore. Renaming one on only one side makes
	 * stored data restore with the default value.
	 */
	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		// The element takes its name from getDescriptorName, so both sides use the same name.
		ODBElement e = ctx.createElement(getDescriptorName());
		e.setAttribute("equipmentType", equipmentType);
		e.setAttribute("brand", brand);
		e.setAttribute("model", model);
		e.setAttribute("manufactureYear", manufactureYear);
		e.setAttribute("acquisitionYear", acquisitionYear);
		e.setAttribute("capacity", capacity);
		e.setAttribute("potency", potency);
		e.setAttribute("acquisitionCost", acquisitionCost);
		e.setAttribute("estimatedAnnualOpex", estimatedAnnualOpex);
		e.setAttribute("actualValue", actualValue);
		e.setAttribute("processMaterial", processMaterial);
		e.setAttribute("lastYearOverhaul", lastYearOverhaul);
		e.setAttribute("operatingElevation", operatingElevation);
		e.setAttribute("chore", chore);
		// When the condition is null the attribute is omitted; restore then reads "" and sets null
		// again, so null survives a save and load.
		if (operationCondition != null)
			e.setAttribute("operationCondition", operationCondition.name());
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "AdvancedData";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		// Every field is overwritten, so no earlier value of this object survives a restore.
		equipmentType = e.getAttribute("equipmentType", "");
		brand = e.getAttribute("brand", "");
		model = e.getAttribute("model", "");
		manufactureYear = e.getAttributeAsInt("manufactureYear", 0);
		acquisitionYear = e.getAttributeAsInt("acquisitionYear", 0);
		capacity = e.getAttributeAsDouble("capacity", 0);
		potency = e.getAttributeAsDouble("potency", 0);
		acquisitionCost = e.getAttributeAsDouble("acquisitionCost", 0);
		estimatedAnnualOpex = e.getAttributeAsDouble("estimatedAnnualOpex", 0);
		actualValue = e.getAttributeAsDouble("actualValue", 0);
		processMaterial = e.getAttribute("processMaterial", "");
		lastYearOverhaul = e.getAttributeAsInt("lastYearOverhaul", 0);
		operatingElevation = e.getAttributeAsDouble("operatingElevation", 0);
		chore = e.getAttribute("chore", "");
		String oc = e.getAttribute("operationCondition", "");
		// valueOf throws IllegalArgumentException if the stored name is not a constant of
		// LibraryOperationCondition.
		operationCondition = oc.isEmpty() ? null : LibraryOperationCondition.valueOf(oc);
	}
}
