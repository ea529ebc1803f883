package cl.cgs.lcc.data.parameters.config;

import cl.cgs.lcc.data.parameters.formulas.capital.LCCCapitalDeTrabajo;
import cl.cgs.lcc.data.parameters.formulas.capital.LCCCapitalDeTrabajoType;
import cl.cgs.lcc.data.parameters.formulas.capital.LCCCapitalOpex;
import cl.cgs.lcc.data.parameters.formulas.capital.LCCCapitalValor;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCBillingType;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCFacturacionAnual;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCFacturacionDesglose;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCFacturacionGlobal;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCFacturacionProduccion;
import cl.cgs.rmes.common.Subsystem;

import java.util.Date;
import java.util.HashMap;

/**
 * Base class for the generation on LCC, with all the necessary parameters
 * Multiple selectors for differents types
 */
public class LCCParameters implements Cloneable {
    // Facturacion model
    private LCCBillingType billingType = LCCBillingType.TOTAL;
    /**
     * The formula objects are final and built once per instance. Getters hand out these same
     * objects, so callers edit them in place instead of replacing them.
     */
    private final LCCFacturacionDesglose facturacionDesglose = new LCCFacturacionDesglose();
    private final LCCFacturacionGlobal facturacionGlobal = new LCCFacturacionGlobal();
    /**
     * This one needs the root subsystem, so it is built in the constructor rather than at the
     * declaration.
     */
    private final LCCFacturacionProduccion facturacionProduccion;

    // Capital model
    private LCCCapitalDeTrabajoType capitalType = LCCCapitalDeTrabajoType.TOTAL;
    private final LCCCapitalValor capitalValor = new LCCCapitalValor();
    private final LCCCapitalOpex capitalOpex = new LCCCapitalOpex();

    // Others
    private double tax=0, wacc=0;
    /**
     * Number of periods of the evaluation. It defaults to 10 when never set.
     */
    private int periodos = 10;


    // Costos root
    private double costosInsumosPlanta = 0.0;
    private double costosProduccionFijoPlanta = 0.0;
    private double costoProduccionVariablePlanta = 0.0;
    private double costoValorActivoFijoPlanta = 0.0;
    private double costoDepreciacionPlanta = 0.0;

    // Root parameters
    private final Subsystem root;

    /**
     * Create a new LCC Parameters
     * @param root - root of the system
     */
    public LCCParameters(final Subsystem root) {
        this.root = root;
        // The production-based billing is tied to the same root this parameter set was created
        // with.
        this.facturacionProduccion = new LCCFacturacionProduccion(root);
    }

    // Parameters per subsystem, keyed by nickname
    private final HashMap<String, LCCSystemParameters> systemParameters = new HashMap<>();

    /**
     * Getter
     * @return capital opex
     */
    public LCCCapitalOpex getCapitalOpex() {
        return capitalOpex;
    }

    /**
     * Getter
     * @return capital type
     */
    public LCCCapitalDeTrabajoType getCapitalType() {
        return capitalType;
    }

    /**
     * Getter
     * @return facturacion desglose
     */
    public LCCFacturacionDesglose getFacturacionDesglose() {
        return facturacionDesglose;
    }

    /**
     * Getter
     * @return facturacion global
     */
    public LCCFacturacionGlobal getFacturacionGlobal() {
        return facturacionGlobal;
    }

    /**
     * Getter
     * @return facturacion produccion
     */
    public LCCFacturacionProduccion getFacturacionProduccion() {
        return facturacionProduccion;
    }

    /**
     * Getter
     * @return billing type
     */
    public LCCBillingType getBillingType() {
        return billingType;
    }

    /**
     * Getter
     * @return capital valor
     */
    public LCCCapitalValor getCapitalValor() {
        return capitalValor;
    }

    /**
     * Getter
     * @return periodos
     */
    public int getPeriodos() {
        return periodos;
    }

    /**
     * Getter
     * @return tax
     */
    public double getTax() {
        return tax;
    }

    /**
     * Getter
     * @return wacc
     */
    public double getWacc() {
        return wacc;
    }

    /**
     * Setter
     * @param capitalType - new type
     */
    public void setCapitalType(LCCCapitalDeTrabajoType capitalType) {
        this.capitalType = capitalType;
    }

    /**
     * Setter
     * @param facturationType - new type
     */
    public void setBillingType(LCCBillingType facturationType) {
        this.billingType = facturationType;
    }

    /**
     * Setter
     * @param periodos - new periods
     */
    public void setPeriodos(int periodos) {
        this.periodos = periodos;
    }

    /**
     * Setter
     * @param tax - new tax
     */
    public void setTax(double tax) {
        this.tax = tax;
    }

    /**
     * Setter
     * @param wacc - new wacc
     */
    public void setWacc(double wacc) {
        this.wacc = wacc;
    }

    /**
     * Getter for system parameters
     * @param ss - subsystem
     * @return system parameters
     */
    public LCCSystemParameters getSystemParameters(final Subsystem ss){
        // Entries are created lazily. The first lookup of a subsystem stores a fresh parameter set
        // with every selector at TOTAL, and later lookups return that same stored object.
        if(!systemParameters.containsKey(ss.getNickname())){
            systemParameters.put(ss.getNickname(), new LCCSystemParameters());
        }

        return systemParameters.get(ss.getNickname());
    }

