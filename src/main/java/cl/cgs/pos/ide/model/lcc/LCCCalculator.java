package cl.cgs.pos.ide.model.lcc;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;

import java.text.ParseException;
import java.util.Map;

/**
 * Realiza todos los calculos que se necesitan para completar el 
 * LCC Data Container.
 * 
 * Estas consistido en una serie de metodos para cada calculo en 
 * particular, que hace uso de un Data Container respectivo. Todo 
 * calculo se hace con los datos originales solamente.
 */
public class LCCCalculator {

    /** Logger de clase */
    private static PluginLogger logger = PluginServices.getLogger(Utilities.class);

    /** Data container */
    private LCCDataContainer lccData;

    /** Constante */
    private final double ONE_MILLION = 1e6;

    /**
     * Constructor inicializado
     * @param data Modelo de datos
     */
    public LCCCalculator(LCCDataContainer data) {
        // The constructor triggers the whole calculation at once, because setData always runs
        // calculateAll.
        setData(data);
    }

    /**
     * Constructor por defecto.
     */
    public LCCCalculator() {
        // setData() luego
    }

    /**
     * Establece el modelo de datos
     * @param lccData Modelo de datos.
     */
    public final void setData(LCCDataContainer lccData) {
        // Replacing the container recalculates everything immediately. With the default
        // constructor lccData stays null until this is called, so no public getter that reads it
        // can be used before then.
        this.lccData = lccData;
        calculateAll();
    }

    /**
     * Retorna el modelo de datos
     * @return Modelo de datos.
     */
    public LCCDataContainer getData() {
        return this.lccData;
    }

    /**
     * Realiza todos los calculos.
     */
    private void calculateAll() {

        // The steps run in a fixed order because each one reads values stored by an earlier step.
        // Recursos sets totalMinado and mineralTotalRecuperado, which the extraction-rate methods
        // divide by. The rates set mineralPorAno and vidaUtilMina, which the columns and the
        // working-capital amount depend on. Costos sets capexTotal before the CAPEX amounts are
        // split across periods. Any exception is only logged, so the steps after the failing one
        // do not run and the container keeps whatever was already stored.
        try {
            // Calculos automaticos
            calculateRecursos();
            calculateTasasMinerales();
            calculateCostos();
            calculatePeriodosDeInversion();

            // Calculo de financiamiento
            calculateFinanciamiento();

            // Calculo de flujo de caja
            calculateFlujoCaja();
        } catch (Exception ex) {
            logger.error("Error al calcular!", ex);
        }
    }

    private void calculateFlujoCaja() {

        // The columns are periods numbered from 1. With P pre-production periods, V years of mine
        // life and S remediation years, columns 1..P are pre-production, P+1..P+V are production
        // and P+V+1..n are remediation. For example, P=2, V=10, S=3 gives n=15, with production in
        // columns 3..12 and remediation in 13..15. When n is zero or negative, no rows are built.
        int n = getNumberColumns();
        if (n > 0) {

            // The rows are built in this order because later rows look up earlier ones by name in
            // mapRows. Inversion and Gastos must come before Inversion total, Mineral procesado
            // before Concentrado, Concentrado before Ventas, Costos before EBIT, EBIT before the
            // tax rows, and Flujo neto before VAN. Reordering these calls makes a lookup read a
            // missing or stale row.
            printRow(getInversionFlujoCaja());
            printRow(getGastosIngOverheadFlujoCaja());
            printRow(getInversionTotalFlujoCaja());
            printRow(getMontoCierreProyectoFlujoCaja());
            printRow(getDepositoPrevioProduccionFlujoCaja());
            printRow(getMontoEnajenacionActivosCierreFlujoCaja());
            printRow(getCapitalTrabajoFlujoCaja());
            printRow(getDepreciacionFlujoCaja());
            printRow(getMineralProcesadoFlujoCaja());
            printRow(getMineralExtraidoFlujoCaja());
            printRow(getMaterialEsterilFlujoCaja());
            printRow(getConcentradoCobreFlujoCaja());
            printRow(getVentasFlujoCaja());
            printRow(getExtraccionEsterilFlujoCaja());
            printRow(getExtraccionMineralFlujoCaja());
            printRow(getOpexFlujoCaja());
            printRow(getCostosFijosFlujoCaja());
            printRow(getCostoAmbientalAnualFlujoCaja());
            printRow(getCostoAnualSaneamientoDespuesMineriaFlujoCaja());
            // Costos is built before EBIT even though it appears after it in the class, because
            // EBIT reads the "Costos" row.
            printRow(getCostosFlujoCaja());
            printRow(getEbitFlujoCaja());
            
            // Imprimir array de filas.
            LCCCashFlowRow[] rows = getImpuestosFlujoCaja();
            // The tax calculation returns six rows at once, since each period needs the previous
            // period's net flow.
            for (LCCCashFlowRow row : rows) {
                printRow(row);
            }
            printRow(getVanFlujoCaja());
        }
    }

    /**
     * Monetary inputs are in millions and are multiplied by ONE_MILLION to give units. For
     * example, an amount of 12.5 becomes 12,500,000.
     */
    public LCCCashFlowRow getInversionFlujoCaja() {

        // Calcular la fila de inversion y almacenar en las demás clases
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        int n = getNumberColumns();
        LCCCashFlowRow row = new LCCCashFlowRow(n);

        double[] inversionCapexMonto = lccData.getInversionMontoCapex();

        // Calcular
        for (int col = 1; col <= inversionCapexMonto.length && col <= n; col++) {
            // The loop is bounded by both the array length and n. Because the CAPEX amounts array
            // has five entries, only columns 1..5 can receive a value, and when n is smaller the
            // extra amounts are dropped.
            double value = inversionCapexMonto[col - 1] * ONE_MILLION;
            row.setValueAt(col, value);
        }

        // Agregar la fila
        row.setName("Inversion");
        // The row is stored under its display name, and the other methods read it back by that
        // exact string. Renaming the key here also requires changing every lookup of it.
        mapRows.put("Inversion", row);

        // Retornar esta fila.
        return row;
    }

    public LCCCashFlowRow getGastosIngOverheadFlujoCaja() {

        // Calcular la fila de gastos y almacenar en las demás clases
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        int n = getNumberColumns();
        LCCCashFlowRow row = new LCCCashFlowRow(n);

        double[] gastosIngOverheadMonto = lccData.getGastosIngOverheadMonto();

        // Calcular
        for (int col = 1; col <= gastosIngOverheadMonto.length && col <= n; col++) {
            double value = gastosIngOverheadMonto[col - 1] * ONE_MILLION;
            row.setValueAt(col, value);
        }

        // Agregar la fila
        row.setName("Gastos Ing. y Overhead");
        mapRows.put("Gastos Ing. y Overhead", row);

        // Retornar esta fila.
        return row;
    }

    public LCCCashFlowRow getInversionTotalFlujoCaja() {

        // Calcular la fila de inversion total y almacenar en las demás clases
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        int n = getNumberColumns();
        LCCCashFlowRow row = new LCCCashFlowRow(n);

        // Fila de inversion y gastos ing y overhead
        LCCCashFlowRow rowInversion = mapRows.get("Inversion");
        LCCCashFlowRow rowGastosIngOverhead = mapRows.get("Gastos Ing. y Overhead");

        // Calcular
        for (int col = 1; col <= n && col <= n; col++) {
            // Both rows are looked up by name, so getInversionFlujoCaja and
            // getGastosIngOverheadFlujoCaja must have run first on the same map.
            double value = rowInversion.getValueAt(col) + rowGastosIngOverhead.getValueAt(col);
            row.setValueAt(col, value);
        }

        // Agregar la fila
        row.setName("Inversion total");
        mapRows.put("Inversion total", row);

        // Retornar esta fila.
        return row;
    }

    public LCCCashFlowRow getMontoCierreProyectoFlujoCaja() {
        
        // Calcular la fila de monto cierre de proyecto.
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        LCCCashFlowRow row = new LCCCashFlowRow(getNumberColumns());

        // Calcular ubicacion y agregar valor.
        int col = getColumnsMontoCierreProyecto();
        // A single value goes into the first remediation column, P+V+1. For example, P=2 and V=10
        // put it in column 13. When S is 0 it goes in the last column, n.
        double value = lccData.getUserMontoCierreProyecto() * ONE_MILLION;
        row.setValueAt(col, value);
        
        // Agregar la fila
        row.setName("Monto de cierre de proyecto");
        mapRows.put("Monto de cierre de proyecto", row);
        
        // Retornar la fila
        return row;
    }
    
