/*
 * Holds the cost inputs of one subsystem. For each cost kind (supplies, fixed production, variable
 * production, fixed assets, depreciation) it keeps one holder object per calculation mode, plus a
 * selector type that picks which holder the cost getters read. The calculate methods walk the
 * subsystem tree through the shared LCCParameters map. When a node has children and its own
 * selected value is 0.0, they sum the children's values into that node's propagated holder and
 * switch its selector to the propagated mode. clone rebuilds an independent copy field by field,
 * and LCCParameters.copyMap uses it.
 */
package cl.cgs.lcc.data.parameters.config;

import cl.cgs.lcc.data.parameters.formulas.costos.assets.selection.LCCCostFixedAssetsTypes;
import cl.cgs.lcc.data.parameters.formulas.costos.assets.types.LCCCostFixedAssets;
import cl.cgs.lcc.data.parameters.formulas.costos.assets.types.LCCCostPercentajeFixedAssets;
import cl.cgs.lcc.data.parameters.formulas.costos.assets.types.LCCCostPropagatedFixedAssets;
import cl.cgs.lcc.data.parameters.formulas.costos.assets.types.LCCCostTotalFixedAssets;
import cl.cgs.lcc.data.parameters.formulas.costos.devaluation.selection.LCCCostDevaluationType;
import cl.cgs.lcc.data.parameters.formulas.costos.devaluation.types.LCCCostDevaluation;
import cl.cgs.lcc.data.parameters.formulas.costos.devaluation.types.LCCCostLinealDevaluation;
import cl.cgs.lcc.data.parameters.formulas.costos.devaluation.types.LCCCostPropagatedDevaluation;
import cl.cgs.lcc.data.parameters.formulas.costos.devaluation.types.LCCCostResidualDevaluation;
import cl.cgs.lcc.data.parameters.formulas.costos.devaluation.types.LCCCostTotalDevaluation;
import cl.cgs.lcc.data.parameters.formulas.costos.production.LCCCostProduction;
import cl.cgs.lcc.data.parameters.formulas.costos.production.LCCCostProductionTypes;
import cl.cgs.lcc.data.parameters.formulas.costos.production.LCCCostPropagatedProduction;
import cl.cgs.lcc.data.parameters.formulas.costos.supplies.selection.LCCCostosInsumosType;
import cl.cgs.lcc.data.parameters.formulas.costos.supplies.types.LCCCostDetailsSuppliesList;
import cl.cgs.lcc.data.parameters.formulas.costos.supplies.types.LCCCostPriceSupplies;
import cl.cgs.lcc.data.parameters.formulas.costos.supplies.types.LCCCostPropagatedSupplies;
import cl.cgs.lcc.data.parameters.formulas.costos.supplies.types.LCCCostQuantitySupplies;
import cl.cgs.lcc.data.parameters.formulas.costos.supplies.types.LCCCostSupplies;
import cl.cgs.lcc.data.parameters.formulas.costos.variable.selector.LCCCostVariableTypes;
import cl.cgs.lcc.data.parameters.formulas.costos.variable.types.LCCCostPropagatedVariable;
import cl.cgs.lcc.data.parameters.formulas.costos.variable.types.LCCCostTotalVariable;
import cl.cgs.lcc.data.parameters.formulas.costos.variable.types.LCCCostVariable;
import cl.cgs.lcc.gui.main.equipment.table.costdetails.LCCCostDetailsSupply;
import cl.cgs.rmes.common.Subsystem;

import java.util.ArrayList;

/**
 * Parameters class of the LCC
 * Contain multiples selectors for differents types of calculation:
 * Supplies, Fixed, Propagated and Total assets, production, devaluation, etc.
 */