    /**
     * Get the selected facturacion model
     * @return facturacion model selected
     */
    public LCCFacturacionAnual getSelectedFacturacion(){
        // Any billing type that is neither total nor desglose falls through to the
        // production-based model.
        if(billingType.isTotal())
            return facturacionGlobal;

        if(billingType.isDesglose())
            return facturacionDesglose;

        return facturacionProduccion;
    }

    /**
     * Get the selected capital model
     * @return Capital model selected
     */
    public LCCCapitalDeTrabajo getSelectedCapital(){
        // Any capital type other than total selects the opex percentage model.
        if(capitalType.isTotal())
            return capitalValor;

        return capitalOpex;
    }

    /**
     * Clone
     * @return clone
     * @throws CloneNotSupportedException - cloneable not supported
     */
    @Override
    public LCCParameters clone() throws CloneNotSupportedException {
        // The clone is rebuilt from a new instance with the same root, copying value by value
        // through setters, so its formula objects are separate from this one's. The cached plant
        // totals are not copied and start at 0.0.
        final LCCParameters clone = new LCCParameters(root);
        clone.setBillingType(this.billingType);
        clone.getFacturacionDesglose().setPrecio(this.facturacionDesglose.getPrecio());
        clone.getFacturacionDesglose().setProduccion(this.facturacionDesglose.getProduccion());
        clone.getFacturacionGlobal().setFacturacion(this.facturacionGlobal.getFacturacion());
        clone.getFacturacionProduccion().setCapacidad(this.facturacionProduccion.getCapacidad());

        final Date dateEnd = this.facturacionProduccion.getEnd();
        // Date is mutable, so the clone gets its own copy and a later change to one date does not
        // show up in the other. A null date stays null.
        clone.getFacturacionProduccion().setEnd(dateEnd == null ? null : (Date) dateEnd.clone());

        final Date dateStart = this.facturacionProduccion.getStart();
        clone.getFacturacionProduccion().setStart(dateStart == null ? null : (Date) dateStart.clone());

        clone.getFacturacionProduccion().setManual(this.facturacionProduccion.isManual());
        clone.getFacturacionProduccion().setPrecio(this.facturacionProduccion.getPrecio());
        clone.getFacturacionProduccion().setUtilizacion(this.facturacionProduccion.getUtilizacion());

        clone.setCapitalType(this.capitalType);

        clone.getCapitalValor().setCapital(this.capitalValor.getCapital());
        clone.getCapitalOpex().setPorcentaje(this.capitalOpex.getPorcentaje());


        clone.setPeriodos(this.periodos);
        clone.setTax(this.tax);
        clone.setWacc(this.wacc);

        // The per-subsystem map is filled last. Each entry goes through the LCCSystemParameters
        // clone rather than being shared by reference.
        clone.copyMap(this.systemParameters);

        return clone;
    }

    /**
     * Copy the elements inside the map
     * @param systemParameters - map
     * @throws CloneNotSupportedException - cloneable not supported
     */
    public void copyMap(HashMap<String, LCCSystemParameters> systemParameters) throws CloneNotSupportedException {
        // Entries are put by nickname, overwriting any entry this instance already has under the
        // same key. Keys present only in this instance are kept.
        for(final String nick : systemParameters.keySet()){
            this.systemParameters.put(nick, systemParameters.get(nick).clone());
        }
    }

    /**
     * Calculate the costos root
     * @param root - subsystem root
     */
    public void calculateCostos(final Subsystem root){
        // Only the root's entry is asked. Each calculation recurses through the subtree and may
        // switch non-leaf entries to their propagated selectors as a side effect.
        LCCSystemParameters rootParameters = getSystemParameters(root);

        // Every non-leaf node with a zero own value takes the sum of its children. For example, a
        // root with children at 3 and 5 yields 8.
        costosInsumosPlanta = rootParameters.calculateCostosInsumos(root, this);
        costosProduccionFijoPlanta = rootParameters.calculateCostosProduccionFijo(root, this);
        costoValorActivoFijoPlanta = rootParameters.calculateCostosActivos(root, this);
        costoDepreciacionPlanta = rootParameters.calculateCostosDepreciacion(root, this);
        costoProduccionVariablePlanta = rootParameters.calculateCostosProduccionVariable(root, this);
    }

    /**
     * Getter
     * @return costo depreciacion planta
     */
    public double getCostoDepreciacionPlanta() {
        return costoDepreciacionPlanta;
    }

    /**
     * Getter
     * @return costo produccion variable
     */
    public double getCostoProduccionVariablePlanta() {
        return costoProduccionVariablePlanta;
    }

    /**
     * Getter
     * @return costo valor activo fijo planta
     */
    public double getCostoValorActivoFijoPlanta() {
        return costoValorActivoFijoPlanta;
    }

    /**
     * Getter
     * @return costo insumos planta
     */
    public double getCostosInsumosPlanta() {
        return costosInsumosPlanta;
    }

    /**
     * Getter
     * @return costo produccion fijo planta
     */
    public double getCostosProduccionFijoPlanta() {
        return costosProduccionFijoPlanta;
    }

    /**
     * Getter
     * @return costo operacional
     */
    public double getCostoOperacional() {
        // The operational cost leaves out the fixed-asset value. With depreciation 2, variable 3,
        // supplies 4 and fixed 1, the result is 10.
        return getCostoDepreciacionPlanta() + getCostoProduccionVariablePlanta() + getCostosInsumosPlanta() + getCostosProduccionFijoPlanta();
    }

    @Override
    public String toString(){
        return super.toString();
    }
}