    public LCCCashFlowRow getDepositoPrevioProduccionFlujoCaja() {
        
        // Calcular la fila de deposito previo a la prod.
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        LCCCashFlowRow row = new LCCCashFlowRow(getNumberColumns());

        // Calcular ubicacion y agregar valor.
        int col = getColumnsDepositoPrevioAProduccion();
        // The deposit is placed in the last pre-production column, P. When P is 0 the target
        // column is 0, which lies outside the 1..n range used by the loops.
        double value = lccData.getUserDepositoPrevioProduccion() * ONE_MILLION;
        row.setValueAt(col, value);
        
        // Agregar la fila
        row.setName("Deposito previo a la produccion");
        mapRows.put("Deposito previo a la produccion", row);
        
        // Retornar la fila
        return row;
    }
    
    public LCCCashFlowRow getMontoEnajenacionActivosCierreFlujoCaja() {
        
        // Calcular la fila de monto de enajenacion de activos al cierre
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        LCCCashFlowRow row = new LCCCashFlowRow(getNumberColumns());

        // Calcular ubicacion y agregar valor.
        int col = getColumnsMontoEnajenacionActivos();
        // The asset sale is placed in the same column as the closing cost, P+V+1, and Costos
        // subtracts it as income.
        double value = lccData.getUserMontoEnajenacionActivos() * ONE_MILLION;
        row.setValueAt(col, value);
        
        // Agregar la fila
        row.setName("Monto de enajenacion de los activos al cierre");
        mapRows.put("Monto de enajenacion de los activos al cierre", row);
        
        // Retornar la fila
        return row;
    }
    
    public LCCCashFlowRow getCapitalTrabajoFlujoCaja() {
        
        // Calcular la fila de capital de trabajo.
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        LCCCashFlowRow row = new LCCCashFlowRow(getNumberColumns());

        // Calcular ubicacion y agregar valor.
        int[] cols = getColumnsCapitalTrabajo();
        
        // cota inf
        double cotaInf = lccData.getCapitalTrabajoMonto() * ONE_MILLION;
        // Working capital goes in as a positive value in column P and comes back negated in column
        // P+V+1. Because the tax step subtracts this row, the first entry lowers the result and
        // the second raises it by the same amount. For example, 3 (millions) gives +3e6 in column
        // 2 and -3e6 in column 13 when P=2 and V=10.
        row.setValueAt(cols[0], cotaInf);
        
        // cota sup
        double cotaSup = lccData.getCapitalTrabajoMonto() * ONE_MILLION * -1;
        row.setValueAt(cols[1], cotaSup);
        
        // Agregar la fila
        row.setName("Capital de trabajo");
        mapRows.put("Capital de trabajo", row);
        
        // Retornar la fila
        return row;
    }

    public LCCCashFlowRow getDepreciacionFlujoCaja() {
        
        // Calcular la fila de depreciacion.
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        LCCCashFlowRow row = new LCCCashFlowRow(getNumberColumns());

        // Si se ocupa depreciacion igualitaria
        if (lccData.getUserRadioDepreciacion() == 2) {
            
            // Calcular valor de depreciacion
            double capexTotal = lccData.getCapexTotal();
            // Straight-line depreciation is applied only when the radio value is 2; for any other
            // value the row stays empty. For example, CAPEX 100 spread over 5 years gives 20e6 in
            // each of columns P+1..P+5. If the number of years is 0, the column range is empty, so
            // no cell receives the quotient.
            double value = (capexTotal * ONE_MILLION) / 
                lccData.getUserAnosDepreciacion();

            // Calcular ubicacions y agregar valores.
            int[] cols = getColumnsDepreciacion();
            for (int col : cols) {
                row.setValueAt(col, value);
            }
        }

        // Agregar la fila
        row.setName("Depreciacion");
        mapRows.put("Depreciacion", row);
        
        // Retornar la fila
        return row;
    }

    public LCCCashFlowRow getMineralProcesadoFlujoCaja() {
        
        // Calcular la fila de mineral procesado.
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        LCCCashFlowRow row = new LCCCashFlowRow(getNumberColumns());

        // Calcular ubicaciones y agregar el valor de cada una.
        double mineralPorAno = lccData.getMineralPorAno() * ONE_MILLION;
        double[] tasas = lccData.getUserTasasProdIniciales();
                
        // Iterar sobre el rango de columnas (y i por las tasas)
        int[] cols = getColumnsMineralProcesado();
        
        // The range takes its first and last elements, so it must hold at least one column. That
        // requires a mine life of at least 1; with a life of 0 the array is empty and reading
        // cols[0] throws.
        int cotaInf = cols[0];
        int cotaSup = cols[cols.length - 1];
        int arrayIndex = 0;
        
        for (int col = cotaInf; col <= cotaSup; col++) {
            
            // Para cada elemento de la fila, calcular su valor
            //   Como se itera sobre el rango de columnas, se hace un calculo
            //   "inteligente" si y solo si el i del indice es correcto.
            double value = mineralPorAno;
            // Only the first tasas.length production years are scaled by their percentage, and
            // every later year uses the full annual tonnage. For example, a mineralPorAno of 5
            // with first-year rates of 50 gives 2.5e6 in the first production column and 5e6 in
            // the columns after the rates run out.
            if (0 <= arrayIndex && arrayIndex < tasas.length) {
                double tasa = tasas[arrayIndex] / 100.0;
                value *= tasa;
            }
            row.setValueAt(col, value);
            arrayIndex++;
        }
        
        // Agregar la fila
        row.setName("Mineral procesado");
        mapRows.put("Mineral procesado", row);
        
        // Retornar la fila
        return row;
    }
    
    public LCCCashFlowRow getMineralExtraidoFlujoCaja() {
        
        // Calcular la fila de mineral extraido.
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        LCCCashFlowRow row = new LCCCashFlowRow(getNumberColumns());

        // Calcular ubicaciones y agregar el valor de cada una.
        double materialTotalPorAno = lccData.getMaterialTotalPorAno() * ONE_MILLION;
        double[] tasas = lccData.getUserTasasProdIniciales();
                
        // Iterar sobre el rango de columnas (y i por las tasas)
        int[] cols = getColumnsMineralExtraido();
        
        int cotaInf = cols[0];
        int cotaSup = cols[cols.length - 1];
        int arrayIndex = 0;
        
        for (int col = cotaInf; col <= cotaSup; col++) {
            
            // Para cada elemento de la fila, calcular su valor.
            //   Como se itera sobre el rango de columnas, se hace un calculo
            //   "inteligente" si y solo si el i del indice es correcto.
            double value = materialTotalPorAno;
            // This uses the same ramp-up percentages as Mineral procesado, so the extracted total
            // follows the same schedule.
            if (0 <= arrayIndex && arrayIndex < tasas.length) {
                double tasa = tasas[arrayIndex] / 100.0;
                value *= tasa;
            }
            row.setValueAt(col, value);
            arrayIndex++;
        }
        
        // Agregar la fila
        row.setName("Mineral extraido");
        mapRows.put("Mineral extraido", row);
        
        // Retornar la fila
        return row;
    }
    
    public LCCCashFlowRow getMaterialEsterilFlujoCaja() {
        
        // Calcular la fila de material esteril.
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        LCCCashFlowRow row = new LCCCashFlowRow(getNumberColumns());

        // Calcular ubicaciones y agregar el valor de cada una.
        double originalValue = (lccData.getMaterialTotalPorAno() - 
            lccData.getMineralPorAno()) * ONE_MILLION;
        double[] tasas = lccData.getUserTasasProdIniciales();
                
        // Iterar sobre el rango de columnas (y i por las tasas)
        int[] cols = getColumnsMaterialEsteril();
        
        int cotaInf = cols[0];
        int cotaSup = cols[cols.length - 1];
        int arrayIndex = 0;
        
        for (int col = cotaInf; col <= cotaSup; col++) {
            
            // Para cada elemento de la fila, calcular su valor
            //   Como se itera sobre el rango de columnas, se hace un calculo
            //   "inteligente" si y solo si el i del indice es correcto.
            double value = originalValue;
            if (0 <= arrayIndex && arrayIndex < tasas.length) {
                double tasa = tasas[arrayIndex] / 100.0;
                value *= tasa;
            }
            row.setValueAt(col, value);
            arrayIndex++;
        }
        
        // Agregar la fila
        row.setName("Material esteril");
        mapRows.put("Material esteril", row);
        
        // Retornar la fila
        return row;
    }
    
