/*
 * Builds two Pareto-style category charts of failure modes from one data set, plus a code-to-name
 * table, and offers them as two cards through IUIChartData. Both charts are built in the
 * constructor: the modes are sorted by the type's comparator, bars show the type's value for each
 * mode, and two percentage lines show each mode's individual and cumulative share of the total.
 * Card 0 labels categories by name, card 1 by code and adds the table that maps code to name.
 * limitFmCount cuts bars, lines and table rows to the first N sorted modes. Clicking a category
 * item opens a pie dialog for that mode.
 */
package cl.cgs.rmes.utilities.chart.ui.failuremode;

import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.IChartDrawCriteria;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.ide.chartThemes.dataset.AbstractMesDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryPointComparableString;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategorySeries;
import cl.cgs.rmes.ide.chartThemes.dataset.MesPointI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesSeriesI;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererI;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.ChartMouseAdapter;
import cl.cgs.rmes.utilities.chart.interfaces.IUIChartData;
import cl.cgs.rmes.utilities.chart.ui.UISimpleRow;
import cl.cgs.rmes.utilities.chart.ui.UISimpleTableModel;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.renderer.category.BarRenderer;

public class FailureModeChart implements IUIChartData
{
    private final FailureModeChartData data;
    private final String title;
    private final FailureModeType type;

    private final MesChart noIndexChart;
    private final MesChart indexChart;
    private List<JTable> indexTableList;
    private final PieListener pieListener;
    /**
     * Below zero means no limit. The table applies it only when it is between 0 and the row count,
     * and the series skip trimming for any negative value.
     */
    private int limitFmCount = -1;
    private JTable indexTable;
    private UISimpleTableModel indexTableModel;
    /**
     * Card 1 (the indexed chart with its table) is selected unless the five-argument constructor
     * passes another index.
     */
    private int defaultCardIndex = 1;
    /**
     * Passed to both addDataset calls when the charts are built.
     */
    private boolean showPlotPoints = true;

    /**
     * Decimal places used in the bar item labels.
     */
    private final int DECIMALS = 2;
    /**
     * data, title, type and limitFmCount must be assigned before createChart and createIndexTable,
     * because both read them.
     */
    public FailureModeChart(FailureModeChartData data, String title, FailureModeType type, int limitFmCount)
    {
        this.data = data;
        this.title = title;
        this.type = type;
        this.limitFmCount = limitFmCount;
        noIndexChart = createChart(false);
        indexChart = createChart(true);
        createIndexTable();
        this.pieListener = new PieListener();
    }

    /**
     * defaultCard is read only by getDefaultSelectedCard, so it can be assigned after the charts
     * are built.
     */
    public FailureModeChart(FailureModeChartData data, String title, FailureModeType type, int limitFmCount, int defaultCard)
    {
        this.data = data;
        this.title = title;
        this.type = type;
        this.limitFmCount = limitFmCount;
        noIndexChart = createChart(false);
        indexChart = createChart(true);
        createIndexTable();
        this.pieListener = new PieListener();
        defaultCardIndex = defaultCard;
    }

    private void createIndexTable()  
    {
        String keyName = Utilities.getString("Id");
        String valueName = Utilities.getString("Descripcion");
        final List<UISimpleRow> rows = getRows();

        // Example: a limit of 10 with 4 rows shows all 4 rows, and a limit of 3 with 8 rows shows
        // 3. A limit of -1 shows every row.
        final int max = limitFmCount <= rows.size() && limitFmCount > -1 ? limitFmCount : rows.size();
        // subList returns a view backed by rows rather than a copy.
        final List<UISimpleRow> listFinal = rows.subList(0, max);

        indexTableModel = new UISimpleTableModel(listFinal, keyName, valueName);
        indexTable = new JTable(indexTableModel);
        indexTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        TableColumnModel columnModel = indexTable.getColumnModel();
        columnModel.getColumn(0).setPreferredWidth(50);
        columnModel.getColumn(1).setPreferredWidth(200);
        // Holds one table, which getTableListAt returns for card 1 only.
        indexTableList = new ArrayList();
        indexTableList.add(indexTable);
    }