public class LCCSystemParameters implements Cloneable {
    /**
     * Selectors, one per cost kind, all starting in TOTAL mode. Each getSelected method tests its
     * selector and returns the matching holder, so changing a selector changes what the cost
     * getters report without touching any stored value.
     */
    private LCCCostosInsumosType costosType = LCCCostosInsumosType.TOTAL;
    private LCCCostDevaluationType devaluationType = LCCCostDevaluationType.TOTAL;
    private LCCCostFixedAssetsTypes assetsTypes = LCCCostFixedAssetsTypes.TOTAL;
    private LCCCostVariableTypes variableTypes = LCCCostVariableTypes.TOTAL;
    private LCCCostProductionTypes productionTypes = LCCCostProductionTypes.TOTAL;

    /**
     * Every holder exists for the whole life of the object whether or not its mode is selected, so
     * values entered for one mode survive switching to another mode and back. The details list
     * starts empty, and the price and quantity holders are built from literal zeros.
     */
    private final LCCCostDetailsSuppliesList costDetailsSuppliesList = new LCCCostDetailsSuppliesList(new ArrayList<>());
    private final LCCCostPriceSupplies costPriceSupplies = new LCCCostPriceSupplies(0, 0);
    private final LCCCostQuantitySupplies costQuantitySupplies = new LCCCostQuantitySupplies(0);
    private final LCCCostPropagatedSupplies costPropagatedSupplies = new LCCCostPropagatedSupplies();
    private final LCCCostProduction costFixedProduction = new LCCCostProduction();
    private final LCCCostPropagatedProduction costPropagatedProduction = new LCCCostPropagatedProduction();
    private final LCCCostTotalVariable costVariable = new LCCCostTotalVariable();
    private final LCCCostPropagatedVariable costPropagatedVariable = new LCCCostPropagatedVariable();
    private final LCCCostTotalFixedAssets costFixedAsset = new LCCCostTotalFixedAssets();
    private final LCCCostPercentajeFixedAssets costPercentajeFixedAssets = new LCCCostPercentajeFixedAssets();
    private final LCCCostPropagatedFixedAssets costPropagatedFixedAssets = new LCCCostPropagatedFixedAssets();
    private final LCCCostLinealDevaluation linealDevaluation = new LCCCostLinealDevaluation();
    private final LCCCostTotalDevaluation totalDevaluation = new LCCCostTotalDevaluation();
    private final LCCCostResidualDevaluation residualDevaluation = new LCCCostResidualDevaluation();

    /**
     * Within this class it is written only by calculateCostosDepreciacion, with the sum of the
     * children's depreciation, and by clone.
     */
    private final LCCCostPropagatedDevaluation propagatedDevaluation = new LCCCostPropagatedDevaluation();

    /**
     * Getter
     * @return cost details supplies list
     */
    public LCCCostDetailsSuppliesList getCostDetailsSuppliesList(){
        return costDetailsSuppliesList;
    }

    /**
     * Getter
     * @return cost price supplies
     */
    public LCCCostPriceSupplies getCostPriceSupplies() {
        return costPriceSupplies;
    }

    /**
     * Getter
     * @return quantity supplies
     */
    public LCCCostQuantitySupplies getCostQuantitySupplies() {
        return costQuantitySupplies;
    }

    /**
     * Getter
     * @return cost production fijo
     */
    public double getCostoProduccionFijo() {
        // Reads through getSelectedCostProduction, so the result is the entered fixed cost in
        // TOTAL mode or the stored children's sum once calculateCostosProduccionFijo has switched
        // the selector; the other cost getters below follow the same pattern for their own kinds.
        return getSelectedCostProduction().getCost();
    }

    /**
     * Getter
     * @return costo variable
     */
    public double getCostoProduccionVariable() {
        return getSelectedCostVariable().getCost();
    }

    /**
     * Getter
     * @return costo activo fijo
     */
    public double getCostoValorActivoFijo() {
        return getSelectedCostFixedAssets().getCost();
    }

    /**
     * Getter
     * @return costos type
     */
    public LCCCostosInsumosType getCostosType() {
        return costosType;
    }