    public LCCCashFlowRow getConcentradoCobreFlujoCaja() {
        
        // Calcular la fila de concentrado de cobre.
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        int n = getNumberColumns();
        LCCCashFlowRow row = new LCCCashFlowRow(n);
        
        // The concentrate factor is ore grade times plant recovery divided by concentrate grade,
        // with all three entered as percentages. For example, 1% grade, 90% recovery and 30%
        // concentrate give 0.01 * 0.9 / 0.3 = 0.03 tonnes of concentrate per tonne processed. A
        // concentrate level of 0 makes the factor infinite or NaN.
        double originalValue = 
            (lccData.getUserLeyDelMineral() / 100.0)
            * (lccData.getUserRecuperacionPlanta() / 100.0 ) 
            / (lccData.getUserNivelConcentrado() / 100.0 );

        // Obtener la fila correspondiente.
        LCCCashFlowRow rowMineralExtraido = mapRows.get("Mineral procesado");
        
        // Calcular
        for (int col = 1; col <= n; col++) {
            // The values come from the "Mineral procesado" row even though the variable is named
            // for extracted ore.
            double mineralExtraido = rowMineralExtraido.getValueAt(col);
            double value = originalValue * mineralExtraido;
            row.setValueAt(col, value);
        }

        // Agregar la fila
        row.setName("Concentrado de cobre");
        mapRows.put("Concentrado de cobre", row);
        
        // Retornar la fila
        return row;
    }
    
    public LCCCashFlowRow getVentasFlujoCaja() {

        // Calcular la fila de Ventas.
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        int n = getNumberColumns();
        LCCCashFlowRow row = new LCCCashFlowRow(n);

        // Calcular el valor
        LCCCashFlowRow concentradoCobreRow = 
            mapRows.get("Concentrado de cobre");
        
        // Obtener el precio de venta
        double precioVentaProd = lccData.getUserPrecioVentaProducto();
        
        for (int col = 1; col <= n; col++) {
            // Sales are concentrate tonnes times the user's unit price. Columns with no processed
            // ore give zero sales.
            double value = concentradoCobreRow.getValueAt(col) * precioVentaProd;
            row.setValueAt(col, value);
        }

        // Agregar la fila
        row.setName("Ventas");
        mapRows.put("Ventas", row);
        
        // Retornar la fila
        return row;
    }
    
    public LCCCashFlowRow getExtraccionEsterilFlujoCaja() {
        
        // Calcular la fila de extraccion esteril.
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        int n = getNumberColumns();
        LCCCashFlowRow row = new LCCCashFlowRow(n);
        
        // Obtener la fila correspondiente.
        LCCCashFlowRow rowMaterialEsteril = mapRows.get("Material esteril");

        // Obtener el valor del usuario
        double extracEsteril = lccData.getUserExtraccionEsteril();

        // Calcular
        for (int col = 1; col <= n; col++) {
            // The unit sterile-extraction cost is applied to every column of the Material esteril
            // row, so only production columns end up non-zero.
            double value = extracEsteril * rowMaterialEsteril.getValueAt(col);
            row.setValueAt(col, value);
        }

        // Agregar la fila
        row.setName("Extraccion esteril");
        mapRows.put("Extraccion esteril", row);
        
        // Retornar la fila
        return row;
    }

    public LCCCashFlowRow getExtraccionMineralFlujoCaja() {

        // Calcular la fila de extraccion mineral.
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        int n = getNumberColumns();
        LCCCashFlowRow row = new LCCCashFlowRow(n);
        
        // Obtener la fila correspondiente.
        LCCCashFlowRow rowMineralProcesado = mapRows.get("Mineral procesado");
        
        // Obtener el valor del usuario
        double extracMineral = lccData.getUserExtraccionMineral();

        // Calcular
        for (int col = 1; col <= n; col++) {
            double value = extracMineral * rowMineralProcesado.getValueAt(col);
            row.setValueAt(col, value);
        }

        // Agregar la fila
        row.setName("Extraccion mineral");
        mapRows.put("Extraccion mineral", row);
        
        // Retornar la fila
        return row;
    }
    
    public LCCCashFlowRow getOpexFlujoCaja() {
        
        // Calcular la fila de OPEX
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        int n = getNumberColumns();
        LCCCashFlowRow row = new LCCCashFlowRow(n);
        
        // Obtener las filas correspondientes.
        LCCCashFlowRow materialEsterilAno = mapRows.get("Material esteril");
        LCCCashFlowRow mineralProcesado   = mapRows.get("Mineral procesado");

        // Calcular (y obtener) ubicaciones
        int[] colsOpex = getColumnsOPEX();
        
        for (int col : colsOpex) {
            // OPEX is computed only for the production columns P+1..P+V. It adds the ore costs
            // (extraction plus processing), the sterile cost, and the fixed and environmental
            // annual amounts given in millions.
            double value = 
                // mineral procesado * (extraccion mineral + procesamiento)
                // + material esteril por año * extraccion esteril
                // + costos fijos
                // + costo ambiental anual
                (
                    (
                        mineralProcesado.getValueAt(col) * 
                            (
                                lccData.getUserExtraccionMineral() + 
                                lccData.getUserProcesamiento()
                            )
                    )
                    + 
                    (
                        materialEsterilAno.getValueAt(col) * 
                            lccData.getUserExtraccionEsteril()
                    )
                    + 
                    (
                        lccData.getUserCostosFijos() * 
                            ONE_MILLION
                    )
                    + 
                    (
                        lccData.getUserCostoAmbientalAnual() * 
                            ONE_MILLION
                    )
                );
            row.setValueAt(col, value);
        }

        // Agregar la fila
        row.setName("OPEX");
        mapRows.put("OPEX", row);
        
        // Retornar la fila
        return row;
    }
    
    public LCCCashFlowRow getCostosFijosFlujoCaja() {

        // Calcular la fila de costos fijos.
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        int n = getNumberColumns();
        LCCCashFlowRow row = new LCCCashFlowRow(n);
        
        // Calcular ubicaciones
        int[] cols = getColumnsCostosFijos();

        for (int col : cols) {
            // The same fixed amount is written in every production column; this row is not added
            // into Costos.
            double value = lccData.getUserCostosFijos() * ONE_MILLION;
            row.setValueAt(col, value);
        }

        // Agregar la fila
        row.setName("Costos fijos");
        mapRows.put("Costos fijos", row);
        
        // Retornar la fila
        return row;
    }
    
    public LCCCashFlowRow getCostoAmbientalAnualFlujoCaja() {
        
        // Calcular la fila de costo ambiental anual.
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        int n = getNumberColumns();
        LCCCashFlowRow row = new LCCCashFlowRow(n);
        
        // Calcular ubicaciones
        int[] cols = getColumnsCostoAmbientalAnual();

        for (int col : cols) {
            // The same environmental amount is written in every production column; this row is
            // informative only, since OPEX already includes it.
            double value = lccData.getUserCostoAmbientalAnual() * ONE_MILLION;
            row.setValueAt(col, value);
        }

        // Agregar la fila
        row.setName("Costo ambiental anual");
        mapRows.put("Costo ambiental anual", row);
        
        // Retornar la fila
        return row;
    }
    
    public LCCCashFlowRow getCostoAnualSaneamientoDespuesMineriaFlujoCaja() {
        
        // Calcular la fila de costo anual de saneamiento.
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        int n = getNumberColumns();
        LCCCashFlowRow row = new LCCCashFlowRow(n);
        
        // Calcular ubicaciones
        int[] cols = getColumnsCostoAnualSaneamientoDespuesMineria();

        for (int col : cols) {
            // The remediation cost fills the remediation columns P+V+1..n. When S is 0 the range
            // is empty and the row stays at zero.
            double value = lccData.getUserCostoAnualSaneamiento() * ONE_MILLION;
            row.setValueAt(col, value);
        }

        // Agregar la fila
        row.setName("Costo anual de saneamiento despues de mineria");
        mapRows.put("Costo anual de saneamiento despues de mineria", row);
        
        // Retornar la fila
        return row;
    }
    
