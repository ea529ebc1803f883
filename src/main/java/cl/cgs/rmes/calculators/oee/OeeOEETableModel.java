/*
 * Builds a three-column table of OEE time losses: row name, hours, and share of possible time. The
 * constructor fixes the row names once, adding each optional loss row only when the settings mark
 * that tuple type as used. setValues later appends hours in the same order under the same checks
 * and derives the percentages from them, so names and values line up only while isUse gives the
 * same answers on both calls. The cell managers pick formatting by column alone.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;

public class OeeOEETableModel extends ARmesTableModel {

    private String columnsNames[] = {Keys.Propiedad, Keys.get("Tiempo") + " [hrs]", Keys.get("Porcentaje") + " [%]"};
    private List<String> rowNames = new ArrayList<String>();

    private StringCellManager strManager = new StringCellManager();
    private DoubleCellManager dblManager = new DoubleCellManager(false);
    private DoubleCellManager perManager = new DoubleCellManager(true);

    /**
     * Hours per row, rebuilt by setValues in the same order as rowNames.
     */
    private List<Double> absValues = new ArrayList<Double>();
    /**
     * Stays null until the first setValues call, and until then getValueAt gives 0.0 for the
     * percent column.
     */
    private double[] perValues;
    private OeeSubsystemSettings fmmodel;

    public OeeOEETableModel(OeeSubsystemSettings model) {
        fmmodel = model;
        // Row order is possible time, tuple losses 4, 3 and 8, available time, tuple losses 5, 6
        // and 7, effective production time, then the optional performance, quality and equivalent
        // rows.
        rowNames.add(Keys.get("Tiempo_Posible"));

        if (fmmodel.isUse(4)) {
            rowNames.add(OeeTupleType.getTupleType(4).toString());
        }

        if (fmmodel.isUse(3)) {
            rowNames.add(OeeTupleType.getTupleType(3).toString());
        }

        if (fmmodel.isUse(8)) {
            rowNames.add(OeeTupleType.getTupleType(8).toString());
        }

        rowNames.add(Keys.get("Tiempo_Disponible"));

        if (fmmodel.isUse(5)) {
            rowNames.add(OeeTupleType.getTupleType(5).toString());
        }

        if (fmmodel.isUse(6)) {
            rowNames.add(OeeTupleType.getTupleType(6).toString());
        }

        if (fmmodel.isUse(7)) {
            rowNames.add(OeeTupleType.getTupleType(7).toString());
        }

        // Equivalent production time is listed only when performance or quality is listed, since
        // it is what is left after those two.
        boolean visibleTiempoEquivalente = false;

        rowNames.add(Keys.get("Tiempo_Efectivo_Produccion"));
        if (fmmodel.isUse(11)) {
            rowNames.add(Keys.get("Rendimiento_OEE"));
            visibleTiempoEquivalente = true;
        }

        if (fmmodel.isUse(12)) {
            rowNames.add(Keys.get("Calidad"));
            visibleTiempoEquivalente = true;
        }

        if (visibleTiempoEquivalente) {
            rowNames.add(Keys.get("Tiempo_Equivalente_Produccion"));
        }
    }

    @Override
    public String getColumnName(int columnIndex) {
        return columnsNames[columnIndex];
    }

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            return strManager;
        }
        if (columnIndex == 1) {
            return dblManager;
        }
        if (columnIndex == 2) {
            return perManager;
        }
        throw new RuntimeException("Columna desconocida: " + columnIndex);
    }

    @Override
    public int getRowCount() {
        return rowNames.size();
    }

    @Override
    public int getColumnCount() {
        return columnsNames.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            return rowNames.get(rowIndex);
        } else if (columnIndex == 1) {
            if (absValues != null) {
                return absValues.get(rowIndex);
            }
            return 0.0;
        } else if (columnIndex == 2) {
            if (perValues != null) {
                return perValues[rowIndex];
            }
            return 0.0;
        } else {
            throw new RuntimeException("Columna desconocida: " + columnIndex);
        }
    }

    /**
     * Replaces the contents of absValues with the new values, so the rows stay in step with
     * rowNames and the new percentages.
     */
    public void setValues(OeeResultData resultData) {

        // Each time below is the one before minus a loss. For example, total 100, losses 10, 5, 15
        // and 10 give times 90, 85, 70 and 60.
        double tiempoCalendario = resultData.getTotalTime();
        double pppLoss = resultData.getPppLoss();
        double posibleLoss = resultData.getPosibleLoss();
        double disponibleLoss = resultData.getDisponibleLoss();
        double effectiveLoss = resultData.getEfectiveLoss();

        double tiempoCalEfectivo = tiempoCalendario - pppLoss;
        double tiempoPosible = tiempoCalEfectivo - posibleLoss;
        double tiempoDisponible = tiempoPosible - disponibleLoss;
        double tiempoEfectivoProduccion = tiempoDisponible - effectiveLoss;
        // The performance and quality losses are fractions, not hours. Performance 0.1 of 60 gives
        // 6, then quality 0.05 of the remaining 54 gives 2.7, leaving 51.3 equivalent hours.
        double tiempoRendimiento = resultData.getRendimientoLoss() * tiempoEfectivoProduccion;
        double tiempoCalidad = resultData.getCalidadLoss() * (tiempoEfectivoProduccion - tiempoRendimiento);
        double tiempoEquivalenteProduccion = tiempoEfectivoProduccion - tiempoCalidad - tiempoRendimiento;

        // Each append below must keep the same order and the same isUse checks as the constructor,
        // or values would land on the wrong row names.
        absValues.clear();
        absValues.add(tiempoPosible);
        if (fmmodel.isUse(4)) {
            double loss = resultData.getTupleLoss(4);
            absValues.add(loss);
        }

        if (fmmodel.isUse(3)) {
            double loss = resultData.getTupleLoss(3);
            absValues.add(loss);
        }

        if (fmmodel.isUse(8)) {
            double loss = resultData.getTupleLoss(8);
            absValues.add(loss);
        }

        absValues.add(tiempoDisponible);

        if (fmmodel.isUse(5)) {
            double loss = resultData.getTupleLoss(5);
            absValues.add(loss);
        }

        if (fmmodel.isUse(6)) {
            double loss = resultData.getTupleLoss(6);
            absValues.add(loss);
        }

        if (fmmodel.isUse(7)) {
            double loss = resultData.getTupleLoss(7);
            absValues.add(loss);
        }

        absValues.add(tiempoEfectivoProduccion);

        boolean visibleTiempoEquivalente = false;
        if (fmmodel.isUse(11)) {
            absValues.add(tiempoRendimiento);
            visibleTiempoEquivalente = true;
        }

        if (fmmodel.isUse(12)) {
            absValues.add(tiempoCalidad);
            visibleTiempoEquivalente = true;
        }

        if (visibleTiempoEquivalente) {
            absValues.add(tiempoEquivalenteProduccion);
        }

        int n = absValues.size();

        // A new array is built on each call, so its length always equals the current number of
        // values.
        perValues = new double[n];

        // Percentages are relative to the possible time
        for (int i = 0; i < n; i++) {
            // Each value is divided by possible time, so in the example 70 available hours becomes
            // about 0.82. A possible time of zero gives NaN or Infinity here.
            perValues[i] = absValues.get(i) / tiempoPosible;
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    /**
     * @return the rowNames
     */
    public List<String> getRowNames() {
        return rowNames;
    }

    /**
     * @return the perValues
     */
    public double[] getPerValues() {
        return perValues;
    }

    /**
     * @return the absValues
     */
    public List<Double> getAbsValues() {
        return absValues;
    }

}