    /**
     * Getter
     * @return costos insumos
     */
    public double getCostoInsumos() {
        // Supplies answer through getSuppliesCost rather than getCost; all four supply holders
        // share the LCCCostSupplies type, so whichever one is selected answers here.
        return getSelectedCostSupplies().getSuppliesCost();
    }

    /**
     * Getter
     * @return costo depreciacion
     */
    public double getCostoDepreciacion(){
        return getSelectedCostDevaluation().getCost();
    }

    /**
     * Setter
     * @param costosType - new type
     */
    public void setCostosType(LCCCostosInsumosType costosType) {
        this.costosType = costosType;
    }

    /**
     * Getter
     * @return production types
     */
    public LCCCostProductionTypes getProductionTypes() {
        return productionTypes;
    }

    /**
     * Getter
     * @return assets types
     */
    public LCCCostFixedAssetsTypes getAssetsTypes() {
        return assetsTypes;
    }

    /**
     * Getter
     * @return Cost fixed asset
     */
    public LCCCostTotalFixedAssets getCostFixedAsset() {
        return costFixedAsset;
    }

    /**
     * Getter
     * @return cost percentaje
     */
    public LCCCostPercentajeFixedAssets getCostPercentajeFixedAssets() {
        return costPercentajeFixedAssets;
    }

    /**
     * Getter
     * @return Cost propagated fixed asset
     */
    public LCCCostPropagatedFixedAssets getCostPropagatedFixedAssets() {
        return costPropagatedFixedAssets;
    }

    /**
     * Getter
     * @return Cost propagated supplies
     */
    public LCCCostPropagatedSupplies getCostPropagatedSupplies() {
        return costPropagatedSupplies;
    }

    /**
     * Getter
     * @return cost propagated variable
     */
    public LCCCostPropagatedVariable getCostPropagatedVariable() {
        return costPropagatedVariable;
    }

    /**
     * Getter
     * @return cost propagated devaluation
     */
    public LCCCostPropagatedDevaluation getPropagatedDevaluation(){
        return propagatedDevaluation;
    }

    /**
     * Getter
     * @return variable type
     */
    public LCCCostVariableTypes getVariableTypes() {
        return variableTypes;
    }

    /**
     * Setter
     * @param costoProduccionFijo - new cost production fijo
     */
    public void setCostoProduccionFijo(double costoProduccionFijo) {
        // Entering a fixed production cost puts the selector back to TOTAL, so this value is read
        // again instead of an earlier propagated sum. If it is nonzero,
        // calculateCostosProduccionFijo also stops summing the children at this node.
        this.costFixedProduction.setCost(costoProduccionFijo);
        this.productionTypes = LCCCostProductionTypes.TOTAL;
    }

    /**
     * Getter
     * @return cost variable
     */
    public LCCCostTotalVariable getCostVariable() {
        return costVariable;
    }

    /**
     * Getter for the selected cost devaluation
     * @return selected cost devaluation
     */
    public LCCCostDevaluation getSelectedCostDevaluation() {
        // Checks run in the order total, residual, lineal; a type that passes none of them, such
        // as the PROPAGADA value set by calculateCostosDepreciacion, falls through to the
        // propagated holder.
        if(devaluationType.isTotal())
            return this.totalDevaluation;
        else if(devaluationType.isResidual())
            return this.residualDevaluation;
        else if(devaluationType.isLineal())
            return this.linealDevaluation;

        return this.propagatedDevaluation;
    }

    /**
     * Getter for the selected cost supplies
     * @return selected cost supplies
     */
    public LCCCostSupplies getSelectedCostSupplies() {
        // Total maps to the quantity holder, detalle to the itemized list and costo to the price
        // holder. A type passing none of these checks, such as the PROPAGATED value set by
        // calculateCostosInsumos, gets the propagated holder.
        if(costosType.isTotal())
            return this.costQuantitySupplies;
        else if(costosType.isDetalle())
            return this.costDetailsSuppliesList;
        else if(costosType.isCosto())
            return this.costPriceSupplies;

        return this.costPropagatedSupplies;
    }