    public LCCCashFlowRow getEbitFlujoCaja() {
        
        // Calcular la fila de EBIT.
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        int n = getNumberColumns();
        
        // Obtener las filas
        LCCCashFlowRow rowVentas = mapRows.get("Ventas");
        LCCCashFlowRow rowCostos = mapRows.get("Costos");
        
        LCCCashFlowRow row = new LCCCashFlowRow(n);
        
        for (int col = 1; col <= n; col++) {
            // EBIT is sales minus the already combined Costos row, so the "Costos" row must be in
            // the map before this runs.
            double value = rowVentas.getValueAt(col) - rowCostos.getValueAt(col);
            row.setValueAt(col, value);
        }
        
        // Agregar la fila
        row.setName("EBIT");
        mapRows.put("EBIT", row);
        
        // Retornar la fila
        return row;
    }
    
    public LCCCashFlowRow getCostosFlujoCaja() {
        
        // Calcular la fila de costos.
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear las filas
        int n = getNumberColumns();
        
        // Obtener las filas
        LCCCashFlowRow rowOpex = mapRows.get("OPEX");
        LCCCashFlowRow rowMontoCierreProyecto = mapRows.get(
            "Monto de cierre de proyecto");
        LCCCashFlowRow rowCostoAnualSaneamientoMineria = mapRows.get(
            "Costo anual de saneamiento despues de mineria");
        LCCCashFlowRow rowMontoEnajenacion = mapRows.get(
            "Monto de enajenacion de los activos al cierre");

        // Crear
        LCCCashFlowRow row = new LCCCashFlowRow(n);

        for (int col = 1; col <= n; col++) {
            // Costs are OPEX plus closing cost plus remediation, minus the asset-sale income, all
            // taken column by column.
            double value = rowOpex.getValueAt(col)
                    + rowMontoCierreProyecto.getValueAt(col)
                    + rowCostoAnualSaneamientoMineria.getValueAt(col)
                    - rowMontoEnajenacion.getValueAt(col);
            row.setValueAt(col, value);
        }
        
        // Agregar la fila
        row.setName("Costos");
        mapRows.put("Costos", row);
        
        // Retornar la fila
        return row;
    }
    
    /**
     * Se necesita devolver un array de filas de flujo de caja por el calculo
     * de impuestos.
     * @return Array de filas.
     */
    public LCCCashFlowRow[] getImpuestosFlujoCaja() {

        // Obtener el mapa de filas
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();
        
        // Crear las filas
        int n = getNumberColumns();
        
        // Crear filas
        LCCCashFlowRow rowPerdidaEjercicio = new LCCCashFlowRow(n);
        LCCCashFlowRow rowUtilAntesImpuesto = new LCCCashFlowRow(n);
        LCCCashFlowRow rowUtilDespuesImpuesto = new LCCCashFlowRow(n);
        LCCCashFlowRow rowImpuesto = new LCCCashFlowRow(n);
        LCCCashFlowRow rowAjusteGastosNoDesembolsables = new LCCCashFlowRow(n);
        LCCCashFlowRow rowFlujoNeto = new LCCCashFlowRow(n);

        // Iterar columnas
        for (int col = 1; col <= n; col++) {

            // Perdida del ejercicio anterior
            double flujoPrevio = 0;
            
            // Si no es el primer periodo.
            if (col != 1) {
                // Column 1 has no previous period, so its carried loss is 0. Every later column
                // reads the net flow just written for the column before it, which is why all six
                // rows are filled in a single pass.
                flujoPrevio = rowFlujoNeto.getValueAt(col - 1);
            }

            // Caso de perdida
            double perdidaEjercicioAnterior = 0;
            // Only a negative previous net flow is carried forward, and it keeps its negative
            // sign. A positive previous flow carries nothing.
            if (flujoPrevio < 0) {
                perdidaEjercicioAnterior = flujoPrevio;
            }
            rowPerdidaEjercicio.setValueAt(col, perdidaEjercicioAnterior);
            
            // Utilidad antes de impuesto
            double ebit                 = mapRows.get("EBIT").getValueAt(col);
            // These four rows are read by name and must already be in the map. Because each one is
            // subtracted, a positive investment, working capital or depreciation lowers taxable
            // profit, while a negative working-capital entry raises it.
            double inversionTotal       = mapRows.get("Inversion total").getValueAt(col);
            double capitalTrabajo       = mapRows.get("Capital de trabajo").getValueAt(col);
            double depreciacion         = mapRows.get("Depreciacion").getValueAt(col);
            // Aqui se suma para restar!
            double utilidadAntesImpuesto = 
                ebit - 
                inversionTotal - 
                capitalTrabajo - 
                depreciacion + 
                perdidaEjercicioAnterior;
            rowUtilAntesImpuesto.setValueAt(col, utilidadAntesImpuesto);
            
            // Impuesto
            double impuesto             = 0.0;
            // Tax is charged only on positive profit, at the sum of the tax rate and the royalty,
            // both given as percentages. For example, a profit of 100e6 with a 27 tax rate and a 3
            // royalty gives 30e6 of tax. A loss pays 0.
            if (utilidadAntesImpuesto > 0) {
                impuesto = utilidadAntesImpuesto * 
                    (lccData.getUserTasaImpositiva() + lccData.getUserRoyalty()) 
                    / 100.0;
            }
            rowImpuesto.setValueAt(col, impuesto);
            
            // Utilidad despues impuesto
            double utilidadDespuesImpuesto = utilidadAntesImpuesto - impuesto;
            rowUtilDespuesImpuesto.setValueAt(col, utilidadDespuesImpuesto);
            
            // Ajuste por gastos no desembolsables
            double ajusteGastosNoDesembolsables = 
                depreciacion - perdidaEjercicioAnterior;
            // Depreciation is added back, and subtracting the negative carried loss adds it back
            // as well, because neither of them is a cash outflow. For example, a depreciation of
            // 20 and a carried loss of -5 give an adjustment of 25.
            rowAjusteGastosNoDesembolsables.setValueAt(col,
                ajusteGastosNoDesembolsables);
            
            // Flujo neto
            double flujoNeto = utilidadDespuesImpuesto + ajusteGastosNoDesembolsables;
            rowFlujoNeto.setValueAt(col, flujoNeto);
        }
        
        // The six rows are stored under fixed names, and getVanFlujoCaja reads "Flujo neto" from
        // this map.
        rowPerdidaEjercicio.setName("Perdida del ejercicio anterior");
        mapRows.put("Perdida del ejercicio anterior", rowPerdidaEjercicio);
        
        rowUtilAntesImpuesto.setName("Utilidad antes de impuesto");
        mapRows.put("Utilidad antes de impuesto", rowUtilAntesImpuesto);
        
        rowImpuesto.setName("Impuesto");
        mapRows.put("Impuesto", rowImpuesto);
        
        rowUtilDespuesImpuesto.setName("Utilidad despues de impuesto");
        mapRows.put("Utilidad despues de impuesto", rowUtilDespuesImpuesto);
        
        rowAjusteGastosNoDesembolsables.setName("Ajuste por gastos no desembolsables");
        mapRows.put("Ajuste por gastos no desembolsables", rowAjusteGastosNoDesembolsables);
        
        rowFlujoNeto.setName("Flujo neto");
        mapRows.put("Flujo neto", rowFlujoNeto);
        
        // Preparar el retorno del array
        LCCCashFlowRow[] returnArray = new LCCCashFlowRow[] {
            rowPerdidaEjercicio,
            rowUtilAntesImpuesto,
            rowImpuesto,
            rowUtilDespuesImpuesto,
            rowAjusteGastosNoDesembolsables,
            rowFlujoNeto };
        
        // Retornar
        return returnArray;
    }
    
    public LCCCashFlowRow getVanFlujoCaja() {
        
        // Calcular la fila de VAN.
        Map<String, LCCCashFlowRow> mapRows = lccData.getMapRows();

        // Crear la fila
        int n = getNumberColumns();
        
        // Obtener las filas
        LCCCashFlowRow rowFlujoNeto = mapRows.get("Flujo neto");
        
        // Obtener tasa de dcto.
        double tasaDcto = lccData.getUserTasaDcto() / 100.0;
        
        // Crear la fila resultado
        LCCCashFlowRow row = new LCCCashFlowRow(n);
        
        double van = 0;
        
        for (int col = 1; col <= n; col++) {
            
            // Column c is discounted by (1 + rate)^c, so column 1 is already discounted one
            // period. For example, a flow of 110 at a 10% rate gives 100 in column 1. Each cell
            // holds that period's discounted flow, not a running total.
            double value = rowFlujoNeto.getValueAt(col) / 
                Math.pow(1 + tasaDcto, col);
            van += value;
            row.setValueAt(col, value);
        }
        
        // The stored VAN is the sum of the discounted flows in the VAN row; the investment is
        // already in the net flow through the tax step.
        
        // Agregar la fila
        row.setName("VAN");
        mapRows.put("VAN", row);
        
        // Guardar el VAN
        lccData.setVan(van);
        
        // Retornar la fila
        return row;
    }
    
    
    
    
    private void printRow(LCCCashFlowRow row) {
        
        for (int col = 1; col <= row.getColumnsCount(); col++) {
        }
    }