    /**
     * useIndex picks the category label: the mode's code when true, its name when false.
     */
    private MesCategoryChart createChart(boolean useIndex)
    {
        final MesCategoryChart mesChart = new MesCategoryChart();
        mesChart.setTitle(type.getPlotTitle(title));
        mesChart.setDomainTitle(Keys.Modos_de_falla_detencion);

        //Configurando eje valor
        final MesNumberAxis defAxis = MesAxisFactory.createDefaultAxis();
        // The left axis carries the bar values and is titled with the type's name. The lines use
        // the percentage axis added below.
        mesChart.addRangeAxis(defAxis, type.getName());
        mesChart.spinDomainAxisLabels(45);
        mesChart.setMaximumCategoryLabelLines(2);

        final MesNumberAxis perAxis = MesAxisFactory.createPorcentualAxis();
        mesChart.addRangeAxis(perAxis, "[%]");

        //datasets
        final MesCategoryDataset lineDataset = createLineDataset(useIndex);
        final MesCategoryRendererI lineRender = MesCategoryRendererFactory.createMultipleLineAndShapeRenderer(Color.RED);
        // Trimming happens after the shares are computed over all modes. With a limit, the
        // cumulative line therefore ends below 1 when some modes are cut.
        limitSeriesToFmCount(lineDataset);
        mesChart.addDataset(perAxis, lineDataset, lineRender, showPlotPoints);

        final MesCategoryDataset datasetBar = createBarDataset(useIndex);
        final MesCategoryRendererI rendererBar = MesCategoryRendererFactory.createBarRenderer();
        limitSeriesToFmCount(datasetBar);
        mesChart.addDataset(defAxis, datasetBar, rendererBar, showPlotPoints);

        //Draw criteria
        mesChart.setDrawCriteria(new IChartDrawCriteria()
        {
            @Override
            public Integer getWidth()
            {

                // Widens the chart to 45 units per category when there are more than 15 bars, so
                // 20 bars give 900. Null leaves the default size. The count is taken after
                // trimming.
                final List<MesSeriesI> series = datasetBar.getSeries();
                if (series == null || series.isEmpty()) {
                    return null;
                }

                final MesSeriesI serieFirst = datasetBar.getSeries().get(0);
                final int n = serieFirst.getItemCount();

                if (n > 15) {
                    return n*45;
                }

                return null;
            }

            @Override
            public Integer getHeight()
            {

                return null;
            }
        });

        //configurando funciones extra para el renderizador
        final BarRenderer rendererTmp = (BarRenderer) rendererBar.getRenderer();
        rendererTmp.setShadowVisible(false);
        // In this generator "{2}" is the item value, shown here with DECIMALS places.
        rendererTmp.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getDecimalFormat(DECIMALS)));

        final JFreeChart chart = mesChart.getChart();
        // Margins are fractions of the axis length, so each end keeps a 0.5% gap.
        chart.getCategoryPlot().getDomainAxis().setLowerMargin(0.005);
        chart.getCategoryPlot().getDomainAxis().setUpperMargin(0.005);

        mesChart.addSubtitle(data.getSubtitle());

        return mesChart;
    }

    /**
     * Removes every point from index limitFmCount onward in each series. It does so by clearing a
     * subList view of the list that getPointsList returns.
     */
    private void limitSeriesToFmCount(AbstractMesDataset dataset)
    {
        // el dataset de lineas es null cuando el total es cero
        if (limitFmCount < 0 || dataset == null) {
            return;
        }

        final List<MesSeriesI> series = dataset.getSeries();
        for (MesSeriesI s : series) {
            final List<MesPointI> listPoints = s.getPointsList();
            try {
                final List<MesPointI> subList = listPoints.subList(limitFmCount, listPoints.size());
                subList.clear();
            } catch(IndexOutOfBoundsException | IllegalArgumentException ex) {}
        }
    }

    private MesCategoryDataset createBarDataset(boolean useIndex)
    {
        final MesCategoryDataset barDataset = new MesCategoryDataset(title);
        final List<FmParetoData> listRaw = getData().getList();
        // Sorting a copy leaves the order of the data's own list unchanged here.
        final List<FmParetoData> listOrdered = new ArrayList(listRaw);
        Collections.sort(listOrdered, type.getComparator());
        final List<FmParetoData> listFinal = listOrdered;
        // With no modes the dataset has no series, and the width criterion then returns null.
        if (!listFinal.isEmpty()) {
            final MesCategorySeries serie = new MesCategorySeries(title);
            for (FmParetoData fmParetoData : listFinal) {
                final String xPoint = getXPoint(fmParetoData, useIndex);
                final double yPoint = type.getValue(fmParetoData);
                // The point carries the full mode data so that PieListener can rebuild it from the
                // clicked column key.
                final FailureModePoint fmPoint = new FailureModePoint(xPoint,fmParetoData);
                serie.add(fmPoint, yPoint);
            }

            barDataset.addSeries(serie);
        }
        return barDataset;
    }

    /**
     * Builds a cumulative series and an individual series as fractions of the grand total. HOURS
     * uses total duration in milliseconds, and every other type uses the count. Example: values 6,
     * 3 and 1 (total 10) give individual 0.6, 0.3 and 0.1 and cumulative 0.6, 0.9 and 1.0.
     */
    private MesCategoryDataset createLineDataset(boolean useIndex )
    {
        final MesCategoryDataset linesDataset = new MesCategoryDataset(title);
        final List<FmParetoData> listRaw = getData().getList();
        final List<FmParetoData> listOrdered = new ArrayList(listRaw);
        Collections.sort(listOrdered, type.getComparator());
        final List<FmParetoData> listFinal = listOrdered;

        double totalCounts = 0;
        if (!listFinal.isEmpty()) {
            for (FmParetoData current : listFinal) {
                final double value;
                if(type.equals(FailureModeType.HOURS)) {
                    value = current.getTotalDurInMills();
                } else {
                    value = current.getTotalCount();
                }

                totalCounts += value;

            }
        }

        double valueInit = 0;
        if(!listFinal.isEmpty() ) {
            // A non-empty list that sums to zero returns null, which avoids dividing by zero. An
            // empty list returns an empty dataset instead.
            if (totalCounts == 0) {
                return null;
            }

            final MesCategorySeries acumSerie = new MesCategorySeries(Utilities.getString("%_Impacto_Acumulado"));
            final MesCategorySeries indSerie = new MesCategorySeries(Utilities.getString("%_Impacto_Individual"));

            for (FmParetoData fmData : listFinal) {
                final double valueCount;
                if(type.equals(FailureModeType.HOURS)) {
                    valueCount = fmData.getTotalDurInMills();
                } else {
                    valueCount = fmData.getTotalCount();
                }

                // The share is added to valueInit, the running sum of the previous shares, and
                // only then is the running sum advanced.
                final double acumValue = (valueCount / totalCounts) + valueInit;
                final double indValue = (valueCount / totalCounts);
                valueInit += valueCount / totalCounts;

                final String xPoint = getXPoint(fmData, useIndex);
                final FailureModePoint fmPoint = new FailureModePoint(xPoint, fmData);
                acumSerie.add(fmPoint, acumValue);
                indSerie.add(fmPoint, indValue);

            }
            linesDataset.addSeries(acumSerie);
            linesDataset.addSeries(indSerie);
        }
        return linesDataset;
    }

    private String getXPoint(FmParetoData fmData, boolean useIndex)
    {
        String xPoint = "";
        if(useIndex) {
            xPoint = fmData.getCode();
        } else {
            xPoint = fmData.getName();
        }

        return xPoint;
    }

    /**
     * Sorts the list returned by getData().getList() directly, without copying it, so that list
     * keeps the comparator's order afterwards.
     */
    private List<UISimpleRow> getRows()
    {
        final List<UISimpleRow> rows = new ArrayList();
        final List<FmParetoData> selectedData = getData().getList();
        Collections.sort(selectedData, type.getComparator());
        for (FmParetoData fmData : selectedData) {
            final String id = fmData.getCode();
            final String name = fmData.getName();
            rows.add(new UISimpleRow(id, name));
        }

        return rows;
    }

    public JTable getTableIndex()
    {
        return indexTable;
    }

    public UISimpleTableModel getTableModelIndex()
    {
        return indexTableModel;
    }

    public FailureModeChartData getData()
    {
        return data;
    }

    /**
     * Handles clicks on bar or line items whose column key wraps a FailureModePoint. It opens a
     * pie dialog with no parent for that mode and ignores every other click.
     */
    private class PieListener extends ChartMouseAdapter
    {
        @Override
        public void chartMouseClicked(ChartMouseEvent event)
        {
            final ChartEntity entity = event.getEntity();
            if (entity instanceof CategoryItemEntity) {
                final CategoryItemEntity ciEntity = (CategoryItemEntity) entity;
                final Comparable columnKey = ciEntity.getColumnKey();
                if (columnKey instanceof MesCategoryPointComparableString) {
                    final MesCategoryPointComparableString compPoint = (MesCategoryPointComparableString) columnKey;
                    if(compPoint.getId() instanceof FailureModePoint) {
                        final FailureModePoint fmPoint = (FailureModePoint) compPoint.getId();
                        final FailureModesPieChartDialog pieChartDialog = new FailureModesPieChartDialog(null,fmPoint);
                        pieChartDialog.showMe();
                    }
                }
            }
        }
    }

    @Override
    public String getTitle()
    {
        return type.getName();
    }

    @Override
    public String getReportHeader()
    {
        // Uses the same text as getReportTitle.
        return Keys.Grafico + " " + title + "(" + type.getName() + ")";
    }

    @Override
    public String getReportTitle()
    {
        return Keys.Grafico + " " + title + "(" +type.getName()+ ")";
    }

    @Override
    public String getReportSubtitle()
    {
        return type.getName();
    }

    @Override
    public Date getReportFrom()
    {
        return getData().getFrom();
    }

    @Override
    public Date getReportTo()
    {
        return getData().getTo();
    }

    @Override
    public int getCardsCount()
    {
        // Card 0 is the chart labelled by name, and card 1 is the chart labelled by code.
        return 2;
    }

    @Override
    public String getCardsNameAt(int cardIdx)
    {
        switch (cardIdx) {
            case 0: return Keys.Sin_Indexado;
            case 1: return Keys.Indexado;

            default: return null;
        }
    }

    @Override
    public MesChart getMesChartAt(int cardIdx)
    {
        switch (cardIdx) {
            case 0: return noIndexChart;
            case 1: return indexChart;
            default: return null;
        }
    }

    @Override
    public ChartMouseListener getChartMouseListenerAt(int cardIdx)
    {
        // Both cards share one listener, whatever the index.
        return pieListener;
    }

    @Override
    public List<JTable> getTableListAt(int cardIdx)
    {
        switch (cardIdx) {
            // Only card 1 has a table, the code-to-name index, and every other card gets null.
            case 1: return indexTableList;
            default: return null;
        }
    }

    @Override
    public int getDefaultSelectedCard()
    {
        return defaultCardIndex;
    }

    @Override
    public String getTableNameAt(int cardIdx, int tableIdx)
    {
        switch (cardIdx) {
            // The single index table on card 1 is named with the chart title. Every other index
            // pair returns null.
            case 1: switch(tableIdx){
                case 0: return title;
                default: return null;
            }
            default: return null;
        }
    }


}