    /**
     * Getter for the selected cost production
     * @return selected cost production
     */
    public LCCCostProduction getSelectedCostProduction() {
        // Only two modes exist here: TOTAL gives the entered fixed cost, and any other type gives
        // the propagated sum.
        if(productionTypes.isTotal())
            return costFixedProduction;

        return costPropagatedProduction;
    }

    /**
     * Get the selected cost variable
     * @return selected cost variable
     */
    public LCCCostVariable getSelectedCostVariable() {
        if(variableTypes.isTotal())
            return costVariable;

        return costPropagatedVariable;
    }

    /**
     * Getter for the selected cost fixed assets
     * @return cost fixed assets
     */
    public LCCCostFixedAssets getSelectedCostFixedAssets(){
        // Fixed assets have three modes: total, percentage, and otherwise the propagated holder
        // that calculateCostosActivos fills.
        if(assetsTypes.isTotal())
            return this.costFixedAsset;
        else if(assetsTypes.isPorcentaje())
            return this.costPercentajeFixedAssets;

        return this.costPropagatedFixedAssets;
    }

    /**
     * Getter for the cost of production fixed
     * @return cost of production fixed
     */
    public LCCCostProduction getCostFixedProduction() {
        return costFixedProduction;
    }

    /**
     * Setter
     * @param assetsTypes - new asset type
     */
    public void setAssetsTypes(LCCCostFixedAssetsTypes assetsTypes) {
        this.assetsTypes = assetsTypes;
    }

    /**
     * Setter
     * @param variableTypes - new variable types
     */
    public void setVariableTypes(LCCCostVariableTypes variableTypes) {
        this.variableTypes = variableTypes;
    }

    /**
     * Setter
     * @param devaluationType - new devaluation type
     */
    public void setDevaluationType(LCCCostDevaluationType devaluationType) { this.devaluationType = devaluationType; }

    /**
     * Getter
     * @return devaluation type
     */
    public LCCCostDevaluationType getDevaluationType(){
        return devaluationType;
    }

    /**
     * Getter for the linear devaluation cost
     * @return linear devaluation cost
     */
    public LCCCostLinealDevaluation getLinealDevaluation(){
        return linealDevaluation;
    }

    /**
     * Getter for residual devaluation cost
     * @return residual devaluation cost
     */
    public LCCCostResidualDevaluation getResidualDevaluation() { return residualDevaluation; }

    /**
     * Getter for total devaluation cost
     * @return total devaluation cost
     */
    public LCCCostTotalDevaluation getTotalDevaluation(){
        return totalDevaluation;
    }