    public int getNumberColumns() {
        // The number of columns is pre-production plus mine life plus remediation years. It
        // depends on vidaUtilMina, so the extraction-rate step must have set that value first.
        return lccData.getUserPeriodoPreProduccion() + lccData.getVidaUtilMina()
            + lccData.getUserAnosSaneamientoAmbiental();
    }
    
    public int[] getColumnsCapitalTrabajo() {
        
        int[] cols = new int[2];
        
        cols[0] = lccData.getUserPeriodoPreProduccion();
        // The working-capital recovery column is the first one after production, P+V+1. When S
        // is 0, n is then P+V, so the recovery goes in the last column, n.
        cols[1] = Math.min(lccData.getUserPeriodoPreProduccion() +
            lccData.getVidaUtilMina() + 1, getNumberColumns());
        
        return cols;
    }
    
    private int[] getColumnsArray(int cotaInferior, int cotaSuperior) {
        // The bounds are inclusive, so (3, 12) gives ten columns. When the upper bound is one less
        // than the lower bound the result is empty. Any smaller upper bound makes the size
        // negative and the array allocation throws.
        int n = cotaSuperior - cotaInferior + 1;
        int [] cols = new int[n];
        int i = 0;
        
        for (int column = cotaInferior; column <= cotaSuperior; column++) {
            cols[i] = column;
            i++;
        }
        
        return cols;
    }
    
    public int[] getColumnsCostosFijos() {
        
        int cotaInferior = lccData.getUserPeriodoPreProduccion() + 1;
        int cotaSuperior = lccData.getUserPeriodoPreProduccion() + 
                           lccData.getVidaUtilMina();
        return getColumnsArray(cotaInferior, cotaSuperior);
    }
    
    public int getColumnsMontoCierreProyecto() {
        
        return Math.min(lccData.getUserPeriodoPreProduccion() + 
               lccData.getVidaUtilMina() + 1, getNumberColumns());
    }
    
    public int getColumnsDepositoPrevioAProduccion() {
        
        return lccData.getUserPeriodoPreProduccion();
    }
    
    public int[] getColumnsCostoAmbientalAnual() {
     
        int cotaInferior = lccData.getUserPeriodoPreProduccion() + 1;
        int cotaSuperior = lccData.getUserPeriodoPreProduccion() + 
                           lccData.getVidaUtilMina();
        return getColumnsArray(cotaInferior, cotaSuperior);
    }
    
    public int[] getColumnsCostoAnualSaneamientoDespuesMineria() {
        
        int cotaInferior = lccData.getUserPeriodoPreProduccion() + 
            lccData.getVidaUtilMina() + 1;
        int cotaSuperior = lccData.getUserPeriodoPreProduccion() + 
            lccData.getVidaUtilMina() + lccData.getUserAnosSaneamientoAmbiental();
        return getColumnsArray(cotaInferior, cotaSuperior);
    }
    
    public int getColumnsMontoEnajenacionActivos() {
        
        return Math.min(lccData.getUserPeriodoPreProduccion() + 
               lccData.getVidaUtilMina() + 1, getNumberColumns());
    }
    
    public int[] getColumnsDepreciacion() {

        int cotaInferior = lccData.getUserPeriodoPreProduccion() + 1;
        // This range follows the depreciation years rather than the mine life, so it can run into
        // the remediation columns or past n.
        int cotaSuperior = lccData.getUserPeriodoPreProduccion()
                + lccData.getUserAnosDepreciacion();
        return getColumnsArray(cotaInferior, cotaSuperior);
    }
    
    public int[] getColumnsMineralProcesado() {
        
        int cotaInferior = lccData.getUserPeriodoPreProduccion() + 
                           1;
        int cotaSuperior = lccData.getUserPeriodoPreProduccion() + 
                           lccData.getVidaUtilMina();
        return getColumnsArray(cotaInferior, cotaSuperior);
    }
    
    public int[] getColumnsMineralExtraido() {
        
        int cotaInferior = lccData.getUserPeriodoPreProduccion() + 
                           1;
        int cotaSuperior = lccData.getUserPeriodoPreProduccion() + 
                           lccData.getVidaUtilMina();
        return getColumnsArray(cotaInferior, cotaSuperior);
    }
    
    public int[] getColumnsMaterialEsteril() {
        
        int cotaInferior = lccData.getUserPeriodoPreProduccion() + 
                           1;
        int cotaSuperior = lccData.getUserPeriodoPreProduccion() + 
                           lccData.getVidaUtilMina();
        return getColumnsArray(cotaInferior, cotaSuperior);
    }
    
    public int[] getColumnsOPEX() {
        
        int cotaInferior = lccData.getUserPeriodoPreProduccion() + 
                           1;
        int cotaSuperior = lccData.getUserPeriodoPreProduccion() + 
                           lccData.getVidaUtilMina();
        return getColumnsArray(cotaInferior, cotaSuperior);
    }

    /**
     * Calcula el Mineral Total Al Corte
     */
    private void calculateMineralTotalAlCorte() throws ParseException {
        double volTotalMineralizable =
            lccData.getUserVolumenTotalMineralizable();
        double pesoEspecifico = lccData.getUserPesoEspecifico();

        // Efectuar calculo
        double mineralTotalAlCorte = volTotalMineralizable * pesoEspecifico;

        // Agregar dato al container
        lccData.setMineralTotalAlCorte(mineralTotalAlCorte);
    }

    /**
     * Calcula el Mineral Total Recuperado
     */
    private void calculateMineralTotalRecuperado() throws ParseException {
        double mineralTotalAlCorte = lccData.getMineralTotalAlCorte();
        double recuperacionMinera = lccData.getUserRecuperacionMinera() / 100.0;

        // Efectuar calculo
        double mineralTotalRecuperado =
            mineralTotalAlCorte * recuperacionMinera;

        // Agregar dato al container
        lccData.setMineralTotalRecuperado(mineralTotalRecuperado);
    }

    /**
     * Calcula el Material Esteril
     */
    private void calculateMaterialEsteril() throws ParseException {
        // The method is compared with equals on the stored string, so a null method throws. A
        // method other than open or closed pit leaves the sterile material at 0.
        String metodoMinero = lccData.getUserMetodoMinero();
        
        double materialEsteril = 0;

        // Rajo abierto
        if (metodoMinero.equals(LCCDataContainer.METODO_MINERO_RAJO_ABIERTO)) {
            double mineralTotalRecuperado = lccData.getMineralTotalRecuperado();
            // For an open pit, sterile material is the recovered ore times the stripping ratio.
            // For example, 100 tonnes at a ratio of 2.5 gives 250.
            double razonEsteriles = lccData.getUserRazonEsteriles();

            // Calculo
            materialEsteril = mineralTotalRecuperado * razonEsteriles;

        } else if (metodoMinero.equals(LCCDataContainer.METODO_MINERO_RAJO_CERRADO)) {

            // Rajo cerrado
            double mineralTotalRecuperado = lccData.getMineralTotalRecuperado();
            // For the other method, sterile material is the recovered ore times the dilution
            // percentage. For example, 100 tonnes at 15 gives 15.
            double porcentajeDilucion = lccData.getUserPorcentajeDilucion() / 100.0;

            // Calculo
            materialEsteril = mineralTotalRecuperado * porcentajeDilucion;
        }

        // Agregar dato al container
        lccData.setMaterialEsteril(materialEsteril);
    }

    /**
     * Calcula el total minado.
     */
    private void calculateTotalMinado() throws ParseException {
        // The total mined is ore plus sterile material, and the extraction-rate methods divide by
        // it later.
        double mineralTotalRecuperado = lccData.getMineralTotalRecuperado();
        double materialEsteril = lccData.getMaterialEsteril();

        // Efectuar calculo
        double totalMinado = mineralTotalRecuperado + materialEsteril;

        // Agregar dato al container
        lccData.setTotalMinado(totalMinado);
    }

