/*
 * Builds one combined performance chart for three indicators, Disponibilidad, Utilizacion and
 * Utilizacion_Efectiva, each read from its own table panel with its own selected subsystems. The
 * field initialisers run right after the superclass constructor returns and before the constructor
 * body. Every panel and selection list is therefore ready when the body calls createChart, which
 * calls back into addDatasets. Both the indexed and the non-indexed chart use the percentage axis,
 * and all series share that one axis.
 */
package cl.cgs.opm.budget.ide.chart.indicators;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.table.listtable.common.panel.BudgetListTablePanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererI;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.util.Date;
import java.util.List;

public  class IndicatorsTimeSeriesChartData extends AbstractBudgetTimeSeriesChartData{

    private final List<Subsystem> selected;
    private final List<Subsystem> selectedEfectiva;
    private final BudgetListTablePanel model=BudgetDataController.getTablePanel(Keys.Disponibilidad);
    private final BudgetListTablePanel modelUtil=BudgetDataController.getTablePanel(Keys.Utilizacion);
    private final BudgetListTablePanel modelEfectiva=BudgetDataController.getTablePanel(Keys.Utilizacion_Efectiva);
    /**
     * This list is filled in its initialiser, while the other two selection lists are read in the
     * constructor body. All three are in place before createChart runs.
     */
    private final List<Subsystem> selectedUtil=modelUtil.getSelectedSubsystems();
    
    public IndicatorsTimeSeriesChartData() {
       super(BudgetDataController.getTablePanel(Keys.Disponibilidad));
       selected = model.getSelectedSubsystems();
       selectedEfectiva = modelEfectiva.getSelectedSubsystems();
       indexMesChart=createChart(true,true);
       noIndexMesChart=createChart(false,true);
    }

    /**
     * Titulo a ser visualizado en los explorers
     *
     * @return
     */
    @Override
    public String getTitle() {
        // This is called while the superclass initialises its title field, before any field of
        // this class is set, so it must not read them.
        return Keys.get("Indicadores_de_desempeno");
    }

    /**
     * Nombre de debe aparecer en la caratula
     *
     * @return
     */
    @Override
    public String getReportHeader() {
        return Utilities.getString("Grafico_Estadistico");
    }

    /**
     * Titulo al reporte
     *
     * @return
     */
    @Override
    public String getReportTitle() {
        return Utilities.getString("Reporte_Estadistico");
    }

    /**
     * SubTitulo del Reporte
     *
     * @return
     */
    @Override
    public String getReportSubtitle() {
        return Utilities.getString("Grafico_de_Reporte_Estadistico");
    }

    /**
     * From date of the interval
     *
     * @return
     */
    @Override
    public Date getReportFrom() {
        // Start of the budget period. The superclass splits the range from here to getReportTo
        // into month intervals.
        return BudgetDataController.budgetStart;
    }

    /**
     * To date of the interval
     *
     * @return
     */
    @Override
    public Date getReportTo() {
        return BudgetDataController.budgetEnd;
    }

    /**
     * Number of cards
     *
     * @return
     */
    @Override
    public int getCardsCount() {
        // Two cards, matching the two names in getCardsNameAt and the two charts built in the
        // constructor.
        return 2;
    }

    /**
     * Name for each card
     *
     * @param cardIdx
     * @return
     */
    @Override
    public String getCardsNameAt(int cardIdx) {
        // Any index other than 0 or 1 returns null.
        switch (cardIdx) {
            case 0:
                return Keys.Indexado_por_Nombre;
           case 1:
                return Keys.Sin_Indexado;
 
            default:
                return null;
        }
    }

    /**
     * Chart for each Card
     *
     * @param cardIdx
     * @return
     */
    @Override
    public MesChart getMesChartAt(int cardIdx) {
        switch (cardIdx) {
            case 0:
                return indexMesChart;
            case 1:
                return noIndexMesChart;
            case 2:
                return indexMesChart;
  
            default:
                return null;
        }
    }

    /**
     * Adds one dataset per selected subsystem of each indicator
     *
     * @param isIndexed
     */

    @Override
    protected void addDatasets(MesCategoryChart mesChart, MesNumberAxis ax, boolean isIndexed) {
        // Each selected subsystem gets its own dataset and renderer, and the colour marks the
        // indicator: blue for Disponibilidad, magenta for Utilizacion and red for
        // Utilizacion_Efectiva.
        for (Subsystem ss : selected) {
            MesCategoryRendererI blue = MesCategoryRendererFactory.createMultipleLineAndShapeRendererCustom(Color.BLUE);
            mesChart.addDataset(ax, getDatasets(model, isIndexed, ss, Keys.Disponibilidad),blue);
        }
        // The subsystems come from the Utilizacion panel's own selection, so the charted
        // subsystems can differ from one indicator to another.
        for (Subsystem ss : selectedUtil) {
            MesCategoryRendererI blue = MesCategoryRendererFactory.createMultipleLineAndShapeRendererCustom(Color.MAGENTA);
            mesChart.addDataset(ax, getDatasets(modelUtil, isIndexed, ss, Keys.Utilizacion),blue);
        }
        // The subsystems come from the Utilizacion_Efectiva panel's selection, and all of these
        // datasets go on the same percentage axis as the others.
        for (Subsystem ss : selectedEfectiva) {
            MesCategoryRendererI blue = MesCategoryRendererFactory.createMultipleLineAndShapeRendererCustom(Color.RED);
            mesChart.addDataset(ax, getDatasets(modelEfectiva, isIndexed, ss, Keys.Utilizacion_Efectiva),blue);
        }
    }

}