    /**
     * Clone
     * @return clone
     * @throws CloneNotSupportedException - cloneable not supported
     */
    @Override
    protected LCCSystemParameters clone() throws CloneNotSupportedException {
        // The values of each holder are copied one by one into a new instance with its own
        // holders, together with the selector values.
        final LCCSystemParameters system = new LCCSystemParameters();

        // Each supply row goes through copy() into a fresh list, so adding or removing rows in the
        // clone's list leaves the source's list unchanged.
        final ArrayList<LCCCostDetailsSupply> supplyList = new ArrayList<>();

        for(final LCCCostDetailsSupply supply : this.getCostDetailsSuppliesList().getSupplies()){
            supplyList.add(supply.copy());
        }

        system.costDetailsSuppliesList.setSupplies(supplyList);

        // Plain values move through getter and setter pairs. A field added to any holder class
        // needs a matching line here, or the clone keeps that holder's default value.
        system.costPercentajeFixedAssets.setPercentaje(this.costPercentajeFixedAssets.getPercentaje());
        system.costPercentajeFixedAssets.setValorActualEquipos(this.costPercentajeFixedAssets.getValorActualEquipos());

        system.costFixedAsset.setValorActualEquipos(this.costFixedAsset.getValorActualEquipos());
        system.costFixedAsset.setValorInstalaciones(this.costFixedAsset.getValorInstalaciones());

        system.costPriceSupplies.setCantidad(this.costPriceSupplies.getCantidad());
        system.costPriceSupplies.setPrecio(this.costPriceSupplies.getPrecio());

        system.costQuantitySupplies.setCost(this.costQuantitySupplies.getCost());

        system.costFixedProduction.setCost(this.costFixedProduction.getCost());

        system.costVariable.setCapacidadProduccion(this.costVariable.getCapacidadProduccion());
        system.costVariable.setCostoProduccionVariable(this.costVariable.getCostoProduccionVariable());
        system.costVariable.setTiempoProduccion(this.costVariable.getTiempoProduccion());
        system.costVariable.setUtilizacion(this.costVariable.getUtilizacion());

        system.linealDevaluation.setDepreciacionAnual(this.linealDevaluation.getDepreciacionAnual());
        system.linealDevaluation.setPeriods(this.linealDevaluation.getPeriods());

        system.residualDevaluation.setAssetLife(this.residualDevaluation.getAssetLife());
        system.residualDevaluation.setAssetValue(this.residualDevaluation.getAssetValue());
        system.residualDevaluation.setDepreciacionAnual(this.residualDevaluation.getDepreciacionAnual());
        system.residualDevaluation.setPeriods(this.residualDevaluation.getPeriods());
        system.residualDevaluation.setResidualValue(this.residualDevaluation.getResidualValue());

        system.totalDevaluation.setValue(this.totalDevaluation.getValue());

        // Selectors are copied as they stand. A clone of a node that was already propagated stays
        // in propagated mode, so its getters return the sums copied just below.
        system.variableTypes = this.variableTypes;
        system.costosType = this.costosType;
        system.devaluationType = this.devaluationType;
        system.assetsTypes = this.assetsTypes;
        system.productionTypes = this.productionTypes;

        // Propagated sums are copied as well, so a clone taken after LCCParameters.calculateCostos
        // reports the same totals without walking the tree again.
        system.propagatedDevaluation.setPropagatedCost(this.propagatedDevaluation.getPropagatedCost());
        system.costPropagatedVariable.setPropagatedCost(this.costPropagatedVariable.getCost());
        system.costPropagatedFixedAssets.setPropagatedCost(this.costPropagatedFixedAssets.getPropagatedCost());

        system.costPropagatedSupplies.setPropagatedCost(this.costPropagatedSupplies.getSuppliesCost());
        system.costPropagatedProduction.setCost(this.costPropagatedProduction.getCost());

        return system;
    }

    /**
     * Calculate the costos insumos
     * @param root - subsystem root
     * @param systemParameters - parameters
     * @return total
     */
    public double calculateCostosInsumos(final Subsystem root, final LCCParameters systemParameters){
        // Must be called on the parameters object that belongs to root, as
        // LCCParameters.calculateCostos does through getSystemParameters(root); root supplies the
        // tree shape and this object supplies the values.
        double costo = 0.0;

        // Stops at a leaf, or at any node whose selected supplies cost is not 0.0 (negative values
        // and NaN included), and returns that value. A value entered at a node therefore hides all
        // of its descendants, which are then neither visited nor changed.
        if(root.getChildCount() == 0 || this.getCostoInsumos() != 0.0)
            return this.getCostoInsumos();

        // Children are looked up by nickname through LCCParameters.getSystemParameters, which
        // creates and stores default parameters for a child seen for the first time. Each non-leaf
        // child on the way stores its own sum and switches its own selector. Example: two leaf
        // children reporting 100 and 250 give 350.
        for(final Subsystem child : root.getChilds()){
            costo += systemParameters.getSystemParameters(child).calculateCostosInsumos(child, systemParameters);
        }

        // Switches this node to propagated mode and stores the sum (350 in the example), so
        // getCostoInsumos now reports it. A later call then takes the early return and reuses 350
        // without revisiting the children; only a stored sum of 0.0 makes the children be summed
        // again.
        costosType = LCCCostosInsumosType.PROPAGATED;
        this.costPropagatedSupplies.setPropagatedCost(costo);
        return costo;
    }