    /**
     * Calcula el mineral total de cobre
     */
    private void calculateMineralTotalCobre() throws ParseException {
        // The copper content uses the in-situ ore before mining recovery, scaled by 1e6. Grade 1
        // on 50 gives 0.5e6.
        double mineralTotalAlCorte = lccData.getMineralTotalAlCorte();
        double leyDelMineral = lccData.getUserLeyDelMineral() / 100.0;

        // Efectuar calculo
        double mineralTotalCobre = mineralTotalAlCorte * leyDelMineral * 1e6;

        // Agregar dato al container
        lccData.setMineralTotal(mineralTotalCobre);


    }

    /**
     * Calcula el mineral total minado
     * @throws ParseException
     */
    private void calculateMineralTotalMinado() throws ParseException {

        // This matches the previous method but starts from the recovered ore instead of the
        // in-situ ore.
        double mineralTotalRecuperado = lccData.getMineralTotalRecuperado();
        double leyDelMineral = lccData.getUserLeyDelMineral() / 100.0;

        // Efectuar calculo
        double mineralTotalMinado = mineralTotalRecuperado * leyDelMineral * 1e6;

        // Agregar dato al container
        lccData.setMineralTotalMinado(mineralTotalMinado);
    }

    /**
     * Calcula el mineral total recuperado de cobre
     */
    private void calculateMineralTotalRecuperadoCobre() throws ParseException {
        double recuperacionPlanta = lccData.getUserRecuperacionPlanta() / 100.0;
        double mineralTotalMinado = lccData.getMineralTotalMinado();

        // Efectuar calculo
        double mineralTotalRecuperadoCobre = recuperacionPlanta * mineralTotalMinado;

        // Agregar dato al container
        lccData.setMineralTotalRecuperadoCobre(mineralTotalRecuperadoCobre);
    }

    /**
     * Calcula todos los campos de Recursos que pueden ser calculador.
     */
    private void calculateRecursos() throws ParseException {
        // Each step reads the previous one's result from the container, so the order must stay as
        // it is.
        calculateMineralTotalAlCorte();
        calculateMineralTotalRecuperado();
        calculateMaterialEsteril();
        calculateTotalMinado();
        
        calculateMineralTotalCobre();
        calculateMineralTotalMinado();
        calculateMineralTotalRecuperadoCobre();
    }

    /**
     * Calcula los costos totales de inversion (CAPEX)
     */
    private void calculateCapexTotal() throws ParseException {

        // A CAPEX value that is zero or greater is used directly. A negative value marks that the
        // total comes from the sum of the three parts: mine, dry area and wet area.
        double capexFixed = lccData.getCapexFixed();
        double capexTotal = 0.0;
        
        // Caso de un dato fijo
        if (capexFixed >= 0) {
            capexTotal = capexFixed;
            
        } else {

            // Caso de tres datos fijos
            double mina = lccData.getUserMinaCapex();
            double areaSeca = lccData.getUserAreaSecaCapex();
            double areaHumeda = lccData.getUserAreaHumedaCapex();

            // Efectuar calculo
            capexTotal = mina + areaSeca + areaHumeda;
        }

        // Agregar dato al container
        lccData.setCapexTotal(capexTotal);
    }

    /**
     * Calcula todos los costos necesarios de costos.
     */
    private void calculateCostos() throws ParseException {
        calculateCapexTotal();
    }

    /**
     * Calcular montos para la inversion (CAPEX)
     */
    private void calculateCapexAmount() throws ParseException {
        // The investment is split across five periods, one for each percentage. The user's rate
        // array must have at least five entries, and nothing checks that the rates add up to 100.
        double[] montosCapex = new double[5];

        // Obtener el monto del CAPEX total
        double capexTotal = lccData.getCapexTotal();
        
        // Porcentajes
        double porcentajeInv1 = lccData.getUserInversionTasaCapex()[0];
        porcentajeInv1 /= 100.0;
        
        double porcentajeInv2 = lccData.getUserInversionTasaCapex()[1];
        porcentajeInv2 /= 100.0;
        
        double porcentajeInv3 = lccData.getUserInversionTasaCapex()[2];
        porcentajeInv3 /= 100.0;
        
        double porcentajeInv4 = lccData.getUserInversionTasaCapex()[3];
        porcentajeInv4 /= 100.0;
        
        double porcentajeInv5 = lccData.getUserInversionTasaCapex()[4];
        porcentajeInv5 /= 100.0;
        
        // Calcular montos individuales
        double montoCapex1 = capexTotal * porcentajeInv1;
        double montoCapex2 = capexTotal * porcentajeInv2;
        double montoCapex3 = capexTotal * porcentajeInv3;
        double montoCapex4 = capexTotal * porcentajeInv4;
        double montoCapex5 = capexTotal * porcentajeInv5;
        
        montosCapex[0] = montoCapex1;
        montosCapex[1] = montoCapex2;
        montosCapex[2] = montoCapex3;
        montosCapex[3] = montoCapex4;
        montosCapex[4] = montoCapex5;
        
        // Almacenar en el modelo de datos
        lccData.setInversionMontoCapex(montosCapex);
    }
    
    /**
     * Calcula el monto destinado a ingenieria y overhead
     */
    private void calculateOverheadAmount() throws ParseException {
        // The engineering and overhead amount is split across the same five periods using its own
        // percentages, which also need at least five entries.
        double[] values = new double[5];
        
        // Obtener el monto destinado
        double ingOverhead = lccData.getUserIngenieriaOverheadCapex();
        
        // Obtener los porcentajes
        double[] gastosOverhead = lccData.getUserGastosIngOverheadTasas();
        
        double gastosInvOverhead1 = gastosOverhead[0];
        gastosInvOverhead1 /= 100.0;
        
        double gastosInvOverhead2 = gastosOverhead[1];
        gastosInvOverhead2 /= 100.0;
        
        double gastosInvOverhead3 = gastosOverhead[2];
        gastosInvOverhead3 /= 100.0;
        
        double gastosInvOverhead4 = gastosOverhead[3];
        gastosInvOverhead4 /= 100.0;
        
        double gastosInvOverhead5 = gastosOverhead[4];
        gastosInvOverhead5 /= 100.0;
        
        // Calcular
        double montoOverhead1 = ingOverhead * gastosInvOverhead1;
        double montoOverhead2 = ingOverhead * gastosInvOverhead2;
        double montoOverhead3 = ingOverhead * gastosInvOverhead3;
        double montoOverhead4 = ingOverhead * gastosInvOverhead4;
        double montoOverhead5 = ingOverhead * gastosInvOverhead5;
        
        // Agregar al array
        values[0] = montoOverhead1;
        values[1] = montoOverhead2;
        values[2] = montoOverhead3;
        values[3] = montoOverhead4;
        values[4] = montoOverhead5;
        
        // Grabar los valores en el modelo de datos
        lccData.setGastosIngOverheadMonto(values);
    }
    
    /**
     * Calcula el monto destinado a capital de trabajo.
     */
    private void calculateCapitalTrabajoMonto() throws ParseException {
        
        // Monto de salida
        double capitalDeTrabajoMonto = 0.0;

        // Obtener siempre el porcentaje de trabajo
        double capitalTrabajoPorcentaje =
            lccData.getUserCapitalTrabajoTasa() / 100.0;

        // Obtener la produccion primer ano
        double prodPosibleMineralAno1 =
            lccData.getProdPosibleMineral()[0];

        // Obtener radio del caso.
        int radioCapitalTrabajo = lccData.getUserRadioCapitalTrabajo();
        
        // Caso 1
        if (radioCapitalTrabajo == 1) {
        
            // Obtener el CAPEX total.
            double capexTotal = lccData.getCapexTotal();
        
            // Calcular el monto y guardar
            capitalDeTrabajoMonto = capitalTrabajoPorcentaje * capexTotal;
            
        } else if (radioCapitalTrabajo == 2) {
            
            // Datos necesarios.
            double extraccionMineral = lccData.getUserExtraccionMineral();
            // The operating parts are in millions and are scaled up and then divided by
            // ONE_MILLION again, so the result stays in millions. Only the sterile term is scaled
            // by the first-year ramp-up percentage, while the ore term already uses the first-year
            // production.
            double procesamiento = lccData.getUserProcesamiento();
            double costosFijos = lccData.getUserCostosFijos();
            
            double extraccEsteril = lccData.getUserExtraccionEsteril();
            double materialTotalPorAno = lccData.getMaterialTotalPorAno();
            double mineralPorAno = lccData.getMineralPorAno();
            double porcentajeTiempoProdAno1 = 
                lccData.getUserTasasProdIniciales()[0] / 100.0;
            
            double costoAmbientalAnual = lccData.getUserCostoAmbientalAnual();
            
            // Operacion
            capitalDeTrabajoMonto = capitalTrabajoPorcentaje * 
                (
                    (
                        // 1era parte
                        ( prodPosibleMineralAno1 * 
                            (extraccionMineral + procesamiento) * ONE_MILLION )
                    
                        // 2da parte
                        + ( costosFijos * ONE_MILLION )
                        
                        // 3ra parte
                        + ( extraccEsteril * (materialTotalPorAno - mineralPorAno)
                            * ONE_MILLION * porcentajeTiempoProdAno1 )
                        
                        // 4ta parte
                        + ( costoAmbientalAnual * ONE_MILLION )
                    ) 
                    // Se divide por un millon
                    
                ) / ONE_MILLION;
            
        } else if (radioCapitalTrabajo == 3) {
            
            // Datos necesarios.
            double leyCobre = lccData.getUserLeyDelMineral() / 100.0;
            // Radio value 1 takes a percentage of CAPEX, 2 takes a percentage of first-year
            // operating cost, and 3 takes a percentage of first-year revenue. Any other value
            // leaves the amount at 0.
            double recuperacionPlanta = 
                lccData.getUserRecuperacionPlanta() / 100.0;
            double precioVentaProd = 
                lccData.getUserPrecioVentaProducto() / 100.0;
            double porcentajeNivelConcentrado = 
                lccData.getUserNivelConcentrado() / 100.0;
            
            // Evitar la indefinicion por 0
            if (porcentajeNivelConcentrado == 0) {
                // A concentrate level of zero is replaced by 1, meaning 100%, so the division
                // stays finite.
                porcentajeNivelConcentrado = 1;
            }
            
            // Operacion
            capitalDeTrabajoMonto = 
                (capitalTrabajoPorcentaje * prodPosibleMineralAno1 * leyCobre * 
                recuperacionPlanta * precioVentaProd) / 
                (porcentajeNivelConcentrado * 10000);
                
            // Por cambio de unidades
            capitalDeTrabajoMonto *= ONE_MILLION;
        }

        // Comprobar valor NaN.
        if (Double.isNaN(capitalDeTrabajoMonto)) {
            // Only NaN is reset to 0. An infinite result is stored as it is.
            capitalDeTrabajoMonto = 0;
        }

        // Agregar al dato
        lccData.setCapitalTrabajoMonto(capitalDeTrabajoMonto);
    }

    /**
     * Calcula los montos correspondientes a los periodos de inversion
     */
    private void calculatePeriodosDeInversion() throws ParseException {
        calculateCapexAmount();
        calculateOverheadAmount();
        calculateCapitalTrabajoMonto();
    }

    /**
     * Calcula las tasas de materiales extraidos.
     * @throws ParseException
     */
    private void calculateTasasMinerales() throws ParseException {

        // Caso de los radio buttons
        tasasMinMethodChoice();
        // The rate method runs first because it sets mineralPorAno, which the initial production
        // rates are multiplied by.
        calculateTasaProdIniciales();
    }

    /**
     * Determina que metodo de calculo se efectuara
     */
    private void tasasMinMethodChoice() throws ParseException {

        // Choice 1 derives the life from the extraction rate, and choice 2 takes the number of
        // production years from the user. Any other value leaves mineralPorAno and vidaUtilMina
        // untouched.
        int choice = lccData.getUserRadioMetodoCalculoTasas();

        // Total
        if (choice == 1) {
            calculateTasaExtraccion();
            
        } else if (choice == 2) {
            
            // Anos
            calculateMethod2();
        }
    }

    /**
     * Determina la forma que se ocupara para calcular las tasas de extraccion
     */
    private void calculateTasaExtraccion() throws ParseException {
        // Any value other than 1, 2 or 3 computes nothing, so the container keeps its earlier
        // values.
        int choice = lccData.getUserRadioTasasDeExtraccion();

        // No estériles
        if (choice == 1) {
            calculateTasaExtraccionEstimadaNoEsteriles();
            
        } else if (choice == 2) {

            // Si estériles
            calculateTasaExtraccionEstimadaSiEsteriles();

        } else if (choice == 3) {

            // Taylor
            calculateTasaExtraccionTaylor();
        }
    }

    /**
     * Calcula las variables respectivas para el caso: tasa de extraccion
     * estimadas, no estériles.
     */
    private void calculateTasaExtraccionEstimadaNoEsteriles() throws ParseException {
        double tasaExtraccion = lccData.getUserTasaExtraccionEstimadaNoEsteriles();
        double utilizacion = lccData.getUserUtilizacion() / 100.0;

        // Calculo
        double mineralPorDiaSegunTasas = 24 * tasaExtraccion * utilizacion;
        double prodMaxDiaria = lccData.getUserProdMaxDiaria();
        
        // Caso del vacio
        if (Double.isNaN(prodMaxDiaria)) {
            // An empty daily maximum is represented as NaN. It is replaced by a cap of 1e8 so the
            // comparison below effectively keeps the calculated value.
            prodMaxDiaria = 1e08;
        }
        
        // Tomar el menor entre lo calculado y la produccion maxima diaria
        double mineralMaxPorDia = 0.0;
        // The code keeps the smaller of the two values. If the calculated value is NaN the
        // comparison is false, so the NaN is kept.
        if (mineralPorDiaSegunTasas >= prodMaxDiaria) {
            mineralMaxPorDia = prodMaxDiaria;
        } else {
            mineralMaxPorDia = mineralPorDiaSegunTasas;
        }
        
        // Agregar el dato
        lccData.setMineralPorDia(mineralMaxPorDia);
        
        // Obtener dias de produccion
        double diasDeProduccion = lccData.getUserDiasProduccion();
        
        // Se calcula el mineral por ano
        double mineralPorAno = (diasDeProduccion * mineralMaxPorDia) / 1e06;
        // The days of production times tonnes per day are expressed in millions of tonnes. For
        // example, 350 * 19,200 / 1e6 = 6.72.
        lccData.setMineralPorAno(mineralPorAno);
        
        // Calcular material esteril por ano
        double totalMinado = lccData.getTotalMinado();
        double mineralTotalRecuperado = lccData.getMineralTotalRecuperado();
        // Total material per year scales the annual ore by total mined over recovered ore. For
        // example, 6.72 * 300 / 100 = 20.16.
        double materialTotalPorAno = mineralPorAno * totalMinado / mineralTotalRecuperado;
        
        // Evitar numeros NaN (Por divisiones indefinidas)
        if (Double.isNaN(materialTotalPorAno)) {
            materialTotalPorAno = 0;
        }
        lccData.setMaterialTotalPorAno(materialTotalPorAno);
        
        // Calculo de la vida util
        double vidaUtil = totalMinado / materialTotalPorAno;
        // Evitar NaN
        if (Double.isNaN(vidaUtil)) {
            vidaUtil = 0;
        }
        // The mine life is rounded up, so 300 / 20.16 = 14.88 becomes 15. A zero annual material
        // gives an infinite life, and casting infinity to int gives Integer.MAX_VALUE.
        lccData.setVidaUtilMina((int)Math.ceil(vidaUtil));
    }