    /**
     * Calculate the costo fijo produccion
     * @param root - subsystem root
     * @param systemParameters - parameters
     * @return total
     */
    public double calculateCostosProduccionFijo(final Subsystem root, final LCCParameters systemParameters){
        double costo = 0.0;

        // Same early return as calculateCostosInsumos, based on the selected fixed production
        // cost.
        if(root.getChildCount() == 0 || this.getCostoProduccionFijo() != 0.0)
            return this.getCostoProduccionFijo();

        for(final Subsystem child : root.getChilds())
            costo += systemParameters.getSystemParameters(child).calculateCostosProduccionFijo(child, systemParameters);

        // Unlike the other cost kinds, this mode is undone by setCostoProduccionFijo, which puts
        // the selector back to TOTAL and so replaces the propagated sum with the entered value.
        this.productionTypes = LCCCostProductionTypes.PROPAGATED;
        this.costPropagatedProduction.setCost(costo);

        return costo;
    }

    /**
     * Calculate produccion variable
     * @param root - subsystem root
     * @param systemParameters - parameters
     * @return total
     */
    public double calculateCostosProduccionVariable(final Subsystem root, final LCCParameters systemParameters){
        double costo = 0;

        // Same leaf and nonzero rule, based on the selected variable production cost. Children
        // with nothing entered add nothing to the sum; their contribution depends on what their
        // TOTAL holder reports.
        if(root.getChildCount() == 0 || this.getCostoProduccionVariable() != 0.0)
            return this.getCostoProduccionVariable();

        for(final Subsystem child : root.getChilds()){
            costo += systemParameters.getSystemParameters(child).calculateCostosProduccionVariable(child, systemParameters);
        }

        // From here on the variable cost of this node is read from costPropagatedVariable until
        // setVariableTypes changes the mode.
        variableTypes = LCCCostVariableTypes.PROPAGATED;
        this.costPropagatedVariable.setPropagatedCost (costo);
        return costo;
    }

    /**
     * Calculate the costos active valor
     * @param root - subsystem root
     * @param systemParameters - parameters
     * @return total
     */
    public double calculateCostosActivos(final Subsystem root, final LCCParameters systemParameters){
        double costo = 0;
        // Same leaf and nonzero rule, based on the selected fixed asset value. A node in
        // percentage mode with a nonzero result keeps its own value and ignores its children.
        if(root.getChildCount() == 0 || this.getCostoValorActivoFijo() != 0.0)
            return this.getCostoValorActivoFijo();

        for(final Subsystem child : root.getChilds()){
            costo += systemParameters.getSystemParameters(child).calculateCostosActivos(child, systemParameters);
        }

        // The sum replaces whichever asset mode was selected before. The entered total or
        // percentage values stay in their holders and come back if setAssetsTypes selects them
        // again.
        assetsTypes = LCCCostFixedAssetsTypes.PROPAGADA;
        this.costPropagatedFixedAssets.setPropagatedCost(costo);
        return costo;
    }

    /**
     * Calculate the costo depreciacion
     * @param root - subsystem root
     * @param systemParameters - parameters
     * @return total
     */
    public double calculateCostosDepreciacion(final Subsystem root, final LCCParameters systemParameters){
        double costo = 0;
        // Same leaf and nonzero rule, based on whichever devaluation holder is selected (total,
        // residual, lineal or already propagated).
        if(root.getChildCount() == 0 || this.getCostoDepreciacion() != 0.0)
            return this.getCostoDepreciacion();

        for(final Subsystem child : root.getChilds()){
            costo += systemParameters.getSystemParameters(child).calculateCostosDepreciacion(child, systemParameters);
        }

        // Stores the children's depreciation sum in propagatedDevaluation. Example: children
        // reporting 40 and 60 leave this node reporting 100 until its type is changed.
        devaluationType = LCCCostDevaluationType.PROPAGADA;
        this.propagatedDevaluation.setPropagatedCost(costo);
        return costo;
    }
}