    /**
     * Calcula las variables correspondientes para el caso: tasa de extraccion
     * estimada, si estériles.
     */
    private void calculateTasaExtraccionEstimadaSiEsteriles() throws ParseException {
        double tasaExtraccion = lccData.getUserTasaExtraccionEstimadaSiEsteriles();
        double mineralTotalRecuperado = lccData.getMineralTotalRecuperado();
        double totalMinado = lccData.getTotalMinado();
        double utilizacion = lccData.getUserUtilizacion() / 100.0;

        // Calculo
        double mineralPorDiaSegunTasas = 24 * tasaExtraccion * utilizacion *
            mineralTotalRecuperado / totalMinado;

        // Obtener valor del usuario
        double prodMaxDiaria = lccData.getUserProdMaxDiaria();

        // Caso del vacio
        if (Double.isNaN(prodMaxDiaria)) {
            prodMaxDiaria = 1e08;
        }
        
        // Tomar el menor entre lo calculado y la produccion maxima diaria
        double mineralMaxPorDia = 0.0;
        if (mineralPorDiaSegunTasas >= prodMaxDiaria) {
            mineralMaxPorDia = prodMaxDiaria;
        } else {
            mineralMaxPorDia = mineralPorDiaSegunTasas;
        }

        // Si el valor calculado da indefinido, se supondrá mineral por dia 0.
        if (Double.isNaN(mineralMaxPorDia)) {
            mineralMaxPorDia = 0;
        }

        // Agregar el dato
        lccData.setMineralPorDia(mineralMaxPorDia);

        // Obtener dias de produccion
        double diasDeProduccion = lccData.getUserDiasProduccion();

        // Se calcula el mineral por ano
        double mineralPorAno = (diasDeProduccion * mineralMaxPorDia) / 1e06;

        // Evitar numeros NaN (Por divisiones indefinidas)
        if (Double.isNaN(mineralPorAno)) {
            mineralPorAno = 0;
        }

        lccData.setMineralPorAno(mineralPorAno);
        
        // Calcular material esteril por ano
        double materialTotalPorAno = mineralPorAno * totalMinado / mineralTotalRecuperado;
        
        // Evitar numeros NaN (Por divisiones indefinidas)
        if (Double.isNaN(materialTotalPorAno)) {
            materialTotalPorAno = 0;
        }
        lccData.setMaterialTotalPorAno(materialTotalPorAno);
        
        // Calculo de la vida util
        double vidaUtil = totalMinado / materialTotalPorAno;
        
        // Evitar NaN
        if (Double.isNaN(vidaUtil)) {
            vidaUtil = 0;
        }
        lccData.setVidaUtilMina((int)Math.ceil(vidaUtil));
    }

    /**
     * Calcula las variables respectivas en caso de ser Taylor.
     */
    private void calculateTasaExtraccionTaylor() throws ParseException {
        double mineralTotalRecuperado = lccData.getMineralTotalRecuperado();
        double diasDeProduccion = lccData.getUserDiasProduccion();
        double totalMinado = lccData.getTotalMinado();
        double utilizacion =
            lccData.getUserUtilizacion() / 100.0;        

        // Calcular tasa de extraccion taylor
        double tasaExtraccionTaylor =
            (mineralTotalRecuperado * 1e6) /
            (6.5 * Math.pow(mineralTotalRecuperado, 0.25) * 
            diasDeProduccion * 24);
        // The Taylor rate is stored back into a user field, so it replaces any rate the user had
        // entered there.
        lccData.setUserTasaExtraccionTaylor(tasaExtraccionTaylor);

        // Calcular mineral por dia segun tasas de extraccion taylor
        double mineralPorDiaSegunTasas = 24 * tasaExtraccionTaylor *
                utilizacion * mineralTotalRecuperado / totalMinado;

        // Obtener valor del usuario
        double prodMaxDiaria = lccData.getUserProdMaxDiaria();

        // Caso del vacio
        if (Double.isNaN(prodMaxDiaria)) {
            prodMaxDiaria = 1e08;
        }
        
        // Tomar el menor entre lo calculado y la produccion maxima diaria
        double mineralMaxPorDia = 0.0;
        if (mineralPorDiaSegunTasas >= prodMaxDiaria) {
            mineralMaxPorDia = prodMaxDiaria;
        } else {
            mineralMaxPorDia = mineralPorDiaSegunTasas;
        }

        // Si el valor calculado da indefinido, se supondrá mineral por dia 0.
        if (Double.isNaN(mineralMaxPorDia)) {
            mineralMaxPorDia = 0;
        }

        // Agregar el dato
        lccData.setMineralPorDia(mineralMaxPorDia);

        // Se calcula el mineral por ano
        double mineralPorAno = (diasDeProduccion * mineralMaxPorDia) / 1e06;
        
        // Evitar indefinidos NaN
        if (Double.isNaN(mineralPorAno)) {
            mineralPorAno = 0;
        }
        
        lccData.setMineralPorAno(mineralPorAno);

        // Calcular material esteril por ano
        double materialTotalPorAno = 
            mineralPorAno * totalMinado / mineralTotalRecuperado;
        
        // Evitar indefinidos NaN
        if (Double.isNaN(materialTotalPorAno)) {
            materialTotalPorAno = 0;
        }

        lccData.setMaterialTotalPorAno(materialTotalPorAno);

        // Calculo de la vida util
        double vidaUtil = totalMinado / materialTotalPorAno;
        
        // Evitar indefinidos NaN
        if (Double.isNaN(vidaUtil)) {
            vidaUtil = 0;
        }

        lccData.setVidaUtilMina((int)Math.ceil(vidaUtil));
    }

    /**
     * Calcula las variables respectivas para el caso del metodo 2.
     */
    private void calculateMethod2() throws ParseException {

        double utilizacion = lccData.getUserUtilizacion() / 100.0;
        double vidaUtil = lccData.getUserAnosDeProduccion();
        double mineralTotalRecuperado = lccData.getMineralTotalRecuperado();
        
        // Mineral por dia
        double mineralPorAno = (mineralTotalRecuperado / (vidaUtil * utilizacion));
        double diasProduccion = lccData.getUserDiasProduccion();
        double mineralPorDia = (mineralPorAno * ONE_MILLION) / diasProduccion;
        
        // Evitar indefinidos
        if (Double.isNaN(mineralPorDia)) {
            mineralPorDia = 0;
        }
        
        lccData.setMineralPorDia(mineralPorDia);
        
        // Evitar el indefinido
        if (Double.isNaN(mineralPorAno)) {
            mineralPorAno = 0;
        }
            
        lccData.setMineralPorAno(mineralPorAno);

        // Establecer vida util de la mina
        double totalMinado = lccData.getTotalMinado();
        double materialTotalPorAno = totalMinado / (vidaUtil * utilizacion);
        
        // Evitar indefinidos
        if (Double.isNaN(materialTotalPorAno)) {
            materialTotalPorAno = 0;
        }
        
        lccData.setMaterialTotalPorAno(materialTotalPorAno);
        // Here the mine life is the user's years truncated to an integer, with no rounding up and
        // no adjustment for utilization.
        lccData.setVidaUtilMina((int) vidaUtil);
    }

    /**
     * Calcula la produccion posible del mineral.
     * @throws ParseException
     */
    private void calculateTasaProdIniciales() throws ParseException {

        // Obtener del modelo de datos
        double mineralPorAno = lccData.getMineralPorAno();
        
        // Porcentajes
        double[] tiempoProdAnos = lccData.getUserTasasProdIniciales();
        // Five ramp-up percentages are required; a shorter array throws.
        double tiempoProdAno_1  = tiempoProdAnos[0] / 100.0;
        double tiempoProdAno_2  = tiempoProdAnos[1] / 100.0;
        double tiempoProdAno_3  = tiempoProdAnos[2] / 100.0;
        double tiempoProdAno_4  = tiempoProdAnos[3] / 100.0;
        double tiempoProdAno_5  = tiempoProdAnos[4] / 100.0;

        // Calculos
        double prodPosibleMineral_1 = mineralPorAno * tiempoProdAno_1;
        double prodPosibleMineral_2 = mineralPorAno * tiempoProdAno_2;
        double prodPosibleMineral_3 = mineralPorAno * tiempoProdAno_3;
        double prodPosibleMineral_4 = mineralPorAno * tiempoProdAno_4;
        double prodPosibleMineral_5 = mineralPorAno * tiempoProdAno_5;
        
        // Caso isNaN
        if (Double.isNaN(prodPosibleMineral_1)) {
            prodPosibleMineral_1    = 0;
            prodPosibleMineral_2    = 0;
            prodPosibleMineral_3    = 0;
            prodPosibleMineral_4    = 0;
            prodPosibleMineral_5    = 0;
        }

        // Crear array
        double[] values = new double[5];
        values[0] = prodPosibleMineral_1;
        values[1] = prodPosibleMineral_2;
        values[2] = prodPosibleMineral_3;
        values[3] = prodPosibleMineral_4;
        values[4] = prodPosibleMineral_5;
        
        // Grabar en el objeto
        lccData.setProdPosibleMineral(values);
    }
    
    private void calculateFinanciamiento() {
        
        // Radio buttons
        lccData.getUserRadioDepreciacion();
    }
}
